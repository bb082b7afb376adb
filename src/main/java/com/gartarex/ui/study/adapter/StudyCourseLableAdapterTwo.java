/*
 * Renders DataBean labels as chips, like StudyCourseLableAdapter but on the layout with the _two
 * ids and without the extra view on the first row. It shows the label text, styles the chip from
 * the select flag and reports row clicks by position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.DataBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class StudyCourseLableAdapterTwo extends RecyclerviewBasicAdapter<DataBean>{

	private OptListener optListener;

	public StudyCourseLableAdapterTwo(Context context, List<DataBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, DataBean dataBean, int position) {


		LinearLayout linearTwo = (LinearLayout)holder.getView(R.id.linear_lay_two);

		TextView tvLableName2 = (TextView)holder.getView(R.id.tv_lable_name2);

		tvLableName2.setText(dataBean.getLabel());


		// The select flag only chooses the appearance. Both branches reset the background and the
		// colour, so recycled holders show no stale styling.
		if (dataBean.isSelect()){
			tvLableName2.setBackgroundResource(R.drawable.shape18);
			tvLableName2.setTextColor(Color.parseColor("#60a9f9"));
		}else {
			tvLableName2.setBackgroundResource(R.drawable.shape18_normal);
			tvLableName2.setTextColor(Color.parseColor("#8d8d8d"));
		}

		linearTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bind-time position, boxed as an Integer, is the object the listener
				// receives.
				optListener.onOptClick(v,position);
			}
		});

	}
}
