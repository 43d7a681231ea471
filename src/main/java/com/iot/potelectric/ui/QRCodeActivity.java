/*
 * Camera scanning screen built on the zxing CaptureActivity, which takes its layout from
 * getLayoutId and calls the overridden initCameraScan to set up decoding. Decoding is limited to
 * QR codes inside a centered box. When a code is decoded, its text goes back to the caller under
 * the data extra and the screen closes. The toolbar's left button closes the screen without
 * setting a result.
 */
package com.iot.potelectric.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.google.zxing.Result;
import com.iot.potelectric.R;
import com.iot.potelectric.databinding.QrCodeActivityBinding;
import com.iot.potelectric.reponsitory.api.DataCallback;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;

public class QRCodeActivity extends CaptureActivity {

    private   QrCodeActivityBinding binding;

    private DataCallback<String> dataCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= QrCodeActivityBinding.inflate(this.getLayoutInflater());

        // Runs after super.onCreate, so the layout from getLayoutId is already in place when
        // findViewById looks up the toolbar.
        initToolBarView();
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        binding= QrCodeActivityBinding.inflate(this.getLayoutInflater());
        DecodeConfig config = new DecodeConfig();
        config.setHints(DecodeFormatManager.QR_CODE_HINTS)//如果只有识别二维码的需求，这样设置效率会更高，不设置默认为DecodeFormatManager.ALL_HINTS
                .setFullAreaScan(false)//设置是否全区域识别，默认false
                .setAreaRectRatio(0.8f)//设置识别区域比例，默认0.8，设置的比例最终会在预览区域裁剪基于此比例的一个矩形进行扫码识别
                .setAreaRectVerticalOffset(0)//设置识别区域垂直方向偏移量，默认为0，为0表示居中，可以为负数
                .setAreaRectHorizontalOffset(0);//设置识别区域水平方向偏移量，默认为0，为0表示居中，可以为负数

// 设置参数，注意顺序别颠倒了
        getCameraScan().setVibrate(true)//设置是否需要扫码震动
                .setNeedAutoZoom(true)//二维码太小时可自动缩放，默认为false
                .setAnalyzer(new MultiFormatAnalyzer(config));//设置扫码分析器

    }

    @Override
    public boolean onScanResultCallback(Result result) {
        Intent intent=new Intent();
        intent.putExtra("data",result.getText());
        // The caller reads the text from the data extra and must check for this result code.
        setResult(ResultCode.GROUP_DELETE_BACK_CODE, intent);
        finish();
        return false;
    }



    @Override
    public int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    public void initToolBarView(){
        ViewToolBar viewToolBar=findViewById(R.id.viewToolBar);
        viewToolBar.setTextTitle("扫一扫");
        // The left icon is a glyph drawn from the toolbar's icon font.
        viewToolBar.setLeftTextIconFont("\ue600");
        viewToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initStatusBar() {
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.primary_color));
    }
}
