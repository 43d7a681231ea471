/*
 * Shows a paged list of log entries for one device, filtered by a day, week or month tab, by
 * custom start and end dates, or by a keyword. onCreateView wires the views in setupView, then
 * setupData fills both date fields with today and clicks the left tab, which sets the date type
 * and calls reloadRecord. reloadRecord resets paging and fetches page one through httpRecord;
 * pulling up calls loadMore for later pages until the list holds total rows. logList is shared by
 * the adapter and both fetch methods, and reloadSeq lets replies to an older reload be dropped.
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
import com.iot.potelectric.adapter.DeviceLogAdapter;
import com.iot.potelectric.databinding.FragmentDeviceLogBinding;
import com.iot.potelectric.reponsitory.api.APICode;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.LogResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqLogList;
import com.iot.potelectric.reponsitory.model.res.ResDeviceLog;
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

public class DeviceLogFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "OverviewFragment";

    private FragmentDeviceLogBinding binding;
    TextView rtvLeft;
    TextView rtvRight;
    TextView rtvMid;
    RTextView rtvStartDate;
    RTextView rtvEndDate;
    RTextView rtSearch;
    TextView tvKeyWordSearch;
    EditText etKeyword;
    RTextView rtTableMenu;

    EasyRefreshLayout easyRefreshLayout;
    DeviceLogAdapter adapter;
    DeviceShort deviceShort;

    RecyclerView rvDeviceLogList;

    /**
     * Filter dates sent only while dateType is APICode.DATE_TYPE_NO; setupData sets both to today
     * and the date pickers replace them.
     */
    String startDate;
    String endDate;

    LogResponsitory responsitory = new LogResponsitory();

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    List<ResDeviceLog> logList = new ArrayList<>();
    /**
     * Used only for the initial dates, giving zero-padded year-month-day text.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Current date filter sent with each request; the tab and date-picker handlers overwrite it,
     * and setupData's simulated click sets it to the day type before the first fetch.
     */
    Long dateType = APICode.DATE_TYPE_MONTH;
    /**
     * One-based number of the last requested page; reloadRecord sets it to 1 and loadMore
     * pre-increments it.
     */
    int pageNum = 1;
    /**
     * Row count reported by the last successful first-page fetch; loadMore stops once logList
     * reaches it, so while it is 0 no further page is requested.
     */
    int total = 0;
    /**
     * Generation counter bumped on each reload; each request captures it and its callback ignores
     * the reply if it has changed, so rows fetched under an earlier filter are not appended to the
     * new list.
     */
    int reloadSeq = 0;
    String treatState = "全部";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentDeviceLogBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // setupView must run first, because setupData sets text on the date views and clicks
        // rtvLeft, and those fields are assigned in setupView.
        setupView();
        setupData();

        return root;
    }

    public void setupView() {
        rvDeviceLogList = binding.rvDeviceLogList;
        adapter = new DeviceLogAdapter(getContext(), logList);
        // The footer is inflated against the list's parent for its layout params but not attached
        // there (false); the adapter then shows it after all items.
        View footer = getLayoutInflater().inflate(R.layout.space_200px, (ViewGroup) rvDeviceLogList.getParent(), false);
        adapter.addFooterView(footer);
        rvDeviceLogList.setAdapter(adapter);
        rvDeviceLogList.addItemDecoration(new VerticalLinearDecoration(8));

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
                // Choosing a custom date clears the tab selection so the next request sends begin
                // and end times instead of a preset range; no reload happens until a search is
                // clicked.
                unselect();
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month index 2 becomes 3; the parts
                        // are not zero-padded, unlike the formatter's output.
                        startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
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
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                        rtvEndDate.setText(endDate);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

        rtSearch = binding.rtSearch;
        // Clicks reach onClick at most once per 1000 ms, which keeps rapid taps from starting
        // several reloads.
        ClickUtils.applyGlobalDebouncing(rtSearch, 1000L, this);

        tvKeyWordSearch = binding.tvKeyWordSearch;
        ClickUtils.applySingleDebouncing(tvKeyWordSearch, 1000L, this);
        etKeyword = binding.etKeyword;

        rtTableMenu = binding.rtTableMenu;
        ClickUtils.applySingleDebouncing(rtTableMenu, 1000L, this);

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

    public void loadMore() {
        // No more pages once the list holds total rows: with total 25 and 20 loaded, page 2 is
        // requested, while with 25 loaded the indicator is simply ended.
        if (logList.size() >= total) {
            easyRefreshLayout.loadMoreComplete();
            return;
        }

        ReqLogList req = new ReqLogList();
        req.setParams5BdateType5D(dateType);
        if (dateType == APICode.DATE_TYPE_NO) {
            req.setParams5BbeginTime5D(startDate);
            req.setParams5BendTime5D(endDate);
        }
        // Pre-increment: after page 1 this requests page 2 and leaves pageNum at 2 for the next
        // call.
        req.setPageNum(++pageNum);
        req.setSerialNumber(deviceShort.getSerialNumber());
        if (!etKeyword.getText().toString().isEmpty()) {
            req.setSearchValue(etKeyword.getText().toString());
        }

        // Snapshot of the reload generation at request time, compared in the callback.
        final int seq = reloadSeq;
        responsitory.getLogList(req, new DataCallback<ResPageData<ResDeviceLog>>() {
            @Override
            public void fun(ResPageData<ResDeviceLog> data) {
                // The indicator is stopped before the staleness check, so it ends even when the
                // reply is dropped.
                easyRefreshLayout.loadMoreComplete();
                if (seq != reloadSeq) {
                    return;
                }
                if (data.getCode() != 200) {
                    // Rolls back the pre-increment so the next load-more asks for the same page
                    // again.
                    pageNum--;
                    PotToast.show(getContext(), data.getMsg());
                    return;
                }
                // Appends rather than replaces, since earlier pages stay in the list; total is not
                // updated here.
                logList.addAll(data.getRows());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                Log.e(TAG, "加载更多数据");
            }
        });
    }

    public void httpRecord() {
        ReqLogList req = new ReqLogList();
        // Always 1 here, since reloadRecord resets pageNum just before calling this.
        req.setPageNum(pageNum);
        req.setSerialNumber(deviceShort.getSerialNumber());
        req.setParams5BdateType5D(dateType);
        if (dateType == APICode.DATE_TYPE_NO) {
            req.setParams5BbeginTime5D(startDate);
            req.setParams5BendTime5D(endDate);
        }
        if (!etKeyword.getText().toString().isEmpty()) {
            req.setSearchValue(etKeyword.getText().toString());
        }

        final int seq = reloadSeq;
        responsitory.getLogList(req, new DataCallback<ResPageData<ResDeviceLog>>() {
            @Override
            public void fun(ResPageData<ResDeviceLog> data) {
                if (seq != reloadSeq) {
                    return;
                }
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    // Both the refresh and load-more indicators are ended on failure and on
                    // success, so neither keeps spinning whichever gesture is active.
                    easyRefreshLayout.refreshComplete();
                    easyRefreshLayout.loadMoreComplete();
                    return;
                }
                logList.addAll(data.getRows());
                adapter.notifyDataSetChanged();
                // total comes only from this first-page reply and bounds the later loadMore calls.
                total = data.getTotal();
                easyRefreshLayout.refreshComplete();
                easyRefreshLayout.loadMoreComplete();
            }
        });
    }

    public void setupData() {
        Date curDate = new Date(System.currentTimeMillis());
        startDate = formatter.format(curDate);
        endDate = formatter.format(curDate);
        rtvStartDate.setText(startDate);
        rtvEndDate.setText(endDate);

        // Simulates a tap on the left tab, which selects the day range and starts the first load
        // through onClick.
        rtvLeft.callOnClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // Every listed case ends in reloadRecord; the tab cases first set dateType and the tab
        // colours, while the search and keyword cases keep the current filter.
        switch (v.getId()) {

            case R.id.rtvLeft:
                proSelectLeft();
                reloadRecord();
                break;

            case R.id.rtvRight:
                proSelectRight();
                reloadRecord();
                break;

            case R.id.rtvMid:
                proSelectMid();
                reloadRecord();
                break;

            case R.id.tvKeyWordSearch:
                reloadRecord();
                break;

            case R.id.rtSearch:
                reloadRecord();
                break;
            default:
                break;
        }
    }

    public void reloadRecord() {
        pageNum = 1;
        // Bumping the generation before clearing makes replies to any request still in flight be
        // ignored.
        reloadSeq++;
        // Cleared and redrawn at once so the old rows disappear before the new page arrives.
        logList.clear();
        adapter.notifyDataSetChanged();
        httpRecord();
    }

    /**
     * Each of the three tab methods sets one date type and paints its own tab selected and the
     * other two unselected.
     */
    public void proSelectLeft() {
        dateType = APICode.DATE_TYPE_DAY;

        rtvLeft.setTextColor(Color.WHITE);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left));

        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public void proSelectMid() {
        dateType = APICode.DATE_TYPE_WEEK;

        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));

        rtvMid.setTextColor(Color.WHITE);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid));

        rtvRight.setTextColor(Color.BLACK);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right_unselect));
    }

    public void proSelectRight() {
        dateType = APICode.DATE_TYPE_MONTH;

        rtvLeft.setTextColor(Color.BLACK);
        rtvLeft.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_left_unselect));
        rtvMid.setTextColor(Color.BLACK);
        rtvMid.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_mid_unselect));
        rtvRight.setTextColor(Color.WHITE);
        rtvRight.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.rect_record_right));
    }

    public void unselect() {
        // DATE_TYPE_NO is the only type for which the fetch methods add the begin and end times;
        // all three tabs are painted unselected.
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

    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
