/*
 * Binds HomeFragment's annotated view fields to views in its inflated layout, and wires the two
 * shop rows' clicks to its OnClick method; unbind reverses all of it. Every lookup is required, so
 * the constructor fails when an id is missing from the layout. unbind clears the target first, so
 * a second call throws.
 */
package com.gartarex.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.R;
import com.gartarex.ui.views.CustomViewPager;
import com.gartarex.ui.views.expandicon.ExpandIconView;
import com.gartarex.ui.views.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View linearChangeShopView;
  private View linearAddShopView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the AsType variants also check the view's
    // class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.expandIconView = Utils.findRequiredViewAsType(source, R.id.expandIconView, "field 'expandIconView'", ExpandIconView.class);
    // The description names both the field and the OnClick method, so a failure for this id
    // reports both bindings.
    view = Utils.findRequiredView(source, R.id.linear_change_shop, "field 'linearChangeShop' and method 'OnClick'");
    target.linearChangeShop = Utils.castView(view, R.id.linear_change_shop, "field 'linearChangeShop'", LinearLayout.class);
    // Kept so unbind can remove the listener after the target's fields have been nulled.
    linearChangeShopView = view;
    // DebouncingOnClickListener drops a second click that comes too soon after the first, then
    // forwards the click to the fragment's OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvAddShop = Utils.findRequiredViewAsType(source, R.id.tv_add_shop, "field 'tvAddShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_add_shop, "field 'linearAddShop' and method 'OnClick'");
    target.linearAddShop = Utils.castView(view, R.id.linear_add_shop, "field 'linearAddShop'", LinearLayout.class);
    linearAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.magicIndicator = null;
    target.linearTop = null;
    target.viewpager = null;
    target.tvShopName = null;
    target.expandIconView = null;
    target.linearChangeShop = null;
    target.tvAddShop = null;
    target.linearAddShop = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    linearChangeShopView.setOnClickListener(null);
    linearChangeShopView = null;
    linearAddShopView.setOnClickListener(null);
    linearAddShopView = null;
  }
}
