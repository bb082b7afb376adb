/*
 * Binds StudyInformationAllZhuanLanActivity's views to its fields and routes taps on five of them
 * to the activity's single OnClick method. unbind clears the bound fields and then removes the
 * five click listeners. The constructor fills each field from the source view tree. Each clickable
 * view is also kept in a private field, so unbind can still reach it after the activity's own
 * fields are set to null. Every listener is a DebouncingOnClickListener that calls doClick, so
 * quick repeated taps are filtered before OnClick sees them.
 */
package com.gartarex.ui.study;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.views.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyInformationAllZhuanLanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private StudyInformationAllZhuanLanActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields. unbind nulls the target's
   * fields first and still needs these references to detach the listeners.
   */
  private View viewLinearBack;
  private View viewLinearSearch;
  private View viewLinearShang;
  private View viewLinear3;
  private View viewLinearXia;

  public StudyInformationAllZhuanLanActivity_ViewBinding(StudyInformationAllZhuanLanActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the tree that is searched. The one-argument constructor passes the decor view, but
   * any view that contains these ids would work.
   */
  public StudyInformationAllZhuanLanActivity_ViewBinding(final StudyInformationAllZhuanLanActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the layout lacks the id or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.materialHeader, "field 'materialHeader'", MaterialHeader.class);
    target.linearOne = Utils.findRequiredViewAsType(source, R.id.linear_one, "field 'linearOne'", LinearLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    // For a clickable view, the lookup and the type check are done in two steps. The description
    // names both the field and OnClick, so a missing id points at both in the error.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'OnClick'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    viewLinearBack = view;
    // All five listeners call the same OnClick, which must tell the views apart by the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'OnClick'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    viewLinearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are bound only as fields and get no click listener.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.recyclerViewLable = Utils.findRequiredViewAsType(source, R.id.recyclerView_lable, "field 'recyclerViewLable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_shang, "field 'linearShang' and method 'OnClick'");
    target.linearShang = Utils.castView(view, R.id.linear_shang, "field 'linearShang'", LinearLayout.class);
    viewLinearShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.linearTwo = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linearTwo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear3, "field 'linear3' and method 'OnClick'");
    target.linear3 = Utils.castView(view, R.id.linear3, "field 'linear3'", LinearLayout.class);
    viewLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xia, "field 'linearXia' and method 'OnClick'");
    target.linearXia = Utils.castView(view, R.id.linear_xia, "field 'linearXia'", LinearLayout.class);
    viewLinearXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyInformationAllZhuanLanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.stateLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.materialHeader = null;
    target.linearOne = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linearBack = null;
    target.linearSearch = null;
    target.linearTop = null;
    target.recyclerViewLable = null;
    target.linearShang = null;
    target.recyclerView2 = null;
    target.linearTwo = null;
    target.tvTitle = null;
    target.linear3 = null;
    target.linearXia = null;

    // The listeners are removed through the kept views because target.linearBack and the other
    // click fields are already null at this point.
    viewLinearBack.setOnClickListener(null);
    viewLinearBack = null;
    viewLinearSearch.setOnClickListener(null);
    viewLinearSearch = null;
    viewLinearShang.setOnClickListener(null);
    viewLinearShang = null;
    viewLinear3.setOnClickListener(null);
    viewLinear3 = null;
    viewLinearXia.setOnClickListener(null);
    viewLinearXia = null;
  }
}
