/*
 * Base for fragments, with helpers to set an icon font on a TextView, navigate within the host
 * activity's navigation graph, start activities from the host, and log.
 */
package com.iot.potelectric.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.iot.potelectric.R;

public class BaseFragment extends Fragment {

    public void setIconFont(TextView tv,String text){
        // Loads the font from assets on each call; the fragment must be attached so that
        // getContext is not null.
        Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        tv.setTypeface(iconfont);
        tv.setText(text);
    }

    public void goFragmentPage(int actionId) {
        // Works only in an activity whose layout holds nav_host_fragment_activity_main, and
        // actionId must be an action valid from the current destination.
        NavHostFragment navHostFragment = (NavHostFragment) getActivity().getSupportFragmentManager().
                findFragmentById(R.id.nav_host_fragment_activity_main);
        navHostFragment.getNavController().navigate(actionId);
    }

    public void goActivityPage(Class<?> cls) {
        Activity currActivity = getActivity();
        Intent intent = new Intent(currActivity,cls);
        currActivity.startActivity(intent);


    }
    public void goActivityPage(Class<?> cls,Bundle bundle) {
        Activity currActivity = getActivity();
        Intent intent = new Intent(currActivity,cls);
        // The bundle goes to startActivity as launch options; it is not put on the intent as
        // extras.
        currActivity.startActivity(intent,bundle);
    }
    public void showLog( String TAG, String show) {
        Log.i(TAG, show);
    }

}
