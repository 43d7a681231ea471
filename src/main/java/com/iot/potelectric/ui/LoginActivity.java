/*
 * Login screen that switches between a login fragment and a register fragment through a two-tab
 * TabLayout. It starts a WeChat authorization request when the login fragment asks for one. It
 * also shows the user agreement dialog until the read flag is stored. onCreate builds the view
 * binding and wires the fragments, the tab clicks and the WeChat API object, then sets the content
 * view and checks the stored flag through StoreDataApi.
 */
package com.iot.potelectric.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.LayoutBindLoginBinding;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.dialog.UserProtocolDialogFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private LayoutBindLoginBinding binding;
    public static String TAG = "LoginActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBindLoginBinding.inflate(getLayoutInflater());

        setupView();
        setupEvent();
        // Creates the WeChat API object before any click can reach proivWeixinLogin, which depends
        // on it.
        setupData();

        // 设置自定义布局工厂
        getDelegate().installViewFactory();
        setContentView(binding.getRoot());

        // 显示用户协议
        String readUserProtocolValue= StoreDataApi.getInstance().getReadUserProtocolState();
        // The dialog is shown for any stored value other than "1", including an empty or missing
        // one.
        if(readUserProtocolValue==null||readUserProtocolValue==""){
            proUserProtocol();
        }else{
            if(!readUserProtocolValue.equals("1")){
                proUserProtocol();
            }
        }

    }

    TabLayout tlLoginRegister;
    LoginFragment loginFragment;


    public void setupView() {
        tlLoginRegister = binding.tlLoginRegister;

        // This one instance, with its WeChat login listener, is shown again by the login tab below.
        loginFragment = new LoginFragment();
        loginFragment.setmListener(new OnLoginListener() {

            @Override
            public void onLogin() {

                proivWeixinLogin();
            }
        });

        // The first fragment is put in the container, replacing any restored one. Tab clicks later replace it in the same container.
        getFragmentTransaction().replace(R.id.flLoginRegister, loginFragment).commit();
    }

    public void setupEvent() {
        TabLayout.Tab tabLogin = tlLoginRegister.getTabAt(0);
        // The listener is set on the tab view itself, so each tap, even on the tab already shown,
        // runs the replace.
        tabLogin.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentTransaction().replace(R.id.flLoginRegister, loginFragment).commit();
            }
        });

        TabLayout.Tab tabRegister = tlLoginRegister.getTabAt(1);
        tabRegister.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new RegisterFragment is made on every tap, so the register form starts fresh
                // each time.
                getFragmentTransaction().replace(R.id.flLoginRegister, new RegisterFragment()).commit();
            }
        });

    }


    public void setupData() {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }


    @Override
    public void initStatusBar() {
        // Replaces the base version without requestWindowFeature or the layout flags; it only lets
        // the window draw a solid status bar in the primary color.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.primary_color));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private IWXAPI api;

    /**
     * 微信登录
     */
    public void proivWeixinLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for permission to read the user's profile; WeChat returns
        // the state string unchanged in its response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public void proUserProtocol() {
       UserProtocolDialogFragment userProtocolDialogFragment= new UserProtocolDialogFragment();
       // show adds the dialog to this new transaction, tagged 用户协议, and commits it.
       userProtocolDialogFragment.show(getFragmentTransaction(),"用户协议");
    }

}
