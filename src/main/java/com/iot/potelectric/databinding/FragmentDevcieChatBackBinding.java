/*
 * Binds the views of one fragment layout to typed final fields, so callers can reach each view
 * directly instead of searching the tree every time. A caller either inflates the layout through
 * one of the inflate overloads or hands an already inflated root to bind, and both paths end in
 * bind. bind looks up every required child by its resource id, in a fixed order, and passes them
 * all to the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException that names the resource, so every instance it returns has all of its fields
 * set. Beyond those references the object keeps no state, and getRoot returns the root that was
 * bound.
 */
package com.iot.potelectric.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajguan.library.EasyRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.iot.potelectric.R;
import com.ruffian.library.RTextView;

/**
 * Holds the bound root plus one reference per looked-up child, all final and assigned once. The
 * object therefore keeps pointing at the views it found at bind time and does not follow later
 * changes to the view tree.
 */
public final class FragmentDevcieChatBackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root it receives to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set only after bind's null check for its id passed, so reading
   * it never yields null.
   */
  @NonNull
  public final ConstraintLayout clChat;

  /**
   * Each clLineNNNNChart container has a lineNNNNChart field with the same number further down;
   * bind looks the two up under separate ids, so the layout must define both for the binding to
   * succeed.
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

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final HorizontalScrollView hsvTal;

  /**
   * Chart views from the MPAndroidChart library, one for each of the thirteen numbers used by the
   * container fields above (2005 to 2012 and 2015 to 2019).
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
   * Declared as RTextView, unlike rtvLeft, rtvMid and rtvRight, which are plain TextView; the
   * declared type decides which methods callers can use without a cast.
   */
  @NonNull
  public final RTextView rtSearch;

  @NonNull
  public final RTextView rtTableMenu;

  @NonNull
  public final RTextView rtvEndDate;

  /**
   * The lookup assigns its result to a TextView variable, so the view in the layout must be a
   * TextView or a subclass. Otherwise the assignment in bind fails with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final TextView rtvLeft;

  @NonNull
  public final TextView rtvMid;

  @NonNull
  public final TextView rtvRight;

  @NonNull
  public final RTextView rtvStartDate;

  @NonNull
  public final RTextView rtvTo;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only the plain View type is known here, so callers get nothing beyond the View methods without
   * a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TabLayout tlDeviceFunc;

  @NonNull
  public final TextView tvHuaShuangWenDu;

  @NonNull
  public final TextView tvLingNingWenDu;

  @NonNull
  public final TextView tvPingJunWenDu;

  /**
   * Title fields exist for ten of the thirteen chart numbers (2005 to 2012, 2015 and 2016); the
   * 2017, 2018 and 2019 charts have no matching title field in this class.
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
   * Private, so bind is the only way to get an instance, and only after every lookup succeeded.
   * Many parameters share a type, so swapping two ConstraintLayout or LineChart arguments in
   * bind's call would still compile but would store views under the wrong field names.
   */
  private FragmentDevcieChatBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clLine2005Chart,
      @NonNull ConstraintLayout clLine2006Chart, @NonNull ConstraintLayout clLine2007Chart,
      @NonNull ConstraintLayout clLine2008Chart, @NonNull ConstraintLayout clLine2009Chart,
      @NonNull ConstraintLayout clLine2010Chart, @NonNull ConstraintLayout clLine2011Chart,
      @NonNull ConstraintLayout clLine2012Chart, @NonNull ConstraintLayout clLine2015Chart,
      @NonNull ConstraintLayout clLine2016Chart, @NonNull ConstraintLayout clLine2017Chart,
      @NonNull ConstraintLayout clLine2018Chart, @NonNull ConstraintLayout clLine2019Chart,
      @NonNull ConstraintLayout clSearch, @NonNull EasyRefreshLayout easyRefreshLayout,
      @NonNull HorizontalScrollView hsvTal, @NonNull LineChart line2005Chart,
      @NonNull LineChart line2006Chart, @NonNull LineChart line2007Chart,
      @NonNull LineChart line2008Chart, @NonNull LineChart line2009Chart,
      @NonNull LineChart line2010Chart, @NonNull LineChart line2011Chart,
      @NonNull LineChart line2012Chart, @NonNull LineChart line2015Chart,
      @NonNull LineChart line2016Chart, @NonNull LineChart line2017Chart,
      @NonNull LineChart line2018Chart, @NonNull LineChart line2019Chart,
      @NonNull RTextView rtSearch, @NonNull RTextView rtTableMenu, @NonNull RTextView rtvEndDate,
      @NonNull TextView rtvLeft, @NonNull TextView rtvMid, @NonNull TextView rtvRight,
      @NonNull RTextView rtvStartDate, @NonNull RTextView rtvTo, @NonNull RecyclerView rvHistory,
      @NonNull ScrollView scrollView, @NonNull View space, @NonNull TabLayout tlDeviceFunc,
      @NonNull TextView tvHuaShuangWenDu, @NonNull TextView tvLingNingWenDu,
      @NonNull TextView tvPingJunWenDu, @NonNull TextView tvTitle2005,
      @NonNull TextView tvTitle2006, @NonNull TextView tvTitle2007, @NonNull TextView tvTitle2008,
      @NonNull TextView tvTitle2009, @NonNull TextView tvTitle2010, @NonNull TextView tvTitle2011,
      @NonNull TextView tvTitle2012, @NonNull TextView tvTitle2015, @NonNull TextView tvTitle2016) {
    // Plain assignments with no null checks; the @NonNull annotations are not enforced at runtime,
    // so non-null values come from the checks in bind.
    this.rootView = rootView;
    this.clChat = clChat;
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
    this.clSearch = clSearch;
    this.easyRefreshLayout = easyRefreshLayout;
    this.hsvTal = hsvTal;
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
    this.rtSearch = rtSearch;
    this.rtTableMenu = rtTableMenu;
    this.rtvEndDate = rtvEndDate;
    this.rtvLeft = rtvLeft;
    this.rtvMid = rtvMid;
    this.rtvRight = rtvRight;
    this.rtvStartDate = rtvStartDate;
    this.rtvTo = rtvTo;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.space = space;
    this.tlDeviceFunc = tlDeviceFunc;
    this.tvHuaShuangWenDu = tvHuaShuangWenDu;
    this.tvLingNingWenDu = tvLingNingWenDu;
    this.tvPingJunWenDu = tvPingJunWenDu;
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
  }

  /**
   * Fulfils the ViewBinding contract; it returns the exact object given to bind, which is the view
   * a caller installs or attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevcieChatBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the layout parameters declared on the layout's root
    // element are not applied by LayoutInflater until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevcieChatBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and passes parent only so LayoutInflater can
    // build matching layout parameters. Inflating with true would return the parent instead of the
    // layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_devcie_chat_back, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the root is already in
      // parent when the exception is thrown.
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so they share its missing-view exception and its
    // cast of the root.
    return bind(root);
  }

  @NonNull
  public static FragmentDevcieChatBackBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set just before the failing lookup is still
    // available after the break and names the view that was not found.
    int id;
    // A break out of this block skips the return at its end and lands on the exception code below
    // it, so the normal path never reaches the throw.
    missingId: {
      id = R.id.clChat;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself and returns null when no match exists, which the check below turns into a break.
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      // Worked case: if clChat is found but clLine2005Chart is not, id still holds
      // R.id.clLine2005Chart when the break runs, so the message names clLine2005Chart and no
      // later lookup is attempted.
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

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // When several views are missing, only the first one in this sequence is reported, so the
      // lookup order decides which id appears in the exception message.
      id = R.id.easyRefreshLayout;
      EasyRefreshLayout easyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.hsvTal;
      HorizontalScrollView hsvTal = ViewBindings.findChildViewById(rootView, id);
      if (hsvTal == null) {
        break missingId;
      }

      // The chart lookups follow the same pattern as the container lookups and in the same numeric
      // order. A layout edit that drops one number must also drop its field, its lookup and its
      // argument in both the constructor and the call.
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

      id = R.id.rtSearch;
      RTextView rtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rtTableMenu;
      RTextView rtTableMenu = ViewBindings.findChildViewById(rootView, id);
      if (rtTableMenu == null) {
        break missingId;
      }

      id = R.id.rtvEndDate;
      RTextView rtvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rtvEndDate == null) {
        break missingId;
      }

      id = R.id.rtvLeft;
      TextView rtvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rtvLeft == null) {
        break missingId;
      }

      id = R.id.rtvMid;
      TextView rtvMid = ViewBindings.findChildViewById(rootView, id);
      if (rtvMid == null) {
        break missingId;
      }

      id = R.id.rtvRight;
      TextView rtvRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvRight == null) {
        break missingId;
      }

      id = R.id.rtvStartDate;
      RTextView rtvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rtvStartDate == null) {
        break missingId;
      }

      id = R.id.rtvTo;
      RTextView rtvTo = ViewBindings.findChildViewById(rootView, id);
      if (rtvTo == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id has to exist, but the view's class is not checked beyond View, so any kind of view
      // with this id passes the lookup.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tlDeviceFunc;
      TabLayout tlDeviceFunc = ViewBindings.findChildViewById(rootView, id);
      if (tlDeviceFunc == null) {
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

      // This is the last of the fifty-five lookups; reaching the return below means every required
      // id matched a child.
      id = R.id.tvTitle2016;
      TextView tvTitle2016 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2016 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout.
      // The argument order here must match the constructor's parameter order exactly.
      return new FragmentDevcieChatBackBinding((ConstraintLayout) rootView, clChat, clLine2005Chart,
          clLine2006Chart, clLine2007Chart, clLine2008Chart, clLine2009Chart, clLine2010Chart,
          clLine2011Chart, clLine2012Chart, clLine2015Chart, clLine2016Chart, clLine2017Chart,
          clLine2018Chart, clLine2019Chart, clSearch, easyRefreshLayout, hsvTal, line2005Chart,
          line2006Chart, line2007Chart, line2008Chart, line2009Chart, line2010Chart, line2011Chart,
          line2012Chart, line2015Chart, line2016Chart, line2017Chart, line2018Chart, line2019Chart,
          rtSearch, rtTableMenu, rtvEndDate, rtvLeft, rtvMid, rtvRight, rtvStartDate, rtvTo,
          rvHistory, scrollView, space, tlDeviceFunc, tvHuaShuangWenDu, tvLingNingWenDu,
          tvPingJunWenDu, tvTitle2005, tvTitle2006, tvTitle2007, tvTitle2008, tvTitle2009,
          tvTitle2010, tvTitle2011, tvTitle2012, tvTitle2015, tvTitle2016);
    }
    // Reached only through a break, with id holding the failing resource. getResourceName turns it
    // into a package:type/entry string and throws Resources.NotFoundException itself if the id is
    // unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception, never a partly filled one; the
    // message reads like "Missing required view with ID: <package>:id/clSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
