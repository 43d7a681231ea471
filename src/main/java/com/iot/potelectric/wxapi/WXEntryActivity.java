package com.iot.potelectric.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.constant.AppCode;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.ReqMobileLogin;
import com.iot.potelectric.reponsitory.model.req.ReqWechatBind;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResMobileLogin;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.login.LoginBindActivity;
import com.iot.potelectric.util.PotToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's answers. A login authorisation sends its code to wechat/mobileLogin: a bound
 * account is logged in, an unbound one goes to LoginBindActivity with the bindId. An
 * authorisation asked for with BIND_STATE (profile tab) binds WeChat to the logged-in account
 * instead. The answer to a subscribe message needs nothing. The screen always closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String TAG = "WXEntryActivity";
    /**
     * SendAuth.Req.state of the profile tab's WeChat bind. WeChat returns the state unchanged.
     */
    public static final String BIND_STATE = "wechat_bind";

    private IWXAPI api;
    LoginResponsitory responsitory = new LoginResponsitory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppCode.WeChatAppID);
        // An intent that is not from WeChat gets no callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(TAG, "errCode = " + baseResp.errCode);
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (BIND_STATE.equals(resp.state)) {
                wechatBind(resp.code);
            } else {
                wechatMobileLogin(resp.code);
            }
        } else if (baseResp instanceof SubscribeMessage.Resp) {
            Log.i(TAG, "subscribe message answered");
        }
        finish();
    }

    /**
     * The reply arrives after this screen has closed, so the next screen is started from the
     * application context.
     */
    public void wechatMobileLogin(String code) {
        ReqMobileLogin req = new ReqMobileLogin();
        req.setCode(code);
        responsitory.wechatMobileLogin(req, new DataCallback<ResBase<ResMobileLogin>>() {
            @Override
            public void fun(ResBase<ResMobileLogin> res) {
                if (res.getCode() != ResBase.success || res.getData() == null) {
                    PotToast.show(App.getInstance(), res.getMsg());
                    return;
                }
                ResMobileLogin data = res.getData();
                if (!TextUtils.isEmpty(data.getToken())) {
                    // Bound: keep the stored user and put the new token on it.
                    StoreUser storeUser = StoreDataApi.getInstance().getUsername();
                    if (storeUser == null) {
                        storeUser = new StoreUser();
                    }
                    storeUser.setToken(data.getToken());
                    StoreDataApi.getInstance().saveUsername(storeUser);
                    Intent intent = new Intent(App.getInstance(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    App.getInstance().startActivity(intent);
                    return;
                }
                // Not bound yet: log in or register with the bindId to bind this WeChat.
                Intent intent = new Intent(App.getInstance(), LoginBindActivity.class);
                intent.putExtra("data", data.getBindId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
            }
        });
    }

    public void wechatBind(String code) {
        ReqWechatBind req = new ReqWechatBind();
        req.setCode(code);
        responsitory.wechatBind(req, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> res) {
                PotToast.show(App.getInstance(), res.getMsg());
            }
        });
    }
}
