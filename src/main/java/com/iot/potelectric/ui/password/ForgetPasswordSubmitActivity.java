/*
 * Final step of a password-reset flow: it shows the phone number carried in the incoming request,
 * gets an SMS code through a dialog, and sends the request with the entered code to the server.
 * The request arrives as a JSON string under the "data" extra. When the code request succeeds, a
 * countdown driven by a Handler replaces the get-code button until stopTimer restores it. When the
 * update succeeds, a toast is shown, and one second later remove() is called on StoreDataApi and
 * the app is relaunched.
 */
package com.iot.potelectric.ui.password;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.ForgetpasswordSubmitBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.ReqUpdatePwd;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SMSCodeDialogFragment;
import com.iot.potelectric.util.PotToast;

public class ForgetPasswordSubmitActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = "ForgetPasswordSubmitActivity";

    ForgetpasswordSubmitBinding binding;
    TextView tvBack;
    TextView tvNext;
    ImageView ivForgetPasswordHeader;
    TextView tvPhone;
    EditText etSmsCode;
    Button btnCountdown;
    MaterialButton btnGetCode;
    ReqUpdatePwd reqUpdatePwd;
    /**
     * Result string reported by the SMS code dialog on success, set in getSmsCodePro.
     */
    String uuid;
    LoginResponsitory responsitory = new LoginResponsitory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgetpasswordSubmitBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        // Parsing must come first, because setupData reads the phone from reqUpdatePwd.
        initDataBeforeView();
        setupView();
        setupData();
        setContentView(root);
    }

    public void setupView() {
        tvBack = binding.tvBack;
        // applySingleDebouncing ignores repeat clicks on the view within 1000 ms, so a double tap
        // can't fire the same action twice.
        ClickUtils.applySingleDebouncing(tvBack, 1000, this);
        tvNext = binding.tvNext;
        ClickUtils.applySingleDebouncing(tvNext, 1000, this);
        ivForgetPasswordHeader = binding.ivForgetPasswordHeader;
        ClickUtils.applySingleDebouncing(ivForgetPasswordHeader, 1000, this);
        tvPhone = binding.tvPhone;
        etSmsCode = binding.etSmsCode;
        btnCountdown = binding.btnCountdown;
        btnGetCode = binding.btnGetCode;
        ClickUtils.applySingleDebouncing(btnGetCode, 1000, this);
    }

    public void setupData() {
        tvPhone.setText(reqUpdatePwd.getPhone());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
            case R.id.ivForgetPasswordHeader:
                tvBackClickedPro();
                break;
            case R.id.tvNext:
                tvNextClickedPro();
                break;
            case R.id.btnGetCode:
                getSmsCodePro();
                break;
        }
    }


    /**
     * 获取短信验证码
     */
    public void getSmsCodePro() {
        SMSCodeDialogFragment smsCodeDialogFragment = new SMSCodeDialogFragment();
        smsCodeDialogFragment.setPhoneNumber(reqUpdatePwd.getPhone());
        smsCodeDialogFragment.setmContext(mContext);
        smsCodeDialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int code, String res) {
                // Code 0 counts as success. Any other code leaves the get-code button visible, so
                // the user can ask again.
                if (code == 0) {
                    uuid = res;
                    startTimer();
                }
            }
        });
        smsCodeDialogFragment.showNow(getSupportFragmentManager(), TAG);
    }

    public void initDataBeforeView() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            reqUpdatePwd = JSON.parseObject(data, ReqUpdatePwd.class);
        }
    }

    public void tvBackClickedPro() {
        finish();
    }

    public void tvNextClickedPro() {
        // Only emptiness is checked, so any non-empty text, including spaces, is sent as the phone
        // code.
        if (etSmsCode.getText().toString().isEmpty()) {
            PotToast.show(mContext, "验证码不能空");
            return;
        }
        reqUpdatePwd.setPhoneCode(etSmsCode.getText().toString());
        // At this point the request holds the phone and password set by the two earlier screens
        // plus this code.
        responsitory.updatePwd(reqUpdatePwd, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> stringResBase) {
                // Any status other than 200 shows the server's message and stops here.
                if (stringResBase.getCode() != 200) {
                    PotToast.show(mContext, stringResBase.getMsg());
                    return;
                }
                PotToast.show(mContext, "修改成功");
                // The one-second delay lets the success toast be seen before StoreDataApi's
                // remove() runs and the app relaunches.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StoreDataApi.getInstance().remove();
                        AppUtils.relaunchApp();
                    }
                }, 1000);
            }
        });
    }

    Handler handler;
    Runnable runnable;

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps the countdown from touching views after the activity is
        // gone.
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    public void startTimer() {
        btnCountdown.setVisibility(View.VISIBLE);
        btnGetCode.setVisibility(View.GONE);
        // Handler() binds to the looper of the thread that calls startTimer, and the ticks run
        // there.
        handler = new Handler();

        curCount = maxSecond;
        runnable = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnCountdown.setText(curCount + " s");
                    }
                });
                // Worked count: starting from 30, each tick shows the count, schedules the next
                // tick, then decrements. The tick that shows 0 drops curCount to -1, and stopTimer
                // then removes the tick just scheduled, which gives 31 ticks over about 30
                // seconds. The removal works only because it comes after the postDelayed.
                handler.postDelayed(this, 1000);
                curCount--;

                if (curCount < 0) {
                    stopTimer();
                }
            }
        };
//        启动定时器
        handler.postDelayed(runnable, 0);
    }

    /**
     * Countdown length in seconds, which startTimer copies into curCount.
     */
    public static final int maxSecond = 30;
    public int curCount = 0;

    public void stopTimer() {
        btnCountdown.setVisibility(View.GONE);
        // Clearing the text keeps a stale count from showing when the counter is made visible
        // again.
        btnCountdown.setText("");
        btnGetCode.setVisibility(View.VISIBLE);

        if (handler != null)
            handler.removeCallbacks(runnable);
    }
}
