/*
 * Finds SummaryFragment's views by resource id inside a source view, stores them in the fragment's
 * fields, and sends clicks from fourteen of those views to the fragment's single OnClick method.
 * The constructor does all the lookups at once, so the layout holding every listed id must already
 * be inflated into source. Each clickable view is also kept in a private field here. unbind()
 * later uses those fields to detach the listeners and clear every fragment field. unbind() may run
 * only once per binding; a second call throws.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class SummaryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private SummaryFragment target;

  /**
   * Each *ClickView field holds the same view object as the matching fragment field, kept here so
   * unbind() can still reach it to remove its listener after the fragment's fields are cleared.
   */
  private View linearDateOneClickView;

  private View linearOneClickView;

  private View linear2ClickView;

  private View linear3ClickView;

  private View linear4ClickView;

  private View linear5ClickView;

  private View linearDateTwoClickView;

  private View linearTwoClickView;

  private View linearMonth1ClickView;

  private View linearMonth2ClickView;

  private View linearMonth3ClickView;

  private View linearMonth4ClickView;

  private View tvLoginClickView;

  private View linear1ClickView;

  /**
   * Every lookup is "required": Butter Knife's Utils throws when an id is absent or the view is
   * not of the requested class. The quoted description names the field, and the method where one
   * applies, for that error message.
   */
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    View view;
    // Views that only display text are looked up and cast in one call. Clickable views are looked
    // up first as a plain View, which is kept for the listener, and then cast.
    target.tvDateOne = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tvDateOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_one, "field 'linearDateOne' and method 'OnClick'");
    target.linearDateOne = Utils.castView(view, R.id.linear_date_one, "field 'linearDateOne'", LinearLayout.class);
    linearDateOneClickView = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops a repeated click
    // that arrives before it re-enables itself on the main thread. The listener captures target,
    // so it keeps the fragment reachable until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call the same target.OnClick with the clicked view, so the
        // fragment must tell them apart by the view's id.
        target.OnClick(p0);
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    linear3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear4, "field 'linear4' and method 'OnClick'");
    target.linear4 = Utils.castView(view, R.id.linear4, "field 'linear4'", LinearLayout.class);
    linear4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear5, "field 'linear5' and method 'OnClick'");
    target.linear5 = Utils.castView(view, R.id.linear5, "field 'linear5'", LinearLayout.class);
    linear5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_two, "field 'linearDateTwo' and method 'OnClick'");
    target.linearDateTwo = Utils.castView(view, R.id.linear_date_two, "field 'linearDateTwo'", LinearLayout.class);
    linearDateTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    linearTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month_1, "field 'tvMonth1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_month_1, "field 'linearMonth1' and method 'OnClick'");
    target.linearMonth1 = Utils.castView(view, R.id.linear_month_1, "field 'linearMonth1'", LinearLayout.class);
    linearMonth1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month_2, "field 'tvMonth2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_month_2, "field 'linearMonth2' and method 'OnClick'");
    target.linearMonth2 = Utils.castView(view, R.id.linear_month_2, "field 'linearMonth2'", LinearLayout.class);
    linearMonth2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_month_3, "field 'linearMonth3' and method 'OnClick'");
    target.linearMonth3 = Utils.castView(view, R.id.linear_month_3, "field 'linearMonth3'", LinearLayout.class);
    linearMonth3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMonth4 = Utils.findRequiredViewAsType(source, R.id.tv_month_4, "field 'tvMonth4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_month_4, "field 'linearMonth4' and method 'OnClick'");
    target.linearMonth4 = Utils.castView(view, R.id.linear_month_4, "field 'linearMonth4'", LinearLayout.class);
    linearMonth4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvLogin is bound like the clickable rows, except that it is cast to TextView rather than
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // linearNoLogin and linearLay get no listener, so they have no *ClickView field and unbind()
    // only nulls the fragment field.
    target.linearNoLogin = Utils.findRequiredViewAsType(source, R.id.linear_no_login, "field 'linearNoLogin'", LinearLayout.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'OnClick'");
    target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
    linear1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The layout must declare this view as the androidx SwipeRefreshLayout class, or the cast
    // check fails.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SummaryFragment target = this.target;
    // Guards against a second unbind(): target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call hits the guard above even if something
    // below throws.
    this.target = null;

    target.tvDateOne = null;
    target.linearDateOne = null;
    target.tvOne = null;
    target.linearOne = null;
    target.tv1 = null;
    target.tv2 = null;
    target.linear2 = null;
    target.tv3 = null;
    target.linear3 = null;
    target.tv4 = null;
    target.linear4 = null;
    target.tv5 = null;
    target.linear5 = null;
    target.tvDateTwo = null;
    target.linearDateTwo = null;
    target.tvTwo = null;
    target.linearTwo = null;
    target.tvMonth1 = null;
    target.linearMonth1 = null;
    target.tvMonth2 = null;
    target.linearMonth2 = null;
    target.tvMonth3 = null;
    target.linearMonth3 = null;
    target.tvMonth4 = null;
    target.linearMonth4 = null;
    target.tvLogin = null;
    target.linearNoLogin = null;
    target.linearLay = null;
    target.linear1 = null;
    target.swipeRefreshLayout = null;
    target.linearData = null;

    // Setting the listener to null removes the anonymous listener and with it the captured
    // fragment reference. Nulling the fragment field alone would leave the view pointing back at
    // the fragment.
    linearDateOneClickView.setOnClickListener(null);
    linearDateOneClickView = null;
    linearOneClickView.setOnClickListener(null);
    linearOneClickView = null;
    linear2ClickView.setOnClickListener(null);
    linear2ClickView = null;
    linear3ClickView.setOnClickListener(null);
    linear3ClickView = null;
    linear4ClickView.setOnClickListener(null);
    linear4ClickView = null;
    linear5ClickView.setOnClickListener(null);
    linear5ClickView = null;
    linearDateTwoClickView.setOnClickListener(null);
    linearDateTwoClickView = null;
    linearTwoClickView.setOnClickListener(null);
    linearTwoClickView = null;
    linearMonth1ClickView.setOnClickListener(null);
    linearMonth1ClickView = null;
    linearMonth2ClickView.setOnClickListener(null);
    linearMonth2ClickView = null;
    linearMonth3ClickView.setOnClickListener(null);
    linearMonth3ClickView = null;
    linearMonth4ClickView.setOnClickListener(null);
    linearMonth4ClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    linear1ClickView.setOnClickListener(null);
    linear1ClickView = null;
  }
}
