/*
 * Ties the views of the fragment_device_monitor layout to typed, final fields so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind, which looks up each required child by resource id in a fixed order.
 * Only when all lookups succeed does bind call the private constructor, so a finished binding
 * never holds a null view. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that resource, and no binding is returned.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.iot.potelectric.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from bind or the inflate overloads that call it.
 */
public final class FragmentDeviceMonitorBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same object given to bind, cast there to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout fields carry a numeric suffix that matches a LineChart field and, for
   * several of them, a tvTitle field with the same number. The suffixes jump from 2012 to 2015.
   */
  @NonNull
  public final ConstraintLayout clLine2005Chart;

  @NonNull
  public final ConstraintLayout clLine2006Chart;

  @NonNull
  public final ConstraintLayout clLine2007Chart;

  @NonNull
  public final ConstraintLayout clLine2008Chart;

  @NonNull
  public final ConstraintLayout clLine2009Chart;

  @NonNull
  public final ConstraintLayout clLine2010Chart;

  @NonNull
  public final ConstraintLayout clLine2011Chart;

  @NonNull
  public final ConstraintLayout clLine2012Chart;

  @NonNull
  public final ConstraintLayout clLine2015Chart;

  @NonNull
  public final ConstraintLayout clLine2016Chart;

  @NonNull
  public final ConstraintLayout clLine2017Chart;

  @NonNull
  public final ConstraintLayout clLine2018Chart;

  @NonNull
  public final ConstraintLayout clLine2019Chart;

  /**
   * Looked up inside the root like every other field. The root itself is held only in rootView.
   */
  @NonNull
  public final ConstraintLayout clOverView;

  /**
   * The three divider fields and space are typed as plain View, so bind accepts any view class for
   * those ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The two EditText fields are exposed as-is. Reading or checking their text is left to whoever
   * holds the binding.
   */
  @NonNull
  public final EditText etCountValue;

  @NonNull
  public final EditText etTimerIntValue;

  /**
   * Typed as the ConstraintLayout Guideline. bind's lookup is assigned to this type, so the view
   * under this id must be a Guideline or a subclass.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * ivStart and ivStop are exposed only as ImageViews. This class sets no click listeners on them.
   */
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  /**
   * Thirteen LineChart fields, numbered 2005 to 2012 and 2015 to 2019, matching the
   * ConstraintLayout fields with the same numbers.
   */
  @NonNull
  public final LineChart line2005Chart;

  @NonNull
  public final LineChart line2006Chart;

  @NonNull
  public final LineChart line2007Chart;

  @NonNull
  public final LineChart line2008Chart;

  @NonNull
  public final LineChart line2009Chart;

  @NonNull
  public final LineChart line2010Chart;

  @NonNull
  public final LineChart line2011Chart;

  @NonNull
  public final LineChart line2012Chart;

  @NonNull
  public final LineChart line2015Chart;

  @NonNull
  public final LineChart line2016Chart;

  @NonNull
  public final LineChart line2017Chart;

  @NonNull
  public final LineChart line2018Chart;

  @NonNull
  public final LineChart line2019Chart;

  /**
   * The ScrollView is found as a descendant of the root, so the root is not the scroll container
   * itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View space;

  /**
   * Names such as tvHuaShuangWenDu, tvLingNingWenDu and tvPingJunWenDu are kept exactly as the
   * layout ids spell them, because bind looks them up through the matching R.id constants.
   */
  @NonNull
  public final TextView tvAlarmStyle;

  @NonNull
  public final TextView tvCountLable;

  @NonNull
  public final TextView tvHuaShuangWenDu;

  @NonNull
  public final TextView tvLingNingWenDu;

  @NonNull
  public final TextView tvPingJunWenDu;

  @NonNull
  public final TextView tvTimerIntLable;

  /**
   * The title fields cover 2005 to 2012, 2015 and 2016 only. No tvTitle field is declared for
   * 2017, 2018 or 2019, though charts with those numbers exist.
   */
  @NonNull
  public final TextView tvTitle2005;

  @NonNull
  public final TextView tvTitle2006;

  @NonNull
  public final TextView tvTitle2007;

  @NonNull
  public final TextView tvTitle2008;

  @NonNull
  public final TextView tvTitle2009;

  @NonNull
  public final TextView tvTitle2010;

  @NonNull
  public final TextView tvTitle2011;

  @NonNull
  public final TextView tvTitle2012;

  @NonNull
  public final TextView tvTitle2015;

  @NonNull
  public final TextView tvTitle2016;

  /**
   * tvUnit1 and tvUnit2 are plain TextViews. Any link to a particular EditText is not expressed in
   * this class.
   */
  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Private so the only way in is through bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's constructor call exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentDeviceMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLine2005Chart, @NonNull ConstraintLayout clLine2006Chart,
      @NonNull ConstraintLayout clLine2007Chart, @NonNull ConstraintLayout clLine2008Chart,
      @NonNull ConstraintLayout clLine2009Chart, @NonNull ConstraintLayout clLine2010Chart,
      @NonNull ConstraintLayout clLine2011Chart, @NonNull ConstraintLayout clLine2012Chart,
      @NonNull ConstraintLayout clLine2015Chart, @NonNull ConstraintLayout clLine2016Chart,
      @NonNull ConstraintLayout clLine2017Chart, @NonNull ConstraintLayout clLine2018Chart,
      @NonNull ConstraintLayout clLine2019Chart, @NonNull ConstraintLayout clOverView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull EditText etCountValue, @NonNull EditText etTimerIntValue,
      @NonNull Guideline guideline3, @NonNull ImageView ivStart, @NonNull ImageView ivStop,
      @NonNull LineChart line2005Chart, @NonNull LineChart line2006Chart,
      @NonNull LineChart line2007Chart, @NonNull LineChart line2008Chart,
      @NonNull LineChart line2009Chart, @NonNull LineChart line2010Chart,
      @NonNull LineChart line2011Chart, @NonNull LineChart line2012Chart,
      @NonNull LineChart line2015Chart, @NonNull LineChart line2016Chart,
      @NonNull LineChart line2017Chart, @NonNull LineChart line2018Chart,
      @NonNull LineChart line2019Chart, @NonNull ScrollView scrollView, @NonNull View space,
      @NonNull TextView tvAlarmStyle, @NonNull TextView tvCountLable,
      @NonNull TextView tvHuaShuangWenDu, @NonNull TextView tvLingNingWenDu,
      @NonNull TextView tvPingJunWenDu, @NonNull TextView tvTimerIntLable,
      @NonNull TextView tvTitle2005, @NonNull TextView tvTitle2006, @NonNull TextView tvTitle2007,
      @NonNull TextView tvTitle2008, @NonNull TextView tvTitle2009, @NonNull TextView tvTitle2010,
      @NonNull TextView tvTitle2011, @NonNull TextView tvTitle2012, @NonNull TextView tvTitle2015,
      @NonNull TextView tvTitle2016, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    // Plain one-to-one field assignments. No view is changed or checked here, so any null check
    // has to happen before this point, in bind.
    this.rootView = rootView;
    this.clLine2005Chart = clLine2005Chart;
    this.clLine2006Chart = clLine2006Chart;
    this.clLine2007Chart = clLine2007Chart;
    this.clLine2008Chart = clLine2008Chart;
    this.clLine2009Chart = clLine2009Chart;
    this.clLine2010Chart = clLine2010Chart;
    this.clLine2011Chart = clLine2011Chart;
    this.clLine2012Chart = clLine2012Chart;
    this.clLine2015Chart = clLine2015Chart;
    this.clLine2016Chart = clLine2016Chart;
    this.clLine2017Chart = clLine2017Chart;
    this.clLine2018Chart = clLine2018Chart;
    this.clLine2019Chart = clLine2019Chart;
    this.clOverView = clOverView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etCountValue = etCountValue;
    this.etTimerIntValue = etTimerIntValue;
    this.guideline3 = guideline3;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.line2005Chart = line2005Chart;
    this.line2006Chart = line2006Chart;
    this.line2007Chart = line2007Chart;
    this.line2008Chart = line2008Chart;
    this.line2009Chart = line2009Chart;
    this.line2010Chart = line2010Chart;
    this.line2011Chart = line2011Chart;
    this.line2012Chart = line2012Chart;
    this.line2015Chart = line2015Chart;
    this.line2016Chart = line2016Chart;
    this.line2017Chart = line2017Chart;
    this.line2018Chart = line2018Chart;
    this.line2019Chart = line2019Chart;
    this.scrollView = scrollView;
    this.space = space;
    this.tvAlarmStyle = tvAlarmStyle;
    this.tvCountLable = tvCountLable;
    this.tvHuaShuangWenDu = tvHuaShuangWenDu;
    this.tvLingNingWenDu = tvLingNingWenDu;
    this.tvPingJunWenDu = tvPingJunWenDu;
    this.tvTimerIntLable = tvTimerIntLable;
    this.tvTitle2005 = tvTitle2005;
    this.tvTitle2006 = tvTitle2006;
    this.tvTitle2007 = tvTitle2007;
    this.tvTitle2008 = tvTitle2008;
    this.tvTitle2009 = tvTitle2009;
    this.tvTitle2010 = tvTitle2010;
    this.tvTitle2011 = tvTitle2011;
    this.tvTitle2012 = tvTitle2012;
    this.tvTitle2015 = tvTitle2015;
    this.tvTitle2016 = tvTitle2016;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower ConstraintLayout return type. It returns
   * the root stored at construction, for example the view a fragment hands back from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree: it delegates with a null parent and attachToParent
   * false. The returned root has no parent layout params until something adds it to a container.
   */
  @NonNull
  public static FragmentDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true the parent is dereferenced by
   * addView, so callers pass a non-null parent in that case.
   */
  @NonNull
  public static FragmentDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the inflated view when asked to attach. The parent is still supplied so the
    // root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_device_monitor, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
    // bind needs as its root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated tree surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Binds an already built view tree, for example one from a fragment's view or a manual inflate.
   * rootView must be a ConstraintLayout, or the cast at the constructor call throws
   * ClassCastException. Each required id must exist below it, or a NullPointerException names the
   * first missing one.
   */
  @NonNull
  public static FragmentDeviceMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Every failed lookup leaves this labeled block with break, skipping the return. Control then
    // falls through to the throw with id still holding the failing resource id. Lookups stop at
    // the first miss, so later ids in the sequence are never checked in that call.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // ivStop and tvUnit2 were absent, only ivStop would appear in the message, because it is
      // searched first.
      id = R.id.clLine2005Chart;
      ConstraintLayout clLine2005Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2005Chart == null) {
        break missingId;
      }

      id = R.id.clLine2006Chart;
      ConstraintLayout clLine2006Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2006Chart == null) {
        break missingId;
      }

      id = R.id.clLine2007Chart;
      ConstraintLayout clLine2007Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2007Chart == null) {
        break missingId;
      }

      id = R.id.clLine2008Chart;
      ConstraintLayout clLine2008Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2008Chart == null) {
        break missingId;
      }

      id = R.id.clLine2009Chart;
      ConstraintLayout clLine2009Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2009Chart == null) {
        break missingId;
      }

      id = R.id.clLine2010Chart;
      ConstraintLayout clLine2010Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2010Chart == null) {
        break missingId;
      }

      id = R.id.clLine2011Chart;
      ConstraintLayout clLine2011Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2011Chart == null) {
        break missingId;
      }

      id = R.id.clLine2012Chart;
      ConstraintLayout clLine2012Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2012Chart == null) {
        break missingId;
      }

      id = R.id.clLine2015Chart;
      ConstraintLayout clLine2015Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2015Chart == null) {
        break missingId;
      }

      id = R.id.clLine2016Chart;
      ConstraintLayout clLine2016Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2016Chart == null) {
        break missingId;
      }

      id = R.id.clLine2017Chart;
      ConstraintLayout clLine2017Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2017Chart == null) {
        break missingId;
      }

      id = R.id.clLine2018Chart;
      ConstraintLayout clLine2018Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2018Chart == null) {
        break missingId;
      }

      id = R.id.clLine2019Chart;
      ConstraintLayout clLine2019Chart = ViewBindings.findChildViewById(rootView, id);
      if (clLine2019Chart == null) {
        break missingId;
      }

      id = R.id.clOverView;
      ConstraintLayout clOverView = ViewBindings.findChildViewById(rootView, id);
      if (clOverView == null) {
        break missingId;
      }

      // The result is assigned to View, so any view type under this id passes. The typed fields
      // that follow require their views to be of the declared class, because findChildViewById
      // hands back whatever view it finds.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etCountValue;
      EditText etCountValue = ViewBindings.findChildViewById(rootView, id);
      if (etCountValue == null) {
        break missingId;
      }

      id = R.id.etTimerIntValue;
      EditText etTimerIntValue = ViewBindings.findChildViewById(rootView, id);
      if (etTimerIntValue == null) {
        break missingId;
      }

      // A Guideline is a real child view of a ConstraintLayout, so it is found by id like the
      // visible views.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      // The chart lookups follow the same numbering as the ConstraintLayout lookups, 2005 to 2012
      // and then 2015 to 2019. A layout that drops one of these ids fails binding at that number.
      id = R.id.line2005Chart;
      LineChart line2005Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2005Chart == null) {
        break missingId;
      }

      id = R.id.line2006Chart;
      LineChart line2006Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2006Chart == null) {
        break missingId;
      }

      id = R.id.line2007Chart;
      LineChart line2007Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2007Chart == null) {
        break missingId;
      }

      id = R.id.line2008Chart;
      LineChart line2008Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2008Chart == null) {
        break missingId;
      }

      id = R.id.line2009Chart;
      LineChart line2009Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2009Chart == null) {
        break missingId;
      }

      id = R.id.line2010Chart;
      LineChart line2010Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2010Chart == null) {
        break missingId;
      }

      id = R.id.line2011Chart;
      LineChart line2011Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2011Chart == null) {
        break missingId;
      }

      id = R.id.line2012Chart;
      LineChart line2012Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2012Chart == null) {
        break missingId;
      }

      id = R.id.line2015Chart;
      LineChart line2015Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2015Chart == null) {
        break missingId;
      }

      id = R.id.line2016Chart;
      LineChart line2016Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2016Chart == null) {
        break missingId;
      }

      id = R.id.line2017Chart;
      LineChart line2017Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2017Chart == null) {
        break missingId;
      }

      id = R.id.line2018Chart;
      LineChart line2018Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2018Chart == null) {
        break missingId;
      }

      id = R.id.line2019Chart;
      LineChart line2019Chart = ViewBindings.findChildViewById(rootView, id);
      if (line2019Chart == null) {
        break missingId;
      }

      // Searched within rootView's children, not the whole window. The scroll view must therefore
      // sit under the bound root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAlarmStyle;
      TextView tvAlarmStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStyle == null) {
        break missingId;
      }

      id = R.id.tvCountLable;
      TextView tvCountLable = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLable == null) {
        break missingId;
      }

      id = R.id.tvHuaShuangWenDu;
      TextView tvHuaShuangWenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuaShuangWenDu == null) {
        break missingId;
      }

      id = R.id.tvLingNingWenDu;
      TextView tvLingNingWenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvLingNingWenDu == null) {
        break missingId;
      }

      id = R.id.tvPingJunWenDu;
      TextView tvPingJunWenDu = ViewBindings.findChildViewById(rootView, id);
      if (tvPingJunWenDu == null) {
        break missingId;
      }

      id = R.id.tvTimerIntLable;
      TextView tvTimerIntLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerIntLable == null) {
        break missingId;
      }

      id = R.id.tvTitle2005;
      TextView tvTitle2005 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2005 == null) {
        break missingId;
      }

      id = R.id.tvTitle2006;
      TextView tvTitle2006 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2006 == null) {
        break missingId;
      }

      id = R.id.tvTitle2007;
      TextView tvTitle2007 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2007 == null) {
        break missingId;
      }

      id = R.id.tvTitle2008;
      TextView tvTitle2008 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2008 == null) {
        break missingId;
      }

      id = R.id.tvTitle2009;
      TextView tvTitle2009 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2009 == null) {
        break missingId;
      }

      id = R.id.tvTitle2010;
      TextView tvTitle2010 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2010 == null) {
        break missingId;
      }

      id = R.id.tvTitle2011;
      TextView tvTitle2011 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2011 == null) {
        break missingId;
      }

      id = R.id.tvTitle2012;
      TextView tvTitle2012 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2012 == null) {
        break missingId;
      }

      id = R.id.tvTitle2015;
      TextView tvTitle2015 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2015 == null) {
        break missingId;
      }

      id = R.id.tvTitle2016;
      TextView tvTitle2016 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2016 == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // Reached only when no lookup hit a break, so every argument here is non-null. The cast of
      // rootView is the only type check of the root itself.
      return new FragmentDeviceMonitorBinding((ConstraintLayout) rootView, clLine2005Chart,
          clLine2006Chart, clLine2007Chart, clLine2008Chart, clLine2009Chart, clLine2010Chart,
          clLine2011Chart, clLine2012Chart, clLine2015Chart, clLine2016Chart, clLine2017Chart,
          clLine2018Chart, clLine2019Chart, clOverView, divider1, divider2, divider3, etCountValue,
          etTimerIntValue, guideline3, ivStart, ivStop, line2005Chart, line2006Chart,
          line2007Chart, line2008Chart, line2009Chart, line2010Chart, line2011Chart,
          line2012Chart, line2015Chart, line2016Chart, line2017Chart, line2018Chart, line2019Chart,
          scrollView, space, tvAlarmStyle, tvCountLable, tvHuaShuangWenDu, tvLingNingWenDu,
          tvPingJunWenDu, tvTimerIntLable, tvTitle2005, tvTitle2006, tvTitle2007, tvTitle2008,
          tvTitle2009, tvTitle2010, tvTitle2011, tvTitle2012, tvTitle2015, tvTitle2016, tvUnit1,
          tvUnit2);
    }
    // getResourceName returns the full package:type/entry name for the id, so a missing ivStop
    // shows up as a name ending in id/ivStop rather than a bare integer. The id always belongs to
    // this layout's lookup sequence, so it resolves through the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate are not forced to catch it.
    // A mismatch between this class and the layout resource surfaces as this crash on the first
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
