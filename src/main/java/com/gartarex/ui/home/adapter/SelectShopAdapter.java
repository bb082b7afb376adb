/*
 * Fills each row of a shop picker with the shop name and colours the name according to the bean's
 * select flag. A tap on the row is passed on to the OptListener given at construction, together
 * with the row's position. The caller works out which shop was picked from that position.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

// 选择门店的适配器
public class SelectShopAdapter extends RecyclerviewBasicAdapter<ShopListBean> {
    /**
     * Receives every row tap; it is supplied by the constructor and used as is.
     */
    private OptListener optListener;

    public SelectShopAdapter(Context context, List<ShopListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ShopListBean bean, int position) {
        LinearLayout linearShop = holder.getView(R.id.linear_select_shop);
        TextView tv1 = holder.getView(R.id.tv1);   // 门店名
        TextView tv2 = holder.getView(R.id.tv2);

        String tvShopName = bean.getShopName();
        // An empty or null shop name becomes blank text, so a reused row does not show a previous
        // shop.
        if (!TextUtils.isEmpty(tvShopName)) {
            tv1.setText(tvShopName);
        } else {
            tv1.setText("");
        }

        // Selected shops get the highlight colour and all others the default dark text colour;
        // both branches set a colour, so recycled rows are reset.
        if (bean.isSelect()) {
            tv1.setTextColor(Color.parseColor("#AB1F26"));
        } else {
            tv1.setTextColor(Color.parseColor("#1f1f1f"));
        }

        // A new listener is attached on each bind, replacing the one from the row's previous use,
        // and it reports the position given to convert at that bind.
        linearShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }
}
