/*
 * Collects the ten child views of the fragment_register layout and its ConstraintLayout root into
 * one object. The inflate overloads inflate that layout and hand the root to bind. bind alone
 * calls the private constructor, and only after finding every view in a fixed order. An absent
 * view stops the search at once and raises a NullPointerException naming its id, so an instance
 * never holds a missing view.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.iot.potelectric.R;

/**
 * A view binding object that references a layout file.
 *
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)}, or {@link #bind(View)}.</p>
 */
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and assigned once in the constructor, and non-null because bind
     * throws before construction when a lookup fails.
     */
    @NonNull
    public final MaterialButton btnCountdown;

    @NonNull
    public final MaterialButton btnGetCode;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final TextView tvPrivateProtocol;

    @NonNull
    public final TextView tvServiceProtocol;

    /**
     * Four EditText parameters sit side by side, so swapping etPassword and etConfirmPassword in
     * the call from bind would compile but tie each field to the other one's view.
     */
    private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialButton btnCountdown, @NonNull MaterialButton btnGetCode,
                                    @NonNull TextView btnRegister, @NonNull CheckBox cbAgree,
                                    @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
                                    @NonNull EditText etPhone, @NonNull EditText etSmsCode,
                                    @NonNull TextView tvPrivateProtocol, @NonNull TextView tvServiceProtocol) {
        this.rootView = rootView;
        this.btnCountdown = btnCountdown;
        this.btnGetCode = btnGetCode;
        this.btnRegister = btnRegister;
        this.cbAgree = cbAgree;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.tvPrivateProtocol = tvPrivateProtocol;
        this.tvServiceProtocol = tvServiceProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the call returns the inflated root,
        // not parent; addView below then attaches it, and bind sees the layout root it expects.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Breaking from this labeled block bypasses the return and leads to the exception, leaving
        // id at the last value assigned.
        missingId:
        {
            // id is set before each lookup so that a break reports exactly that view.
            id = R.id.btnCountdown;
            MaterialButton btnCountdown = ViewBindings.findChildViewById(rootView, id);
            if (btnCountdown == null) {
                break missingId;
            }

            id = R.id.btnGetCode;
            MaterialButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            // Example: if btnCountdown, btnGetCode and btnRegister are found but cbAgree is
            // absent, id is left at R.id.cbAgree; the three found views are discarded and no
            // binding is returned.
            id = R.id.cbAgree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etSmsCode;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.tvPrivateProtocol;
            TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateProtocol == null) {
                break missingId;
            }

            id = R.id.tvServiceProtocol;
            TextView tvServiceProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProtocol == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if bind was given a root of
            // another type, even though all ten views were found.
            return new FragmentRegisterBinding((ConstraintLayout) rootView, btnCountdown, btnGetCode, btnRegister,
                    cbAgree, etConfirmPassword, etPassword, etPhone, etSmsCode, tvPrivateProtocol, tvServiceProtocol);
        }
        // getResourceName yields a package:id/entry string, for example one ending in id/cbAgree,
        // which becomes the tail of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
