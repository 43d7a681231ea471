/*
 * Wraps the fragment_scan_add_device layout, whose root is a FrameLayout holding a camera
 * PreviewView and a ViewfinderView. Either inflate overload inflates the layout and passes its
 * root to bind. bind checks previewView and then viewfinderView, and throws a NullPointerException
 * naming the first one absent.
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
import com.king.zxing.ViewfinderView;

/**
 * A view binding object that references a layout file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)}, or {@link #bind(View)}.</p>
 */
public final class FragmentScanAddDeviceBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, and getRoot returns it with that type so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private FragmentScanAddDeviceBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
                                         @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater gets parent only to build the root's layout params; with attachToRoot false
        // it returns the root itself. addView attaches that root below if attachToParent is true,
        // in which case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_scan_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanAddDeviceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Order decides the message: if both views are absent, only previewView is reported.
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

            // Casting to FrameLayout requires the root given to bind to be one; any other type
            // throws ClassCastException here.
            return new FragmentScanAddDeviceBinding((FrameLayout) rootView, previewView, viewfinderView);
        }
        // The failing id is turned into a package:id/entry name, for example one ending in
        // id/viewfinderView, and appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
