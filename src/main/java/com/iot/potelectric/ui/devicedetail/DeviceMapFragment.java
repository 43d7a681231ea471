/*
 * Shows the device's reported position on a Baidu map. onCreateView sets up the map controls, then
 * requests the device's running status by device id; when the reply carries both latitude and
 * longitude, mark places a scaled marker and a label with the network address just above it, then
 * moves the camera to frame that point. setDeviceShort must be called before the view is created,
 * since the request reads the device id from deviceShort. The callback returns early once
 * onDestroyView has cleared binding.
 */
package com.iot.potelectric.ui.devicedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.FragmentDeviceMapBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.reponsitory.api.DeviceResponsitory;
import com.iot.potelectric.reponsitory.model.DeviceShort;
import com.iot.potelectric.reponsitory.model.req.ReqDeviceDetail;
import com.iot.potelectric.reponsitory.model.res.ResBase;
import com.iot.potelectric.reponsitory.model.res.ResRunStatus;
import com.iot.potelectric.ui.BaseFragment;
import com.iot.potelectric.util.PotToast;

import java.util.ArrayList;
import java.util.List;

public class DeviceMapFragment extends BaseFragment {
    public static String TAG = "OverviewFragment";

    private FragmentDeviceMapBinding binding;

    MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    UiSettings mUiSettings = null;
    DeviceResponsitory deviceResponsitory = new DeviceResponsitory();

    DeviceShort deviceShort;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDeviceMapBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupView();
        setupData();
        return root;
    }

    public void setupView() {
        mMapView = binding.bmapView;
        mBaiduMap = mMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);
        // The compass is shown, while rotation gestures and the zoom buttons are turned off.
        mUiSettings.setRotateGesturesEnabled(false);
        mMapView.showZoomControls(false);
    }

    public void setupData() {
        getRunStatus();
    }

    public void getRunStatus() {
        ReqDeviceDetail reqDeviceDetail = new ReqDeviceDetail();
        reqDeviceDetail.setDeviceId(deviceShort.getDeviceId());
        deviceResponsitory.getDeviceRunningStatusUrl(reqDeviceDetail, new DataCallback<ResBase<ResRunStatus>>() {
            @Override
            public void fun(ResBase<ResRunStatus> data) {
                // The reply can arrive after onDestroyView has cleared binding; returning here
                // then keeps it from drawing on a destroyed map.
                if (binding == null) {
                    return;
                }
                if (data.getCode() != 200) {
                    PotToast.show(getContext(), data.getMsg());
                    return;
                }
                // Missing data or either missing coordinate means nothing is drawn and the camera
                // is left where it is.
                if (data.getData() != null && data.getData().getLatitude() != null && data.getData().getLongitude() != null) {
                    mark(data.getData().getLatitude(), data.getData().getLongitude(), data.getData().getNetworkAddress());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // mMapView is still held after binding is cleared, so the map view is released here.
        mMapView.onDestroy();
    }

    public void placeText(double lat, double lng, String text) {
        // Adds 0.04 degrees of latitude so the label sits north of the marker rather than over it.
        LatLng latLng = new LatLng(lat + 0.04, lng);
        TextOptions textOption = new TextOptions().text(text).bgColor(Color.WHITE).fontSize(26).fontColor(Color.BLACK).position(latLng); // 在地图上添加该文字对象并显示
        mBaiduMap.addOverlay(textOption);
    }

    public void mark(Double lat, Double lng, String text) {
        LatLng latLng = new LatLng(lat, lng);
        BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mark);
        // The icon is drawn at 0.4 times its bitmap size on both axes.
        MarkerOptions markerOption = new MarkerOptions().position(latLng).scaleX(0.4f).scaleY(0.4f).icon(marker);
        mBaiduMap.addOverlay(markerOption);

        placeText(lat, lng, text);

        // A local one-item list reuses setAllInMap to frame this single point; it shadows the
        // field of the same name and leaves that field unchanged.
        DeviceShort deviceShort = new DeviceShort();
        deviceShort.setLatitude(lat);
        deviceShort.setLongitude(lng);
        List<DeviceShort> list = new ArrayList<>();
        list.add(deviceShort);
        setAllInMap(list);
    }

    /**
     * 地图定位缩放到合适大小
     */
    public void setAllInMap(List<DeviceShort> deviceShortList) {
        // An empty list leaves the map unchanged; inside the loop, points without both coordinates
        // are skipped.
        if (deviceShortList.size() < 1) {
            return;
        }
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        for (int i = 0; i < deviceShortList.size(); i++) {
            DeviceShort deviceShort = deviceShortList.get(i);
            if (deviceShort.getLatitude() != null && deviceShort.getLongitude() != null) {
                latLngBounds.include(new LatLng(deviceShort.getLatitude(), deviceShort.getLongitude()));
            }
        }
        LatLngBounds bounds = latLngBounds.build();
        // A padding of 50 on every side keeps the framed points off the map edges, and the camera
        // move is animated over 50 ms.
        mBaiduMap.setPadding(50, 50, 50, 50);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);
        mBaiduMap.animateMapStatus(mapStatusUpdate, 50);
    }

    public DeviceShort getDeviceShort() {
        return deviceShort;
    }

    public void setDeviceShort(DeviceShort deviceShort) {
        this.deviceShort = deviceShort;
    }
}
