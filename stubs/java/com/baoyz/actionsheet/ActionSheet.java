// Stand-in for baoyz ActionSheet (library not served): a platform AlertDialog listing the titles, with a cancel button.
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/** A pick reports its index to onOtherButtonClick; on close onDismiss says whether nothing was picked. */
public class ActionSheet {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private boolean cancelled = true;

    private ActionSheet() {
    }

    /**
     * The FragmentManager is ignored: the library's sheet is a Fragment, while this stub shows a
     * platform dialog.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String cancelButtonTitle;
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet();
            // This is a plain AlertDialog list rather than the library's bottom sheet of buttons,
            // and the cancel button is the dialog's negative button.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setItems(otherButtonTitles, (d, which) -> {
                        sheet.cancelled = false;
                        if (listener != null) {
                            listener.onOtherButtonClick(sheet, which);
                        }
                    })
                    .setNegativeButton(cancelButtonTitle, null)
                    .setOnDismissListener(d -> {
                        if (listener != null) {
                            listener.onDismiss(sheet, sheet.cancelled);
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return sheet;
        }
    }
}
