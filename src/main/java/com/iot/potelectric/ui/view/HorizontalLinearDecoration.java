/*
 * Pads every RecyclerView item equally on its left and right, which separates items laid out side
 * by side. The spacing is given in dp and is run through the dp-to-px conversion once, on the
 * first layout pass.
 */
package com.iot.potelectric.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalLinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the dp value until the first getItemOffsets call and the converted value after it.
     * Because mContext is set at that moment, the value is never converted twice.
     */
    private int space;
    private Context mContext;
    private boolean noTop;

    public HorizontalLinearDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // convert the dp spacing to px once, on first use
        if (mContext == null){
            mContext = view.getContext();
            space = CViewUtil.dp2px(mContext,space);
        }
        // Both sides get space, so neighbours end up 2 × space apart. For example, space 5 gives 5
        // on each side and 10 between two items.
        outRect.left = space;
        outRect.right = space;
    }
}
