/*
 * Renders ProgramaClassDetailBean course entries for type "1" sections. Each row shows the title,
 * the introduction or a fixed fallback text, a free tag, the author name and introduction, the
 * class record and a cover image loaded through GlideUtils. A click on the details row builds a
 * MsgBean with the column id and the class id and hands it to the listener; in StudyFartherAdapter
 * that listener forwards it outward.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class StudyLeafAdapterOne extends RecyclerviewBasicAdapter<ProgramaClassDetailBean>{

	private OptListener optListener;

	public StudyLeafAdapterOne(Context context, List<ProgramaClassDetailBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, ProgramaClassDetailBean programaListBean, int position) {

		LinearLayout linearDetails = (LinearLayout)holder.getView(R.id.linear_details1);
		TextView tvMian = (TextView)holder.getView(R.id.tv_mian);

		TextView tvDesc = (TextView)holder.getView(R.id.tv_desc_leaf_3);
		TextView tvDescleaf = (TextView)holder.getView(R.id.tv_desc_leaf_leaf_3);

		TextView tvCourseNumbers = (TextView)holder.getView(R.id.tv_course_numbers_leaf_3);
		CustomRoundAngleImageView ivLeaf = (CustomRoundAngleImageView)holder.getView(R.id.iv_leaf_3);

		TextView tvStudyName = (TextView)holder.getView(R.id.tv_study_name_3);
		TextView tvStudyNameDesc = (TextView)holder.getView(R.id.tv_study_name_role_3);

		tvDesc.setText(programaListBean.getTitle());
		// TextUtils.isEmpty is true for both null and "", and either case shows a fixed
		// placeholder instead of a blank line.
		if (TextUtils.isEmpty(programaListBean.getClassIntoroduce())){
			tvDescleaf.setText("暂无介绍");
		} else {
			tvDescleaf.setText(programaListBean.getClassIntoroduce());
		}
		// The tag shows only when ifFree is exactly 1; 0 or any other value hides it.
		if (programaListBean.getIfFree()==1){
			tvMian.setVisibility(View.VISIBLE);
		} else {
			tvMian.setVisibility(View.GONE);
		}

		tvStudyName.setText(programaListBean.getAuthor());
		tvStudyNameDesc.setText(programaListBean.getAuthorIntoroduce());
		tvCourseNumbers.setText(programaListBean.getClassRecord());
		// The cover comes from getPicPath, while StudyLeafAdapterTwo loads the author picture
		// instead.
		GlideUtils.getInstance().loadCourseImage(context,programaListBean.getPicPath(),ivLeaf);

		linearDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click builds a new MsgBean. object holds the class id and objectTwo the
				// column id, and the receiver reads them in that arrangement.
				MsgBean msgBean = new MsgBean();
				msgBean.setObjectTwo(programaListBean.getProgramaId());
				msgBean.setObject(programaListBean.getProgramaClassId());
				// v is linear_details1, the id StudyFartherAdapter switches on before it casts the
				// payload.
				optListener.onOptClick(v,msgBean);

			}
		});

	}
}
