/*
 * Binds a column class item to a row that shows only its cover image. On a click, three fields of
 * the item are packed into a MsgBean and handed to the OptListener, where the receiver reads
 * object as the class id, objectTwo as the programa id and objectThree as the title.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.roundedimageview.RoundedImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class StudyLeafZhuanLanTwoThree extends RecyclerviewBasicAdapter<ProgramaClassDetailBean> {
    public StudyLeafZhuanLanTwoThree(Context context, List<ProgramaClassDetailBean> lists, int layoutId, OptListener optListener) {
        super(context, lists, layoutId);
        this.optListener=optListener;
    }

    /**
     * Must be non-null, because the click handler calls it without checking.
     */
    private OptListener optListener;


    @Override
    public void convert(ViewHolder vh, final ProgramaClassDetailBean dataBean, int position) {

        LinearLayout linear_zhuanlan_details=vh.getView(R.id.linear_zhuanlan_details);
        RoundedImageView iv_cover = vh.getView(R.id.iv_cover);

        GlideUtils.getInstance().loadzhuanlanImage(context, dataBean.getPicPath(), iv_cover);

        linear_zhuanlan_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh MsgBean is built on each click from the item captured at bind time, so
                // two clicks never share one message object.
                MsgBean msgBean=new MsgBean();
                msgBean.setObjectTwo(dataBean.getProgramaId());
                msgBean.setObjectThree(dataBean.getTitle());
                msgBean.setObject(dataBean.getProgramaClassId());
                optListener.onOptClick(view,msgBean);

            }
        });
        
    }


}
