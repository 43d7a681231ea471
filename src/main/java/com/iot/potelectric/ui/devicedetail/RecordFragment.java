/*
 * Lists alert log records for one device in a pull-to-refresh list. The list can be filtered by a
 * preset range (three segment buttons) or a custom start/end date, by a keyword, and by a handling
 * state picked from a popup menu. Every filter change goes through reloadRecord, which resets to
 * page 1 and calls httpRecord; loadMore then appends later pages until the list reaches the server
 * total. A generation counter shared by both paths lets a reload discard stale page results. Row
 * taps send an edited remark as a status update, and a confirm dialog sends a handle-all request
 * for the device.
 */
package com.iot.potelectric.ui.devicedetail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MenuCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceRecordAdapter;
import com.iot.potelectric.databinding.FragmentDeviceRecordBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.AlertHandleModel;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqAlertLog;
import com.iot.potelectric.reponsitory.model.res.AlertLogModel;
import com.iot.potelectric.reponsitory.model.res.ResAlertLog;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.AlertLogEditDialogFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.util.PotToast;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "RecordFragment";

    /**
     * Placeholder until setDeviceShort is called; every request reads its serial number.
     */
    DeviceShort deviceShort = new DeviceShort();
    private FragmentDeviceRecordBinding binding;
    RecyclerView rvRecord;
     DeviceRecordAdapter adapter;

    TextView rtvLeft;
    TextView rtvMid;
    TextView rtvRight;

    RTextView rtvStartDate;
    RTextView rtvEndDate;
    String startDate;
    String endDate;
    RTextView rtSearch;
    TextView tvKeyWordSearch;
    EditText etKeyword;
    RTextView rtTableMenu;
    EasyRefreshLayout easyRefreshLayout;


    LogResponsitory responsitory = new LogResponsitory();

    /**
     * Set at the end of onCreateView; httpRecord's callback uses it to skip work once the fragment
     * is no longer added.
     */
    RecordFragment that;

    List<AlertLogModel> logModelList = new ArrayList<>();

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    AlertLogModel selectAlertLogModel;

    /**
     * 0 means custom range, and only then are startDate and endDate sent; 1, 2 and 3 are set by
     * the left, middle and right segments, and 3 is the initial selection.
     */
    Long dateType = 3L;

    /**
     * 1-based number of the last page requested; loadMore pre-increments it and rolls it back when
     * a page comes back without rows.
     */
    int pageNum = 1;
     /**
      * Server-reported row count from the last successful httpRecord; while it is 0 loadMore sends
      * nothing.
      */
     int total;
    /**
     * Bumped by each httpRecord; loadMore compares it with its captured copy to drop pages
     * belonging to an older list.
     */
    private int listGeneration;


    public RecordFragment() {
        total = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentDeviceRecordBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        setupView();
        setupData();

        that = this;
        return root;
    }

    /**
     * Holds the label of the chosen menu item; both request builders map "已处理" to status 3, "未处理"
     * to 2 and "自恢复" to 4, while "全部" adds no status filter.
     */
    String treatState = "全部";

    public void setupView() {
        rvRecord = binding.rvRecord;

        adapter = new DeviceRecordAdapter(getContext(), logModelList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlertLogModel alertLogModel = logModelList.get(position);
                alertLogModel.getAlertLogId();

                // Stored in a field so the dialog callback and the update request can read the
                // tapped row.
                selectAlertLogModel = logModelList.get(position);


                AlertLogEditDialogFragment         fragment = new AlertLogEditDialogFragment();
                fragment.setDialogListener(new DialogListener() {
                    @Override
                    public void onResult(int code, String payload) {



                        // A code of -1 ends the callback without dismissing the dialog or sending
                        // anything.
                        if(code == -1){
                            return;
                        }

                        fragment.dismiss();
                        // Captured before the request so that the response updates the row that
                        // was edited, even if another row is tapped meanwhile.
                        AlertLogModel target = selectAlertLogModel;


                        // The request sends a fresh object with only id, status 3 and the remark;
                        // the list item itself is changed only after a 200 reply.
                        AlertLogModel alertLogModel = new AlertLogModel();
                        alertLogModel.setStatus(3L);
                        alertLogModel.setAlertLogId(selectAlertLogModel.getAlertLogId());
                        alertLogModel.setRemark(payload);
                        responsitory.update(alertLogModel, new DataCallback<ResBase<String>>() {
                            @Override
                            public void fun(ResBase<String> stringResBase) {

                                if(stringResBase.getCode() != 200){
                                    PotToast.show(getContext(), stringResBase.getMsg());

                                    return;

                                }



                                target.setRemark(payload);
                                target.setStatus(3L);
                                // If a reload replaced the list while the request was pending, the
                                // old item is gone, indexOf gives -1 and no row is refreshed.
                                int index = logModelList.indexOf(target);
                                if (index >= 0) {
                                    adapter.notifyItemChanged(index);
                                }

                            }
                        });

                    }
                });
                fragment.setAlertLogModel(selectAlertLogModel);


                fragment.showNow(getActivity().getSupportFragmentManager(), TAG);
            }
        });
        // The parent is passed only so the spacer gets layout params; with false it is not
        // attached there and becomes the adapter footer instead.
        View space = getLayoutInflater().inflate(R.layout.space_200px, (ViewGroup) rvRecord.getParent(),  false);

        adapter.addFooterView(space);
        rvRecord.setAdapter(adapter);

        rvRecord.addItemDecoration(new VerticalLinearDecoration(8));


        rtvLeft = binding.rtvLeft;
        rtvLeft.setOnClickListener(this);

        rtvRight = binding.rtvRight;
        rtvRight.setOnClickListener(this);

        rtvMid = binding.rtvMid;
        rtvMid.setOnClickListener(this);

        rtvStartDate = binding.rtvStartDate;
        rtvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label switches to the custom range (dateType 0) at once, even if the
                // picker is then cancelled; choosing a date only updates the text, and the range
                // takes effect on the next reload.
                unselect();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, hence the +1; parts are not zero-padded,
                        // so a picked month 3 gives "-3-" where the default from formatter gives
                        // "-03-".
                        startDate = year  + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        rtvStartDate.setText(startDate);

                    }
                }, year, month, day);
                datePickerDialog.show();

            }
        });
        rtvEndDate = binding.rtvEndDate;
        rtvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselect();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        endDate = year  + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        rtvEndDate.setText(endDate);



                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });


        rtSearch = binding.rtSearch;
        // Global debouncing shares its 1000 ms window across all globally debounced views, unlike
        // the single debouncing used on the other controls.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopupMenu(rtSearch);

            }
        });


        tvKeyWordSearch = binding.tvKeyWordSearch;
        ClickUtils.applySingleDebouncing(tvKeyWordSearch, 1000, this);

        etKeyword = binding.etKeyword;

        rtTableMenu = binding.rtTableMenu;
        ClickUtils.applySingleDebouncing(rtTableMenu, 1000, this);


        easyRefreshLayout = binding.easyRefreshLayout;
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                Log.i(TAG, "加载更多");

                loadMore();
            }

            @Override
            public void onRefreshing() {

                Log.i(TAG, "下拉刷新");
                reloadRecord();
            }
        });

    }


    public void reloadRecord() {
        // The page resets and the list empties before the request, so the list shows nothing until
        // httpRecord's response arrives.
        pageNum = 1;
        logModelList.clear();
        adapter.notifyDataSetChanged();

        httpRecord();
    }

    public void loadMore() {
        // Stops the spinner without a request once all rows are shown, and also while total is
        // still 0. Example: total 45 with 20 rows loaded goes on to request the next page.
        if (logModelList.size() >= total) {
            easyRefreshLayout.loadMoreComplete();
            return;
        }
        ReqAlertLog reqAlertLog = new ReqAlertLog();

        // Pre-increment: with pageNum 1 this requests page 2; a response without rows returns
        // pageNum to 1 so the same page is asked for again.
        reqAlertLog.setPageNum(++pageNum);

        reqAlertLog.setSerialNumber(deviceShort.getSerialNumber());
        // These filters must stay the same as in httpRecord, or the appended pages would belong to
        // a different query than the first page.
        if (dateType == 0L) {
            reqAlertLog.setParams5BbeginTime5D(startDate);
            reqAlertLog.setParams5BendTime5D(endDate);
        }
        reqAlertLog.setParams5BdateType5D(dateType);
        if (!etKeyword.getText().toString().isEmpty()) {
            reqAlertLog.setSearchValue(etKeyword.getText().toString());
        }
        if (treatState.equals("已处理")) {
            reqAlertLog.setStatus(3L);
        } else if (treatState.equals("未处理")) {
            reqAlertLog.setStatus(2L);
        } else if (treatState.equals("自恢复")) {
            reqAlertLog.setStatus(4L);
        }


        // A reload started while this request is pending bumps listGeneration, so this response is
        // then ignored.
        final int generation = listGeneration;
        responsitory.listAlertLog(reqAlertLog, new DataCallback<ResAlertLog>() {
            @Override
            public void fun(ResAlertLog responseAlertLog) {
                Log.i(TAG, "setupData");
                // Called before the generation check so the spinner also stops for a discarded
                // response.
                easyRefreshLayout.loadMoreComplete();
                if (generation != listGeneration) {
                    return;
                }
                if (responseAlertLog == null || responseAlertLog.getRows() == null) {
                    pageNum--;
                } else {
                    // Rows are appended after those already shown; total is not refreshed here.
                    logModelList.addAll(responseAlertLog.getRows());

                    adapter.notifyDataSetChanged();

                    Log.e(TAG, "加载更多数据");

                }


            }
        });

    }

    public void setupData() {


        Date date = new Date();
        // Both ends of the custom range default to today in yyyy-MM-dd form.
        startDate = formatter.format(date);
        endDate = formatter.format(date);
        rtvStartDate.setText(startDate);
        rtvEndDate.setText(endDate);

        // callOnClick goes through onClick, which selects the right segment (dateType 3) and calls
        // reloadRecord, so this starts the first load; setupView must have run first because it
        // assigns these views.
        rtvRight.callOnClick();
    }

    public void httpRecord() {

        ReqAlertLog reqAlertLog = new ReqAlertLog();
        // Uses the current pageNum, which reloadRecord has just set to 1.
        reqAlertLog.setPageNum(pageNum);
        reqAlertLog.setSerialNumber(deviceShort.getSerialNumber());
        if (dateType == 0L) {
            reqAlertLog.setParams5BbeginTime5D(startDate);
            reqAlertLog.setParams5BendTime5D(endDate);
        }
        if (!etKeyword.getText().toString().isEmpty()) {
            reqAlertLog.setSearchValue(etKeyword.getText().toString());
        }

        if(treatState.equals("已处理")){
            reqAlertLog.setStatus(3L);
        }else if(treatState.equals("未处理")){
            reqAlertLog.setStatus(2L);
        }else if(treatState.equals("自恢复")) {
            reqAlertLog.setStatus(4L);
        }

        reqAlertLog.setParams5BdateType5D(dateType);


        // Incremented before clearing so any load-more response still in flight sees a new
        // generation and is dropped.
        listGeneration++;
        logModelList.clear();
        adapter.notifyDataSetChanged();

        responsitory.listAlertLog(reqAlertLog, new DataCallback<ResAlertLog>() {
            @Override
            public void fun(ResAlertLog responseAlertLog) {
                Log.i(TAG, "setupData");

                if (!that.isAdded()) {
                    return;
                }

                // A null response or null rows leaves the list empty and total unchanged, but both
                // spinners are still stopped below.
                if (responseAlertLog == null || responseAlertLog.getRows() == null) {

                } else {
                    // The response's total becomes the limit for loadMore, and the rows replace
                    // whatever the list holds.
                    total = responseAlertLog.getTotal();
                    logModelList.clear();
                    logModelList.addAll(responseAlertLog.getRows());
                    adapter.notifyDataSetChanged();
                    total = responseAlertLog.getTotal();
                }

                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();

            }
        });
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        // Segment taps change dateType and highlighting, then reload; the keyword label reloads
        // with the current filters; the table menu only asks for confirmation. The search button
        // is not routed here.
        if (viewId == R.id.rtvLeft) {

            proSelectLeft();
            reloadRecord();
        } else if (viewId == R.id.rtvRight) {

            proSelectRight();
            reloadRecord();
        } else if (viewId == R.id.rtvMid) {

            proSelectMid();
            reloadRecord();

        } else if (viewId == R.id.tvKeyWordSearch) {
            reloadRecord();

        } else if (viewId == R.id.rtTableMenu) {
            proRtTableMenu();


        }


    }
    @SuppressLint("RestrictedApi")
    void showPopupMenu(View view) {
        // create the popup menu with the context and attached view
        PopupMenu popupMenu = new PopupMenu(requireContext(), view);

        // inflate the menu resource file into the popup menu
        popupMenu.getMenuInflater().inflate(R.menu.alert_log_state_menu, popupMenu.getMenu());

        // enable group divider to show dividers between menu groups
        // must be called before show() method
        MenuCompat.setGroupDividerEnabled(popupMenu.getMenu(), true);

        // set an on click listener to handle menu item clicks
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Each item stores its state label; the label, not the item id, is what the
                // request builders read.
                switch (menuItem.getItemId()) {
                    case R.id.alert_log_state_all:

                        treatState = "全部";

                        break;
                    case R.id.alert_log_state_treated:
                        treatState = "已处理";

                        break;
                    case R.id.alert_log_state_untreated:
                        treatState = "未处理";


                        break;

                    case R.id.alert_log_state_selfRecover:
                        treatState = "自恢复";
                        break;

                }

                // Reloads for any item, including an unmatched id that leaves treatState as it
                // was.
                reloadRecord();
                return false;
            }
        });

        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

        // show the popup menu
        popupMenu.show();
    }

    /**
     * Asks for confirmation; only the positive button sends the handle-all request.
     */
    public void proRtTableMenu() {
        // 创建一个AlertDialog的构建器
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // 设置提示信息
        builder.setMessage("确认 一键处理吗？？");
        // 设置取消按钮，并设置点击事件
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击取消按钮后，关闭对话框
                dialog.dismiss();

            }
        });
        // 设置确认按钮，并设置点击事件
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击确认按钮后，一键处理该设备的告警
                doHandleAll(logModelList);

            }
        });
        // 显示对话框
        builder.show();
    }

    /**
     * The request carries only the device serial number. A 200 reply reloads from page 1; any
     * other code shows the server message and leaves the list as it is.
     */
    public void doHandleAll(List<AlertLogModel> logModelList) {

        AlertHandleModel alertHandleModel = new AlertHandleModel();
        alertHandleModel.setSerialNumber(deviceShort.getSerialNumber());

        responsitory.doHandleAll(alertHandleModel, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> stringResBase) {

                if(stringResBase.getCode() != 200){
                    PotToast.show(getContext(), stringResBase.getMsg());

                    return;

                }
                reloadRecord();


            }
        });
    }



    /**
     * Each of the three select methods sets dateType and gives one segment white text and its
     * selected drawable, the other two black text and unselected drawables.
     */
    public void proSelectLeft() {
        dateType = 1L;
        rtvLeft.setTextColor(Color.WHITE);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left));


        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));


        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public void proSelectMid() {
dateType = 2L;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.WHITE);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public void proSelectRight() {
        dateType = 3L;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));

        rtvRight.setTextColor(Color.WHITE);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right));
    }

    /**
     * Chooses the custom range: dateType 0 and no segment highlighted.
     */
    public void unselect() {
        dateType = 0L;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view; setupView assigns the view fields again on the
        // next onCreateView.
        binding = null;
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Must be called before the view is created, because setupData already sends the first request
     * using this object's serial number.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
