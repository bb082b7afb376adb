/*
 * Renders course entries for type "2" sections. Each row shows the title, the author and author
 * introduction, the play count with a fixed suffix, the author picture, and a flag on the newest
 * entries. A click on the details row sends a MsgBean with the class id and the column id through
 * linear_details2.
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

public class StudyLeafAdapterTwo extends RecyclerviewBasicAdapter<ProgramaClassDetailBean>{

	private OptListener optListener;

	public StudyLeafAdapterTwo(Context context, List<ProgramaClassDetailBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, ProgramaClassDetailBean programaListBean, int position) {

		LinearLayout linearDetails = (LinearLayout)holder.getView(R.id.linear_details2);
		TextView tvFlag = (TextView)holder.getView(R.id.tv_flag_leaf_1);
		TextView tvDesc = (TextView)holder.getView(R.id.tv_desc_leaf_1);
		TextView tvStudyName = (TextView)holder.getView(R.id.tv_study_name_1);
		TextView tvStudyNameDesc = (TextView) holder.getView(R.id.tv_study_name_desc_1);
		TextView tvPlayNums = (TextView) holder.getView(R.id.tv_play_nums);

		CustomRoundAngleImageView ivLeaf = (CustomRoundAngleImageView)holder.getView(R.id.iv_leaf_1);


		tvDesc.setText(programaListBean.getTitle());
		tvStudyName.setText(programaListBean.getAuthor());
		tvStudyNameDesc.setText(programaListBean.getAuthorIntoroduce());

		// String concatenation turns the play count into text ahead of the fixed unit suffix, so
		// 120 becomes "120" followed by that suffix.
		tvPlayNums.setText(programaListBean.getPlayNum()+"人次");


		// This row shows the author picture rather than the course cover the other leaf adapters
		// load.
		GlideUtils.getInstance().loadCourseImage(context,programaListBean.getAuthorPicPath(),ivLeaf);

		if (programaListBean.getIfNewest()==1){
			tvFlag.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the flag's space in the row layout when the entry
			// is not the newest.
			tvFlag.setVisibility(View.INVISIBLE);
		}


		linearDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// object holds the class id and objectTwo the column id, the same arrangement
				// StudyLeafAdapterOne uses.
				MsgBean msgBean = new MsgBean();
				msgBean.setObjectTwo(programaListBean.getProgramaId());
				msgBean.setObject(programaListBean.getProgramaClassId());
				optListener.onOptClick(v,msgBean);
			}
		});




	}
}
