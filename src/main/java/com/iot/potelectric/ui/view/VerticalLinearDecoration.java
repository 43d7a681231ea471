/*
 * Spaces RecyclerView items vertically by giving each one a bottom offset. The first item also
 * gets a fixed top offset unless noTop is set. The spacing arrives in dp and is converted on the
 * first layout pass, and the converted value replaces the stored one.
 */
package com.iot.potelectric.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalLinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds dp until the first getItemOffsets call and the converted value afterwards.
     */
    private int space;
    private Context mContext;
    private boolean noTop;

    public VerticalLinearDecoration(int space){
        this.space = space;
    }
    public VerticalLinearDecoration(int space,boolean noTop){
        this.space = space;
        this.noTop = noTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // convert the dp spacing to px once, on first use
        if (mContext == null){
            mContext = view.getContext();
            space = CViewUtil.dp2px(mContext,space);
        }
        // Layout position 0 is the first item. Its top gap is a fixed 10 passed through dp2px and
        // does not depend on space.
        if(parent.getChildLayoutPosition(view) == 0 && !noTop){
            outRect.top = CViewUtil.dp2px(mContext,10);
        }
        // Only the bottom is set, so consecutive items are exactly space apart, and the last item
        // also gets space below it.
        outRect.bottom = space;
    }
}
