/*
 * First step of the password-reset flow: asks the server to validate the entered phone number. On
 * success it stores the number in the request object and opens ForgetPasswordVerifyCodeActivity
 * with that request as a JSON "data" extra. The request itself arrives through the same extra when
 * this screen starts, and the validation result comes back through a DataCallback.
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
import com.iot.potelectric.databinding.ForgetpasswordVerifyPhoneBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.ReqUpdatePwd;
import com.iot.potelectric.reponsitory.model.req.ReqValidatePhone;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.util.PotToast;

public class ForgetPasswordVerifyPhoneActivity extends BaseActivity implements View.OnClickListener {

    ForgetpasswordVerifyPhoneBinding binding;

    TextView tvBack;
    TextView tvNext;

    EditText etPhone;
    ImageView ivForgetPasswordHeader;

    ReqUpdatePwd reqUpdatePwd;

    /**
     * Repository used for the validatePhone call, one instance per activity.
     */
    LoginResponsitory responsitory = new LoginResponsitory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ForgetpasswordVerifyPhoneBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        // Parsing happens before view setup, so reqUpdatePwd is set before the Next button can be
        // pressed.
        initDataBeforeView();
        setupView();
        setupData();
        setContentView(root);
    }

    public void setupView() {
        tvBack = binding.tvBack;
        ClickUtils.applySingleDebouncing(tvBack, 1000, this);
        tvNext = binding.tvNext;
        // Debouncing Next for 1000 ms keeps a double tap from sending two validation requests.
        ClickUtils.applySingleDebouncing(tvNext, 1000, this);
        ivForgetPasswordHeader = binding.ivForgetPasswordHeader;
        ClickUtils.applySingleDebouncing(ivForgetPasswordHeader, 1000, this);
        etPhone = binding.etPhone;
    }

    public void initDataBeforeView() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            reqUpdatePwd = JSON.parseObject(data, ReqUpdatePwd.class);
        }
    }

    public void setupData() {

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
        // Only an empty field is rejected here. The number's format is left to the server's
        // validation.
        if (etPhone.getText().toString().isEmpty()) {
            PotToast.show(mContext, "手机号码不能空");
            return;
        }
        ReqValidatePhone validatePhone = new ReqValidatePhone();
        // The text is read once into a final local so the anonymous callback can capture the exact
        // value that was validated.
        final String phone = etPhone.getText().toString();
        validatePhone.setPhone(phone);
        responsitory.validatePhone(validatePhone, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase resDataBase) {
                // Any status other than 200 shows the server's message and keeps the user on this
                // screen.
                if (resDataBase.getCode() != 200) {
                    PotToast.show(mContext, resDataBase.getMsg());
                    return;
                }
                // The phone that was sent for validation is forwarded, even if the field was
                // edited while the request was pending.
                reqUpdatePwd.setPhone(phone);
                Intent intent = new Intent(mContext, ForgetPasswordVerifyCodeActivity.class);
                Bundle bundle = new Bundle();
                // The whole request, including any fields already set by the screen that started
                // this one, is passed on as JSON.
                bundle.putString("data", JSON.toJSONString(reqUpdatePwd));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
