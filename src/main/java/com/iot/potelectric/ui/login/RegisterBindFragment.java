/*
 * Lets a WeChat user create an account bound to their WeChat. The owner hands in bindId through
 * setBindId, and setupView wires the four clickable views to onClick. Getting a code opens
 * SMSCodeDialogFragment; a result code of 0 stores the uuid and starts a countdown that swaps the
 * get-code button for btnCountdown. Register then checks the inputs, which need that uuid, and
 * sends phone, password, uuid, code and bindId in one ReqWeChatBind. The handler, runnable and
 * curCount fields are shared by startTimer, stopTimer and onDestroyView, which cancels any pending
 * tick.
 */
package com.iot.potelectric.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.MainActivity;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentBindRegisterBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.ReqWeChatBind;
import com.iot.potelectric.reponsitory.model.ResToken;
import com.iot.potelectric.reponsitory.model.res.LoginRes;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.store.StoreDataApi;
import com.iot.potelectric.store.StoreUser;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.dialog.SMSCodeDialogFragment;
import com.iot.potelectric.ui.webview.UserProtocolActivity;
import com.iot.potelectric.util.PotToast;

/**
 * Registers a new account with phone, password and SMS code while binding the WeChat bindId. On
 * success it stores the returned token and opens MainActivity.
 */
public class RegisterBindFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "RegisterBindFragment";
    private FragmentBindRegisterBinding binding;

    /**
     * Shortcuts to views of binding, filled in setupView; they point at the current view hierarchy
     * only.
     */
    EditText etPhone, etPassword, etConfirmPassword, etSmsCode;
    MaterialButton btnGetCode, btnCountdown;
    TextView btnRegister, tvPrivateProtocol, tvServiceProtocol;
    CheckBox cbAgree;
    /**
     * Seconds still to show on btnCountdown; startTimer resets it to maxSecond and each tick
     * lowers it by one.
     */
    public int curCount = 0;
    /**
     * Length of the resend countdown, in seconds.
     */
    public static final int maxSecond = 30;
    LoginResponsitory responsitory = new LoginResponsitory();
    /**
     * Both are created anew by each startTimer call and stay null until a code has been sent at
     * least once.
     */
    Handler handler;
    Runnable runnable;
    /**
     * Set from the SMS dialog's result and sent back with the registration so the server can match
     * the code.
     */
    String uuid;
    /**
     * Sent as it stands; nothing here checks it, so it is null unless setBindId was called before
     * registering.
     */
    String bindId;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentBindRegisterBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        setupView();
        return root;
    }

    public void setupView() {
        etPhone = binding.etPhone;
        etPassword = binding.etPassword;
        etConfirmPassword = binding.etConfirmPassword;
        etSmsCode = binding.etSmsCode;
        btnGetCode = binding.btnGetCode;
        btnGetCode.setOnClickListener(this);
        btnCountdown = binding.btnCountdown;
        btnRegister = binding.btnRegister;
        btnRegister.setOnClickListener(this);
        cbAgree = binding.cbAgree;
        tvPrivateProtocol = binding.tvPrivateProtocol;
        tvPrivateProtocol.setOnClickListener(this);
        tvServiceProtocol = binding.tvServiceProtocol;
        tvServiceProtocol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetCode:
                getSmsCodePro();
                break;
            case R.id.btnRegister:
                registerPro();
                break;
            case R.id.tvPrivateProtocol:
                goProtocolPage("隐私政策");
                break;
            case R.id.tvServiceProtocol:
                goProtocolPage("服务协议");
                break;
        }
    }

    public void goProtocolPage(String title) {
        Intent intent = new Intent(requireContext(), UserProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Checks run in order; the first one that fails shows a message and stops the rest. uuid
     * stays null until an SMS code has been sent.
     */
    public boolean checkRegisterInputValue() {
        // An empty check only rejects zero-length text, so a field holding spaces passes.
        if (etPhone.getText().toString().isEmpty()) {
            PotToast.show(getContext(), "请输入手机号");
            return false;
        }
        if (etPassword.getText().toString().isEmpty()) {
            PotToast.show(getContext(), "请输入用户密码");
            return false;
        }
        if (etConfirmPassword.getText().toString().isEmpty()) {
            PotToast.show(getContext(), "确认密码不能空");
            return false;
        }
        if (etSmsCode.getText().toString().isEmpty()) {
            PotToast.show(getContext(), "验证码不能空");
            return false;
        }
        // Compared only after both fields are known non-empty: password "a" with an empty confirm
        // field shows the empty-confirm message, not the mismatch one.
        if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            PotToast.show(getContext(), "密码和确认密码不一致");
            return false;
        }
        if (!cbAgree.isChecked()) {
            PotToast.show(getContext(), "请阅读并同意《隐私协议》");
            return false;
        }
        // Comes after the input checks, so a user who filled everything but never requested a code
        // sees this message last.
        if (uuid == null) {
            PotToast.show(getContext(), "请先获取验证码");
            return false;
        }
        return true;
    }

    public void registerPro() {
        if (!checkRegisterInputValue()) {
            return;
        }
        ReqWeChatBind reqRegister = new ReqWeChatBind();
        // The phone number is the user name, as in RegisterFragment.
        reqRegister.setUsername(etPhone.getText().toString());
        reqRegister.setPassword(etPassword.getText().toString());
        reqRegister.setUuid(uuid);
        reqRegister.setCode(etSmsCode.getText().toString());
        reqRegister.setBindId(bindId);
        // The callback stores credentials only on a success code; on any other code it shows the
        // server message and stays on this screen.
        responsitory.bindRegister(reqRegister, new DataCallback<ResBase<ResToken>>() {
            @Override
            public void fun(ResBase<ResToken> res) {
                // Compared against LoginRes.success although the reply type is ResBase.
                if (res.getCode() != LoginRes.success) {
                    PotToast.show(getContext(), res.getMsg());
                    return;
                }
                // The token goes on the stored user, or on a new StoreUser when none is stored.
                StoreUser storeUser = StoreDataApi.getInstance().getUsername();
                if (storeUser == null) {
                    storeUser = new StoreUser();
                }
                // The phone and password are stored next to the token, overwriting what an earlier
                // stored user held.
                storeUser.setToken(res.getData().getToken());
                storeUser.setUsername(reqRegister.getUsername());
                storeUser.setPassword(reqRegister.getPassword());
                StoreDataApi.getInstance().saveUsername(storeUser);
                Intent intent = new Intent(getContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TOP: if MainActivity is already in the task, the activities
                // above it are closed instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    public void getSmsCodePro() {
        // Same empty-phone rule as registration, but shown with a plain Toast rather than
        // PotToast.
        if (etPhone.getText().toString().isEmpty()) {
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
                // Only a result code of 0 counts as sent; its data is the uuid to send back.
                if (code == 0) {
                    uuid = data;
                    startTimer();
                }
            }
        });
        // showNow commits the dialog at once on the parent's fragment manager; this fragment
        // learns the result only through the listener set above.
        dialogFragment.showNow(getParentFragmentManager(), TAG);
    }

    /**
     * Counts down from maxSecond, one tick per second, in place of the get-code button.
     */
    public void startTimer() {
        btnCountdown.setVisibility(View.VISIBLE);
        btnGetCode.setVisibility(View.GONE);
        // Bound to the looper of the thread that calls startTimer.
        handler = new Handler();
        curCount = maxSecond;
        runnable = new Runnable() {
            @Override
            public void run() {
                // Runs at once when already on the UI thread, otherwise posts the text update
                // there.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnCountdown.setText(curCount + " s");
                    }
                });
                // The next tick is queued before the count is checked, which is why stopTimer must
                // remove it.
                handler.postDelayed(this, 1000);
                curCount--;
                // With maxSecond 30 the button shows 30 s, 29 s down to 0 s, 31 ticks one second
                // apart; after showing 0 the count reaches -1 and the timer stops.
                if (curCount < 0) {
                    stopTimer();
                }
            }
        };
        // A delay of 0 puts the first number on screen at once rather than a second later.
        handler.postDelayed(runnable, 0);
    }

    public void stopTimer() {
        // Hides the countdown, clears its text and shows the get-code button again, so a new code
        // can be requested.
        btnCountdown.setVisibility(View.GONE);
        btnCountdown.setText("");
        btnGetCode.setVisibility(View.VISIBLE);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending ticks so none touch the views after binding is dropped.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        binding = null;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
