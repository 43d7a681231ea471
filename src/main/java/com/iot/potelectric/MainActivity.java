/*
 * Main screen with bottom-tab navigation, reached only with a stored login token; without one it
 * redirects to login before building any UI. After the layout is set up it loads the user profile,
 * then registers the push client id and phone alias with the server. It also compares the
 * installed version name with the server's and offers a background APK download when they differ.
 * On each resume it checks the notification-tap flag shared through App and, if set, switches to
 * the message tab once.
 */
package com.iot.potelectric;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.igexin.sdk.PushManager;
import com.iot.potelectric.databinding.ActivityMainBinding;
import com.iot.potelectric.reponsitory.api.AppVersionResponsitory;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.User;
import com.iot.potelectric.reponsitory.model.req.NotifyAppBindReq;
import com.iot.potelectric.reponsitory.model.res.LoginRes;
import com.iot.potelectric.reponsitory.model.res.ResAppVersion;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.UserRes;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.LoginActivity;
import com.iot.potelectric.util.DownLoadApk;
import com.iot.potelectric.util.PotToast;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class MainActivity extends BaseActivity {

    public String TAG = "MainActivity";
    public LoginResponsitory loginResponsitory;
    public AppVersionResponsitory appVersionResponsitory = new AppVersionResponsitory();
    BottomNavigationView nav_view ;


    private UserRes userStore;

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Runs on every launch and only prints a parsed and reformatted fixed timestamp to stdout.
        todo();

        loginResponsitory  = new LoginResponsitory();

        //判断是否可以自动login
        if(!ifLogin()){

            toLogin2Activity();

            return;
        }

        initStatusBar();

        binding =  ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initBottomTabBar();

        setupData();
    }


    public void toLogin2Activity(){
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    //测试
    public void todo(){
        String cct ="2024-05-21T00:14:58.661+08:00";

        ZonedDateTime newTime = ZonedDateTime.parse(cct);

        System.out.println(newTime.toString());

        // Formatting keeps the local fields of the parsed offset and drops the millis and offset,
        // so ...T00:14:58.661+08:00 prints as "... 00:14:58".
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String newCct = newTime.format(dateTimeFormatter);

        System.out.println(newCct);
    }
    public void initBottomTabBar(){
        nav_view = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        // Links the bottom menu to the nav host, so selecting a menu item id navigates to the
        // destination with the same id.
        NavigationUI.setupWithNavController(nav_view, navController);
    }

    public void setupData() {
        getUserInfo();

        getAppVersion();

        PushManager.getInstance().preInit(this);


    }



    public void getUserInfo(){
        loginResponsitory.getInfo(new DataCallback<ResUserDetail>() {
            @Override
            public void fun(ResUserDetail data) {
                // Success here is tested against the literal 200, while other callbacks compare
                // with LoginRes.success.
                if(data.getCode() != 200){
                    PotToast.show(mContext, data.getMsg());
                    return;
                }

               // The bind request is sent before the detail is stored, and the detail is stored
               // whatever the bind outcome is.
               notifyAppBind(data.getUser());

               App.getInstance().setUserDetail(data);
            }
        });
    }

    public void notifyAppBind(User user){
        NotifyAppBindReq req =  new NotifyAppBindReq();

        // The push client id is whatever App currently holds, which is null until setJpushClientid
        // has been called.
        req.setCid(App.getInstance().getJpushClientid());

        req.setUserId((long)user.getUserId());

        // The user's phone number is used as the push alias.
        req.setAlias(user.getPhonenumber());

        loginResponsitory.notifyAppBind(req, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> data) {
                // A success response carries nothing used here; only a failure is shown, as a
                // toast.
                if(data.getCode() != LoginRes.success){
                    Toast.makeText(App.getInstance(), data.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }



            }
        });
    }

    public void getAppVersion(){
        appVersionResponsitory.get(new DataCallback<ResBase<ResAppVersion>>() {
            @Override
            public void fun(ResBase<ResAppVersion> data) {
                // A failed version request ends silently, with no prompt.
                if(data.getCode() != 200){

                    return;
                }

                // Plain string equality: installed "1.0.1" with server "1.0.2" prompts, but
                // installed "1.0.2" with server "1.0.1" prompts too; only identical names skip the
                // dialog.
                if(AppUtils.getAppVersionName().equals(data.getData().getVersion())){
                    return;
                }

                String downloadUrl = data.getData().getDownloadURL();

                 final  SweetAlertDialog sweetAlertDialog =  new SweetAlertDialog(mContext);
                 // The cancel button has no listener, so it only dismisses the dialog.
                 sweetAlertDialog.setCancelText("以后再说");
                 sweetAlertDialog.setTitleText("检测到更新")
                                .setContentText("运用全新的功能，让使用更加便捷。点击升级，即可在后台更新")
                                .setConfirmText("立即升级")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog clickedDialog) {
                                        // Starts the APK download with the server-provided URL,
                                        // then closes the dialog.
                                        DownLoadApk.douwloadApk(mContext, downloadUrl);

                                        sweetAlertDialog.cancel();
                                    }
                                }).show();

            }
        });
    }

    public boolean ifLogin(){
        StoreUser user =   StoreDataApi.getInstance().getUsername();

        if(user == null)
            return false;

        if(user.getToken().isEmpty()){
            return false;
        }
        return true;

    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e(TAG, "点击消息事件");
        // The flag is cleared before the tab switch, so later resumes do not switch again until
        // App sets it once more.
        if(App.getInstance().ifClickNofityMsg){

            Log.e(TAG, "切换到消息界面");

            App.getInstance().ifClickNofityMsg = false;

            // callOnClick on the bottom-nav item view acts as a tap, so NavigationUI navigates to
            // that destination.
            nav_view.findViewById(R.id.navigation_dashboard).callOnClick();
        }

    }

}
