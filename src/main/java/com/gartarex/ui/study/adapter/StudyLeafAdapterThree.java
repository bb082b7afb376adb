/*
 * Renders course entries for type "3" sections. Each row shows the title, the renewal remark, the
 * class record, a new tag when ifNewest is 1, and a cover image. A click on the details row sends
 * a MsgBean carrying the class id, the column id and the title.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomRoundAngleImageView;
import com.gartarex.utils.GlideUtils;

import java.util.List;

public class StudyLeafAdapterThree extends RecyclerviewBasicAdapter<ProgramaClassDetailBean>{

	private OptListener optListener;

	public StudyLeafAdapterThree(Context context, List<ProgramaClassDetailBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, ProgramaClassDetailBean programaListBean, int position) {

		LinearLayout linearDetails = (LinearLayout)holder.getView(R.id.linear_details3);
		TextView tvNew = (TextView)holder.getView(R.id.tv_new_leaf_2);
		TextView tvDesc = (TextView)holder.getView(R.id.tv_desc_leaf_2);
		TextView tvDescleaf = (TextView)holder.getView(R.id.tv_desc_leaf_leaf_2);
		TextView tvCourseNumbers = (TextView)holder.getView(R.id.tv_class_2);

		CustomRoundAngleImageView ivLeaf = (CustomRoundAngleImageView)holder.getView(R.id.iv_leaf_2);

		tvDesc.setText(programaListBean.getTitle());
		tvDescleaf.setText(programaListBean.getRenewalRemark());
		tvCourseNumbers.setText(programaListBean.getClassRecord());

		// Only the value 1 shows the tag. Other values use GONE so the row closes up, unlike
		// StudyLeafAdapterTwo, which keeps the space with INVISIBLE.
		if (programaListBean.getIfNewest()==1){
			tvNew.setVisibility(View.VISIBLE);
		}else {
			tvNew.setVisibility(View.GONE);
		}

		// The context used here is the one the base adapter received in the constructor.
		GlideUtils.getInstance().loadCourseImage(context,programaListBean.getPicPath(),ivLeaf);

		linearDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MsgBean msgBean = new MsgBean();
				msgBean.setObjectTwo(programaListBean.getProgramaId());
				// Of the three class-list leaf adapters, only this one also sets objectThree, here
				// to the title. Handlers for linear_details1 and linear_details2 do not get it
				// from those rows.
				msgBean.setObjectThree(programaListBean.getTitle());
				msgBean.setObject(programaListBean.getProgramaClassId());
				// v is linear_details3, which StudyFartherAdapter matches before it casts to
				// MsgBean.
				optListener.onOptClick(v,msgBean);
			}
		});

	}
}
