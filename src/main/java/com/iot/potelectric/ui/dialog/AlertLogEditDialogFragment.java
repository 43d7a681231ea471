/*
 * Shows one alert log entry and lets the user enter a result text. setAlertLogModel has to be
 * called before the view is created for the fields to be filled. setupView copies them once from
 * onCreateView and skips everything when the model is null. Confirm requires non-empty text and
 * reports it with DialogListener.success. Unlike AddGroupDialogFragment it does not dismiss, so
 * the dialog stays open until cancel is pressed or it is dismissed elsewhere.
 */
package com.iot.potelectric.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.res.AlertLogModel;
import com.iot.potelectric.util.PotToast;

public class AlertLogEditDialogFragment extends DialogFragment implements View.OnClickListener {
    TextView tvConfirm;
    TextView tvCancel;
    EditText etParameterValue;
    DialogListener dialogListener;
    TextView tvTitle;
    TextView tvNameValue;
    TextView tvSerialNumberValue;
    TextView tvDeviceNameValue;
    TextView tvAlertLevelValue;
    TextView tvAlertTimeValue;
    TextView tvHelpTip;
    AlertLogModel alertLogModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert_log,container);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvNameValue = (TextView) view.findViewById(R.id.tvNameValue);
        tvSerialNumberValue = (TextView) view.findViewById(R.id.tvSerialNumberValue);
        tvDeviceNameValue = (TextView) view.findViewById(R.id.tvDeviceNameValue);
        tvAlertLevelValue = (TextView) view.findViewById(R.id.tvAlertLevelValue);
        tvAlertTimeValue = (TextView) view.findViewById(R.id.tvAlertTimeValue);
        etParameterValue = (EditText) view.findViewById(R.id.etParameterValue);

        // The back key and outside taps cannot close it; only cancel or an explicit dismiss can.
        setCancelable(false);

        setupView();
        setupData();
        return view;
    }

    public void setupView() {
        if (alertLogModel == null) {
            return ;
        }
        tvNameValue.setText(alertLogModel.getAlertName());
        tvSerialNumberValue.setText(alertLogModel.getSerialNumber());
        tvDeviceNameValue.setText(alertLogModel.getDeviceName());
        // String.valueOf turns the level into text; an int passed to setText would be read as a
        // string resource id.
        tvAlertLevelValue.setText(String.valueOf(alertLogModel.getAlertLevel()));
        tvAlertTimeValue.setText(alertLogModel.getCreateTime());
        // The existing remark pre-fills the editable result field.
        etParameterValue.setText(alertLogModel.getRemark());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Only the background dim is changed here.
        grayClean();
    }

    public void grayClean() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0F;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tvConfirm:
                tvConfirmPro();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void resizeDialogFragment() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.height = ScreenUtils.getScreenHeight() * 25/32;
            layoutParams.width = ScreenUtils.getScreenWidth() * 8/10;
            layoutParams.height = 782;
            if (window != null) {
                window.setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The listener receives the entered text as its json argument.
     */
    public void tvConfirmPro() {

        if (etParameterValue.getText().toString().isEmpty()) {
            // Uses the application context from App for the toast, not the fragment's context.
            PotToast.show(App.getInstance(), "处理结果不能空");
            return;
        }
        if (getDialogListener() != null ) {
            dialogListener.onResult(DialogListener.success, etParameterValue.getText().toString());
        }

    }


    public void setupData() {}

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public AlertLogModel getAlertLogModel() {
        return alertLogModel;
    }

    /**
     * Stored by reference; setupView reads it only when the view is built.
     */
    public void setAlertLogModel(AlertLogModel alertLogModel) {
        this.alertLogModel = alertLogModel;
    }
}
