/*
 * Renders a page of study sections, and each DataBean's value code picks its look. Codes "1", "2"
 * and "3" use the upper block with a vertical nested list of ProgramaClassDetailBean built by
 * StudyLeafAdapterOne, Two or Three. Code "5" uses the lower block with a two-column grid of
 * ProgramaDetailBean. The adapter passes itself as the listener to each inner adapter, and
 * onOptClick relays leaf clicks to the outer OptListener, while clicks on a section's "all" area
 * go straight out with the section position. Each bind builds a new inner adapter and layout
 * manager.
 */
package com.gartarex.ui.study.adapter;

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
import com.gartarex.bean.DataBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * Implementing OptListener lets the nested leaf adapters report their detail clicks back to this
 * adapter.
 */
public class StudyFartherAdapter extends RecyclerviewBasicAdapter<DataBean> implements OptListener{

	/**
	 * The outer listener receives both section positions and forwarded leaf payloads; the id of
	 * the clicked view tells them apart.
	 */
	private OptListener optListener;

	public StudyFartherAdapter(Context context, List<DataBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, DataBean dataBean, int position) {

		LinearLayout linearOne = (LinearLayout)holder.getView(R.id.linearOne);
		LinearLayout linearTwo = (LinearLayout)holder.getView(R.id.linearTwo);

		LinearLayout linearAll = (LinearLayout)holder.getView(R.id.linear_all);
		LinearLayout linearAllTwo = (LinearLayout)holder.getView(R.id.linear_all_two);

		TextView tvLabel = (TextView)holder.getView(R.id.tv_label);
		TextView tvLabel2 = (TextView)holder.getView(R.id.tv_label_two);
		TextView tvDesc = (TextView)holder.getView(R.id.tv_desc);

		RecyclerView mrecyclerView = (RecyclerView)holder.getView(R.id.recyclerView_leaf);
		RecyclerView mrecyclerViewTwo = (RecyclerView)holder.getView(R.id.recyclerView_leaf_two);
		TextView tvAll = (TextView)holder.getView(R.id.tv_all);
		ImageView ivAll = (ImageView)holder.getView(R.id.iv_all);
		// Both label views get the same text. The empty-label branch clears them so that recycled
		// holders do not show an old label.
		String label = dataBean.getLabel();
		if (!TextUtils.isEmpty(label)){
			tvLabel.setText(label);
			tvLabel2.setText(label);
		} else {
			tvLabel.setText("");
			tvLabel2.setText("");
		}
		// The value string picks the section type by exact match against "1", "2", "3" and "5".
		String value = dataBean.getValue();
		if (value.equals("1")){
			linearOne.setVisibility(View.VISIBLE);
			linearTwo.setVisibility(View.GONE);
			// Type "1" has no "all" entry and no description, and any click handler on
			// linear_all is cleared in this branch.
			linearAll.setOnClickListener(null);
			tvAll.setVisibility(View.GONE);
			ivAll.setVisibility(View.GONE);
			tvDesc.setVisibility(View.GONE);
			List<ProgramaClassDetailBean> programaListBeans = dataBean.getProgramaListBeans();
			// A null or empty class list hides both the nested list and the label, so in this mode
			// a section without items shows no heading.
			if (programaListBeans!=null&&programaListBeans.size()>0){
				mrecyclerView.setVisibility(View.VISIBLE);
				tvLabel.setVisibility(View.VISIBLE);
				// Type "1" rows use StudyLeafAdapterOne with item_study_leaf_three. Passing this
				// adapter as listener routes their linear_details1 clicks into onOptClick below.
				StudyLeafAdapterOne studyLeafAdapterOne = new StudyLeafAdapterOne(context,programaListBeans,R.layout.item_study_leaf_three,this);
				LinearLayoutManager layoutManager = new LinearLayoutManager(context);
				// The inner list is given a fixed size and has nested scrolling turned off, so it
				// does not scroll on its own inside the outer list.
				mrecyclerView.setHasFixedSize(true);
				mrecyclerView.setNestedScrollingEnabled(false);
				mrecyclerView.setLayoutManager(layoutManager);
				mrecyclerView.setAdapter(studyLeafAdapterOne);
			} else {
				mrecyclerView.setVisibility(View.GONE);
				tvLabel.setVisibility(View.GONE);
			}

		}else if (value.equals("2")){
			// Type "2" shows the "all" text and arrow, and shows the description only when it is
			// non-empty.
			linearOne.setVisibility(View.VISIBLE);
			tvAll.setVisibility(View.VISIBLE);
			ivAll.setVisibility(View.VISIBLE);
			linearTwo.setVisibility(View.GONE);
			String description = dataBean.getDescription();
			if (!TextUtils.isEmpty(description)){
				tvDesc.setText(description);
				tvDesc.setVisibility(View.VISIBLE);
			} else {
				tvDesc.setText("");
				tvDesc.setVisibility(View.GONE);
			}
			List<ProgramaClassDetailBean> programaListBeans = dataBean.getProgramaListBeans();
			if (programaListBeans!=null&&programaListBeans.size()>0){
				mrecyclerView.setVisibility(View.VISIBLE);
				tvLabel.setVisibility(View.VISIBLE);
				// Type "2" pairs StudyLeafAdapterTwo with item_study_leaf_one, whose rows report
				// through linear_details2.
				StudyLeafAdapterTwo studyLeafAdapterTwo = new StudyLeafAdapterTwo(context,programaListBeans,R.layout.item_study_leaf_one,this);
				LinearLayoutManager layoutManager = new LinearLayoutManager(context);
				mrecyclerView.setHasFixedSize(true);
				mrecyclerView.setNestedScrollingEnabled(false);
				mrecyclerView.setLayoutManager(layoutManager);
				mrecyclerView.setAdapter(studyLeafAdapterTwo);
			} else {
				mrecyclerView.setVisibility(View.GONE);
				tvLabel.setVisibility(View.GONE);
			}

			// The "all" click sends the section's bind-time position, an Integer, whereas leaf
			// clicks arrive with a MsgBean.
			linearAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					optListener.onOptClick(v,position);
				}
			});
		}else if (value.equals("3")){
			// Type "3" matches type "2" except for the inner adapter: StudyLeafAdapterThree with
			// item_study_leaf_two, reporting through linear_details3.
			linearOne.setVisibility(View.VISIBLE);
			tvAll.setVisibility(View.VISIBLE);
			ivAll.setVisibility(View.VISIBLE);
			linearTwo.setVisibility(View.GONE);
			String description = dataBean.getDescription();
			if (!TextUtils.isEmpty(description)){
				tvDesc.setText(description);
				tvDesc.setVisibility(View.VISIBLE);
			} else {
				tvDesc.setText("");
				tvDesc.setVisibility(View.GONE);
			}
			List<ProgramaClassDetailBean> programaListBeans = dataBean.getProgramaListBeans();
			if (programaListBeans!=null&&programaListBeans.size()>0){
				mrecyclerView.setVisibility(View.VISIBLE);
				tvLabel.setVisibility(View.VISIBLE);
				StudyLeafAdapterThree studyLeafAdapterThree = new StudyLeafAdapterThree(context,programaListBeans,R.layout.item_study_leaf_two,this);
				LinearLayoutManager layoutManager = new LinearLayoutManager(context);
				mrecyclerView.setHasFixedSize(true);
				mrecyclerView.setNestedScrollingEnabled(false);
				mrecyclerView.setLayoutManager(layoutManager);
				mrecyclerView.setAdapter(studyLeafAdapterThree);
			} else {
				mrecyclerView.setVisibility(View.GONE);
				tvLabel.setVisibility(View.GONE);
			}

			linearAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					optListener.onOptClick(v,position);
				}
			});
		}else if (value.equals("5")){
			// Type "5" switches to the second block. The label, description and "all" views of the
			// first block keep their last bound state, hidden with linearOne.
			linearOne.setVisibility(View.GONE);
			linearTwo.setVisibility(View.VISIBLE);
			List<ProgramaDetailBean> programaListBeans2 = dataBean.getProgramaListBeans2();
			if (programaListBeans2!=null&&programaListBeans2.size()>0){
				mrecyclerViewTwo.setVisibility(View.VISIBLE);
				// The grid adapter takes the ProgramaDetailBean items from getProgramaListBeans2
				// and reports through linear_zhuanlan_details.
				StudyLeafAdapterZhuanLan studyLeafAdapterTwo = new StudyLeafAdapterZhuanLan(context,programaListBeans2,R.layout.item_zhuanlan2,this);
				mrecyclerViewTwo.setHasFixedSize(true);
				mrecyclerViewTwo.setNestedScrollingEnabled(false);
				// The grid has two columns, so for example five items fill three rows and the last
				// row holds one item.
				mrecyclerViewTwo.setLayoutManager(new GridLayoutManager(context, 2));
				mrecyclerViewTwo.setAdapter(studyLeafAdapterTwo);
			} else {
				mrecyclerViewTwo.setVisibility(View.GONE);
			}

			// linear_all_two reports the section position, as linear_all does for types "2" and
			// "3".
			linearAllTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					optListener.onOptClick(v,position);
				}
			});
		}

	}

	@Override
	public void onOptClick(View view, Object object) {
		switch (view.getId()){
			case R.id.linear_details1:
			case R.id.linear_details2:
			case R.id.linear_details3:
				// This cast relies on the three class-list leaf adapters sending a MsgBean from
				// these ids.
				MsgBean msgBean = (MsgBean)object;
				optListener.onOptClick(view,msgBean);
				break;
			case R.id.linear_zhuanlan_details:
				ProgramaDetailBean bean = (ProgramaDetailBean)object;
				optListener.onOptClick(view,bean);
				break;
		}
	}
}
