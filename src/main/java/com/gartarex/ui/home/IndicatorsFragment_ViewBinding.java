/*
 * Binds the views of an IndicatorsFragment layout to the fragment's fields and sends clicks on
 * three of them to the fragment's OnClick method. The constructor looks up every view under the
 * given root view, stores it in the fragment, and keeps the three clickable views so their
 * listeners can be removed later. unbind() clears the fragment's view fields and those listeners.
 * It can run only once per binding: a second call throws.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class IndicatorsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null at the start of unbind(), and that is how a
   * repeated unbind is detected.
   */
  private IndicatorsFragment target;

  /**
   * These three views are kept here, not only in the fragment's fields, so that unbind() can still
   * detach their click listeners after it has nulled the fragment's fields.
   */
  private View linearSelectStaffClickView;
  private View linearDateDayClickView;
  private View tvLoginClickView;

  public IndicatorsFragment_ViewBinding(final IndicatorsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent under source or the view
    // has a different type. The quoted text names the field in that error message.
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    // For clickable views the lookup and the cast are done in two steps, because the same uncast
    // View is also stored as a click view and given a listener.
    view = Utils.findRequiredView(source, R.id.linear_select_staff, "field 'linearSelectStaff' and method 'OnClick'");
    target.linearSelectStaff = Utils.castView(view, R.id.linear_select_staff, "field 'linearSelectStaff'", LinearLayout.class);
    linearSelectStaffClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another one. Every click is
    // sent to the single OnClick(View) method, which must tell the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDateDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_date_day, "field 'linearDateDay' and method 'OnClick'");
    target.linearDateDay = Utils.castView(view, R.id.linear_date_day, "field 'linearDateDay'", LinearLayout.class);
    linearDateDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Four groups, one, two, three and four, are bound the same way: four text views and one
    // progress bar each.
    target.tvOne1 = Utils.findRequiredViewAsType(source, R.id.tv_one_1, "field 'tvOne1'", TextView.class);
    target.tvOne2 = Utils.findRequiredViewAsType(source, R.id.tv_one_2, "field 'tvOne2'", TextView.class);
    target.tvOne3 = Utils.findRequiredViewAsType(source, R.id.tv_one_3, "field 'tvOne3'", TextView.class);
    target.tvOne4 = Utils.findRequiredViewAsType(source, R.id.tv_one_4, "field 'tvOne4'", TextView.class);
    target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
    target.tvTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_two_1, "field 'tvTwo1'", TextView.class);
    target.tvTwo2 = Utils.findRequiredViewAsType(source, R.id.tv_two_2, "field 'tvTwo2'", TextView.class);
    target.tvTwo3 = Utils.findRequiredViewAsType(source, R.id.tv_two_3, "field 'tvTwo3'", TextView.class);
    target.tvTwo4 = Utils.findRequiredViewAsType(source, R.id.tv_two_4, "field 'tvTwo4'", TextView.class);
    target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
    target.tvThree1 = Utils.findRequiredViewAsType(source, R.id.tv_three_1, "field 'tvThree1'", TextView.class);
    target.tvThree2 = Utils.findRequiredViewAsType(source, R.id.tv_three_2, "field 'tvThree2'", TextView.class);
    target.tvThree3 = Utils.findRequiredViewAsType(source, R.id.tv_three_3, "field 'tvThree3'", TextView.class);
    target.tvThree4 = Utils.findRequiredViewAsType(source, R.id.tv_three_4, "field 'tvThree4'", TextView.class);
    target.pbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'pbThree'", ProgressBar.class);
    target.tvFour1 = Utils.findRequiredViewAsType(source, R.id.tv_four_1, "field 'tvFour1'", TextView.class);
    target.tvFour2 = Utils.findRequiredViewAsType(source, R.id.tv_four_2, "field 'tvFour2'", TextView.class);
    target.tvFour3 = Utils.findRequiredViewAsType(source, R.id.tv_four_3, "field 'tvFour3'", TextView.class);
    target.tvFour4 = Utils.findRequiredViewAsType(source, R.id.tv_four_4, "field 'tvFour4'", TextView.class);
    target.pbFour = Utils.findRequiredViewAsType(source, R.id.pb_four, "field 'pbFour'", ProgressBar.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    // The login text view is wired like the two rows above: it becomes the field, is kept for
    // listener removal, and sends its clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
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
    IndicatorsFragment target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer refers to views from this layout.
    // Code that reads these fields after unbind() will see null.
    target.tvStaffName = null;
    target.linearSelectStaff = null;
    target.tvDateDay = null;
    target.linearDateDay = null;
    target.tvOne1 = null;
    target.tvOne2 = null;
    target.tvOne3 = null;
    target.tvOne4 = null;
    target.pbOne = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.tvTwo3 = null;
    target.tvTwo4 = null;
    target.pbTwo = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.tvThree3 = null;
    target.tvThree4 = null;
    target.pbThree = null;
    target.tvFour1 = null;
    target.tvFour2 = null;
    target.tvFour3 = null;
    target.tvFour4 = null;
    target.pbFour = null;
    target.linearData = null;
    target.tvLogin = null;
    target.linearNoLogin = null;
    target.linearLay = null;

    // Listeners are removed from the kept views so the views no longer refer back to the fragment
    // through the anonymous listeners.
    linearSelectStaffClickView.setOnClickListener(null);
    linearSelectStaffClickView = null;
    linearDateDayClickView.setOnClickListener(null);
    linearDateDayClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
  }
}
