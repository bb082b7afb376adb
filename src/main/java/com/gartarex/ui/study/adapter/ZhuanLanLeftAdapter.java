/*
 * Shows one labelled group per ZhuanLanLeftBean, each with an icon and a nested vertical list of
 * its LanMuBean columns. Each nested adapter gets this adapter as its listener, and this adapter
 * passes on only clicks from the relativeLayout view to the outer OptListener, so nested clicks
 * reach the page through one filter.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.LanMuBean;
import com.gartarex.bean.ZhuanLanLeftBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class ZhuanLanLeftAdapter extends RecyclerviewBasicAdapter<ZhuanLanLeftBean> implements OptListener {

    /**
     * The outer receiver for nested item clicks; it must be non-null once a relativeLayout click
     * can happen.
     */
    private OptListener optListener;
    public ZhuanLanLeftAdapter(Context mContext, List<ZhuanLanLeftBean> mDatas, int resourceIdItem, OptListener optListener) {
        super(mContext, mDatas, resourceIdItem);
        this.optListener=optListener;
    }

    @Override
    public void convert(ViewHolder vh, final ZhuanLanLeftBean dataBean, int position) {
        TextView tv_lable = vh.getView(R.id.tv_lable);

        ImageView iv_lable = vh.getView(R.id.iv_lable);
        RecyclerView recyclerView = vh.getView(R.id.recyclerView);

        List<LanMuBean> list=dataBean.getProgramaList();

        // An empty or null programa list hides the nested list, so no adapter is built for it.
        if (list!=null&&list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            // A new nested adapter is built on every bind, so a recycled row always shows the
            // current group's list.
            StudyCourseLableAdapterThree adapterThree=new StudyCourseLableAdapterThree(context,list,R.layout.item_zhuanlan,this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list moves with the outer one instead of
            // scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapterThree);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
        tv_lable.setText(dataBean.getLabel());

        GlideUtils.getInstance().loadZhuanLanImage(context, dataBean.getIcon(), iv_lable);

    }

    @Override
    public void onOptClick(View v, Object obj) {
        // Only clicks from the relativeLayout view are forwarded, and for them the payload has to
        // be an Integer position, or the cast throws. The forwarded number is the position inside
        // the nested list, not the group.
        if (v.getId()==R.id.relativeLayout){
            int position=(int)obj;
            optListener.onOptClick(v,position);
        }
    }
}
