/*
 * Hosts the WeChat binding flow as two tabs, login and register, shown one at a time in a single
 * container. The bind id arrives in the "data" extra and is handed to whichever fragment is
 * created, so initDataBeforeView must run before setupView. The login fragment is shown first;
 * setupEvent, which runs after setupView has looked up the tab layout, makes each tab tap build a
 * fresh fragment and replace the container's content.
 */
package com.iot.potelectric.ui.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.LayoutBindLoginBinding;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;

public class LoginBindActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "LoginBindActivity";

    RegisterBindFragment registerBindFragment;
    LoginBindFragment loginFragment;
    String bindId;

    private LayoutBindLoginBinding binding;

    TabLayout tlLoginRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = LayoutBindLoginBinding.inflate(getLayoutInflater());

        initDataBeforeView();
        setupView();
        initStatusBar();
        setupEvent();
        setupData();
        getDelegate().installViewFactory();
        setContentView(binding.getRoot());
    }

    public void setupView() {
        tlLoginRegister = binding.tlLoginRegister;

        // The bind id must be set before the fragment is committed, since the fragment reads it
        // when the user submits.
        loginFragment = new LoginBindFragment();
        loginFragment.setBindId(bindId);
        getFragmentTransaction()
                .replace(R.id.flLoginRegister, loginFragment)
                .commit();

        ViewToolBar viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("微信绑定");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }



    public void setupData() {

    }

    public void setupEvent() {
        // Tab 0 is login and tab 1 is register; getTabAt returns null for a missing index, so the
        // layout must define both tabs. Every tap, including on the tab already shown, builds a
        // new fragment, so anything typed in the previous one is discarded.
        tlLoginRegister.getTabAt(0).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFragment = new LoginBindFragment();
                loginFragment.setBindId(bindId);
                getFragmentTransaction()
                        .replace(R.id.flLoginRegister, loginFragment)
                        .commit();
            }
        });

        tlLoginRegister.getTabAt(1).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register form gets the same bind id, so both paths attach the account to the
                // same WeChat identity.
                registerBindFragment = new RegisterBindFragment();
                registerBindFragment.setBindId(bindId);
                getFragmentTransaction()
                        .replace(R.id.flLoginRegister, registerBindFragment)
                        .commit();
            }
        });
    }

    public void initDataBeforeView() {
        bindId = getIntent().getStringExtra("data");
        Log.i(TAG, "bindId = " + bindId);
    }

    @Override
    public void initStatusBar() {
//        设置沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Clearing the translucent flag and enabling system-bar backgrounds is what lets the
        // status bar colour below take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.primary_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }


}
