/*
 * Shows a screen asking the user to follow an account, and on a button tap sends a one-time
 * subscribe-message request through the WeChat OpenSDK. onCreate inflates the binding first
 * because setupView reads its views, and the WeChat API object is created in setupData before the
 * content view is set, so it exists before any tap can reach sendToWx. The bind id from the "data"
 * extra is read and logged.
 */
package com.iot.potelectric.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.LayoutInterestWechatBinding;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class InterestWeChatActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "InterestWeChatActivity";

    RegisterBindFragment registerBindFragment;
    LoginBindFragment loginFragment;
    String bindId;

    private LayoutInterestWechatBinding binding;

    //微信用到的api
    private IWXAPI api;
    TabLayout tlLoginRegister;
    TextView tvInerest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = LayoutInterestWechatBinding.inflate(getLayoutInflater());

        // Must run after the binding is inflated and before setContentView; the same call order is
        // used by LoginBindActivity.
        initDataBeforeView();
        setupView();
        initStatusBar();
        setupEvent();
        setupData();
        getDelegate().installViewFactory();
        setContentView(binding.getRoot());
    }

    public void setupView() {
        ViewToolBar viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("关注公众号");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        tvInerest = binding.tvInerest;

        tvInerest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToWx();
            }
        });
    }



    public void setupData() {
        // The third argument turns on the SDK's signature check for the app id given in the
        // second.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", true);
    }

    public void setupEvent() {
    }

    public void initDataBeforeView() {
        bindId = getIntent().getStringExtra("data");
        Log.i(TAG, "bindId = " + bindId);
    }

    @Override
    public void initStatusBar() {
        //        沉浸通知状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The translucent flag must be cleared and system-bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.primary_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Requires api, created in setupData; a tap before that would fail with a null reference. The
     * scene value, template id and reserved text are passed through to the SDK unchanged.
     */
    public void sendToWx(){
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = 1000;
        req.templateID = "YOUR_TEMPLATE_ID";
        req.reserved = "请关注公众号";
        api.sendReq(req);
    }
}
