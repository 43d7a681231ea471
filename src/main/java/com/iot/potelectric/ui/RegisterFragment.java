/*
 * Registration screen that collects a phone number, a password, its confirmation and an SMS code,
 * then sends a register request through a LoginResponsitory. The SMS dialog reports the uuid of
 * the sent code. That uuid is kept in the uuid field and starts a 30-second countdown that hides
 * the get-code button until the count ends. Registering validates the form first, then sends the
 * phone as both username and phone number together with that uuid. The reply is only shown as a
 * toast and logged.
 */
package com.iot.potelectric.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentRegisterBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.ReqRegister;
import com.iot.potelectric.reponsitory.model.res.ResRegister;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SMSCodeDialogFragment;
import com.iot.potelectric.ui.webview.UserProtocolActivity;
import com.iot.potelectric.util.PotToast;

/**
 * 注册Fragment
 */
public class RegisterFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Log tag, also the fragment tag for the SMS dialog.
     */
    public static String TAG="RegisterFragment";
    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private FragmentRegisterBinding binding;



    //手机号
    EditText etPhone;
    //密码
    EditText etPassword;
    //获取验证码
    MaterialButton btnGetCode;
    //验证码倒数计时器
    Button btnCountdown;
    //注册
    TextView btnRegister;
    //确认密码
    EditText etConfirmPassword;
    //手机验证码
    EditText etSmsCode;

    //同意隐私协议
    CheckBox cbAgree;

    //隐私
    TextView tvPrivateProtocol;
    //服务
    TextView tvServiceProtocol;

    //短信验证码uuid
    String uuid;

    //30s 倒计时
    public static final int maxSecond=30;
    /**
     * Seconds left in the countdown. Reset to maxSecond when a code is sent and lowered once per
     * tick.
     */
    public int curCount=0;
    /**
     * Both stay null until the first startTimer call, which is why each removal checks handler
     * first.
     */
    Runnable runnable;
    Handler handler;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // setupView must run first because every other method reads the view fields it assigns.
        setupView();
        setupData();
        return root;
    }

    @Override
    public void onClick(View view) {
        // Only the get-code and register buttons use this listener. The protocol links have their
        // own.
        switch (view.getId()) {
            case R.id.btnGetCode:
                getSmsCodePro();
                break;
            case R.id.btnRegister:
                btnRegisterClickedPro();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getSmsCodePro(){
        // The phone must be filled in before the dialog can send a code to it.
        if(etPhone==null || etPhone.getText().toString().isEmpty()){
            PotToast.show(getContext(),"请输入手机号");

            return;
        }
        Log.d(TAG,"点击获取验证码");
        SMSCodeDialogFragment smsCodeDialogFragment=new SMSCodeDialogFragment();
        smsCodeDialogFragment.setPhoneNumber(etPhone.getText().toString());
        smsCodeDialogFragment.setmContext(getContext());
        smsCodeDialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int type, String data) {
                // Only type 0 delivers a uuid and starts the countdown. Any other type changes
                // nothing here.
                if(type==0){
                    uuid=data;
                    //开启计时器
                    startTimer();
                }
            }
        });
        // showNow adds the dialog right away instead of on a later frame.
        smsCodeDialogFragment.showNow(getParentFragmentManager(),TAG);
    }

    /**
     * 检测表单值
     */
    public boolean checkRegisterInputValue(){
        // Checks stop at the first failure, so only one message shows. The password match runs
        // only after all four fields are non-empty.
        if(etPhone==null ||etPhone.getText().toString().isEmpty()){
            Toast.makeText(getContext(),"请输入手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(etPassword==null ||etPassword.getText().toString().isEmpty()){
            Toast.makeText(getContext(),"请输入用户密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(etConfirmPassword==null ||etConfirmPassword.getText().toString().isEmpty()){
            Toast.makeText(getContext(),"确认密码不能空",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(etSmsCode==null ||etSmsCode.getText().toString().isEmpty()){
            Toast.makeText(getContext(),"验证码不能空",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The comparison is exact. For example, abc against abc  with a trailing space fails.
        if(!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())){
            Toast.makeText(getContext(),"密码和确认密码不一致",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!cbAgree.isChecked()){
            Toast.makeText(getContext(),"请阅读并同意《隐私协议》",Toast.LENGTH_SHORT).show();
            return false;
        }
        // Here uuid is set only by the SMS dialog, so the form cannot pass until a code has been
        // sent.
        if(uuid==null){
            Toast.makeText(getContext(),"请先获取验证码",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 点击注册按钮校验数据有效性并请求数据
     */
    public void btnRegisterClickedPro(){
        //检测表单值
        if(!checkRegisterInputValue()){
            return;
        }
        ReqRegister reqRegister=new ReqRegister();
        reqRegister.setCode(etSmsCode.getText().toString());
        reqRegister.setPhonenumber(etPhone.getText().toString());
        // The phone number doubles as the username for the new account.
        reqRegister.setUsername(etPhone.getText().toString());
        reqRegister.setUuid(uuid);
        reqRegister.setPassword(etPassword.getText().toString());

        responsitory.register(reqRegister, new DataCallback<ResRegister>() {
            @Override
            public void fun(ResRegister res) {
                //处理结果
                if(getContext()==null){
                    return;
                }
                Toast.makeText(getContext(),res.getMsg(),Toast.LENGTH_SHORT).show();
                // Success or failure only changes the log line. The server message is shown in
                // both cases.
                if(res.getCode()== ResRegister.success) {
                    Log.i(TAG,"注册成功");
                }else{
                    Log.i(TAG,"注册失败");
                }
            }
        });
    }

    public void setupView(){
        etPhone=binding.etPhone;
        etPassword=binding.etPassword;
        //获取验证码按钮
        btnGetCode=binding.btnGetCode;
        // The fragment handles these clicks itself in onClick.
        btnGetCode.setOnClickListener(this);
        btnCountdown=binding.btnCountdown;
        //注册
        btnRegister=binding.btnRegister;
        btnRegister.setOnClickListener(this);
        //确认密码
        etConfirmPassword=binding.etConfirmPassword;
        //验证码
        etSmsCode=binding.etSmsCode;
        //同意隐私协议
        cbAgree=binding.cbAgree;

        // Both protocol links open UserProtocolActivity and differ only in the title passed under
        // the data extra.
        tvPrivateProtocol=binding.tvPrivateProtocol;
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

    }


    public void startTimer(){
        //触发的代码逻辑
        btnCountdown.setVisibility(View.VISIBLE);
        // Hiding the get-code button stops a second code request while the countdown runs.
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
                // The next tick is queued before the count drops, and stopTimer removes it once
                // the count goes below zero. From 30 that is 31 ticks, about 30 seconds.
                handler.postDelayed(this, 1000); // 每隔1秒运行一次
                curCount--;

                if(curCount<0){
                    stopTimer();
                }
            }
        };
        handler.postDelayed(runnable, 0); // 立即运行Runnable
    }

    public void stopTimer(){
        //停止定时器
        btnCountdown.setVisibility(View.GONE);
        btnCountdown.setText("");
        btnGetCode.setVisibility(View.VISIBLE);
        // Removing the queued tick is what ends the self-reposting loop.
        if(handler!=null)
            handler.removeCallbacks(runnable);
    }


    /**
     * A single repository instance serves every register request from this fragment.
     */
    LoginResponsitory responsitory=new LoginResponsitory();

    /**
     * 释放视图绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending tick is dropped so it cannot update buttons after the view is gone.
        if(handler!=null)
            handler.removeCallbacks(runnable);
        binding = null;
    }
}
