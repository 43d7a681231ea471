/*
 * A title bar that inflates R.layout.view_toolbar into itself and lets callers fill in a centre
 * title, left and right icons, and text labels; each setter also makes its view visible. Clicks
 * take two routes. The three icon views and tvRightFirst go through this class's onClick, which
 * picks one of three stored listeners by view id. The left and right text labels have their own
 * listeners, which forward to onLeftClickListener and onRightClickListener. Any listener slot may
 * be null, and then the click is ignored.
 */
package com.iot.potelectric.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.potelectric.R;

public class ViewToolBar extends FrameLayout implements View.OnClickListener {


    private View view;
    private TextView textViewLeft;
    private TextView textViewRight;
    ImageView ivRight;
    ImageView ivSecondRight;
    ImageView ivLeft;
    private TextView textViewCenter;
    private TextView tvRightFirst;

    private OnClickListener onLeftClickListener;
    private OnClickListener onRightClickListener;
    OnClickListener ivRightListener;
    OnClickListener ivSecondRightListener;
    OnClickListener ivLeftListener;


    /**
     * Runs initView, so every child reference exists before any setter is called.
     */
    public ViewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView(){
        // The layout is inflated without a parent, so its root's layout_ attributes are not
        // applied; addView at the end gives it FrameLayout's default params.
        view = View.inflate(getContext(), R.layout.view_toolbar, null);
        textViewRight = view.findViewById(R.id.textViewRight);
        // The listener reads onRightClickListener when the click happens, so
        // setOnRightClickListener works whether it is called before or after this.
        textViewRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRightClickListener != null){
                    onRightClickListener.onClick(view);
                }
            }
        });
        textViewLeft = view.findViewById(R.id.textViewLeft);
        textViewLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLeftClickListener != null){
                    onLeftClickListener.onClick(view);
                }
            }
        });
        textViewCenter = view.findViewById(R.id.textViewCenter);
        ivRight = view.findViewById(R.id.ivRight);
        // The icon views and tvRightFirst share this class's onClick and are told apart there by
        // id.
        ivRight.setOnClickListener(this);
        ivSecondRight = view.findViewById(R.id.ivSecondRight);
        ivSecondRight.setOnClickListener(this);
        tvRightFirst = view.findViewById(R.id.tvRightFirst);
        tvRightFirst.setOnClickListener(this);
        ivLeft = view.findViewById(R.id.ivLeft);
        ivLeft.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View view) {
        // ivRight and tvRightFirst map to the same slot, ivRightListener. An id with no matching
        // case does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                ivLeftClickedPro(view);
                break;
            case R.id.ivRight:
            case R.id.tvRightFirst:
                ivRightClickedPro(view);
                break;
            case R.id.ivSecondRight:
            case R.id.textViewRight:
                ivSecondRightClickedPro(view);
                break;
        }
    }

    /**
     * Each ...ClickedPro method checks its listener for null, so a view with no listener set
     * ignores taps.
     */
    public void ivLeftClickedPro(View view){
        if (ivLeftListener != null){
            ivLeftListener.onClick(view);
        }
    }

    public void ivRightClickedPro(View view){
        if (ivRightListener != null){
            ivRightListener.onClick(view);
        }
    }
    public void ivSecondRightClickedPro(View view){
        if (ivSecondRightListener != null){
            ivSecondRightListener.onClick(view);
        }
    }

    /**
     * Views that are never set keep whatever visibility the layout gives them.
     */
    public void setTextTitle(String title){
        textViewCenter.setText(title);
        textViewCenter.setVisibility(View.VISIBLE);
    }

    public void setIvRight(int res,OnClickListener onClickListener){
        ivRight.setImageResource(res);
        ivRight.setVisibility(View.VISIBLE);
        ivRightListener = onClickListener;
    }
    /**
     * Stores into the same ivRightListener slot as setIvRight. If both are called, the later
     * call's listener serves taps on both ivRight and tvRightFirst.
     */
    public void setTvRightFirst(String title,OnClickListener onClickListener){
        tvRightFirst.setText(title);
        tvRightFirst.setVisibility(View.VISIBLE);
        ivRightListener = onClickListener;
    }

    /**
     * Shows both ivSecondRight and the right text label, and stores the listener for ivSecondRight
     * taps routed through onClick.
     */
    public void setIvSecondRight(int res,String right,OnClickListener onClickListener){
        ivSecondRight.setImageResource(res);
        ivSecondRight.setVisibility(View.VISIBLE);
        textViewRight.setText(right);
        textViewRight.setVisibility(View.VISIBLE);
        ivSecondRightListener = onClickListener;
    }

    /**
     * Writes the same ivSecondRightListener slot that setIvSecondRight uses, so the later call
     * wins.
     */
    public void setTvRight(String right,OnClickListener onClickListener){
        textViewRight.setText(right);
        textViewRight.setVisibility(View.VISIBLE);
        ivSecondRightListener = onClickListener;
    }

    public void setIvLeft(int res,OnClickListener onClickListener){
        ivLeft.setImageResource(res);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeftListener = onClickListener;
    }
    /**
     * Shows the left text as well, but the listener goes only to ivLeft taps; taps on the text
     * reach onLeftClickListener.
     */
    public void setIvLeft(int res,String left,OnClickListener onClickListener){
        textViewLeft.setText(left);
        textViewLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(res);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeftListener = onClickListener;
    }

    public void setLeftTextIconFont(String icon){
        // The font is loaded from assets on every call. createFromAsset throws a RuntimeException
        // if iconfont.ttf is not in the assets, and icon should be a glyph from that font.
        Typeface typefaceIconFont = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        textViewLeft.setTypeface(typefaceIconFont);
        textViewLeft.setText(icon);
        textViewLeft.setVisibility(View.VISIBLE);
    }

    public void setRightTextIconFont(String icon){
        Typeface typefaceIconFont = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");
        textViewRight.setTypeface(typefaceIconFont);
        textViewRight.setText(icon);
        textViewRight.setVisibility(View.VISIBLE);
    }

    public OnClickListener getOnLeftClickListener() {
        return onLeftClickListener;
    }

    public void setOnLeftClickListener(OnClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public OnClickListener getOnRightClickListener() {
        return onRightClickListener;
    }

    public void setOnRightClickListener(OnClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public OnClickListener getIvRightListener() {
        return ivRightListener;
    }

    public void setIvRightListener(OnClickListener ivRightListener) {
        this.ivRightListener = ivRightListener;
    }

    public OnClickListener getIvSecondRightListener() {
        return ivSecondRightListener;
    }

    public void setIvSecondRightListener(OnClickListener ivSecondRightListener) {
        this.ivSecondRightListener = ivSecondRightListener;
    }

}
