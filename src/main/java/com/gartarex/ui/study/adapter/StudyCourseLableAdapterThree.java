/*
 * Renders LanMuBean columns as a tab-style list. Each row shows the bean's title; the selected
 * bean shows an indicator image with dark bold text, and the others hide it and use grey normal
 * text. A row click sends the bean's programa id to the OptListener rather than the position, so
 * the receiver has to find the column by that id.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.LanMuBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class StudyCourseLableAdapterThree extends RecyclerviewBasicAdapter<LanMuBean>{

	private OptListener optListener;

	public StudyCourseLableAdapterThree(Context context, List<LanMuBean> listData, int layoutId, OptListener optListener) {
		super(context, listData, layoutId);
		this.optListener = optListener;
	}

	@Override
	public void convert(ViewHolder holder, LanMuBean dataBean, int position) {

		TextView tvLable = (TextView)holder.getView(R.id.tv_lable_name);
		RelativeLayout relativeLayout = (RelativeLayout)holder.getView(R.id.relativeLayout);
		LinearLayout linearLayout = (LinearLayout)holder.getView(R.id.linear_right);

		ImageView ivtiao = (ImageView)holder.getView(R.id.iv_tiao);

		tvLable.setText(dataBean.getTitle());
		// Visibility, colour and typeface are all set in both branches, so a recycled holder never
		// carries over the selected look of another bean.
		if (dataBean.isSelect()){
			ivtiao.setVisibility(View.VISIBLE);
			tvLable.setTextColor(Color.parseColor("#1f1f1f"));
			// Typeface.defaultFromStyle returns the default font family in the requested style,
			// bold here and normal in the other branch.
			tvLable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

		}else {
			ivtiao.setVisibility(View.GONE);
			tvLable.setTextColor(Color.parseColor("#8d8d8d"));
			tvLable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}

		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The value passed is whatever getProgramaId returns, and the listener must cast
				// it to that type.
				optListener.onOptClick(v,dataBean.getProgramaId());
			}
		});

	}
}
