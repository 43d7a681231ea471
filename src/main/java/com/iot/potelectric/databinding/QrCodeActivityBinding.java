/*
 * Binds the qr_code_activity layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up the preview, viewfinder and toolbar children by id. If a child is
 * missing, bind throws with the resource name of the first one it could not find. Callers then use
 * getRoot as the content view and the three public fields directly.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;
import com.iot.potelectric.ui.view.ViewToolBar;
import com.king.zxing.ViewfinderView;

/**
 * A view binding object that references the layout qr_code_activity.
 */
public final class QrCodeActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ViewfinderView viewfinderView;

    @NonNull
    public final ViewToolBar viewToolBar;

    /**
     * Private, so instances only come from bind, which has already checked that every field is
     * non-null.
     */
    private QrCodeActivityBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
                                  @NonNull ViewfinderView viewfinderView, @NonNull ViewToolBar viewToolBar) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
        this.viewToolBar = viewToolBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container until something
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the root by hand. parent
        // is still passed so the inflater can build layout params for it. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.qr_code_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeActivityBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            id = R.id.viewToolBar;
            ViewToolBar viewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a FrameLayout.
            return new QrCodeActivityBinding((FrameLayout) rootView, previewView, viewfinderView, viewToolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
