/*
 * Shows a non-cancelable dialog, anchored to the bottom of the screen, for choosing warning types
 * from a list of AlertType items. Tapping a row toggles that item's selection flag in place.
 * Confirm builds a comma-separated string of the selected identifiers, or "all" when every item is
 * chosen, and sends it to the DialogListener before closing. The adapter and the confirm logic
 * share one list object, so the caller must supply the list, context and listener before
 * onCreateView runs.
 */
package com.iot.potelectric.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.AlertTypeAdapter;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.AlertType;
import com.iot.potelectric.reponsitory.model.DeviceShort;

import java.util.ArrayList;
import java.util.List;

public class SelectWarnTypeDialogFragment extends DialogFragment implements View.OnClickListener {
    Context mContext;
    TextView tvConForm;
    TextView tvCancel;
    DialogListener dialogListener;


    DeviceShort deviceShort;

    RecyclerView rvAlarmType;
    /**
     * Holds the selection state. setupView gives this exact object to the adapter, and
     * tvConfirmPro walks it, so both work on the same AlertType instances.
     */
    List<AlertType> list=new ArrayList<>();
    AlertTypeAdapter adapter;
    LogResponsitory responsitory =new LogResponsitory();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_warn_type, container);
        // Disables dismissal by back press or outside touch, leaving Cancel and Confirm as the
        // only exits.
        setCancelable(false);
        setupView(view);
        setupData();
        return view;
    }




    /**
     * 设置控件
     */
    public  void  setupView(View view){
        tvConForm = view.findViewById(R.id.tvConForm);
        tvCancel = view.findViewById(R.id.tvCancel);

        tvCancel.setOnClickListener(this);
        tvConForm.setOnClickListener(this);

        rvAlarmType=view.findViewById(R.id.rvAlarmType);
        // mContext must already be set through setmContext, because this is the only place it is
        // handed to the adapter.
        adapter=new AlertTypeAdapter(mContext,list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag on the model and refreshes only the tapped position, rather
                // than rebinding the whole list.
                list.get(position).setIfSelect(!list.get(position).getIfSelect());
                adapter.notifyItemChanged(position);
            }
        });
        rvAlarmType.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }



    public  void  setupData(){



    }

    @Override
    public void onStart() {
        super.onStart();
        // 在显示Dialog时设置样式
        resizeDialogFragment();
    }


    public void grayClean() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvConForm:
                tvConfirmPro();
                break;
            case R.id.tvChange:
                tvChangeBtnPro();
                break;
            case R.id.tvCancel:
                // Closes the dialog without notifying the listener, so the caller cannot tell a
                // cancel from the dialog never returning.
                dismiss();
                break;
        }
    }

    /**
     * Turns the window into a full-width bottom sheet with a light 0.2 dim. It is skipped when
     * getDialog() returns null.
     */
    private void resizeDialogFragment() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // 设置透明背景
            window.setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().getAttributes();

            WindowManager.LayoutParams params = window.getAttributes();

            // 设置宽度为全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置高度为自适应内容
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置Dialog的gravity为底部
            params.gravity = Gravity.BOTTOM;
            // 设置Dialog的背景遮罩层透明度
            params.dimAmount = 0.2f;

            // 使背景遮罩生效
            window.setAttributes(params);
        }
    }

    /**
     * Example: if identifiers x and z of [x, y, z] are selected, the result is "x,z". If all three
     * are selected, "x,y,z" splits into 3 parts, equal to the list size, and becomes "all". If
     * none is selected, an empty string is sent.
     */
    public void tvConfirmPro() {

        String ids="";
        for(int a=0;a<list.size();a++){
            if(list.get(a).getIfSelect()){
                if(ids.equals("")){
                    ids=list.get(a).getIdentifier();
                }else {
                    ids=ids+","+list.get(a).getIdentifier();
                }
            }
        }
        // Guarding on the empty string is required: "".split(",") yields one element, so a
        // one-item list with no selection would otherwise be reported as "all".
        if(!ids.equals("")&&ids.split(",").length==list.size()){
            ids="all";
        }
        if(dialogListener!=null){
            // Result code 0 is the only code this dialog sends.
            dialogListener.onResult(0,ids);
        }
        dismiss();
    }

    public void tvChangeBtnPro(){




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

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }

    public List<AlertType> getList() {
        return list;
    }

    /**
     * Replacing the list after the view exists leaves the adapter on the old object, while confirm
     * reads the new one. Set it beforehand.
     */
    public void setList(List<AlertType> list) {
        this.list = list;
    }
}
