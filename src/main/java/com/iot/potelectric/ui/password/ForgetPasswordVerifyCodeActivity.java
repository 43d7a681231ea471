/*
 * Second step of the password-reset flow: takes the request object passed as a JSON "data" extra,
 * collects a new password entered twice, and forwards the request with that password to
 * ForgetPasswordSubmitActivity under the same extra. The back text and the header image both close
 * the screen.
 */
package com.iot.potelectric.ui.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.ForgetpasswordVerifyCodeBinding;
import com.iot.potelectric.reponsitory.model.req.ReqUpdatePwd;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.util.PotToast;

public class ForgetPasswordVerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    ForgetpasswordVerifyCodeBinding binding;
    TextView tvBack;
    TextView tvNext;
    EditText etNewPassword;
    EditText etConfirmPassword;
    ImageView ivForgetPasswordHeader;

    ReqUpdatePwd reqUpdatePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgetpasswordVerifyCodeBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        // The request must be parsed before any click, because tvNextClickedPro writes into
        // reqUpdatePwd.
        initDataBeforeView();
        setupView();
        setupData();
        setContentView(root);
    }

    public void setupView() {
        tvBack = binding.tvBack;
        ClickUtils.applySingleDebouncing(tvBack, 1000, this);
        tvNext = binding.tvNext;
        // The same 1000 ms single-click debounce means repeated taps on Next open only one submit
        // screen.
        ClickUtils.applySingleDebouncing(tvNext, 1000, this);
        ivForgetPasswordHeader = binding.ivForgetPasswordHeader;
        ClickUtils.applySingleDebouncing(ivForgetPasswordHeader, 1000, this);
        etNewPassword = binding.etNewPassword;
        etConfirmPassword = binding.etConfirmPassword;
    }

    public void setupData() {

    }

    public void initDataBeforeView() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            reqUpdatePwd = JSON.parseObject(data, ReqUpdatePwd.class);
        }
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
        }
    }

    public void tvBackClickedPro() {
        finish();
    }

    public void tvNextClickedPro() {
        // Both fields must be non-empty. Only emptiness is checked, so whitespace-only passwords
        // pass.
        if (etNewPassword.getText().toString().isEmpty() || etConfirmPassword.getText().toString().isEmpty()) {
            PotToast.show(mContext, "密码不能空");
            return;
        }
        // The comparison is exact and case-sensitive with no trimming, so "abc" and "abc " count
        // as different.
        if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            PotToast.show(mContext, "密码不一致");
            return;
        }
        // The password is stored in the request, which is serialized again so the next screen
        // receives the phone and password together.
        reqUpdatePwd.setPassword(etNewPassword.getText().toString());
        Intent intent = new Intent(mContext, ForgetPasswordSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", JSON.toJSONString(reqUpdatePwd));
        intent.putExtras(bundle);
        // This activity isn't finished, so backing out of the submit screen returns here.
        startActivity(intent);
    }
}
