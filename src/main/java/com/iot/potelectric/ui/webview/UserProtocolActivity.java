/*
 * Shows a web page, chosen by the intent's "data" extra, in a full-screen WebView under a custom
 * toolbar. onCreate inflates the binding and applies window and status bar options. It then sets
 * the content view and has initDataBeforeView map the extra to a page URL and title. Next it
 * configures the WebView, puts the title and a back button on the toolbar, and finally loads the
 * URL. initDataBeforeView must run before initToolBarView and the load, because both read the URL
 * and Title fields that it fills.
 */
package com.iot.potelectric.ui.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.iot.potelectric.R;
import com.iot.potelectric.databinding.ActivityUserProtocolBinding;
import com.iot.potelectric.ui.BaseActivity;
import com.iot.potelectric.ui.view.ViewToolBar;

import java.util.UUID;

public class UserProtocolActivity extends BaseActivity {
    public static String TAG = UserProtocolActivity.class.getSimpleName();
    private ActivityUserProtocolBinding binding;
    /**
     * URL and Title are filled by initDataBeforeView from the "data" extra, then read by the
     * loadUrl call in onCreate and by initToolBarView.
     */
    private String URL;
    private String Title;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProtocolBinding.inflate(getLayoutInflater());
        // Must run before setContentView: the requestWindowFeature call inside it is only accepted
        // before any content is added to the window.
        initStatusBar();
        webView = binding.webview;
        setContentView(binding.getRoot());
        initDataBeforeView();
        initWebView();
        initToolBarView();
        UUID uuid = UUID.randomUUID();
        String finalUrl = URL;
        // 将URL加载到WebView
        webView.loadUrl(finalUrl);
    }

    @Override
    public void initStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // These flags let the layout extend under the status and navigation bars, and both
            // bars are painted in primary_color below.
            int option =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setNavigationBarColor(getColor(R.color.primary_color));
            getWindow().setStatusBarColor(getColor(R.color.primary_color));
        }
        // 隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void initDataBeforeView() {
        //获取自定义字符串
        Intent intent = getIntent();
        UUID uuid = UUID.randomUUID();
        String custom = intent.getStringExtra("data");
        // Each of the two expected titles picks a page. Each URL appends a fresh random UUID to
        // the server base, which is taken from the iot.server system property when it is set.
        if (custom.equals("隐私政策")) {
            URL = System.getProperty("iot.server", "https://www.vendor.example") + "/private/?=uuid" + uuid;
        } else if (custom.equals("服务协议")) {
            URL = System.getProperty("iot.server", "https://www.vendor.example") + "/service-agreement.html?=uuid" + uuid;
        }
        Title = custom;
    }


    public void initToolBarView() {
        ViewToolBar viewToolBar = binding.viewToolBar;
        viewToolBar.setTextTitle(Title);
        viewToolBar.setIvLeft(R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // This LOAD_DEFAULT is replaced further down by LOAD_NO_CACHE, so pages are loaded from
        // the network rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        //适应手机屏幕，进行缩放
        settings.setUseWideViewPort(true);
        webView.setInitialScale(100);
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        //允许加载网络图片
        settings.setBlockNetworkImage(false);
        // 让WebView支持DOM storage API
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This listener consumes long presses by returning true, but the listener set after the
        // clients replaces it, and that one returns false, so long presses reach the WebView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // 设置WebView缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setTextZoom(100);

        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

}
