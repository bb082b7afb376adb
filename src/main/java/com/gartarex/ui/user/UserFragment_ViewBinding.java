/*
 * Wires UserFragment's views and click handling for Butter Knife. The constructor finds each
 * required view in source by id, casts it to the field's type and stores it on the target. A
 * missing id or a wrong type fails right there, with a message naming the field. The fourteen
 * clickable views also get a debouncing listener that forwards to target.OnClick, and are kept in
 * this object's own fields. unbind nulls every target field, then uses those kept references to
 * remove the listeners, and may run only once.
 */
package com.gartarex.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards marks the binding as already released.
   */
  private UserFragment target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to remove listeners
   * after those fields are nulled.
   */
  private View linearSetView;
  private View linearLoginView;
  private View linear1View;
  private View linear2View;
  private View linear3View;
  private View linear4View;
  private View linearOneView;
  private View linearTwoView;
  private View linearThreeView;
  private View linearFourView;
  private View linearFiveView;
  private View linearYaoQingView;
  private View tvXieyiView;
  private View linearVipStateView;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, then cast into the field and kept for unbind.
    View view;
    // Found with no listener attached. This is the spacer that setStatenBar resizes.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The description string is used only in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.linear_set, "field 'linearSet' and method 'OnClick'");
    // castView checks the found view against LinearLayout and throws, naming the id, if it has
    // another type.
    target.linearSet = Utils.castView(view, R.id.linear_set, "field 'linearSet'", LinearLayout.class);
    linearSetView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has been posted. The AntiShake check inside OnClick is a second filter on
    // top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so OnClick's switch can dispatch on its id.
        target.OnClick(p0);
      }
    });
    // Bound field only: findRequiredViewAsType does the lookup and the type check in one call.
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_login, "field 'linearLogin' and method 'OnClick'");
    target.linearLogin = Utils.castView(view, R.id.linear_login, "field 'linearLogin'", LinearLayout.class);
    linearLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The remaining clickable ids repeat the same four steps as linearSet: find, cast, keep the
    // view, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.linear1, "field 'linear1' and method 'OnClick'");
    target.linear1 = Utils.castView(view, R.id.linear1, "field 'linear1'", LinearLayout.class);
    linear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear2, "field 'linear2' and method 'OnClick'");
    target.linear2 = Utils.castView(view, R.id.linear2, "field 'linear2'", LinearLayout.class);
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    linear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear4, "field 'linear4' and method 'OnClick'");
    target.linear4 = Utils.castView(view, R.id.linear4, "field 'linear4'", LinearLayout.class);
    linear4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_one, "field 'linearOne' and method 'OnClick'");
    target.linearOne = Utils.castView(view, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    linearOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_two, "field 'linearTwo' and method 'OnClick'");
    target.linearTwo = Utils.castView(view, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    linearTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_three, "field 'linearThree' and method 'OnClick'");
    target.linearThree = Utils.castView(view, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
    linearThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_four, "field 'linearFour' and method 'OnClick'");
    target.linearFour = Utils.castView(view, R.id.linear_four, "field 'linearFour'", LinearLayout.class);
    linearFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_five, "field 'linearFive' and method 'OnClick'");
    target.linearFive = Utils.castView(view, R.id.linear_five, "field 'linearFive'", LinearLayout.class);
    linearFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain fields with no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvYaoqing = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing, "field 'tvYaoqing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_yao_qing, "field 'linearYaoQing' and method 'OnClick'");
    target.linearYaoQing = Utils.castView(view, R.id.linear_yao_qing, "field 'linearYaoQing'", LinearLayout.class);
    linearYaoQingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'OnClick'");
    // Cast to TextView rather than LinearLayout, to match its field type in the fragment.
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_vip_state, "field 'linearVipState' and method 'OnClick'");
    target.linearVipState = Utils.castView(view, R.id.linear_vip_state, "field 'linearVipState'", LinearLayout.class);
    linearVipStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and then nulling the field makes a second unbind throw instead of
    // touching the views again.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one bound fields are cleared, so the fragment stops referencing these views.
    target.view = null;
    target.linearSet = null;
    target.ivHeadImage = null;
    target.linearLogin = null;
    target.tvNikeName = null;
    target.tvPhone = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.linear4 = null;
    target.linearOne = null;
    target.linearTwo = null;
    target.linearThree = null;
    target.linearFour = null;
    target.linearFive = null;
    target.tvVersion = null;
    target.tvYaoqing = null;
    target.linearYaoQing = null;
    target.tvXieyi = null;
    target.tvVipTime = null;
    target.linearVipState = null;

    // Listeners are removed through the kept views, because the target's fields were already
    // nulled above. Each kept reference is then dropped too.
    linearSetView.setOnClickListener(null);
    linearSetView = null;
    linearLoginView.setOnClickListener(null);
    linearLoginView = null;
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    linear3View.setOnClickListener(null);
    linear3View = null;
    linear4View.setOnClickListener(null);
    linear4View = null;
    linearOneView.setOnClickListener(null);
    linearOneView = null;
    linearTwoView.setOnClickListener(null);
    linearTwoView = null;
    linearThreeView.setOnClickListener(null);
    linearThreeView = null;
    linearFourView.setOnClickListener(null);
    linearFourView = null;
    linearFiveView.setOnClickListener(null);
    linearFiveView = null;
    linearYaoQingView.setOnClickListener(null);
    linearYaoQingView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    linearVipStateView.setOnClickListener(null);
    linearVipStateView = null;
  }
}
