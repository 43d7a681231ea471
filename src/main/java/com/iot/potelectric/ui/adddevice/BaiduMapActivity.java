package com.iot.potelectric.ui.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.iot.potelectric.R;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.iot.potelectric.util.PotToast;

import java.util.Locale;

/**
 * Picks a device's position on the map. A tap on the map picks the point; confirming returns it
 * under "data" as PositionModel JSON (addr, latitude, longitude). There is no geocoder, so the
 * address is the point's own text, or the name of a tapped map POI.
 */
public class BaiduMapActivity extends BaseActivity {
    public static String TAG = "BaiduMapActivity";
    ViewToolBar viewToolBar;
    MapView mMapView;
    BaiduMap mBaiduMap;
    TextView tvAddr;
    TextView tvConfirm;
    PositionModel positionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.activity_baidu_map);
        setupView();
    }

    public void setupView() {
        viewToolBar = findViewById(R.id.viewToolBar);
        viewToolBar.setTextTitle("选择位置");
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        tvAddr = findViewById(R.id.tvAddr);
        tvConfirm = findViewById(R.id.tvConfirm);
        setApplySingleDebouncing(tvConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvConfirmClickedPro();
            }
        });
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // Five decimals keep the text within the 20 characters the submit form accepts.
                pick(point, String.format(Locale.US, "%.5f,%.5f", point.latitude, point.longitude));
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
                pick(poi.getPosition(), poi.getName());
            }
        });
    }

    public void pick(LatLng point, String addr) {
        positionModel = new PositionModel();
        positionModel.setAddr(addr);
        positionModel.setLatitude(point.latitude);
        positionModel.setLongitude(point.longitude);
        tvAddr.setText(addr);
    }

    public void tvConfirmClickedPro() {
        if (positionModel == null) {
            PotToast.show(mContext, "请点击地图选择位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", JSON.toJSONString(positionModel));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
