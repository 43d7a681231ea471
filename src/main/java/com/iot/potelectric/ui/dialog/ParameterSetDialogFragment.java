/*
 * Shows a non-cancelable dialog for setting one numeric parameter of a ThingsModel. The title, and
 * a hint built from the datatype's max, min and unit, come from the model, and the edit field
 * starts with the model's current value. The min and max strings are parsed into doubles when the
 * view is built and then bound the value on confirm. Confirm accepts only non-empty text that
 * parses as a double within min and max inclusive, and passes that text to the listener with code
 * 0. Any other input shows a toast and keeps the dialog open.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.ThingsModel;

public class ParameterSetDialogFragment extends DialogFragment implements View.OnClickListener {
    TextView tvConfirm, tvCancel, tvTitle, tvHelpTip;
    EditText etParameterValue;
    DialogListener dialogListener;
    ThingsModel thingsModel;
    /**
     * Bounds for the entered value, filled by setupView from the datatype. If no ThingsModel is
     * set they stay 0, so only a value of zero passes the range check.
     */
    double min = 0, max = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_parameter_set, container);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvHelpTip = view.findViewById(R.id.tvHelpTip);
        etParameterValue = view.findViewById(R.id.etParameterValue);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setCancelable(false);
        setupView();
        setupData();
        return view;
    }

    public void setupData() {
    }

    public void setupView() {
        // Without a model, the title, the hint and the field keep whatever the layout defines.
        if (thingsModel == null) return;
        tvTitle.setText(thingsModel.getName() + "设置");
        String sb = "提示: 最大值: " + thingsModel.getDatatype().getMax() +
                thingsModel.getDatatype().getUnit() +
                "  最小值: " + thingsModel.getDatatype().getMin() +
                thingsModel.getDatatype().getUnit();
        tvHelpTip.setText(sb);
        // The datatype's min and max strings are parsed as doubles. For example, "0" and "100"
        // give 0.0 and 100.0, so 100 is accepted and 100.5 is rejected.
        min = Double.valueOf(thingsModel.getDatatype().getMin());
        max = Double.valueOf(thingsModel.getDatatype().getMax());
        etParameterValue.setText(thingsModel.getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both calls change the layout parameters of the dialog's window, which exists by the time
        // onStart runs.
        resizeDialogFragment();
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
            // Integer arithmetic gives 80% of the screen width; for example, 1080 px gives 864 px.
            // The window gets this width and a WRAP_CONTENT height.
            params.width = ScreenUtils.getScreenWidth() * 8 / 10;
            params.height = 552;
            // 更新Dialog的窗口属性
            if (window != null) {
                window.setLayout(params.width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    public void tvConfirmPro() {
        // Three checks in order: empty, unparseable, out of range. Each failure shows a toast and
        // returns without notifying the listener.
        if (etParameterValue.getText().toString().isEmpty()) {
            Toast.makeText(App.getInstance(), "参数不能空", Toast.LENGTH_SHORT).show();
            return;
        }
        double dval;
        try {
            // Double.valueOf ignores leading and trailing whitespace and accepts exponent forms,
            // so "1e2" parses as 100.0.
            dval = Double.valueOf(etParameterValue.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(App.getInstance(), "参数设置错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both bounds are inclusive, so a value exactly equal to min or max is accepted.
        if (dval < min || dval > max) {
            Toast.makeText(App.getInstance(), "参数设置错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (getDialogListener() != null) {
            // The listener receives the text as typed, not the parsed double; "1e2" is passed on
            // as "1e2".
            dialogListener.onResult(0, etParameterValue.getText().toString());
        }
    }

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public ThingsModel getThingsModel() {
        return thingsModel;
    }

    /**
     * Must be set before the view is created, because setupView reads the model only once.
     */
    public void setThingsModel(ThingsModel thingsModel) {
        this.thingsModel = thingsModel;
    }
}
