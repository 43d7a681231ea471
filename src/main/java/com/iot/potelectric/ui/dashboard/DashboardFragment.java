/*
 * Builds the profile tab from FragmentDashboardBinding. onCreateView inflates the layout, then
 * setupView routes taps on each row and its arrow icon to onClick through a one-second debounce,
 * and setupData fills the texts and creates the WeChat API object. onClick sends each row to its
 * action. Logout and account deletion first pass through confirm, then call the server through
 * LoginResponsitory and reach toLoginActivity only when the reply carries the success code. The
 * binding field is shared by all the view code and is set to null in onDestroyView.
 */
package com.iot.potelectric.ui.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.constant.AppCode;
import com.iot.potelectric.databinding.FragmentDashboardBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.req.DeleteUserReq;
import com.iot.potelectric.reponsitory.model.req.ReqUpdatePwd;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyPhoneActivity;
import com.iot.potelectric.ui.webview.UserProtocolActivity;
import com.iot.potelectric.util.PotToast;
import com.iot.potelectric.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 我的: shows the phone number, the app version and the push client id. Its rows change the
 * password, open the service agreement and privacy policy, check for an update, bind WeChat,
 * log out and delete the account. The other rows have nothing behind them.
 */
public class DashboardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public and not final, so any code can reassign it.
     */
    public static String TAG = "DashboardFragment";
    private FragmentDashboardBinding binding;
    /**
     * One repository per fragment, used by both logOutPro and deleteAccountPro.
     */
    LoginResponsitory responsitory = new LoginResponsitory();
    /**
     * Assigned only in setupData, so wxBindPro depends on onCreateView having run first.
     */
    IWXAPI api;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        // setupView and setupData both read binding, so they must run after the inflate above.
        setupView();
        setupData();
        return root;
    }

    public void setupView() {
        binding.viewToolBar.setTextTitle("我的");
        // A text row and its arrow icon go to the same action; the WeChat bind and logout rows
        // have only their text view.
        View[] rows = {binding.tvUpdatePassword, binding.ivUpdatePassword,
                binding.tvServiceProtocol, binding.ivServiceProtocol,
                binding.tvPrivate, binding.ivPrivate,
                binding.tvDownload, binding.ivDownload,
                binding.tvDeleteAccount, binding.ivDeleteAccount,
                binding.tvWxBingExt, binding.tvLogOut};
        for (View row : rows) {
            // Each view is debounced on its own: after a handled tap, further taps on that same
            // view within 1000 ms are dropped, which keeps a double tap from opening two screens
            // or two dialogs.
            ClickUtils.applySingleDebouncing(row, 1000, this);
        }
    }

    public void setupData() {
        binding.tvVersion.setText(AppUtils.getAppVersionName());
        binding.tvJpushClientId.setText(App.getInstance().getJpushClientid());
        // MainActivity stores /getInfo's user once it answers; until then the stored login name,
        // which is the phone number, stands in.
        ResUserDetail userDetail = App.getInstance().getUserDetail();
        StoreUser storeUser = StoreDataApi.getInstance().getUsername();
        // The detail from the app object wins; if neither source has a value, the phone text keeps
        // whatever the layout gives it.
        if (userDetail != null && userDetail.getUser() != null) {
            binding.tvPhoneValue.setText(userDetail.getUser().getPhonenumber());
        } else if (storeUser != null) {
            binding.tvPhoneValue.setText(storeUser.getUsername());
        }
        // The last argument, true, asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(getContext(), AppCode.WeChatAppID, true);
    }

    @Override
    public void onClick(View v) {
        // Only the views in setupView's rows array have this listener, so no other id reaches this
        // switch.
        switch (v.getId()) {
            case R.id.tvUpdatePassword:
            case R.id.ivUpdatePassword:
                updatePasswordPro();
                break;
            case R.id.tvServiceProtocol:
            case R.id.ivServiceProtocol:
                // The title travels to UserProtocolActivity as the "data" extra; the privacy row
                // below sends a different title.
                goProtocolPage("服务协议");
                break;
            case R.id.tvPrivate:
            case R.id.ivPrivate:
                goProtocolPage("隐私政策");
                break;
            case R.id.tvDownload:
            case R.id.ivDownload:
                // The same check MainActivity runs at start: it offers the update when the
                // server's version differs from this one.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).getAppVersion();
                }
                break;
            case R.id.tvWxBingExt:
                wxBindPro();
                break;
            case R.id.tvLogOut:
                // The method reference runs only if the user presses the positive button of the
                // dialog.
                confirm("确认退出登录？", this::logOutPro);
                break;
            case R.id.tvDeleteAccount:
            case R.id.ivDeleteAccount:
                confirm("确认注销账号？", this::deleteAccountPro);
                break;
        }
    }

    /**
     * The forgot-password screens, started as LoginFragment starts them.
     */
    public void updatePasswordPro() {
        // The request object goes only as a JSON string under the "data" key, with its source type
        // set to Login_Type and every other field left at its default.
        ReqUpdatePwd reqUpdatePwd = new ReqUpdatePwd();
        reqUpdatePwd.setSrcType(ReqUpdatePwd.Login_Type);
        Intent intent = new Intent(getContext(), ForgetPasswordVerifyPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(reqUpdatePwd));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void goProtocolPage(String title) {
        Intent intent = new Intent(requireContext(), UserProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * WeChat answers WXEntryActivity, which binds the account when the state is BIND_STATE.
     */
    public void wxBindPro() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for the user-info scope; the state field is what lets WXEntryActivity tell
        // this bind apart from a login.
        req.scope = "snsapi_userinfo";
        req.state = WXEntryActivity.BIND_STATE;
        api.sendReq(req);
    }

    public void logOutPro() {
        // On a failure code the server's message is shown and the user stays logged in on this
        // screen.
        responsitory.Unsubscribe(new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> res) {
                if (res.getCode() != ResBase.success) {
                    PotToast.show(getContext(), res.getMsg());
                    return;
                }
                toLoginActivity();
            }
        });
    }

    public void deleteAccountPro() {
        // Sends a freshly built DeleteUserReq with no fields set; like logout, only a success code
        // leads to the login screen.
        responsitory.deleteUser(new DeleteUserReq(), new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> res) {
                if (res.getCode() != ResBase.success) {
                    PotToast.show(getContext(), res.getMsg());
                    return;
                }
                toLoginActivity();
            }
        });
    }

    /**
     * Blanks the stored token and leaves for the login screen.
     */
    public void toLoginActivity() {
        StoreDataApi.getInstance().remove();
        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
        // NEW_TASK is required because the start goes through the application context rather than
        // an activity; CLEAR_TASK drops every activity in the task, so Back cannot return to the
        // logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getInstance().startActivity(intent);
    }

    public void confirm(String message, Runnable onConfirm) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The action starts before the dialog is dismissed; both server calls
                        // answer later through their callbacks.
                        onConfirm.run();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy; any use of binding after this point would throw.
        binding = null;
    }
}
