/*
 * Modal dialog that asks for a group name and passes it to a DialogListener. onCreateView inflates
 * the layout, wires both buttons and turns off cancelling by back key or outside tap. onStart sets
 * the window width and removes the background dim. Confirm rejects an empty name with a toast;
 * otherwise it reports DialogListener.success with the text and dismisses. Cancel only dismisses.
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
import com.iot.potelectric.R;
import com.iot.potelectric.util.PotToast;

public class AddGroupDialogFragment extends DialogFragment implements View.OnClickListener {
    TextView tvConfirm;
    TextView tvCancel;
    EditText etGroupName;
    TextView tvTitle;
    DialogListener dialogListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_group,container);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        etGroupName = (EditText) view.findViewById(R.id.etGroupName);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setCancelable(false);

        setupData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window is only available once the dialog exists.
        resizeDialogFragment();
        grayClean();
    }

    public void grayClean() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dimAmount of 0 keeps the screen behind the dialog undimmed.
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
            layoutParams.height = 420 + 32;
            if (window != null) {
                // Only the width is applied, at 80% of the screen (e.g. 1080 px gives 864), while
                // the height wraps the content.
                window.setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void tvConfirmPro() {
        if (etGroupName.getText().toString().isEmpty()) {
            PotToast.show(this.getContext(),"组名不能空");
            return;
        }
        if (getDialogListener() != null) {
            dialogListener.onResult(DialogListener.success,etGroupName.getText().toString());
        }
        dismiss();
    }


    public void setupData() {}

    public DialogListener getDialogListener() {
        return dialogListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Ignores an empty name, keeping the layout's title; tvTitle is only set once onCreateView has
     * run.
     */
    public void setTitle(String name) {
        if (name.isEmpty()) {
            return;
        }
        this.tvTitle.setText(name);
    }
}
