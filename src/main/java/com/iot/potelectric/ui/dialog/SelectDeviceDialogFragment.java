/*
 * Shows a non-cancelable dialog with two lists of AlertType items, a group list and a state list,
 * each in its own RecyclerView with its own AlertTypeAdapter. Tapping an unselected item clears
 * its list and selects that item; tapping a selected item clears it. Confirm takes the first
 * selected identifier of each list, or "0" for a list with no selection, joins them as
 * "group,state" and passes the result to the listener with code 0 before dismissing. The caller
 * supplies the lists and the context through the setters before the view is created. onStart pins
 * the window to the bottom of the screen at full width, with a transparent background and a light
 * dim.
 */
package com.iot.potelectric.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SelectDeviceDialogFragment extends DialogFragment implements View.OnClickListener {
    DialogListener dialogListener;
    TextView tvConForm, tvCancel;
    Context mContext;
    RecyclerView rvGroup, rvState;
    AlertTypeAdapter adapter, stateAdapter;
    /**
     * Group items. The adapter is built on this exact list object in setupView, so setList must be
     * called before the view is created for the new list to be displayed.
     */
    List<AlertType> list = new ArrayList<>();
    LogResponsitory responsitory = new LogResponsitory();
    DeviceShort deviceShort;
    /**
     * State items; like the group list, it must be set before setupStateView builds its adapter.
     */
    List<AlertType> stateList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_online_group_select, container);
        setCancelable(false);
        setupView(view);
        setupData();
        return view;
    }

    public void setupData() {

    }

    public void setupView(View view) {
        tvConForm = view.findViewById(R.id.tvConForm);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        tvConForm.setOnClickListener(this);
        rvGroup = view.findViewById(R.id.rvGroup);
        // mContext must already be set through setmContext, because it is passed to the adapter
        // unchanged.
        adapter = new AlertTypeAdapter(mContext, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here the adapter parameter is the group adapter that raised the click, so only
                // that list is redrawn after its selection changes.
                clickData(list, position);
                adapter.notifyDataSetChanged();
            }
        });
        rvGroup.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setupStateView(view);
    }


    public void setupStateView(View view) {
        rvState = view.findViewById(R.id.rvState);
        stateAdapter = new AlertTypeAdapter(mContext, stateList);
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shares the toggle logic with the group list, but changes only the state list's
                // flags.
                clickData(stateList, position);
                stateAdapter.notifyDataSetChanged();
            }
        });
        rvState.setAdapter(stateAdapter);
        stateAdapter.notifyDataSetChanged();
    }

    public void clickData(List<AlertType> inLs, int index) {
        // Tapping the selected item clears it and leaves nothing selected. For example, with item
        // 2 selected: tapping 2 selects none, while tapping 0 selects only 0.
        if (inLs.get(index).getIfSelect()) {
            inLs.get(index).setIfSelect(false);
        } else {
            // Every item is cleared first, so the tapped item ends up as the only selected one.
            setAllFalse(inLs);
            inLs.get(index).setIfSelect(true);
        }
    }

    public void setAllFalse(List<AlertType> outLs) {
        for (int i = 0; i < outLs.size(); i++) {
            outLs.get(i).setIfSelect(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        resizeDialogFragment();
    }

    public void grayClean() {
        Window window = getDialog().getWindow();//得到dialog的窗口
        WindowManager.LayoutParams windowParams = window.getAttributes();//得到窗口的属性
        window.setAttributes(windowParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel: {
                dismiss();
            }
            break;
            case R.id.tvChange: {
                tvChangeBtnPro();
            }
            break;
            case R.id.tvConForm: {
                tvConfirmPro();
            } break;
        }
    }


    private void resizeDialogFragment() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 获取Dialog的当前窗口属性
            Window window = dialog.getWindow();
            // Replaces the window's default background with a transparent one, so only what the
            // inflated layout draws is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().getAttributes();
            // 设置Dialog的宽高
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height places the dialog as
            // a full-width panel along the lower edge of the screen. A dimAmount of 0.2 lightly
            // darkens the content behind it.
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.2f;
            // Writes the changed parameters back, which is what applies them to the window.
            window.setAttributes(params);
        }
    }

    public void tvChangeBtnPro() {


    }


    public void tvConfirmPro() {
        String result = "";
        // "0" is the value reported for a list with no selection. For example, group "5" selected
        // and no state selected gives "5,0".
        String groupId = "0";
        String stateValue = "0";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIfSelect()) {
                groupId = list.get(i).getIdentifier();
                // If several items are selected, only the first in list order is used.
                break;
            }
        }
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i).getIfSelect()) {
                stateValue = stateList.get(i).getIdentifier();
                break;
            }
        }
        result = groupId + "," + stateValue;
        if (dialogListener != null) {
            dialogListener.onResult(0, result);
        }
        // Dismisses after the listener call, whether or not a listener is set.
        dismiss();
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
     * Replaces only the reference held by the field. An adapter that was already built keeps
     * showing the list it was given.
     */
    public void setList(List<AlertType> list) {
        this.list = list;
    }

    public List<AlertType> getStateList() {
        return stateList;
    }

    public void setStateList(List<AlertType> stateList) {
        this.stateList = stateList;
    }
}
