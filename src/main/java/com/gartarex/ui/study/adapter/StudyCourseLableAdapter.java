/*
 * Renders DataBean labels as selectable chips. Each row shows the bean's label and takes its
 * background drawable and text colour from the bean's select flag. A click on the row container
 * goes to the supplied OptListener with the row position. Nothing here changes the select flag, so
 * the highlight only moves when the caller updates the beans and the rows are bound again.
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

public class StudyCourseLableAdapter extends RecyclerviewBasicAdapter<DataBean>{

	/**
	 * Receives every row click; it is supplied by whoever owns the list.
	 */
	private OptListener optListener;

	public StudyCourseLableAdapter(Context context, List<DataBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, DataBean dataBean, int position) {

		LinearLayout linearOne = (LinearLayout)holder.getView(R.id.linear_lay_one);
		TextView tvLay = (TextView)holder.getView(R.id.tv_lay);
		TextView tvLable = (TextView)holder.getView(R.id.tv_lable_name);

		tvLable.setText(dataBean.getLabel());

		// Only the first row shows tv_lay. Every other row hides it explicitly, because a holder
		// recycled from position 0 would otherwise keep it visible.
		if (position==0){
			tvLay.setVisibility(View.VISIBLE);
		}else {
			tvLay.setVisibility(View.GONE);
		}
		// Both branches set the background and the colour, so a recycled holder never keeps the
		// previous item's chip style.
		if (dataBean.isSelect()){
			tvLable.setBackgroundResource(R.drawable.shape18);
			tvLable.setTextColor(Color.parseColor("#60a9f9"));
		}else {
			tvLable.setBackgroundResource(R.drawable.shape18_normal);
			tvLable.setTextColor(Color.parseColor("#8d8d8d"));
		}

		linearOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position captured at bind time is boxed as an Integer and sent as the
				// listener's object argument.
				optListener.onOptClick(v,position);
			}
		});

	}
}
