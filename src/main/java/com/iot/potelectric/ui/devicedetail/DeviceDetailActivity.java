/*
 * Activity that shows one device, received as JSON in the "data" intent extra, through a strip of
 * function tabs whose content sits in the detail_fragment_main container. onCreate parses the
 * device, builds the toolbar and tabs, shows an overview fragment, then initialises the shared
 * MQTT instance with the device; onDestroy tears MQTT down again. A click listener is set on the
 * view of each of the twelve tab indices; each one sets the toolbar's right-icon mode and replaces
 * the container with a new fragment that receives the device. The ivMenu popup maps menu items to
 * those indices and routes them through selectFuncIndex. The share-mode toolbar popup offers
 * transfer, share and a confirmed delete through DeviceResponsitory.
 */
package com.iot.potelectric.ui.devicedetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.App;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.DeviceDetailBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.ResUserDetail;
import com.iot.potelectric.reponsitory.model.res.ResDataBase;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.MQTT;
import com.iot.potelectric.util.PotToast;
import com.tencent.bugly.crashreport.CrashReport;

public class DeviceDetailActivity extends BaseActivity {

    public static String TAG = "DeviceDetailActivity";
    private DeviceDetailBinding binding;
    private View rootView;

    ViewToolBar viewToolBar;
    ImageView ivMenu;
    TabLayout tlDeviceFunc;
    HorizontalScrollView hsvTal;
    /**
     * Used by removeFragment. Only the overview, chat, record, push-set, parameter-set and
     * device-info tab handlers assign it.
     */
    Fragment curFragment;
    // 0: 冷库概况 , 1:设备运行状态, 2:参数设置, 3:历史记录, 4:聊天, 5:推送设置, 6:设备日志(设备报警), 7:设备事件日志, 8:实时监控, 9:定时任务 , 10:地图定位 ,11:基础信息
    public final int overview_index = 0;
    /**
     * Each value is passed straight to tlDeviceFunc.getTabAt, so it must match the tab's position
     * in the layout. getTabAt returns null for a position that does not exist.
     */
    public final int device_run_status_index = 1;
    public final int parameter_set_index = 2;
    public final int record_index = 3;
    public final int chat_index = 4;
    public final int push_set_index = 5;
    public final int device_log_index = 6;
    public final int device_event_log_index = 7;
    public final int device_real_time_monitor_index = 8;
    public final int device_task_timer_index = 9;
    public final int device_map_index = 10;
    public final int device_info_index = 11;



    /**
     * Stays null when the launching intent has no "data" extra, yet setuiView reads its name right
     * away, so launchers must supply the extra.
     */
    DeviceShort deviceShort;
    ResUserDetail userDetail;

    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();
    /**
     * Process-wide MQTT singleton. setupData binds it to this device and onDestroy destroys it, so
     * the two calls bracket this screen's lifetime.
     */
    MQTT mqttInstance = MQTT.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DeviceDetailBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();

        // The status bar is set up before the content view is attached. initDataBeforeView must
        // run before setuiView because the toolbar title and every fragment need deviceShort. MQTT
        // starts last, once the UI exists.
        initStatusBar();
        setContentView(rootView);
        initDataBeforeView();
        setuiView();
        setupData();
    }

    public void initDataBeforeView() {
        // "data" is the same key that showPopupMenu uses when it forwards the device to the
        // transfer and share screens.
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            deviceShort = JSON.parseObject(data, DeviceShort.class);
        }
        userDetail = App.getInstance().getUserDetail();
    }

    public void setupData() {
        try {
            // Any exception from MQTT setup is only printed, so the screen still opens, without a
            // live connection.
            mqttInstance.init(this.deviceShort);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    public void setuiView() {
        viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle(deviceShort.getDeviceName());
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Share_Type is declared at the bottom of the class, but it is a final field set when the
        // object is constructed, so it already holds "share" here.
        setViewToolBar(Share_Type);
        hsvTal = binding.hsvTal;
        hsvTal.setHorizontalScrollBarEnabled(false);
        tlDeviceFunc = binding.tlDeviceFunc;
        // 创建fragment
        OverviewFragment fragment = new OverviewFragment();
        fragment.setDeviceShort(this.deviceShort);
        getFragmentTransaction().add(R.id.detail_fragment_main, fragment).commit();

        // Each tab handler builds a new fragment, hands it the device and replaces whatever is in
        // the container. A tab position missing from the layout would make getTabAt return null
        // and throw here.
        tlDeviceFunc.getTabAt(overview_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewToolBar(Share_Type);
                OverviewFragment fragment = new OverviewFragment();
                curFragment = fragment;
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(chat_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat is the only tab that puts the toolbar in download mode. Every other handler
                // switches it back to share mode, so the download icon is shown only after the
                // chat fragment has been installed.
                setViewToolBar(Download_Type);
                ChatFragment fragment = new ChatFragment();
                curFragment = fragment;
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(record_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewToolBar(Share_Type);
                RecordFragment fragment = new RecordFragment();
                curFragment = fragment;
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });

        tlDeviceFunc.getTabAt(push_set_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击推送设置
                setViewToolBar(Share_Type);
                PushSetFragment fragment = new PushSetFragment();
                curFragment = fragment;
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(parameter_set_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //参数设置
                setViewToolBar(Share_Type);
                ParameterSetFragment fragment = new ParameterSetFragment();
                curFragment = fragment;
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(device_info_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设备基础信息
                setViewToolBar(Share_Type);
                DeviceInfoFragment fragment = new DeviceInfoFragment();
                curFragment = fragment;
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(device_map_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //地图定位
                setViewToolBar(Share_Type);
                DeviceMapFragment fragment = new DeviceMapFragment();
                fragment.setDeviceShort(deviceShort);
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });

        // This handler, like the map, real-time monitor, task timer, event log and run status
        // handlers, leaves curFragment pointing at whatever it held before.
        tlDeviceFunc.getTabAt(device_log_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设备日志(报警)
                setViewToolBar(Share_Type);
                DeviceLogFragment fragment = new DeviceLogFragment();
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(device_real_time_monitor_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实时监控
                setViewToolBar(Share_Type);
                RealTimeMonitorFragment fragment = new RealTimeMonitorFragment();
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(device_task_timer_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击定时日程事件
                setViewToolBar(Share_Type);
                TaskTimerFragment fragment = new TaskTimerFragment();
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();
            }
        });
        tlDeviceFunc.getTabAt(device_event_log_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件日志
                setViewToolBar(Share_Type);
                DeviceEventLogFragment fragment = new DeviceEventLogFragment();
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();

            }
        });
        tlDeviceFunc.getTabAt(device_run_status_index).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击设备运行状态
                setViewToolBar(Share_Type);
                DeviceRunStatusFragment fragment = new DeviceRunStatusFragment();
                fragment.setDeviceShort(deviceShort);
                getFragmentTransaction().replace(R.id.detail_fragment_main, fragment).commit();

            }
        });

        ivMenu = binding.ivMenu;
        // The menu icon opens a function list that mirrors the tabs. This gives a second route to
        // functions scrolled out of the horizontal strip.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenuForDeviceInGroup(v);
            }
        });
    }

    /**
     * Inflates device_func_menu and converts the chosen item id into a tab index. For example,
     * device_func_ditudingwei_menu gives device_map_index 10, then selectFuncIndex(10). An
     * unrecognised id returns false without touching the tabs, and a recognised one also returns
     * false after switching.
     */
    void showPopupMenuForDeviceInGroup(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.device_func_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Starts at the overview, although every listed case overwrites it and unknown ids
                // leave through default.
                int selFuncIndex = overview_index;
                switch (id) {
                    case R.id.device_func_canshushezhi_menu:
                        selFuncIndex = parameter_set_index;
                        break;
                    case R.id.device_func_jichuxinxi_menu:
                        selFuncIndex = device_info_index;
                        break;
                    case R.id.device_func_gaojingjilu_menu:
                        selFuncIndex = record_index;
                        break;
                    case R.id.device_func_lengkugaikuang_menu:
                        selFuncIndex = overview_index;

                        break;
                    case R.id.device_func_caozuorizhi_menu:
                        selFuncIndex = device_log_index;
                        break;


                    case R.id.device_func_tuisongshezhi_menu:
                        selFuncIndex = push_set_index;
                        break;
                    case R.id.device_func_ditudingwei_menu:
                        selFuncIndex = device_map_index;
                        break;
                    case R.id.device_func_shishijiance_menu:
                        selFuncIndex = device_real_time_monitor_index;
                        break;
                    case R.id.device_func_dingshichangjing_menu:
                        selFuncIndex = device_task_timer_index;
                        break;
                    case R.id.device_func_event_log_menu:
                        selFuncIndex = device_event_log_index;
                        break;
                    case R.id.device_func_run_status_menu:
                        selFuncIndex = device_run_status_index;
                        break;
                    case R.id.device_func_shujutubiao_menu:
                        selFuncIndex = chat_index;

                        break;
                    default:
                        return false;
                }
                // The switch is done through the tab, so that the tab highlight, the fragment and
                // the toolbar mode all follow the same path as a direct tap.
                selectFuncIndex(selFuncIndex);

                return false;
            }
        });

        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });

        popupMenu.show();

    }

    public void selectFuncIndex(int index){
        // select() only moves the tab highlight. The fragment swap lives in the view click
        // listeners set in setuiView, so callOnClick is needed to run them.
        tlDeviceFunc.getTabAt(index).select();
        tlDeviceFunc.getTabAt(index).view.callOnClick();
        TabLayout.Tab tab = tlDeviceFunc.getTabAt(index);
        if (tab != null) {
            tlDeviceFunc.selectTab(tab);
        }
        // Takes the width of the target tab and scrolls the strip by width times index, which
        // assumes all tabs share that width. With 200 px tabs and index 3, the strip scrolls to x
        // = 600. Before layout the width is 0, so no scroll happens.
        int width = tlDeviceFunc.getTabAt(index).view.getWidth();
        Log.i(TAG, "width = " + width);
        hsvTal.scrollTo( width*index, 0);
    }

    /**
     * Popup attached to the share-mode toolbar icon. It inflates device_menu with its group
     * dividers shown, and each action works on the current deviceShort.
     */
    void showPopupMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.device_menu, popupMenu.getMenu());
        MenuCompat.setGroupDividerEnabled(popupMenu.getMenu(), true);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();

                switch (id){
                    case R.id.device_trans_menu:
                        // Transfer and share both pass the device on as JSON under "data", the key
                        // that initDataBeforeView reads on this screen.
                        Intent intentdeviceTransfer = new Intent(CrashReport.getContext(), DeviceTransferActivity.class);
                        Bundle bundleTransfer = new Bundle();
                        bundleTransfer.putString("data",JSON.toJSONString(deviceShort));
                        intentdeviceTransfer.putExtras(bundleTransfer);
                        startActivity(intentdeviceTransfer);
                        break;
                    case R.id.device_share_menu:
                        Intent intentdeviceShare = new Intent(CrashReport.getContext(), DeviceShareActivity.class);
                        Bundle bundleShare = new Bundle();
                        bundleShare.putString("data",JSON.toJSONString(deviceShort));
                        intentdeviceShare.putExtras(bundleShare);
                        startActivity(intentdeviceShare);
                        break;
                    // Delete asks for confirmation first. After the dialog is shown, this case
                    // falls through to default, which only breaks.
                    case R.id.device_delete_menu:
                        //添加AlertDialog.Builder对象
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("确认  删除设备？？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request runs only after the user confirms. A response
                                // code of 200 counts as success: it dismisses the dialog and
                                // closes this screen. Any other code shows the server message in a
                                // toast and leaves the screen open.
                                deviceResponsitory.IotDeleteDevice(deviceShort.getDeviceId(), new DataCallback<ResDataBase>() {
                                    @Override
                                    public void fun(ResDataBase info) {
                                        if(info.getCode() != 200){
                                            PotToast.show(mContext,info.getMsg());
                                            return;
                                        }
                                        dialog.dismiss();
                                        // After a successful delete the device no longer exists,
                                        // so this screen is finished rather than left showing it.
                                        finish();
                                    }
                                });

                            }
                        });
                        //使用builder创建出对话框对象
                        AlertDialog dialog = builder.create();
                        //显示对话框
                        dialog.show();

                    default:
                        break;
                }

                return false;
            }
        });

        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });

        popupMenu.show();

    }

    /**
     * Removes only the fragment recorded in curFragment and does nothing when that field is null,
     * for example when only the initial overview has been shown.
     */
    public void removeFragment() {
        if(this.curFragment != null) {
            getFragmentTransaction().remove(this.curFragment).commit();
        }
    }

    /**
     * Picks the right-icon behaviour by comparing strings with equals. A type matching neither
     * constant leaves the toolbar unchanged, and a null type throws.
     */
    public void setViewToolBar(String type) {
        if (type.equals(Share_Type)) {
            setViewToolBarForShare();
        }else if(type.equals(Download_Type)){
            setViewToolBarForDownload();
        }
    }

    public void setViewToolBarForDownload() {
        // Guards against a call before setuiView has assigned the toolbar.
        if (viewToolBar == null) {
            return;
        }
        viewToolBar.setIvRight(R.mipmap.icon_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getSupportFragmentManager();
                // Looks up whatever fragment the container holds at tap time and casts it to
                // ChatFragment. This depends on download mode being set only by the chat tab
                // handler.
                ChatFragment fragment = (ChatFragment)fm.findFragmentById(R.id.detail_fragment_main);
                fragment.download();
            }
        });
    }

    public void setViewToolBarForShare() {
        if (viewToolBar == null) {
            return;
        }
        // Share mode reuses the chat icon as the trigger for the device action popup
        // (showPopupMenu).
        viewToolBar.setIvRight(R.mipmap.icon_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MQTT instance that setupData initialised for this device.
        mqttInstance.destroy();
    }

    /**
     * Mode tokens compared by setViewToolBar. menu_type starts in share mode, the same mode
     * setuiView first applies.
     */
    public final String Share_Type = "share";
    public final String Download_Type = "download";
    public String menu_type = Share_Type;
}
