/*
 * Binds each follow-up record of one customer: a six-column grid of labels, the remark text, a
 * four-column grid of pictures, a list of commodities with their stage, a heading numbered by
 * position, and two comment texts. Nested lists get new adapters on every bind, and each section's
 * container is hidden with GONE when its list is null or empty. Picture taps arrive from
 * GenJinPicAdapter at onOptClick and go on to the listener. The add or edit comment button builds
 * an ItemBean from the record and hands it to that same listener.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.CustomerGenJinRecordCustomerTailRecordDtos;
import com.gartarex.bean.ItemBean;
import com.gartarex.bean.PicListBean;
import com.gartarex.bean.TailLabelListBean;
import com.gartarex.bean.TailStageListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 描述：跟踪记录商品标签页面
 */

public class GenJinLeafAdapter extends RecyclerviewBasicAdapter<CustomerGenJinRecordCustomerTailRecordDtos> implements OptListener {
    /**
     * In GenJinAdapter's use this is the owning GenJinAdapter. It receives both the comment-button
     * click and forwarded picture taps, and it is called without a null check.
     */
    private OptListener optListener;
    /**
     * Position of the owning customer row. Only the five-argument constructor sets it; the
     * four-argument one leaves it at 0.
     */
    private int index;

    public GenJinLeafAdapter(Context context, List<CustomerGenJinRecordCustomerTailRecordDtos> dataSource, int layoutID, OptListener optListener) {
        super(context, dataSource, layoutID);
        this.optListener = optListener;
    }

    public GenJinLeafAdapter(Context context, List<CustomerGenJinRecordCustomerTailRecordDtos> dataSource, int layoutID, OptListener optListener, int index) {
        super(context, dataSource, layoutID);
        this.optListener = optListener;
        this.index = index;
    }

    /**
     * Every section sets both branches because holders are recycled. Skipping an else branch would
     * leave another record's labels, pictures or text showing in the row.
     */
    @Override
    public void convert(ViewHolder holder, final CustomerGenJinRecordCustomerTailRecordDtos customerGenJinRecordCustomerTailRecordDtos, final int position) {
        final TextView tv_edit_dp = (TextView) holder.getView(R.id.tv_edit_dp);
        final ImageView iv_edit_dp = (ImageView) holder.getView(R.id.iv_edit_dp);
        final TextView tv_count = (TextView) holder.getView(R.id.tv_count);
        final RecyclerView lable_recyclerView = (RecyclerView) holder.getView(R.id.recycler_lable);
        final RecyclerView recycler_images = (RecyclerView) holder.getView(R.id.recycler_images);
        final RecyclerView recycler_xiaoguo = (RecyclerView) holder.getView(R.id.recycler_xiaoguo);
        final TextView tv_wei_hu_content = (TextView) holder.getView(R.id.tv_wei_hu_content);
        final TextView tv_dianzhang_dp = (TextView) holder.getView(R.id.tv_dianzhang_dp);
        final TextView tv_boss_dp = (TextView) holder.getView(R.id.tv_boss_dp);
        final LinearLayout linear_add_dp = (LinearLayout) holder.getView(R.id.linear_add_dp);
        final LinearLayout linear_lable = (LinearLayout) holder.getView(R.id.linear_lable);
        final LinearLayout linear_lable2 = (LinearLayout) holder.getView(R.id.linear_lable2);

        //标签
        List<TailLabelListBean> tailLabelList = customerGenJinRecordCustomerTailRecordDtos.getTailLabelList();
        if (tailLabelList != null && tailLabelList.size() > 0) {
            linear_lable.setVisibility(View.VISIBLE);
            // Six labels per grid row. Nested scrolling is turned off so drags on the grid scroll
            // the outer list instead.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            GenJinLableProjectAdapter1 adapter = new GenJinLableProjectAdapter1(context, tailLabelList, R.layout.item_lable_item);
            lable_recyclerView.setLayoutManager(gridLayoutManager);
            lable_recyclerView.setAdapter(adapter);
            lable_recyclerView.setHasFixedSize(true);
            lable_recyclerView.setNestedScrollingEnabled(false);
        } else {
            linear_lable.setVisibility(View.GONE);
        }


        //维护内容
        final String remark = customerGenJinRecordCustomerTailRecordDtos.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            tv_wei_hu_content.setText(String.valueOf(remark));
        } else {
            tv_wei_hu_content.setText("");
        }
        //图片
        List<PicListBean> picList = customerGenJinRecordCustomerTailRecordDtos.getPicList();
        if (picList != null && picList.size() > 0) {
            recycler_images.setVisibility(View.VISIBLE);
            // This adapter is the picture adapter's listener, so a picture tap reaches onOptClick
            // below before it goes to optListener.
            GenJinPicAdapter picAdapter = new GenJinPicAdapter(context, picList, R.layout.item_genjin_pic, this);
            // Four pictures per row. canScrollVertically returns false, so vertical drags on the
            // picture grid are left to the enclosing list.
            recycler_images.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    //重写RecycleView滑动方法，禁止滑动。
                    return false;
                }
            });
            recycler_images.setAdapter(picAdapter);
            recycler_images.setHasFixedSize(true);
            recycler_images.setNestedScrollingEnabled(false);
        } else {
            recycler_images.setVisibility(View.GONE);
        }


        //结果
        List<TailStageListBean> tailStageList = customerGenJinRecordCustomerTailRecordDtos.getTailStageList();
        if (tailStageList != null && tailStageList.size() > 0) {
            linear_lable2.setVisibility(View.VISIBLE);
            // Commodities stack vertically, one GenJinLableProjectAdapter2 row each, and every row
            // shows its stage steps.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            GenJinLableProjectAdapter2 adapter = new GenJinLableProjectAdapter2(context, tailStageList, R.layout.item_lable_item2);
            recycler_xiaoguo.setLayoutManager(linearLayoutManager);
            recycler_xiaoguo.setAdapter(adapter);
            recycler_xiaoguo.setHasFixedSize(true);
            recycler_xiaoguo.setNestedScrollingEnabled(false);
        } else {
            linear_lable2.setVisibility(View.GONE);
        }


        // The heading counts from one. Position 0 gives "第1次跟进内容:" and position 2 gives
        // "第3次跟进内容:".
        tv_count.setText("第" + String.valueOf(position + 1) + "次跟进内容:");

       // The first comment only changes its own text, and an empty comment shows "暂无点评".
       final String comment= customerGenJinRecordCustomerTailRecordDtos.getComment();
        if (!TextUtils.isEmpty(comment)) {
            tv_dianzhang_dp.setText(String.valueOf(comment));
        } else {
            tv_dianzhang_dp.setText("暂无点评");
        }
         // The business comment also decides the button. When it is present, the edit icon and
         // "编辑点评" are shown; otherwise the add icon and "添加点评" appear, along with the same
         // placeholder text.
         final String businessComment= customerGenJinRecordCustomerTailRecordDtos.getBusinessComment();
        if (!TextUtils.isEmpty(businessComment)) {
            tv_boss_dp.setText(String.valueOf(businessComment));
            iv_edit_dp.setBackgroundResource(R.drawable.edit_dp);
            tv_edit_dp.setText("编辑点评");
        } else {
            tv_boss_dp.setText("暂无点评");
            iv_edit_dp.setBackgroundResource(R.drawable.add_red_icon);
            tv_edit_dp.setText("添加点评");
        }

        // A new listener is set on each bind, replacing the one from the row's earlier record. It
        // reads the record captured at bind time, so the bean carries this record's id, customer
        // name, header path and current business comment, which may be null or empty.
        linear_add_dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ItemBean bean = new ItemBean();
                bean.setId(customerGenJinRecordCustomerTailRecordDtos.getTailRecordId());
                bean.setName(customerGenJinRecordCustomerTailRecordDtos.getCustomerName());
                bean.setPath(customerGenJinRecordCustomerTailRecordDtos.getCustomerHeader());
                bean.setContent(customerGenJinRecordCustomerTailRecordDtos.getBusinessComment());
                optListener.onOptClick(view, bean);


            }
        });
    }

    /**
     * Only picture taps under the id iv are forwarded, cast to MsgBean; any other id is ignored.
     * The comment button never comes through here, because its listener calls optListener
     * directly.
     */
    @Override
    public void onOptClick(View v, Object obj) {

        switch (v.getId()) {
            case R.id.iv:
                //点击图片
                final MsgBean msgBean = (MsgBean) obj;
                optListener.onOptClick(v, msgBean);
                break;
        }
    }
}
