/*
 * A login form that also binds a WeChat identity to the account. An image captcha is loaded when
 * the view is built, and the server's uuid for it is kept; the SMS dialog can overwrite that uuid,
 * so whichever arrived last goes with the login request. Submitting validates the inputs and sends
 * username, password, uuid, code and bind id. On success the token and credentials are saved and
 * MainActivity is started on a cleared task. A handler-driven countdown hides the get-code button
 * for about thirty seconds after an SMS code is sent.
 */
package com.iot.potelectric.ui.login;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentBindLoginBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.ReqWeChatBind;
import com.iot.potelectric.reponsitory.model.ResToken;
import com.iot.potelectric.reponsitory.model.res.CaptchaImageRes;
import com.iot.potelectric.reponsitory.model.res.LoginRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.OnLoginListener;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SMSCodeDialogFragment;
import com.iot.potelectric.ui.password.ForgetPasswordVerifyPhoneActivity;
import com.iot.potelectric.util.PotToast;

public class LoginBindFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "LoginBindFragment";
        private FragmentBindLoginBinding binding;
    private OnLoginListener mListener;

    EditText etPhone, etSmsCode, etPassword;
    ImageView ivCode, ivWeixinLogin;
    TextView tvForgetPassword, tvChange, btnLogin;
    Button btnCountdown;
    MaterialButton btnGetCode;
    /**
     * Seconds left on the countdown; starts at maxSecond and ends when it drops below zero.
     */
    public int curCount = 0;
    public static final int maxSecond = 30;
    LoginResponsitory responsitory = new LoginResponsitory();
    Handler handler;
    Runnable runnable;
    /**
     * Stays null until a captcha or SMS code has been received; checkRegisterInputValue refuses to
     * submit while it is null.
     */
    String uuid;
    String bindId;



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentBindLoginBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        setupView();
        setupData();
        return root;
    }

    public void setupView(){

        btnLogin = binding.btnLogin;
        btnLogin.setOnClickListener(this);
        etPhone = binding.etPhone;
        etPassword = binding.etPassword;
        etSmsCode = binding.etSmsCode;

        ivCode = binding.ivCode;
        ivCode.setOnClickListener(this);

        tvChange = binding.tvChange;
        tvChange.setOnClickListener(this);
        // Loads the first captcha as soon as the view exists, so uuid is normally set before the
        // user submits.
        tvChange.callOnClick();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Tapping the image itself or the change link both fetch a new captcha and replace
            // uuid.
            case R.id.ivCode:
            case R.id.tvChange:
                tvChangeBtnPro();
                break;
            case R.id.btnLogin:
                loginPro();
                break;
            case R.id.tvForgetPassword:
                tvForgetPasswordClickedPro();
                break;
            case R.id.btnGetCode:
                getSmsCodePro();
                break;

        }
    }

    /**
     * The image arrives as Base64 text and is decoded to a bitmap; only a success code updates the
     * image and uuid, so a failed refresh keeps the previous pair.
     */
    public void tvChangeBtnPro(){
        responsitory.captchaImageUrl(new DataCallback<CaptchaImageRes>() {
            @Override
            public void fun(CaptchaImageRes bean) {
                if(bean.getCode() == CaptchaImageRes.success){
                    byte[] bytes = Base64.decode(bean.getImg(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    ivCode.setImageBitmap(bitmap);
                    uuid = bean.getUuid();
                }
            }
        });
    }

    /**
     * Checks run in order (phone, password, code, uuid); the first empty value shows its message
     * and stops, so only one message is shown per attempt.
     */
    public boolean checkRegisterInputValue(){
        if (etPhone == null || etPhone.getText().toString().isEmpty()){
            PotToast.show(getContext(), "请输入手机号");
            return false;
        }

        if (etPassword == null || etPassword.getText().toString().isEmpty()){
            PotToast.show(getContext(), "请输入用户密码");
            return false;
        }

        if (etSmsCode == null || etSmsCode.getText().toString().isEmpty()){
            PotToast.show(getContext(), "验证码不能空");
            return false;
        }

        if (uuid == null){
            Toast.makeText(getContext(), "请先获取验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return  true;
    }

    public void loginPro(){
        if (!checkRegisterInputValue()){
            return;
        }

        // Used inside the callback, so it is read there to store the exact username and password
        // that were sent.
        ReqWeChatBind reqLogin = new ReqWeChatBind();


        reqLogin.setUsername(etPhone.getText().toString());
        reqLogin.setPassword(etPassword.getText().toString());
        reqLogin.setUuid(uuid);
        reqLogin.setCode(etSmsCode.getText().toString());
        reqLogin.setBindId(bindId);
        responsitory.bindLogin(reqLogin, new DataCallback<ResBase<ResToken>>() {
            @Override
            public void fun(ResBase<ResToken> res) {

                if (res.getCode() != LoginRes.success) {
                    PotToast.show(getContext(),res.getMsg());
                    return;
                }

                // An existing stored user is reused, otherwise a new one is created; token,
                // username and password are overwritten before it is saved.
                StoreUser storeUser = StoreDataApi.getInstance().getUsername();
                if(storeUser == null){
                    storeUser = new StoreUser();
                }
                storeUser.setToken(res.getData().getToken());
                storeUser.setUsername(reqLogin.getUsername());
                storeUser.setPassword(reqLogin.getPassword());
                StoreDataApi.getInstance().saveUsername(storeUser);
                //跳转页面
                Intent intent = new Intent(getContext(), MainActivity.class);
                // Starts MainActivity in a new task with activities above it cleared, so back does
                // not return to this login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    public void tvForgetPasswordClickedPro(){
        goActivityPage(ForgetPasswordVerifyPhoneActivity.class);
    }

    /**
     * A phone number is needed before the dialog opens. Result code 0 passes back a uuid and
     * starts the countdown; any other code changes nothing.
     */
    public void getSmsCodePro(){
        if (etPhone == null || etPhone.getText().toString().isEmpty()){
            Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d(TAG, "点击获取验证码");
        SMSCodeDialogFragment dialogFragment = new SMSCodeDialogFragment();
        dialogFragment.setPhoneNumber(etPhone.getText().toString());
        dialogFragment.setmContext(getContext());
        dialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int code, String data) {
                if (code == 0){
                    uuid = data;
                    startTimer();
                }
            }
        });

        dialogFragment.showNow(getParentFragmentManager(), TAG);
    }

    /**
     * Trace: curCount is 30, the first tick runs at once and shows "30 s", then decrements each
     * second. The tick that shows "0 s" drops it to -1 and calls stopTimer, so 31 values are shown
     * in all.
     */
    public void startTimer(){
        btnCountdown.setVisibility(View.VISIBLE);
        btnGetCode.setVisibility(View.GONE);
        handler = new Handler();
        curCount = maxSecond;
        runnable = new Runnable() {
            @Override
            public void run() {

                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnCountdown.setText(curCount + " s");
                    }
                });

                // The next tick is posted before the stop check so that stopTimer's
                // removeCallbacks can cancel it; posting afterwards would keep the countdown
                // running.
                handler.postDelayed(this, 1000);
                curCount--;

                if (curCount < 0){
                    stopTimer();
                }
            }
        };
        handler.postDelayed(runnable, 0);

    }

    /**
     * Restores the get-code button and clears the label; the null check allows calling this before
     * any countdown has started.
     */
    public void stopTimer(){
        btnCountdown.setVisibility(View.GONE);
        btnCountdown.setText("");
        btnGetCode.setVisibility(View.VISIBLE);
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending tick so the runnable does not update views after they are destroyed.
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
        binding = null;
    }

    public OnLoginListener getmListener() {
        return mListener;
    }

    public void setmListener(OnLoginListener mListener) {
        this.mListener = mListener;
    }

    public String getBindId() {
        return bindId;
    }

    /**
     * Must be called before the user submits, because loginPro reads bindId at that moment.
     */
    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setupData() {
    }
}
