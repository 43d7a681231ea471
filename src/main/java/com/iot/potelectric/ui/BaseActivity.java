/*
 * Common base for screens. On creation it makes the status bar transparent with dark icons and
 * records the activity as mContext. It also offers helpers to start other activities with or
 * without a result, open fragment transactions and debounce clicks. initStatusBar is a separate,
 * opt-in status-bar setup that subclasses call or override.
 */
package com.iot.potelectric.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.iot.potelectric.R;

public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the window exists and subclasses get this look before they
        // set their content view.
        setToolStatusBar();

        // goActivityPage and goActivityForResultPage build intents from this field, so they only
        // work once onCreate has run.
        mContext = this;
    }


    /**
     * 返回上一页
     */
    public void goBack() {
        finish();
    }
    /**
     * 沉浸式状态栏
     *
     */
    public void setToolStatusBar() {
        // Below API 23 nothing changes, since the light status bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // 状态栏透明
            getWindow().setStatusBarColor(0);
            // 布局延伸到状态栏，状态栏字体深色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void goActivityPage(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }


    public void goActivityForResultPage(Class<?> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        startActivityForResult(intent, requestCode);
    }


    protected void sharedGoActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras; the int-only overload passes null
        // here.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void sharedGoActivity(Class<?> cls, int requestCode) {
        this.sharedGoActivity(cls, null, requestCode);
    }



    /**
     * 初始化状态栏
     */
    public void initStatusBar(){
        // requestWindowFeature has to run before setContentView, so a subclass must call this
        // early in its setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.primary_color));
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary_color));
        }
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }

    }



    public FragmentTransaction getFragmentTransaction() {
        // Each call starts a new transaction, which the caller must commit or hand to something
        // that commits it.
        return getSupportFragmentManager().beginTransaction();

    }


    public void setApplySingleDebouncing(View view, View.OnClickListener listener) {
        // After an accepted click, further clicks on this view within 3000 ms are ignored.
        ClickUtils.applySingleDebouncing(view, 3000, listener);
    }



}
