/*
 * Shows one image per picture bean, loaded from its file path through GlideUtils, and reports taps
 * to the listener. A tap sends a MsgBean whose flag is the tapped position and whose object is the
 * adapter's whole data list. The receiver therefore gets both the index and every picture in the
 * list.
 */
package com.gartarex.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gartarex.R;
import com.gartarex.bean.PicListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.utils.GlideUtils;

import java.util.List;

/**
 * 描述：跟进图片
 */

public class GenJinPicAdapter extends RecyclerviewBasicAdapter<PicListBean> implements OptListener {

    private OptListener optListener;

    public GenJinPicAdapter(Context context, List<PicListBean> dataSource, int layoutID, OptListener optListener) {
        super(context, dataSource, layoutID);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, PicListBean picListBean, final int position) {
        final ImageView iv = (ImageView) holder.getView(R.id.iv);
        GlideUtils.getInstance().loadImagesImageView(context, picListBean.getFilePath(), iv);

        // The position is captured when the row is bound. Because the listener is replaced on each
        // bind, it always matches the picture now shown.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MsgBean bean = new MsgBean();
                bean.setFlag(position);
                bean.setObject(getDataSource());
                optListener.onOptClick(view, bean);
            }
        });
    }

    @Override
    public void onOptClick(View v, Object obj) {

    }
}
