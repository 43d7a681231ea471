/*
 * Shows a device's event log as a paged list that can be filtered by day, week or month tab, by a
 * custom date range, or by keyword. Every filter change goes through reloadRecord, which clears
 * the shared logList, resets pageNum to 1 and has httpRecord fetch the first page and store the
 * server's total. Pull-up loading calls loadMore, which requests the following pages until logList
 * holds total rows, and uses reloadSeq to discard pages that belong to a list that has since been
 * reloaded. Both request builders read dateType, startDate, endDate and the keyword box only when
 * a request is sent, so a filter change takes effect on the next request.
 */
package com.iot.potelectric.ui.devicedetail;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceEventLogAdapter;
import com.iot.potelectric.databinding.FragmentDeviceEventLogBinding;
import com.iot.potelectric.reponsitory.api.APICode;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqLogList;
import com.iot.potelectric.reponsitory.model.res.EventLog;
import com.iot.potelectric.reponsitory.model.res.ResPageData;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.util.PotToast;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceEventLogFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Reference to this fragment, read by httpRecord's response callback to check isAdded before
     * it touches the list.
     */
    DeviceEventLogFragment that;
    public static String TAG = DeviceEventLogFragment.class.getSimpleName();
    private FragmentDeviceEventLogBinding binding;
    /**
     * Must be supplied through setDeviceShort before onCreateView, because setupData sends the
     * first request at once and both request builders read its product id and serial number.
     */
    DeviceShort deviceShort;

    EasyRefreshLayout easyRefreshLayout;

    //事件日志记录组件
    RecyclerView rvDeviceLogList;
    DeviceEventLogAdapter adapter;

    TextView rtvLeft;
    TextView rtvRight;
    TextView rtvMid;

    LogResponsitory responsitory = new LogResponsitory();
    /**
     * Passed to the adapter in setupView; every change to it is made in place and followed by
     * notifyDataSetChanged, never by handing the adapter a new list.
     */
    List<EventLog> logList = new ArrayList<>();
    RTextView rtvStartDate;
    RTextView rtvEndDate;
    /**
     * Pads month and day to two digits, while the date pickers below build unpadded strings.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    String startDate;
    String endDate;
    /**
     * The starting month value never reaches a request, because setupData clicks the left tab
     * first, which switches it to the day type.
     */
    Long dateType = APICode.DATE_TYPE_MONTH;
    /**
     * Page index of the last page requested: httpRecord sends it as is (1 after a reload) and
     * loadMore increments it before sending.
     */
    int pageNum = 1;
    /**
     * Incremented by reloadRecord, so load-more responses from an earlier list are dropped.
     */
    int reloadSeq = 0;
    RTextView rtSearch;
    TextView tvKeyWordSearch;
    EditText etKeyword;
    /**
     * Row count reported by the last successful first-page response; it stays 0 until one arrives,
     * so loadMore does nothing before that.
     */
    int total = 0;
    RTextView rtTableMenu;
    String treatState = "全部";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        binding = FragmentDeviceEventLogBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // setupView must run before setupData, since setupData writes to the date views and clicks
        // rtvLeft, and both are looked up in setupView.
        setupView();
        setupData();
        that = this;
        return root;
    }
    public void setupView(){
        rvDeviceLogList = binding.rvDeviceLogList;
        adapter = new DeviceEventLogAdapter(getContext(), logList);
        // The parent is passed only to give the footer its layout parameters; with attachToRoot
        // false, the adapter, not the parent, places it below the last row as bottom padding.
        View view = getLayoutInflater().inflate(R.layout.space_200px, ((ViewGroup)rvDeviceLogList.getParent()), false);
        adapter.addFooterView(view);
        rvDeviceLogList.setAdapter(adapter);
        rvDeviceLogList.addItemDecoration(new VerticalLinearDecoration(8));

        rtvLeft = binding.rtvLeft;
        rtvLeft.setOnClickListener(this);

        rtvRight = binding.rtvRight;
        rtvRight.setOnClickListener(this);

        rtvMid = binding.rtvMid;
        rtvMid.setOnClickListener(this);

        rtvStartDate = binding.rtvStartDate;
        // Opening a picker clears the tab selection and sets the custom date type right away, but
        // no request is sent here; the chosen range is used on the next search or refresh.
        rtvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselect();
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR); //获取年月日
                int month =c.get(Calendar.MONTH);
                int day=c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the plus one; nothing is padded,
                        // so a day of 5 in the fourth month index gives "...-4-5", unlike the
                        // "yyyy-MM-dd" text set by setupData.
                        startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        rtvStartDate.setText(startDate);
                    }
                }, year, month, day);//绑定监听
                dialog.show();
            }
        });

        rtvEndDate = binding.rtvEndDate;
        rtvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unselect();
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR); //获取年月日
                int month =c.get(Calendar.MONTH);
                int day=c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        rtvEndDate.setText(endDate);
                    }
                }, year, month, day);//绑定监听
                dialog.show();
            }
        });
        rtSearch = binding.rtSearch;
        // Global debouncing shares one 1000 ms window with every other globally debounced view,
        // while the single debouncing below keeps a separate window for each view.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000, this);

        tvKeyWordSearch = binding.tvKeyWordSearch;
        ClickUtils.applySingleDebouncing(tvKeyWordSearch, 1000, this);

        etKeyword = binding.etKeyword;

        rtTableMenu = binding.rtTableMenu;
        ClickUtils.applySingleDebouncing(rtTableMenu, 1000, this);

        easyRefreshLayout = binding.easyRefreshLayout;

        // Pull-down and pull-up both end up in the list request: refreshing reloads from page one
        // and loading more appends the next page.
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

    /**
     * Requests the next page and appends its rows. It stops once the list holds total rows.
     * pageNum is advanced before the request and stepped back if the code is not 200.
     */
    public void loadMore(){
        // Also ends the footer's loading state right away; for example, with total 25 and 10 rows
        // per page this lets two more requests through (20, then 25 rows) and stops on the third
        // pull.
        if(logList.size()>=total){
            easyRefreshLayout.loadMoreComplete();
            return;
        }
        ReqLogList req = new ReqLogList();
        req.setParams5BdateType5D(dateType);
        req.setProductId(deviceShort.getProductId());
        if(dateType==APICode.DATE_TYPE_NO){
            req.setParams5BbeginTime5D(startDate);
            req.setParams5BendTime5D(endDate);
        }
        // pageNum is advanced before the response arrives, so the failure branch below has to step
        // it back for the same page to be requested again.
        pageNum++;
        req.setPageNum(pageNum);
        req.setSerialNumber(deviceShort.getSerialNumber());
        if (!etKeyword.getText().toString().isEmpty()) {
            req.setSearchValue(etKeyword.getText().toString());
        }
        final int seq = reloadSeq;
        responsitory.getEventLogList(req, new DataCallback<ResPageData<EventLog>>() {
            @Override
            public void fun(ResPageData<EventLog> resPageData) {
                // Called before the sequence check, so the footer stops spinning even when the
                // response is discarded.
                easyRefreshLayout.loadMoreComplete();
                // A stale response also skips the pageNum decrement, because reloadRecord has
                // already reset pageNum to 1 for the new list.
                if(seq != reloadSeq){
                    return;
                }
                if(resPageData.getCode()!=200){
                    pageNum--;
                    PotToast.show(DeviceEventLogFragment.this.getContext(), resPageData.getMsg());
                }else{
                    logList.addAll(resPageData.getRows());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    Log.e(TAG, "加载更多数据");
                }
            }
        });
    }

    /**
     * Fetches the page at the current pageNum with the current filters; reloadRecord is the only
     * caller and always calls it with pageNum at 1 and logList empty.
     */
    public void httpRecord(){
        ReqLogList req = new ReqLogList();
        req.setPageNum(pageNum);
        req.setSerialNumber(deviceShort.getSerialNumber());
        req.setParams5BdateType5D(dateType);
        req.setProductId(deviceShort.getProductId());
        if(dateType==APICode.DATE_TYPE_NO){
            req.setParams5BbeginTime5D(startDate);
            req.setParams5BendTime5D(endDate);
        }
        if(!etKeyword.getText().toString().isEmpty()){
            req.setSearchValue(etKeyword.getText().toString());
        }
        responsitory.getEventLogList(req, new DataCallback<ResPageData<EventLog>>() {
            @Override
            public void fun(ResPageData<EventLog> resPageData) {
                if(resPageData.getCode()!=200){
                    PotToast.show(DeviceEventLogFragment.this.getContext(), resPageData.getMsg());
                    easyRefreshLayout.refreshComplete();
                }else{
                    // Returning here skips both refreshComplete and loadMoreComplete.
                    if(!that.isAdded()){
                        return;
                    }
                    logList.addAll(resPageData.getRows());
                    adapter.notifyDataSetChanged();
                    // Stored after the rows are added; loadMore compares logList.size() against
                    // this value to decide whether more pages exist.
                    total = resPageData.getTotal();
                    easyRefreshLayout.refreshComplete();
                    easyRefreshLayout.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Both range ends start as today's date, and clicking rtvLeft runs the same path as a user
     * tap: it selects the day tab and triggers the first reloadRecord.
     */
    public void setupData(){
        Date curDate = new Date(System.currentTimeMillis());
        startDate = formatter.format(curDate);
        endDate = formatter.format(curDate);
        rtvStartDate.setText(startDate);
        rtvEndDate.setText(endDate);
        rtvLeft.callOnClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Each tab click first sets dateType and the tab colours, then reloads; both search views only
     * reload and keep whatever dateType, dates and keyword are set.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rtvLeft:{
                proSelectLeft();
                reloadRecord();
                break;
            }
            case R.id.rtvRight:{
                proSelectRight();
                reloadRecord();
                break;
            }
            case R.id.rtvMid:{
                proSelectMid();
                reloadRecord();
                break;
            }
            case R.id.tvKeyWordSearch:{
                reloadRecord();
                break;
            }
            case R.id.rtSearch:{
                reloadRecord();
                break;
            }
        }
    }

    /**
     * The increment must come before the list is cleared, so that any load-more response still in
     * flight sees a changed sequence and does not append rows to the new list.
     */
    public void reloadRecord(){
        reloadSeq++;
        pageNum=1;
        logList.clear();
        adapter.notifyDataSetChanged();
        httpRecord();
    }

    /**
     * The three tab methods and unselect follow one pattern: set dateType, then give the chosen
     * tab white text on its selected drawable and the others black text on unselected drawables.
     */
    public void proSelectLeft(){
        dateType = APICode.DATE_TYPE_DAY;
        rtvLeft.setTextColor(Color.WHITE);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public void proSelectMid(){
        dateType = APICode.DATE_TYPE_WEEK;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.WHITE);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public void proSelectRight(){
        dateType = APICode.DATE_TYPE_MONTH;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.WHITE);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right));
    }

    /**
     * Clears all three tabs; DATE_TYPE_NO is the only value for which the request builders add
     * startDate and endDate.
     */
    public void unselect(){
        dateType = APICode.DATE_TYPE_NO;
        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    /**
     * Stores the device used by all later list requests; changing it does not reload the list
     * until the next filter change or refresh.
     */
    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
