/*
 * Fills each row of a staff picker with the person's head image, name and a highlight colour when
 * the bean is flagged as selected. The head image is loaded through GlideUtils from the bean's
 * header URL into a circular image view. A tap on the row is passed to the OptListener with the
 * row's position, so the caller decides what selection means.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.PersonnelListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CircleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

// 选择员工的适配器
public class SelectStaffAdapter extends RecyclerviewBasicAdapter<PersonnelListBean> {
    /**
     * Row tap callback given to the constructor; every bound row forwards its clicks here.
     */
    private OptListener optListener;

    public SelectStaffAdapter(Context context, List<PersonnelListBean> list, int layoutId, OptListener optListener) {
        super(context, list, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, PersonnelListBean bean, int position) {
        LinearLayout linearStaff = holder.getView(R.id.linear_staff);
        CircleImageView ciStaff = holder.getView(R.id.iv_staff_image);
        TextView staffName = holder.getView(R.id.tv_staff_name);

        String url = bean.getHeader();
        // The head image URL is passed straight to the shared GlideUtils instance, which loads it
        // into the circular view using the adapter's context.
        GlideUtils.getInstance().loadHeadImageView(context, url, ciStaff);

        String name = bean.getName();
        // An empty or null name is replaced with blank text so a recycled row never shows an
        // earlier person's name.
        if (!TextUtils.isEmpty(name)) {
            staffName.setText(String.valueOf(name));
        } else {
            staffName.setText("");
        }

        // The select flag on the bean picks the highlight or the default colour; since both
        // branches set one, a reused row always loses any old highlight.
        if (bean.isSelect()) {
            staffName.setTextColor(Color.parseColor("#AB1F26"));
        } else {
            staffName.setTextColor(Color.parseColor("#1f1f1f"));
        }

        // Rebinding replaces the row's listener, so each tap reports the position this row was
        // last bound with.
        linearStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view, position);
            }
        });
    }

}
