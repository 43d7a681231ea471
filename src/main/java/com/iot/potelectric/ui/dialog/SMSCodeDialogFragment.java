/*
 * Shows a non-cancelable dialog in which the user reads an image captcha and types its code. The
 * code is then sent, together with a phone number, through LoginResponsitory.smsLoginCaptchaUrl.
 * When the view is created, and each time the change button is tapped, a captcha is fetched. Its
 * Base64 image is decoded into the ImageView and the response is kept, so its uuid can be sent
 * with the typed code. On confirm the server's message is always shown as a toast. Only a success
 * code passes the uuid to the listener with code 0 and dismisses the dialog.
 */
package com.iot.potelectric.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LoginResponsitory;
import com.iot.potelectric.reponsitory.model.req.SmsLoginCaptchaReq;
import com.iot.potelectric.reponsitory.model.res.CaptchaImageRes;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.util.PotToast;

public class SMSCodeDialogFragment extends DialogFragment implements View.OnClickListener {
    TextView tvConfirm, tvCancel, tvChange;
    EditText etCode;
    ImageView ivCode;
    DialogListener dialogListener;
    Context mContext;
    /**
     * Replaced by a new instance in setupData each time the view is created.
     */
    LoginResponsitory responsitory = new LoginResponsitory();
    CaptchaImageRes captchaImage;
    /**
     * Sent with the captcha code on confirm. It is set by the caller through setPhoneNumber, and
     * is null if that was never called.
     */
    String phoneNumber;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_img, container);
        ivCode = view.findViewById(R.id.ivCode);
        // Placeholder image shown until a captcha response has been decoded.
        ivCode.setImageResource(R.mipmap.login_header);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvChange = view.findViewById(R.id.tvChange);
        etCode = view.findViewById(R.id.etCode);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        setCancelable(false);
        setupData();
        return view;
    }

    public void setupData() {
        responsitory = new LoginResponsitory();
        // Requests the first captcha as soon as the view is built, without waiting for a tap on
        // the change button.
        tvChangeBtnPro();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removes the dim behind the dialog each time it starts.
        grayClean();
    }

    public void grayClean() {
        Window window = getDialog().getWindow();//得到dialog的窗口
        WindowManager.LayoutParams windowParams = window.getAttributes();//得到窗口的属性
        windowParams.dimAmount = 0.f;//设置背景昏暗度为0
        window.setAttributes(windowParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel: {
                dismiss();
            }
            break;
            case R.id.tvConfirm: {
                tvConfirmPro();
            }
            break;
            case R.id.tvChange: {
                tvChangeBtnPro();
            } break;
        }
    }


    private void resizeDialogFragment() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 获取Dialog的当前窗口属性
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // 设置Dialog的宽高
            params.height = ScreenUtils.getScreenHeight() * 25 / 32;
            params.width = ScreenUtils.getScreenWidth() * 8 / 10;
            params.height = 500;
            // 更新Dialog的窗口属性
            if (window != null) {
                window.setLayout(params.width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    public void tvConfirmPro() {
        if (etCode.getText().toString().isEmpty()) {
            PotToast.show(App.getInstance(), "验证码不能空");
            return;
        }
        // Until a captcha has loaded there is no uuid to send, so the tap is ignored without any
        // message.
        if (captchaImage == null) return;
        SmsLoginCaptchaReq reqCode = new SmsLoginCaptchaReq();
        // The uuid is captured before the request is sent. A captcha refresh that arrives while
        // the request is pending therefore does not change the uuid reported to the listener.
        final String uuid = captchaImage.getUuid();
        reqCode.setUuid(uuid);
        reqCode.setCode(etCode.getText().toString());
        reqCode.setPhoneNumber(phoneNumber);
        responsitory.smsLoginCaptchaUrl(reqCode, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase resDataBase) {
                // The server's message is shown for both success and failure. On failure the
                // dialog stays open, so the user can retype the code or load a new image.
                PotToast.show(App.getInstance(), resDataBase.getMsg());
                if (resDataBase.getCode() == ResDataBase.success) {
                    if (dialogListener != null) {
                        dialogListener.onResult(0, uuid);
                    }
                    // The dialog is dismissed only on success, after the listener has been
                    // notified.
                    dismiss();
                }
            }
        });

    }

    public void tvChangeBtnPro() {
        responsitory.captchaImageUrl(new DataCallback<CaptchaImageRes>() {
            @Override
            public void fun(CaptchaImageRes captchImageRes) {
                // A failed response leaves the previous image and captchaImage unchanged, so
                // confirm keeps sending the older uuid.
                if (captchImageRes.getCode() == CaptchaImageRes.success) {
                    // The img field is Base64 text decoded with DEFAULT flags, and the resulting
                    // bytes are then decoded as a bitmap.
                    byte[] decodedString = Base64.decode(captchImageRes.getImg(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    ivCode.setImageBitmap(decodedByte);
                    // Stored right after its image is displayed, so the uuid sent on confirm
                    // belongs to the captcha on screen.
                    captchaImage = captchImageRes;
                }
            }
        });
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Should be set before the user confirms, because tvConfirmPro copies it into the request.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }
}
