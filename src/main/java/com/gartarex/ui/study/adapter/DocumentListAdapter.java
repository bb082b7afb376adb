/*
 * Binds paged document rows from DocumentListBean items: a preview image loaded with GlideUtils
 * from getPicPath, the file name and the file size. The base paged adapter drives loading through
 * the PullLoadMoreRecyclerView and reports data state to the DataStateListener. Taps on the row
 * container linear_lay go to the OptListener with the row position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.DocumentListBean;
import com.gartarex.frame.ui.recycleview.PullLoadMoreRecyclerView;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterTwo;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

public class DocumentListAdapter extends RecyclerviewBasicPageAdapterTwo<DocumentListBean> {
    private OptListener optListener;
    public DocumentListAdapter(Context context, int layoutId, PullLoadMoreRecyclerView pullLoadMoreRefreshRecyclerView, OptListener optListener, DataStateListener dataStateListener) {
        super(context, layoutId, pullLoadMoreRefreshRecyclerView, dataStateListener);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, DocumentListBean item, final int position) {
        LinearLayout linear_lay = (LinearLayout) viewHolder.getView(R.id.linear_lay);
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_size = (TextView) viewHolder.getView(R.id.tv_size);

        CustomRoundAngleImageView iv = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv);//文件预览图
        GlideUtils.getInstance().loadCourseImage(context,item.getPicPath(),iv);

        // Appending an empty string turns the name and size into text, so a null value prints as
        // the word null.
        tv_title.setText(item.getName()+"");//文件名称
        tv_size.setText(item.getFileSize()+"");//文件大小



        //点击事件
        linear_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time and passed as the listener's object argument.
                optListener.onOptClick(view,position);
            }
        });
    }

}
