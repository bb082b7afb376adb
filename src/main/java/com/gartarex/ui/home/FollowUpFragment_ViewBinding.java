/*
 * Connects FollowUpFragment's twenty-two view fields to views found under the root view passed in
 * by the caller. Three of the views get debounced click listeners that forward the clicked view to
 * the fragment's OnClick: the staff selector, the date selector and the login text. Each of those
 * three views is also kept in its own field so that unbind() can remove its listener. There is
 * only the two-argument constructor, so the caller must supply the fragment's inflated root.
 * unbind() reverses all of this, and calling it a second time throws IllegalStateException.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class FollowUpFragment_ViewBinding implements Unbinder {
  private FollowUpFragment target;

  /**
   * These three fields hold the clickable views so their listeners can be removed in unbind().
   */
  private View view7f080076;

  private View view7f080077;

  private View view7f080150;

  /**
   * Any id missing from source makes construction fail, so the layout and this field list must be
   * changed together.
   */
  public FollowUpFragment_ViewBinding(final FollowUpFragment target, View source) {
    this.target = target;

    View view;
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    // The staff selector is both a bound field and a click target; its view is saved just below.
    view = Utils.findRequiredView(source, R.id.linear_select_staff, "field 'linearSelectStaff' and method 'OnClick'");
    target.linearSelectStaff = Utils.castView(view, R.id.linear_select_staff, "field 'linearSelectStaff'", LinearLayout.class);
    view7f080076 = view;
    // The listener passes the clicked view to OnClick, which can use its id to tell the three
    // targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    // The date selector follows the same pattern: bind the field, save the view, attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.linear_date_day, "field 'linearDateDay' and method 'OnClick'");
    target.linearDateDay = Utils.castView(view, R.id.linear_date_day, "field 'linearDateDay'", LinearLayout.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The following text views and containers are bound as fields only and get no listeners.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'tvOneDesc'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_two_desc, "field 'tvTwoDesc'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvThreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_three_desc, "field 'tvThreeDesc'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", TextView.class);
    target.tvDianzhangDianp = Utils.findRequiredViewAsType(source, R.id.tv_dianzhang_dianp, "field 'tvDianzhangDianp'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The list view comes from androidx.recyclerview, so the layout must declare that same class
    // for the type check to pass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    // The login text is the third and last click target bound here.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearNoLogin = Utils.findRequiredViewAsType(source, R.id.linear_no_login, "field 'linearNoLogin'", LinearLayout.class);
    target.linearLay = Utils.findRequiredViewAsType(source, R.id.linear_lay, "field 'linearLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowUpFragment target = this.target;
    // A second call throws here, before any field is touched, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment no longer refers to the views of the released
    // layout.
    target.tvStaffName = null;
    target.linearSelectStaff = null;
    target.tvDateDay = null;
    target.linearDateDay = null;
    target.tvTime = null;
    target.tvOne = null;
    target.tvOneDesc = null;
    target.tvTwo = null;
    target.tvTwoDesc = null;
    target.tvThree = null;
    target.tvThreeDesc = null;
    target.tvFour = null;
    target.tvTimeContent = null;
    target.tvDianzhangDianp = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.linearData = null;
    target.tvLogin = null;
    target.linearNoLogin = null;
    target.linearLay = null;

    // Listeners are removed through the saved views because the matching target fields are already
    // null.
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
  }
}
