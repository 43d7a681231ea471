/*
 * Shows the devices in one group and offers actions on the group. setupData reads the group from
 * the "group_key" extra. onResume loads page 1 every time the screen shows, and loadMore appends
 * further pages with the same group filter. Tapping a row opens its device detail. A long press
 * records selectedDevice and offers removal, which sends the group's membership back without that
 * device. The toolbar menu opens GroupAddDeviceActivity, renames the group through a dialog, or
 * deletes it after a confirmation.
 */
package com.iot.potelectric.ui.group;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.adapter.DeviceAdapter;
import com.iot.potelectric.databinding.LayoutGroupDetailBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.api.GroupResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceGroup;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceBindGroup;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.reponsitory.model.res.ResDeviceShort;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.devicedetail.DeviceDetailActivity;
import com.iot.potelectric.ui.dialog.AddGroupDialogFragment;
import com.iot.potelectric.ui.dialog.DialogListener;
import com.iot.potelectric.ui.view.VerticalLinearDecoration;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupDetailActivity extends BaseActivity {
    public static String TAG = "GroupDetailActivity";

    private LayoutGroupDetailBinding binding;

    ViewToolBar viewToolBar;
    RecyclerView rcGroupDeviceList;

    /**
     * responsitory and groupResponsitory are two separate GroupResponsitory instances. The first
     * serves delete and rename, and the second serves membership updates.
     */
    GroupResponsitory responsitory = new GroupResponsitory();
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    GroupResponsitory groupResponsitory = new GroupResponsitory();

    private DeviceAdapter deviceAdapter;
    private List<DeviceShort> deviceList = new ArrayList<>();
    DeviceGroup deviceGroup;
    /**
     * Set by both tap and long press. proSave reads it, and the long press sets it before the menu
     * that leads to proSave is shown.
     */
    public DeviceShort selectedDevice;

    int pageNum = 1;
    int total = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LayoutGroupDetailBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        setupView();
        // setupData sets the toolbar title, so it has to run after setupView has assigned
        // viewToolBar.
        setupData();
        initStatusBar();
        setContentView(root);
    }

    public void setupView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle("");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        viewToolBar.setIvRight(R.mipmap.icon_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v); // 使用v作为锚点显示菜单
            }
        });
        rcGroupDeviceList = binding.rcGroupDeviceList;
        rcGroupDeviceList.setNestedScrollingEnabled(false);


        deviceAdapter = new DeviceAdapter(mContext, deviceList);
        deviceAdapter.setOnItemClickListener(
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Log.i(TAG, "查看详情");
                        selectedDevice = deviceList.get(position);
                        Intent intent = new Intent(mContext, DeviceDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole row is passed to the detail screen as JSON under the "data"
                        // key.
                        bundle.putString("data", JSON.toJSONString(deviceList.get(position)));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

        deviceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                selectedDevice = deviceList.get(position);
                showPopupMenuForDeviceInGroup(view); // 使用view作为锚点显示菜单

                // Returning true marks the long press as handled.
                return true;
            }
        });

        deviceAdapter.setCustomEmptyLayout(mContext);
        rcGroupDeviceList.setAdapter(deviceAdapter);
        rcGroupDeviceList.addItemDecoration(new VerticalLinearDecoration(8));
    }

    void showPopupMenuForDeviceInGroup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.device_in_group_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();  // 获取点击的项的ID
                // Only the move item is acted on; any other item does nothing.
                if (itemId == R.id.device_in_group_move_menu) {
                    proMove();
                }

                return false;
            }
        });

        // 监听关闭事件
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

        // 显示菜单
        popup.show();
    }

    void proMove() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext) ;// 上下文
        builder.setMessage("确认  移出分组？？") ;
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {// 取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss() ;
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // proSave makes its requests asynchronously, so the dialog closes without waiting
                // for them.
                proSave();
                dialog.dismiss() ;
            }
        }) ;
        builder.show() ;
    }

    void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.group_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();  // 获取点击的项的ID
                // Delete asks for confirmation first, while bind and rename act at once.
                switch (itemId) {
                    case R.id.group_bind_device_menu:
                        bindDevicePro();
                        break;
                    case R.id.group_rename_menu:
                        renamePro();
                        break;
                    case R.id.group_delete_menu:
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext) ;// 上下文
                        builder.setMessage("确认  删除分组？？") ;
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {// 取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss() ;
                            }
                        });
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                deletePro();
                                dialog.dismiss() ;
                            }
                        }) ;
                        builder.show() ;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // 监听关闭事件
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

        // 显示菜单
        popup.show();
    }

    public void renamePro() {
        AddGroupDialogFragment dialogFragment = new AddGroupDialogFragment();
        dialogFragment.setDialogListener(new DialogListener() {
            @Override
            public void onResult(int resultCode, String result) {
                // A result code of -1 returns without a request. Any other code sends result as
                // the new name.
                if (resultCode == -1) {
                    return;
                }
                httpUpdateGroupName(result);
            }
        });
        // showNow commits the fragment immediately, so setTitle runs on a dialog that is already
        // shown.
        dialogFragment.showNow(getSupportFragmentManager(), TAG);
        dialogFragment.setTitle("修改组名称");
    }


    public void deletePro() {
        // The toast appears before the request is made, whatever the outcome.
        Toast.makeText(mContext, R.string.group_delete, Toast.LENGTH_SHORT).show();
        responsitory.deleteGroup(deviceGroup.getGroupId(), new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase data) {
                if (data.getCode() != ResDataBase.success) {
                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Result code 2000 is handed back to whatever started this screen for a result.
                setResult(2000);
                finish();
            }
        });
    }

    public void bindDevicePro() {
        Intent intent = new Intent(mContext, GroupAddDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("group_key", JSON.toJSONString(deviceGroup));
        intent.putExtras(bundle);
        // The refresh after returning comes from onResume, which reloads page 1.
        startActivityForResult(intent, 1000);
    }

    public void setupData() {
        String key = getIntent().getStringExtra("group_key");
        if (key != null) {
            deviceGroup = JSON.parseObject(key, DeviceGroup.class);
            // The title is set only when the extra is present.
            viewToolBar.setTextTitle(deviceGroup.getGroupName());
        }
    }

    public void httpDevicelist() {
        DeviceShort deviceShort = new DeviceShort();
        deviceShort.setPageNum(pageNum);

        PotToast.loadding(App.getInstance());
        // A group id of 0 sends no group filter at all, so the request is not narrowed to a group.
        if (deviceGroup.getGroupId() != 0) {
            deviceShort.setGroupId(deviceGroup.getGroupId());
        }
        deviceResponsitory.getShortList(deviceShort, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort data) {
                PotToast.hide(App.getInstance());
                if (data.getCode() != ResDeviceShort.success) {
                    PotToast.show(mContext, data.getMsg());
                    return;
                }

                // Replaces the rows rather than appending, since this path always loads page 1.
                setDeviceList(data.getRows());
                total = data.getTotal();

                if (data.getRows().size() == 0) {
                    PotToast.show(mContext, "无数据");

                }

                // With a total of 10 or fewer, no load-more listener is registered here. A total
                // of 25, for example, registers loadMore.
                if (total > 10) {
                    deviceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMore();
                        }
                    }, rcGroupDeviceList);
                }
            }
        });
    }

    public void setDeviceList(List<DeviceShort> list) {
        deviceList.clear();
        if (list != null && list.size() > 0) {
            deviceList.addAll(list);
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Only ends the adapter's loading once all counted rows are loaded. The group filter matches httpDevicelist, so
     * the next page continues the same list.
     */
    public void loadMore() {
        if (deviceList.size() >= total) {
            deviceAdapter.loadMoreEnd();
            return;
        }
        pageNum += 1;
        DeviceShort params = new DeviceShort();
        params.setPageNum(pageNum);
        if (deviceGroup.getGroupId() != 0) {
            params.setGroupId(deviceGroup.getGroupId());
        }

        deviceResponsitory.getShortList(params, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort data) {
                if (data.getCode() != ResDeviceShort.success) {
                    PotToast.show(mContext, data.getMsg());
                    // Undoes the increment so that a retry asks for the same page.
                    pageNum -= 1;
                    deviceAdapter.loadMoreFail();
                    return;
                }
                // The new page is appended after the rows already shown, and the adapter is told
                // that loading has finished.
                deviceList.addAll(data.getRows());
                deviceAdapter.notifyDataSetChanged();
                deviceAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * The list is loaded here rather than in onCreate, so it also refreshes (from page 1) when
     * returning from GroupAddDeviceActivity or DeviceDetailActivity. deviceGroup has already been
     * set by setupData by this point.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Starts from page 1 again so the list is rebuilt rather than extended.
        pageNum = 1;
        httpDevicelist();
    }

    /**
     * Removal sends the group's membership without selectedDevice. The membership is read whole
     * first (one page of up to 10000 rows, as GroupAddDeviceActivity reads it), so members on
     * pages not loaded yet stay. For example, with members [1, 2, 3] and 2 selected, [1, 3] is
     * sent. On success the list reloads from page 1.
     */
    public void proSave() {
        DeviceShort members = new DeviceShort();
        members.setPageSize(10000);
        members.setGroupId(deviceGroup.getGroupId());
        deviceResponsitory.getShortList(members, new DataCallback<ResDeviceShort>() {
            @Override
            public void fun(ResDeviceShort all) {
                if (all.getCode() != ResDeviceShort.success) {
                    PotToast.show(mContext, all.getMsg());
                    return;
                }
                List<Long> deviceIds = new ArrayList<>();
                for (int i = 0; i < all.getRows().size(); i++) {
                    // Objects.equals compares the Long ids by value and accepts null. Every member
                    // except the selected device is kept.
                    if (!Objects.equals(all.getRows().get(i).getDeviceId(), selectedDevice.getDeviceId())) {
                        deviceIds.add(all.getRows().get(i).getDeviceId());
                    }
                }

                ReqDeviceBindGroup deviceBindGroup = new ReqDeviceBindGroup();
                deviceBindGroup.setGroupId(deviceGroup.getGroupId());
                deviceBindGroup.setDeviceIds(deviceIds);

                groupResponsitory.updateDeviceGroups(deviceBindGroup, new DataCallback<ResDataBase>() {
                    @Override
                    public void fun(ResDataBase data) {
                        if (data.getCode() != 200) {
                            PotToast.show(mContext, data.getMsg());
                            return;
                        }
                        // Reloading from page 1 drops the removed row from the list on screen.
                        pageNum = 1;
                        httpDevicelist();
                    }
                });
            }
        });
    }

    public void httpUpdateGroupName(String name) {
        // A new DeviceGroup carrying only the id and the new name is sent. deviceGroup itself
        // stays unchanged.
        DeviceGroup deviceGroup1 = new DeviceGroup();
        deviceGroup1.setGroupName(name);
        deviceGroup1.setGroupId(deviceGroup.getGroupId());
        responsitory.updateGroup(deviceGroup1, new DataCallback<ResDataBase>() {
            @Override
            public void fun(ResDataBase data) {
                if (data.getCode() != ResDataBase.success) {
                    PotToast.show(mContext, data.getMsg());
                    return;
                }

                // The new name is shown only once the server reports success.
                viewToolBar.setTextTitle(name);
            }
        });
    }
}
