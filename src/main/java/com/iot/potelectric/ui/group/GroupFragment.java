/*
 * Shows a searchable, paged list of device groups, lets the user add a group through a dialog, and
 * opens a detail screen for a tapped group. A search resets the shared list and page counter and
 * asks the repository for the first page. Further pages are appended through the adapter's
 * load-more hook while the list is shorter than the reported total. A sequence counter is bumped
 * by each search so that load-more replies belonging to an earlier search are dropped. The list is
 * reloaded on every resume, after a successful add, and when the detail screen returns result code
 * 2000.
 */
package com.iot.potelectric.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.GroupAdapter;
import com.iot.potelectric.databinding.FragmentGroupBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.GroupResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceGroup;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShort;
import com.iot.potelectric.reponsitory.model.res.ResGroup;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.ui.dialog.AddGroupDialogFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "GroupFragment";
    private FragmentGroupBinding binding;
    ViewToolBar viewToolBar;
    /**
     * The adapter is given this same list instance, and the code only clears and refills it in
     * place, so positions in item clicks index straight into it; assigning a new list here would
     * leave the adapter showing the old one.
     */
    List<DeviceGroup> groupList = new ArrayList<>();
    GroupAdapter groupAdapter;
    TextView tvSearch;
    EditText etKeyword;
    RecyclerView rvGroupList;
    GroupFragment that;
    GroupResponsitory responsitory = new GroupResponsitory();
    /**
     * Page of the last request: 1 after a search, raised by each load-more and lowered again when
     * a load-more fails.
     */
    int pageNum = 1;
    /**
     * Row count the server reported for the current search; load-more stops once the list holds
     * this many.
     */
    int total = 0;
    /**
     * Raised by every search; a load-more captures it when sent and ignores its reply if a newer
     * search has run since.
     */
    int searchSeq = 0;

    public GroupFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentGroupBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        // Kept so the asynchronous search callback can check whether the fragment is still
        // attached before touching views.
        that = this;
        setupView();
        setupData();
        return root;
    }


    public void setupView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle(this.getString(R.string.tap_group));

        viewToolBar.setIvRight(R.mipmap.icon_add_device, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGroupDialogFragment dialogFragment = new AddGroupDialogFragment();
                dialogFragment.setDialogListener(new DialogListener() {
                    @Override
                    public void onResult(int code, String data) {
                        // A code of -1 sends nothing; any other code treats data as the name of
                        // the new group.
                        if (code == -1) {
                            return;
                        }
                        httpAddGroup(data);
                    }
                });

                dialogFragment.showNow(getActivity().getSupportFragmentManager(), TAG);
            }
        });

        tvSearch = binding.tvSearch;
        tvSearch.setOnClickListener(this);


        rvGroupList = binding.rvGroupList;

        // Shares groupList with the adapter, so every later change must be followed by a notify
        // call for the rows to redraw.
        groupAdapter = new GroupAdapter(getContext(), groupList);
        groupAdapter.setCustomEmptyLayout(getContext());

        rvGroupList.setAdapter(groupAdapter);

        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "查看详情");

                //启动活动，携带数据
                Intent intent = new Intent(getContext(), GroupDetailActivity.class);
                //建立数据传递包裹
                Bundle bundle = new Bundle();
                //添加携带的数据
                bundle.putString("group_key", JSON.toJSONString(groupList.get(position)));
                //把数据包放到intent中
                intent.putExtras(bundle);
                // Request code 1000 is matched in onActivityResult, where result code 2000
                // triggers a fresh search.
                startActivityForResult(intent, 1000);
            }
        });

        rvGroupList.addItemDecoration(new VerticalLinearDecoration(8));

        etKeyword = binding.etKeyword;
        // Runs the first search through the click listener; etKeyword is assigned just above
        // because tvSearchPro reads it.
        tvSearch.callOnClick();

    }

    public void httpAddGroup(String groupName){

        DeviceGroup deviceGroup = new DeviceGroup();
        deviceGroup.setGroupName(groupName);
        responsitory.addGroup(deviceGroup, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase resDataBase) {
                if (resDataBase.getCode() != ResDataBase.success){
                    PotToast.show(getContext(),resDataBase.getMsg());
                    return;
                }

                // A successful add reruns the search from page 1 so the new group can appear; on
                // failure only the server message is shown.
                tvSearch.callOnClick();
            }
        });;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSearch:
                tvSearchPro();
                break;
        }
    }

    /**
     * An empty keyword leaves the group name unset, so the filter only narrows results when text
     * was typed. The list is emptied before the request goes out, and the request carries no page
     * number.
     */
    public void tvSearchPro(){
        DeviceGroup deviceGroup = new DeviceGroup();

        if (!etKeyword.getText().toString().isEmpty()){
            deviceGroup.setGroupName(etKeyword.getText().toString());
        }
        // a new search starts again from the first page
        pageNum = 1;
        searchSeq++;
        setDeviceList(new ArrayList<>());
        responsitory.getGroupList(deviceGroup, new DataCallback<ResGroup>() {
            @Override
            public void fun(ResGroup resPage) {
                if (resPage.getCode() != ResGroup.success){
                    PotToast.show(getContext(),resPage.getMsg());
                    return;
                }

                // The reply can arrive after the fragment has been removed; in that case the list,
                // total and load-more state are left untouched.
                if(!that.isAdded()){
                    return;
                }

                setDeviceList(resPage.getRows());
                total = resPage.getTotal();
                enableLoadMore();
            }
        });
    }

    public void enableLoadMore(){
        // Example: total 25 with 10 rows loaded enables load-more; once all 25 are loaded it is
        // disabled.
        if (total > groupList.size()){
            groupAdapter.setEnableLoadMore(true);
            groupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            },rvGroupList);
        } else {
            groupAdapter.setEnableLoadMore(false);
        }
    }

    public void loadMore(){
        // Guards against a load-more fired after everything is loaded; pageNum is not advanced in
        // that case.
        if (groupList.size() >= total){
            return;
        }
        // Example: after the first page pageNum becomes 2 and page 2 is requested; on failure it
        // drops back to 1, so the next attempt asks for page 2 again.
        pageNum++;

        DeviceGroup deviceGroup = new DeviceGroup();

        if (!etKeyword.getText().toString().isEmpty()){
            deviceGroup.setGroupName(etKeyword.getText().toString());
        }

        deviceGroup.setPageNum(pageNum);
        final int seq = searchSeq;

        responsitory.getGroupList(deviceGroup, new DataCallback<ResGroup>() {
            @Override
            public void fun(ResGroup resPage) {
                if (seq != searchSeq){
                    return;
                }
                if (resPage.getCode() != ResDeviceShort.success){
                    pageNum--;
                    groupAdapter.loadMoreFail();
                    PotToast.show(getContext(),resPage.getMsg());
                    return;
                }
                // Rows are appended, not replaced; enableLoadMore then re-checks the count against
                // total and switches loading off once the list is full.
                groupList.addAll(resPage.getRows());
                groupAdapter.notifyDataSetChanged();
                groupAdapter.loadMoreComplete();
                enableLoadMore();
            }
        });
    }


    /**
     * Empties the shared list, then copies data into it; null or an empty list leaves it empty,
     * and the adapter is notified in every case.
     */
    public void setDeviceList(List<DeviceGroup> data){
        groupList.clear();
        if (data == null || data.size() <= 0){
            groupAdapter.notifyDataSetChanged();
            return;
        }
        groupList.addAll(data);
        groupAdapter.notifyDataSetChanged();
    }


    public void setupData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held through it.
        binding = null;
    }

    /*********************************活动返回处理************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 2000 && requestCode == 1000){
            tvSearchPro();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen refetches from the first page, which also clears the list and
        // invalidates pending load-mores.
        pageNum =1;
        tvSearchPro();
    }
}
