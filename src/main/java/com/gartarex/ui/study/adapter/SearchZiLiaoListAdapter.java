/*
 * Renders document rows for search results: a rounded cover through GlideUtils, the document name
 * and the file size. A click on the row container hands the whole DocumentListBean to the
 * listener. Inside SearchAllListAdapter that listener is the outer adapter, which matches the
 * container's id and forwards the bean.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.DocumentListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 * 搜索 资料列表
 */
public class SearchZiLiaoListAdapter extends RecyclerviewBasicAdapter<DocumentListBean> {
    private OptListener optListener;
    /**
     * Defaults to 0 and is changed only through setIfMember.
     */
    private int ifMember = 0;

    public SearchZiLiaoListAdapter(Context context,
                                   List<DocumentListBean> mDatas,
                                   int layoutId,
                                   OptListener optListener) {
        super(context, mDatas, layoutId);
        this.optListener = optListener;
    }


    public int getIfMember() {
        return ifMember;
    }

    public void setIfMember(int ifMember) {
        this.ifMember = ifMember;
    }

    @Override
    public void convert(ViewHolder holder, DocumentListBean documentListBean, int position) {
        LinearLayout linearLayout = holder.getView(R.id.linear_lay_ziliao);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_size = holder.getView(R.id.tv_size);
        CustomRoundAngleImageView iv = holder.getView(R.id.iv);
        GlideUtils.getInstance().loadCourseImage(context, documentListBean.getPicPath(), iv);
        // Empty-string concatenation turns name and size into text; a null shows as the word null.
        tv_title.setText("" + documentListBean.getName());
        tv_size.setText("" + documentListBean.getFileSize());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured for this bind is sent, so the receiver needs no position
                // lookup. The listener must be non-null, because it is called unchecked.
                optListener.onOptClick(v, documentListBean);
            }
        });
    }
}
