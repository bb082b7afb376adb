/*
 * Binds TuiJianFragment's views from a root view passed in by the caller, and routes taps on seven
 * of them to the fragment's OnClick method. The constructor fills each of the seventeen fields by
 * id and type. Each clickable view is also kept in a private field, so unbind can remove its
 * listener after the fragment's fields are cleared. Each listener is a DebouncingOnClickListener,
 * so quick repeated taps are filtered before they reach OnClick. unbind must run at most once, and
 * the caller has to pass the same inflated layout that holds every id.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.study.view.CircularProgressView;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.youth.banner.Banner;

public class TuiJianFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind checks this field and throws.
   */
  private TuiJianFragment target;

  /**
   * These seven private fields hold only the clickable views, each also stored in a fragment
   * field. Teardown uses them after the fragment's fields are null.
   */
  private View viewLinearOne;
  private View viewLinearTwo;
  private View viewLinearThree;
  private View viewLinearFour;
  private View viewLinearDetails;
  private View viewLinearClear;
  private View viewRelativeLayout;

  /**
   * Only a two-argument constructor exists here. The fragment has no window of its own, so the
   * caller supplies the inflated root as source.
   */
  public TuiJianFragment_ViewBinding(final TuiJianFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // The lookup and the cast are separate for clickable views, so the view reference stays
    // available for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    viewLinearOne = view;
    // Every click listener forwards the tapped view to the same OnClick, which has to branch on
    // the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    viewLinearTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'OnClick'");
    target.linearThree = Utils.castView(view, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    viewLinearThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_four, "field 'linearFour' and method 'OnClick'");
    target.linearFour = Utils.castView(view, R.id.linear_four, "field 'linearFour'", LinearLayout.class);
    viewLinearFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The cover, title and state image are bound for display only and get no listener.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CustomRoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.linear_details, "field 'linearDetails' and method 'OnClick'");
    target.linearDetails = Utils.castView(view, R.id.linear_details, "field 'linearDetails'", LinearLayout.class);
    viewLinearDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_clear, "field 'linearClear' and method 'OnClick'");
    target.linearClear = Utils.castView(view, R.id.linear_clear, "field 'linearClear'", LinearLayout.class);
    viewLinearClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // linearLay is bound without a click listener, while relativeLayout right after it receives
    // one.
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout' and method 'OnClick'");
    target.relativeLayout = Utils.castView(view, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    viewRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The progress view and the second banner are the last fields bound, and neither one is
    // clickable.
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circularProgressView, "field 'circularProgressView'", CircularProgressView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
  }

  @Override
  public void unbind() {
    TuiJianFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.swipeRefreshLayout = null;
    target.recyclerView2 = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.ivState = null;
    target.scrollview = null;
    target.linearDetails = null;
    target.linearClear = null;
    target.linearLay = null;
    target.relativeLayout = null;
    target.circularProgressView = null;
    target.banner2 = null;

    // The listeners are removed through the kept views because the fragment's fields were nulled
    // just above.
    viewLinearOne.setOnClickListener(null);
    viewLinearOne = null;
    viewLinearTwo.setOnClickListener(null);
    viewLinearTwo = null;
    viewLinearThree.setOnClickListener(null);
    viewLinearThree = null;
    viewLinearFour.setOnClickListener(null);
    viewLinearFour = null;
    viewLinearDetails.setOnClickListener(null);
    viewLinearDetails = null;
    viewLinearClear.setOnClickListener(null);
    viewLinearClear = null;
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
  }
}
