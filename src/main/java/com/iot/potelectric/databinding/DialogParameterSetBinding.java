/*
 * Connects the dialog_parameter_set layout to typed fields: two plain Views, an EditText for the
 * entered value and four TextViews. inflate creates the view tree from the layout and hands its
 * root to bind. bind resolves every child by ID and builds the holder only when all of them exist.
 * Callers read or write the EditText through etParameterValue and attach listeners to the
 * TextViews. getRoot supplies the view to show, and the holder keeps the same view references for
 * its whole life.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iot.potelectric.R;

public final class DialogParameterSetBinding implements ViewBinding {
  /**
   * Is the same object given to bind, cast to ConstraintLayout. getRoot returns this reference and
   * does no lookup of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final EditText etParameterValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHelpTip;

  @NonNull
  public final TextView tvTitle;

  private DialogParameterSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider10, @NonNull View divider11, @NonNull EditText etParameterValue,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHelpTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.etParameterValue = etParameterValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHelpTip = tvHelpTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParameterSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout parameters. The caller must add it
    // to a parent or a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParameterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, whatever the caller asked for. When attachToParent
    // is true, the view is added by hand afterwards, which requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_parameter_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParameterSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ID of the current lookup is kept in id. The first lookup that returns null breaks
    // straight to the error path below with that ID. For example, a layout without
    // etParameterValue fails on the third check, and the remaining four lookups never run.
    missingId: {
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.etParameterValue;
      EditText etParameterValue = ViewBindings.findChildViewById(rootView, id);
      if (etParameterValue == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHelpTip;
      TextView tvHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after all seven lookups returned a view, which is why every
      // field can be marked NonNull.
      return new DialogParameterSetBinding((ConstraintLayout) rootView, divider10, divider11,
          etParameterValue, tvCancel, tvConfirm, tvHelpTip, tvTitle);
    }
    // The numeric ID is converted to its resource name so the failure message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
