/*
 * Shows a paged list of alert log records, filtered by a day, week or month tab or a custom start
 * and end date, a handling-state menu and a keyword, and lets the user mark one record or every
 * record as handled. Each filter change goes through reloadRecord, which resets pageNum and the
 * list, bumps reloadSeq and calls httpRecord for the first page. A pull-up calls loadMore, which
 * asks for the next page with the same filters and drops replies whose reloadSeq has changed. The
 * filters live in dateType, startDate, endDate, treatState and the keyword box, and are read when
 * each request is built.
 */
package com.iot.potelectric.ui.notifications;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceRecordAdapter;
import com.iot.potelectric.databinding.FragmentNotificationsBinding;
import com.iot.potelectric.reponsitory.api.APICode;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.AlertHandleModel;
import com.iot.potelectric.reponsitory.model.req.ReqAlertLog;
import com.iot.potelectric.reponsitory.model.res.AlertLogModel;
import com.iot.potelectric.reponsitory.model.res.ResAlertLog;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.ui.dialog.AlertLogEditDialogFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationsFragment extends Fragment implements View.OnClickListener {
    /**
     * Tag for log lines, also used as the tag of the edit dialog in showNow.
     */
    public static String TAG = NotificationsFragment.class.getSimpleName();
    /**
     * Set in onCreateView before setupView reads the views from it, and cleared in onDestroyView.
     */
    private FragmentNotificationsBinding binding;
    private DeviceRecordAdapter adapter; // 设备 适配器
    private Context mContext;
    private RecyclerView recyclerViewDevice; // 设备 列表
    EasyRefreshLayout easyRefreshLayout;
    /**
     * One repository serves the list, single-record update and handle-all calls.
     */
    LogResponsitory responsitory = new LogResponsitory();
    /**
     * The adapter is given this same list object, so it is only changed in place with clear and
     * addAll followed by a notify call; assigning a new list would leave the adapter showing the
     * old one.
     */
    List<AlertLogModel> logModelList = new ArrayList<>();
    ViewToolBar viewToolBar;
    TextView rtvLeft, rtvMid, rtvRight, tvKeyWordSearch;
    RTextView rtTableMenu,rtSearch,rtvStartDate, rtvEndDate;
    EditText etKeyword;
    /**
     * Writes zero-padded yyyy-MM-dd in the device locale; only used for today's default start and
     * end dates.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Sent to the server only when the custom date mode is active; otherwise they just fill the
     * two date labels.
     */
    String startDate, endDate;
    /**
     * Set by proSelectLeft, proSelectMid, proSelectRight and unselect; the initial day value is
     * replaced by the month value during setupData.
     */
    Long  dateType = APICode.DATE_TYPE_DAY;
    /**
     * Number of the last page merged into logModelList; back to 1 on each reload.
     */
    int pageNum = 1;
    /**
     * Generation counter: loadMore captures it and ignores a reply if a reload happened while the
     * request was in flight.
     */
    int reloadSeq = 0;
    /**
     * Row total from the last first-page reply; it stays 0 until that reply, so loadMore does
     * nothing before the first load finishes.
     */
    int total = 0;
    /**
     * Label chosen in the state popup and compared by string in both request builders; this
     * default matches none of the three status branches, so no status filter is sent.
     */
    String treatState = "全部";
    /**
     * The row last tapped; the edit dialog shows it and it is changed in place after a successful
     * update.
     */
    AlertLogModel selectAlertLogModel;
    /**
     * Lets the anonymous list callback call isAdded on the fragment.
     */
    NotificationsFragment that;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        FragmentNotificationsBinding binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        // Taken before setupView because initMsgListView builds the adapter with this context.
        mContext = getContext();
        that=this;
        // setupView must come first: setupData triggers the first load through a click listener
        // that setupView installs.
        setupView();
        setupData();
        return root;
    }

    public void setupData(){
        Date date = new Date();
        startDate = formatter.format(date);
        endDate = formatter.format(date);
        rtvStartDate.setText(startDate);
        rtvEndDate.setText(endDate);
        // Runs the month tab's onClick, so proSelectRight sets the month range and reloadRecord
        // fetches the first page.
        rtvRight.callOnClick();
    }

    public void setupView() {
        viewToolBar = binding.viewToolBar; // 标题栏
        viewToolBar.setTextTitle(this.getString(R.string.tab_message));
        initMsgListView(); // 设备列表
        rtvLeft = binding.rtvLeft;
        rtvLeft.setOnClickListener(this);
        rtvRight = binding.rtvRight;
        rtvRight.setOnClickListener(this);
        rtvMid = binding.rtvMid;
        rtvMid.setOnClickListener(this);
        rtvStartDate=binding.rtvStartDate;
        rtvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to custom-date mode and clears the tab highlight as soon as the label
                // is tapped, even if the picker is then cancelled; picking a date does not reload
                // by itself.
                unselect();
                //获取Calendar实例
                Calendar cl = Calendar.getInstance();
                int year = cl.get(Calendar.YEAR);
                int month = cl.get(Calendar.MONTH);
                int day = cl.get(Calendar.DAY_OF_MONTH);

                // The picker opens on today's date, not on the current startDate.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // The picker's month is zero-based, hence the +1; parts are not
                        // zero-padded, so month index 2 and day 5 end in "-3-5", whereas formatter
                        // would write "-03-05".
                        startDate = y + "-" + (m + 1) + "-" + d;
                        rtvStartDate.setText(startDate);
                    }
                }, year, month, day);
                dialog.show();
            }
        });
        rtvEndDate =binding.rtvEndDate;
        rtvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same custom-date switch as the start label; a new endDate takes effect on the
                // next reload.
                unselect();
                //获取Calendar实例
                Calendar cl = Calendar.getInstance();
                int year = cl.get(Calendar.YEAR);
                int month = cl.get(Calendar.MONTH);
                int day = cl.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        endDate = y + "-" + (m + 1) + "-" + d;
                        rtvEndDate.setText(endDate);
                    }
                }, year, month, day);
                dialog.show();
            }
        });
        rtSearch=binding.rtSearch;
        // Repeated taps within 1000 ms open the state menu only once.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(rtSearch);
            }
        });
        tvKeyWordSearch=binding.tvKeyWordSearch;
        // Debounced taps reach this fragment's onClick, which reloads with the current keyword.
        ClickUtils.applySingleDebouncing(tvKeyWordSearch, 1000, this);
        etKeyword=binding.etKeyword;
        rtTableMenu=binding.rtTableMenu;
        ClickUtils.applySingleDebouncing(rtTableMenu, 1000, this);
        easyRefreshLayout=binding.easyRefreshLayout;
        // Pull-down restarts from page one; pull-up appends the next page.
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
    public void reloadRecord(){
        // Page and list are reset before the request, so a later loadMore counts from an empty
        // list and page 1, and a page asked before the reset is dropped.
        reloadSeq++;
        pageNum=1;
        logModelList.clear();
        adapter.notifyDataSetChanged();
        httpRecord();
    }

    public void initMsgListView() {
        recyclerViewDevice = binding.recyclerViewMsg;
        adapter = new DeviceRecordAdapter(mContext, logModelList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
        // This listener handles row taps: it opens the edit dialog for the tapped record and, on a
        // non-cancel result, saves the entered remark as handled.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Long alertLogId = logModelList.get(position).getAlertLogId();
                selectAlertLogModel=logModelList.get(position);
                AlertLogEditDialogFragment fragment = new AlertLogEditDialogFragment();
                fragment.setDialogListener(new DialogListener() {
                    @Override
                    public void onResult(int id, String payload) {
                        // A result id of -1 returns without dismissing the dialog or sending
                        // anything.
                        if (id == -1) {
                            return;
                        }
                        fragment.dismiss();
                        AlertLogModel updateModel=new AlertLogModel();
                        // Status 3 is the same value the "treated" filter sends, so the record is
                        // saved as handled.
                        updateModel.setStatus(3L);
                        updateModel.setAlertLogId(selectAlertLogModel.getAlertLogId());
                        updateModel.setRemark(payload);
                        responsitory.update(updateModel, new DataCallback<ResBase<String>>() {
                            @Override
                            public void fun(ResBase<String> res) {
                                // On a non-200 code the server message is shown and the row keeps
                                // its old status and remark.
                                if (res.getCode() != 200) {
                                    PotToast.show(getContext(), res.getMsg());
                                    return;
                                }
                                // The local model changes only after the server accepts the
                                // update, and then only the tapped row is re-bound.
                                selectAlertLogModel.setRemark(payload);
                                selectAlertLogModel.setStatus(3L);
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
                fragment.setAlertLogModel(selectAlertLogModel);
                // showNow adds the dialog synchronously rather than queueing the transaction.
                fragment.showNow(getActivity().getSupportFragmentManager(), TAG);
            }
        });
        // The spacer is inflated against the list's parent for layout parameters but not attached,
        // since the adapter adds it as a footer.
        View inflate = getLayoutInflater().inflate(R.layout.space_200px, (ViewGroup) recyclerViewDevice.getParent(), false);
        adapter.addFooterView(inflate); // 添加到底部
        recyclerViewDevice.setAdapter(adapter);
        recyclerViewDevice.addItemDecoration(new VerticalLinearDecoration(8));
    }

    /**
     * Fetches the page in pageNum with the current filters and replaces the list with its rows; in
     * this fragment it is reached through reloadRecord, so pageNum is 1.
     */
    public void httpRecord() {
        ReqAlertLog record = new ReqAlertLog();
        record.setPageNum(pageNum);
        record.setParams5BdateType5D(dateType);
        // An empty keyword box sends no search value.
        if(!etKeyword.getText().toString().isEmpty()){
            record.setSearchValue(etKeyword.getText().toString());
        }
        // Each of the three labels sets a status value (3, 2 or 4); any other label sends no
        // status.
        if(treatState.equals("已处理")){
            record.setStatus(3L);
        }else if(treatState.equals("未处理")){
            record.setStatus(2L);
        }else if(treatState.equals("自恢复")){
            record.setStatus(4L);
        }

        // Begin and end dates are sent only when dateType is 0; the tab modes send just the date
        // type.
        if (dateType == 0L) {
            record.setParams5BbeginTime5D(startDate);
            record.setParams5BendTime5D(endDate);
        }
        record.setParams5BdateType5D(dateType);
        // The list is emptied before the request, so it stays empty while the reply is pending or
        // if the reply has no rows.
        logModelList.clear();
        adapter.notifyDataSetChanged();
        responsitory.listAlertLog(record, new DataCallback<ResAlertLog>() {
            @Override
            public void fun(ResAlertLog res) {
                Log.i(TAG, "setupData");
                // After the fragment is detached the reply is ignored and neither refresh
                // indicator is completed.
                if (!that.isAdded()) {
                    return;
                }
                // A null reply or null rows leave the list empty and total unchanged.
                if (res != null && res.getRows() != null) {
                    total = res.getTotal();
                    logModelList.clear();
                    logModelList.addAll(res.getRows());
                    adapter.notifyDataSetChanged();
                    total = res.getTotal();
                }
                // Both indicators are completed because this reply can end either a pull-down or
                // the initial load.
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }
        });
    }
    public void loadMore() {
        // For example, with total 25 and 20 rows shown, the next page is requested; once 25 rows
        // are shown, the pull just ends.
        if(logModelList.size()>=total){
            easyRefreshLayout.loadMoreComplete();
            return;
        }
        ReqAlertLog record = new ReqAlertLog();
        // pageNum advances only after a page with rows arrives and goes back to 1 only in reloadRecord.
        record.setPageNum(pageNum + 1);
        // 与首页请求使用相同的筛选条件
        if(!etKeyword.getText().toString().isEmpty()){
            record.setSearchValue(etKeyword.getText().toString());
        }
        if(treatState.equals("已处理")){
            record.setStatus(3L);
        }else if(treatState.equals("未处理")){
            record.setStatus(2L);
        }else if(treatState.equals("自恢复")){
            record.setStatus(4L);
        }
        if (dateType == APICode.DATE_TYPE_NO) {
            record.setParams5BbeginTime5D(startDate);
            record.setParams5BendTime5D(endDate);
        }
        record.setParams5BdateType5D(dateType);
        // Captured before sending so the callback can tell whether reloadRecord ran in between.
        final int seq = reloadSeq;
        responsitory.listAlertLog(record, new DataCallback<ResAlertLog>() {
            @Override
            public void fun(ResAlertLog res) {
                Log.i(TAG, "setupData");
                if (seq != reloadSeq) {
                    easyRefreshLayout.loadMoreComplete();
                    return;
                }
                if (res != null && res.getRows() != null) {
                    // An empty page does not advance pageNum, so the next pull asks for the same
                    // page again.
                    if (!res.getRows().isEmpty()) {
                        pageNum++;
                    }
                    // Rows are appended after the ones already shown, unlike httpRecord, which
                    // replaces them.
                    logModelList.addAll(res.getRows());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    Log.e(TAG,"加载更多数据");
                }
                // The pull-up is completed on any reply, so the next pull can ask for the next page.
                easyRefreshLayout.loadMoreComplete();
            }
        });
    }
    void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(requireContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.alert_log_state_menu, popup.getMenu());
        MenuCompat.setGroupDividerEnabled(popup.getMenu(), true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick( MenuItem item) {
                // An id not listed here leaves treatState unchanged, yet the list still reloads.
                switch (item.getItemId()) {
                    case R.id.alert_log_state_all:
                        treatState="全部";
                        break;
                    case R.id.alert_log_state_treated:
                        treatState="已处理";
                        break;
                    case R.id.alert_log_state_untreated:
                        treatState="未处理";
                        break;
                    case R.id.alert_log_state_selfRecover:
                        treatState="自恢复";
                        break;
                }
                reloadRecord();
                // Returning false leaves the item click unconsumed.
                return false;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        popup.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab handler sets dateType and the highlight before reloadRecord, which reads
            // dateType when building the request.
            case R.id.rtvLeft:
                proSelectLeft();
                reloadRecord();
                break;
            case R.id.rtvMid:
                proSelectMid();
                reloadRecord();
                break;
            case R.id.rtvRight:
                proSelectRight();
                reloadRecord();
                break;
            case R.id.rtTableMenu:
                // Only asks for confirmation; the list reloads after the server accepts the
                // request.
                proRtTableMenu();
                break;
            case R.id.tvKeyWordSearch:
                // Reloads with the keyword box as it is now and whichever date mode is active.
                reloadRecord();
                break;
        }
    }
    /**
     * Confirmation dialog: cancel only closes it, and confirm sends the handle-all request.
     */
    public void proRtTableMenu(){
        AlertDialog.Builder builder=new AlertDialog.Builder(requireContext());
        builder.setMessage("确认 一键处理吗？？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doHandleAll(logModelList);
            }
        });
        builder.show();

    }

    /**
     * Sends a new AlertHandleModel; on code 200 the list reloads from page one so every row shows
     * the server's new state.
     */
    public void doHandleAll(List<AlertLogModel> list){
        AlertHandleModel model=new AlertHandleModel();
        responsitory.doHandleAll(model, new DataCallback<ResBase<String>>() {
            @Override
            public void fun(ResBase<String> milResBase) {
                if(milResBase.getCode()!=200){
                    // getContext is null once the fragment is detached, and PotToast then shows nothing.
                    PotToast.show(getContext(),milResBase.getMsg());
                    return;
                }
                reloadRecord();
            }
        });
    }

    /**
     * Day tab: sets the day type and makes this the only tab with white text on its selected
     * background; proSelectMid and proSelectRight do the same for week and month.
     */
    public void proSelectLeft() {
        dateType = APICode.DATE_TYPE_DAY;
        rtvLeft.setTextColor(Color.WHITE);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_right_unselect));
    }

    public void proSelectMid() {
        dateType = APICode.DATE_TYPE_WEEK;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.WHITE);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_mid));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_right_unselect));
    }

    public void proSelectRight() {
        dateType = APICode.DATE_TYPE_MONTH;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.WHITE);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_right));
    }
    /**
     * Custom-date mode: sets the no-date-type value and shows all three tabs unselected, so
     * startDate and endDate decide the range.
     */
    public void unselect() {
        dateType = APICode.DATE_TYPE_NO;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.rect_record_right_unselect));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; onCreateView sets a new binding and views when the view is
        // created again.
        binding = null;
    }
}
