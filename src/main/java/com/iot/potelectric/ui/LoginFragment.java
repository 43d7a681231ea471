/*
 * Login screen that collects a phone number, a password and a verification code, then signs the
 * user in through a LoginResponsitory. Building the view requests a captcha image at once. Tapping
 * the image or its change link requests another, and the SMS dialog can also supply a code. Both
 * paths write the shared uuid field, and a login request carries whichever value was written last.
 * A successful login stores the token and password through StoreDataApi, then a second request
 * fetches a credential tied to the device id before MainActivity replaces the task. The handler,
 * runnable and count fields drive the countdown that hides the get-code button.
 */
package com.iot.potelectric.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.App;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentLoginBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.LoginReq;
import com.iot.potelectric.reponsitory.model.req.ReqLoginCredential;
import com.iot.potelectric.reponsitory.model.req.ReqUpdatePwd;
import com.iot.potelectric.reponsitory.model.res.CaptchaImageRes;
import com.iot.potelectric.reponsitory.model.res.LoginRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SMSCodeDialogFragment;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyPhoneActivity;
import com.iot.potelectric.ui.webview.UserProtocolActivity;
import com.iot.potelectric.util.PotToast;

/**
 * 登录界面
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Log tag, also used as the fragment tag when the SMS dialog is shown.
     */
    public static String TAG="LoginFragment";
    /**
     * Set in onCreateView and cleared in onDestroyView, so views can only be read through it
     * between those two calls.
     */
    private FragmentLoginBinding binding;


    //登录
    TextView btnLogin;

    EditText etPhone;
    EditText etPassword;
    //获取验证码
    MaterialButton btnGetCode;
    //验证码倒数计时器
    Button btnCountdown;

    //手机验证码
    EditText etSmsCode;

    //忘记密码
    TextView tvForgetPassword;

    //图片验证码
    ImageView ivCode;
    //图片验证码uuid
    String uuid;
    //换一张
    TextView tvChange;

    //微信登录
    ImageView ivWeixinLogin;
    //记住密码
    CheckBox cbRemeberPassword;
    //同意隐私协议
    CheckBox cbAgree;
    //隐私
    TextView tvPrivateProtocol;
    //服务
    TextView tvServiceProtocol;

    //30s 倒计时
    public static final int maxSecond=30;
    /**
     * Seconds left in the running countdown. startTimer resets it to maxSecond and each tick
     * lowers it by one.
     */
    public int curCount=0;
    /**
     * The self-reposting tick and the Handler it runs on. Both stay null until the first
     * startTimer call, so each removal checks handler first.
     */
    Runnable runnable;
    Handler handler;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Views are wired before saved data is applied, because setupData writes into the EditText
        // and CheckBox fields that setupView assigns.
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView();
        setupData();
        return root;
    }

    public void setupView(){
        btnLogin=binding.btnLogin;
        btnLogin.setOnClickListener(this);

        etPhone=binding.etPhone;
        etPassword=binding.etPassword;

        btnGetCode=binding.btnGetCode;
        btnGetCode.setOnClickListener(this);
        btnCountdown=binding.btnCountdown;
        etSmsCode=binding.etSmsCode;

        tvForgetPassword=binding.tvForgetPassword;
        tvForgetPassword.setOnClickListener(this);

        ivCode=binding.ivCode;
        ivCode.setOnClickListener(this);
        tvChange=binding.tvChange;
        tvChange.setOnClickListener(this);
        // The listener is set on the line above, so this synthetic click runs the same captcha
        // refresh as a tap and requests an image and uuid as soon as the view is built.
        tvChange.callOnClick();
        ivWeixinLogin =binding.ivWeixinLogin;
        ivWeixinLogin.setOnClickListener(this);

        cbRemeberPassword=binding.cbRemeberPassword;
        cbAgree=binding.cbAgree;

        tvPrivateProtocol=binding.tvPrivateProtocol;
        // Both protocol links open UserProtocolActivity and differ only in the title string passed
        // under the data extra.
        tvPrivateProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), UserProtocolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", "隐私政策");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvServiceProtocol=binding.tvServiceProtocol;
        tvServiceProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), UserProtocolActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", "服务协议");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void setupData(){
        StoreDataApi storeDataApi=StoreDataApi.getInstance();
        String rememberState=storeDataApi.getRememberState();
        // Only the stored value 1 restores the saved phone and password. Null or any other value
        // leaves the fields as inflated and the box unchecked.
        if(rememberState!=null && rememberState.equals("1")){
            StoreUser storeUser=storeDataApi.getUsername();
            etPhone.setText(storeUser.getUsername());
            etPassword.setText(storeUser.getPassword());
            cbRemeberPassword.setChecked(true);
        }else{
            cbRemeberPassword.setChecked(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // The captcha image and its change link share one handler. Ids not listed here are
        // ignored.
        switch (view.getId()){
            case R.id.tvChange:
            case R.id.ivCode:
                tvChangeBtnPro();
                break;
            case R.id.btnGetCode:
                getSmsCodePro();
                break;
            case R.id.btnLogin:
                loginPro();
                break;
            case R.id.tvForgetPassword:
                tvForgetPasswordClickedPro();
                break;
            case R.id.ivWeixinLogin:
                // WeChat login is left to the host through the listener. With none set, the tap
                // does nothing.
                if (mListener != null) {// 监听器
                    //供父activity事件
                    mListener.onLogin();
                }
                break;
        }
    }

    //点击登录按钮
    public void loginPro(){
        if(!checkRegisterInputValue()){
            // Each failed check has already shown its own message, so no request is sent.
            return;
        }
        LoginReq loginReq=new LoginReq();
        loginReq.setUsername(etPhone.getText().toString());
        loginReq.setPassword(etPassword.getText().toString());
        // This is the last value set by either the captcha load or the SMS dialog.
        loginReq.setUuid(uuid);
        loginReq.setCode(etSmsCode.getText().toString());
        responsitory.login(loginReq,new DataCallback<LoginRes>() {
            @Override
            public void fun(LoginRes res) {
                //请求有返回值
                if(res.getCode()!=LoginRes.success){
                    // A rejected login fetches a fresh captcha, and that request also replaces
                    // uuid before the next attempt.
                    Toast.makeText(App.getInstance(),res.getMsg(),Toast.LENGTH_SHORT).show();
                    tvChangeBtnPro();
                    return;
                }
                // The password is saved on every successful login. The remember flag below only
                // decides whether setupData refills the form later.
                StoreUser storeUser=new StoreUser();
                storeUser.setToken(res.getToken());
                storeUser.setUsername(loginReq.getUsername());
                storeUser.setPassword(loginReq.getPassword());
                StoreDataApi storeDataApi=StoreDataApi.getInstance();
                storeDataApi.saveUsername(storeUser);
                //保存记住密码数据
                if(cbRemeberPassword.isChecked()){
                    storeDataApi.setRememberState("1");
                }else{
                    storeDataApi.setRememberState("0");
                }
                //获取登录凭证并保存设备id
                getLoginCredentials();
            }
        });
    }
    //获取登录凭证并保存设备id
    public void getLoginCredentials(){
        ReqLoginCredential reqLoginCredential=new ReqLoginCredential();
        // This local uuid is the device id and shadows the uuid field. It is sent with the request
        // and saved with the user on success.
        String uuid= DeviceUtils.getUniqueDeviceId();

        reqLoginCredential.setUuid(uuid);
        responsitory.getLoginCredentials(reqLoginCredential, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> res) {
                if(res.getCode()!=LoginRes.success){
                    Toast.makeText(App.getInstance(),res.getMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
                //保存数据 重新获取
                StoreDataApi storeDataApi=StoreDataApi.getInstance();
                // Reads back the user that loginPro just saved and adds the credential and device
                // id, so the token and password stay in the same stored record.
                StoreUser storeUser=storeDataApi.getUsername();
                storeUser.setLoginCredentials(res.getData());
                storeUser.setUniqueDeviceId(uuid);
                storeDataApi.saveUsername(storeUser);
                //跳转mainActivty
                Intent intent=new Intent(getContext(),MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so pressing Back in
                // MainActivity cannot return to this login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * 忘记密码
     */
    public void tvForgetPasswordClickedPro(){
        ReqUpdatePwd reqUpdatePwd=new ReqUpdatePwd();
        // The source type marks the forgot-password flow as started from login. The request
        // travels as JSON in the data extra.
        reqUpdatePwd.setSrcType(ReqUpdatePwd.Login_Type);
        String json=JSON.toJSONString(reqUpdatePwd);
        Intent intent=new Intent(getContext(), ForgetPasswordVerifyPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data",json);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 获取验证码
     */
    public void getSmsCodePro(){
        // A phone number is needed before the dialog can send a code. Only emptiness is checked,
        // not the format.
        if(etPhone==null || etPhone.getText().toString().isEmpty()){
            Toast.makeText(getContext(),"请输入手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG,"点击获取验证码");
        SMSCodeDialogFragment smsCodeDialogFragment=new SMSCodeDialogFragment();
        smsCodeDialogFragment.setPhoneNumber(etPhone.getText().toString());
        smsCodeDialogFragment.setmContext(getContext());
        smsCodeDialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int type, String data) {
                // Type 0 carries the uuid of a sent code. Any other type leaves uuid and the
                // buttons as they are.
                if(type==0){
                    uuid=data;
                    //开启计时器
                    startTimer();
                }
            }
        });
        // showNow commits the dialog transaction immediately instead of scheduling it.
        smsCodeDialogFragment.showNow(getParentFragmentManager(),TAG);
    }

    public boolean checkRegisterInputValue(){
        // Checks run in order and stop at the first failure, so only one message shows. For
        // example, an empty phone with an unchecked agree box reports only the phone.
        if(etPhone==null ||etPhone.getText().toString().isEmpty()){
            PotToast.show(getContext(),"请输入手机号");
            return false;
        }
        if(etPassword==null ||etPassword.getText().toString().isEmpty()){
            PotToast.show(getContext(),"请输入用户密码");
            return false;
        }
        if(etSmsCode==null ||etSmsCode.getText().toString().isEmpty()){
            PotToast.show(getContext(),"验证码不能空");
            return false;
        }
        if(!cbAgree.isChecked()){
            Toast.makeText(getContext(),"请阅读并同意《隐私协议》",Toast.LENGTH_SHORT).show();
            return false;
        }
        // uuid stays null until a captcha load or an SMS code request succeeds.
        if(uuid==null){
            Toast.makeText(getContext(),"请先获取验证码",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 开启计时器
     */
    public void startTimer(){
        //触发的代码逻辑
        btnCountdown.setVisibility(View.VISIBLE);
        // The countdown button takes the place of the get-code button, so no new code can be
        // requested while it runs.
        btnGetCode.setVisibility(View.GONE);
        // 1. 创建Handler
        handler = new Handler();
        curCount=maxSecond;
        // 2. 创建Runnable，并设置要延迟执行的代码块
        runnable = new Runnable() {
            @Override
            public void run() {
                // 执行的代码逻辑
                //更新UI 必须要在主线程中操作 ThreadUtils.runOnUiThread
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnCountdown.setText(curCount+" s");
                    }
                });
                // The next tick is queued before the count drops. Once the count falls below zero,
                // stopTimer removes that queued tick. Starting from 30, the tick runs 31 times,
                // about 30 seconds, before the get-code button returns.
                handler.postDelayed(this, 1000); // 每隔1秒运行一次
                curCount--;

                if(curCount<0){
                    stopTimer();
                }
            }
        };
        handler.postDelayed(runnable, 0); // 立即运行Runnable
    }

    /**
     * 停止定时器
     */
    public void stopTimer(){
        //停止定时器
        btnCountdown.setVisibility(View.GONE);
        btnCountdown.setText("");
        btnGetCode.setVisibility(View.VISIBLE);
        // Removes any queued tick, which is how a call from inside the tick ends the loop.
        if(handler!=null)
            handler.removeCallbacks(runnable);
    }

    /**
     * 释放视图绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending tick is removed so it cannot update the buttons after the view is torn down.
        if(handler!=null)
            handler.removeCallbacks(runnable);
        binding = null;
    }


    public void tvChangeBtnPro(){
        responsitory.captchaImageUrl(new DataCallback<CaptchaImageRes>() {
            @Override
            public void fun(CaptchaImageRes res) {
                // A non-success reply keeps the current image and uuid.
                if(res.getCode()==CaptchaImageRes.success){
                    String base64Image=res.getImg();
                    // The captcha arrives as Base64 image bytes. decodeByteArray returns null for
                    // bytes it cannot decode, which leaves the ImageView empty.
                    byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
                    Bitmap bitmap=BitmapFactory.decodeByteArray(decodedBytes,0,decodedBytes.length); // 使用 Base64 解码后的字节数据创建 Bitmap
                    ivCode.setImageBitmap(bitmap);
                    uuid=res.getUuid();
                }
            }
        });
    }

    /**
     * One repository per fragment serves the captcha, login and credential requests.
     */
    LoginResponsitory responsitory=new LoginResponsitory();

    public OnLoginListener getmListener() {
        return mListener;
    }

    public void setmListener(OnLoginListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Set by the host through setmListener. It may stay null.
     */
    private OnLoginListener mListener;// 声明对象引用


}
