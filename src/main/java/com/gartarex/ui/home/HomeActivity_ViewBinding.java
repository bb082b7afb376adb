/*
 * Connects HomeActivity to its views for ButterKnife: five bottom-bar slots, each with a text, an
 * image and a RelativeLayout button, plus a content container. The constructor looks each view up
 * by id and stores it in the activity's fields. On every button it registers a debounced click
 * listener that forwards the clicked view to HomeActivity.OnClick, so that one method tells the
 * tabs apart by the view it receives. The button views are also kept in this binding, so unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each button is also held here as a plain View, because the activity's typed field is nulled
   * before the listener has to be removed.
   */
  private View bottomBar1BtnView;

  private View bottomBar2BtnView;

  private View bottomBar3BtnView;

  private View bottomBar4BtnView;

  private View bottomBar5BtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

   target.bottomBarText1 = Utils.findRequiredViewAsType(source,R.id.bottom_bar_text_1, "field 'bottomBarText1'", TextView.class);
    target.bottomBarImage1 = Utils.findRequiredViewAsType(source,R.id.bottom_bar_image_1, "field 'bottomBarImage1'", ImageView.class);
    View view;
    // findRequiredView fetches the view untyped, and castView then checks that it is a
    // RelativeLayout. The description names both the field and the OnClick method, so an error
    // reports both.
    view = Utils.findRequiredView(source, R.id.bottom_bar_1_btn, "field 'bottomBar1Btn' and method 'OnClick'");
    target.bottomBar1Btn = Utils.castView(view,R. id.bottom_bar_1_btn, "field 'bottomBar1Btn'", RelativeLayout.class);
    bottomBar1BtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one. It then calls doClick, which passes the clicked button to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.bottomBarText2 = Utils.findRequiredViewAsType(source,R.id.bottom_bar_text_2, "field 'bottomBarText2'", TextView.class);
    target.bottomBarImage2 = Utils.findRequiredViewAsType(source,R.id.bottom_bar_image_2, "field 'bottomBarImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn' and method 'OnClick'");
    target.bottomBar2Btn = Utils.castView(view, R.id.bottom_bar_2_btn, "field 'bottomBar2Btn'", RelativeLayout.class);
    bottomBar2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.bottomBarText3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_text_3, "field 'bottomBarText3'", TextView.class);
    target.bottomBarImage3 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_3, "field 'bottomBarImage3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_3_btn,"field 'bottomBar3Btn' and method 'OnClick'");
    target.bottomBar3Btn = Utils.castView(view,R.id.bottom_bar_3_btn, "field 'bottomBar3Btn'", RelativeLayout.class);
    bottomBar3BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.bottomBarText4 = Utils.findRequiredViewAsType(source,R.id.bottom_bar_text_4, "field 'bottomBarText4'", TextView.class);
    target.bottomBarImage4 = Utils.findRequiredViewAsType(source,R.id.bottom_bar_image_4, "field 'bottomBarImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_4_btn, "field 'bottomBar4Btn' and method 'OnClick'");
    target.bottomBar4Btn = Utils.castView(view,R.id.bottom_bar_4_btn, "field 'bottomBar4Btn'", RelativeLayout.class);
    bottomBar4BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The content container and slot 5's image and text are plain typed lookups; only the five
    // buttons receive listeners.
    target.contentContainer = Utils.findRequiredViewAsType(source,R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.bottomBarImage5 = Utils.findRequiredViewAsType(source, R.id.bottom_bar_image_5, "field 'bottomBarImage5'", ImageView.class);
    target.bottomBarText5 = Utils.findRequiredViewAsType(source,  R.id.bottom_bar_text_5, "field 'bottomBarText5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_bar_5_btn, "field 'bottomBar5Btn' and method 'OnClick'");
    target.bottomBar5Btn = Utils.castView(view, R.id.bottom_bar_5_btn, "field 'bottomBar5Btn'", RelativeLayout.class);
    bottomBar5BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind throw rather
    // than run twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarText1 = null;
    target.bottomBarImage1 = null;
    target.bottomBar1Btn = null;
    target.bottomBarText2 = null;
    target.bottomBarImage2 = null;
    target.bottomBar2Btn = null;
    target.bottomBarText3 = null;
    target.bottomBarImage3 = null;
    target.bottomBar3Btn = null;
    target.bottomBarText4 = null;
    target.bottomBarImage4 = null;
    target.bottomBar4Btn = null;
    target.contentContainer = null;
    target.bottomBarImage5 = null;
    target.bottomBarText5 = null;
    target.bottomBar5Btn = null;

    // Listeners are removed through the saved views, since the activity's button fields were
    // nulled above. After this the views no longer hold listeners that reference the activity.
    bottomBar1BtnView.setOnClickListener(null);
    bottomBar1BtnView = null;
    bottomBar2BtnView.setOnClickListener(null);
    bottomBar2BtnView = null;
    bottomBar3BtnView.setOnClickListener(null);
    bottomBar3BtnView = null;
    bottomBar4BtnView.setOnClickListener(null);
    bottomBar4BtnView = null;
    bottomBar5BtnView.setOnClickListener(null);
    bottomBar5BtnView = null;
  }
}
