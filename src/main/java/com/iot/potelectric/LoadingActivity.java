/*
 * Start-up screen that decides between the login screen and the main screen. If a stored user with
 * a non-empty token exists, it logs in again with the stored username and credential. It saves the
 * new token, then requests a fresh login credential bound to this device's unique id and saves
 * that. Only when both calls succeed does it open MainActivity. Each navigation clears the task,
 * so this screen never stays on the back stack.
 */
package com.iot.potelectric;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.DeviceUtils;
import com.iot.potelectric.databinding.LayoutLoaddingBinding;
import com.iot.potelectric.reponsitory.api.AppVersionResponsitory;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.LoginReq;
import com.iot.potelectric.reponsitory.model.req.ReqLoginCredential;
import com.iot.potelectric.reponsitory.model.res.LoginRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.UserRes;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.LoginActivity;

public class LoadingActivity extends BaseActivity {
    public LoginResponsitory loginResponsitory;
    public AppVersionResponsitory appVersionResponsitory = new AppVersionResponsitory();
    private LayoutLoaddingBinding binding;

    public TextView tvLogin;


    private UserRes userStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = LayoutLoaddingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());



        //判断是否可以自动login





        if(!ifLogin()){

            // Returning here skips setView and setupData, so no auto-login request is sent when no
            // token is stored.
            toLogin2Activity();

            return;
        }



        setView();

        setupData();
    }


    public void setView(){
        tvLogin = (TextView)findViewById(R.id.tvLogin);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLogin2Activity();
            }
        });
    }

    public void toLogin2Activity(){
        Intent intent = new Intent(LoadingActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK wipes the existing task, so Back from the login screen exits
        // instead of returning here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void toMain2Activity(){
        Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    public void setupData() {

        autoLogin();
    }

    /**
     * Steps run as a chain: autoLogin, then on success getLoginCredentials, then on success
     * toMain2Activity; each step starts only inside the previous success callback.
     */
    public  void autoLogin(){
        LoginResponsitory loginResponsitory = new LoginResponsitory();

        StoreUser user =   StoreDataApi.getInstance().getUsername();

        LoginReq req = new LoginReq();

        req.setUsername(user.getUsername());
        // The stored server-issued credential goes in the password field, not a password typed by
        // the user.
        req.setPassword(user.getLoginCredentials());

        loginResponsitory.AutoLogin(req, new DataCallback<LoginRes>() {
            @Override
            public void fun(LoginRes data) {
                // Any non-success code sends the user to login, and the stored token is left
                // unchanged.
                if(data.getCode() != LoginRes.success){
                    toLogin2Activity();
                    return;
                }

                // user2Store is the same object as user, so the token set on it is what
                // saveUsername persists.
                StoreUser user2Store = user;
                StoreDataApi store = StoreDataApi.getInstance();
                user2Store.setToken(data.getToken());
                store.saveUsername(user);
                getLoginCredentials();

            }
        });
    }

    public void getLoginCredentials(){
        LoginResponsitory loginResponsitory = new LoginResponsitory();
        ReqLoginCredential reaLoginCredential = new ReqLoginCredential();

        // The same device id is sent to the server and saved with the user below, which pairs the
        // credential with this device.
        String uuid =  DeviceUtils.getUniqueDeviceId();

        reaLoginCredential.setUuid(uuid);

        loginResponsitory.getLoginCredentials(reaLoginCredential, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> data) {
                // On failure it only shows a toast and stays on this screen; tapping tvLogin is
                // the way out.
                if(data.getCode() != LoginRes.success){
                    Toast.makeText(App.getInstance(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                StoreDataApi store = StoreDataApi.getInstance();

                // Re-read from the store so that the token saved in autoLogin is kept when the
                // credential is saved.
                StoreUser  user = store.getUsername();

                user.setLoginCredentials(data.getData());
                //保存设备唯一id
                user.setUniqueDeviceId(uuid);
                store.saveUsername(user);

                toMain2Activity();
            }
        });
    }

    /**
     * Returns true only when a stored user exists and its token is non-empty; whether the token is
     * still valid is settled by the autoLogin request.
     */
    public boolean ifLogin(){
        StoreUser user =   StoreDataApi.getInstance().getUsername();

        if(user == null)
            return false;

        if(user.getToken().isEmpty()){
           return false;
        }
        return true;

    }

}
