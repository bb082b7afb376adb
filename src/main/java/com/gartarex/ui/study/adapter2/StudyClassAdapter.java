/*
 * Binds each programme entry to a row: play count, duration, title, a thumbnail loaded into the
 * video player's thumb view, and two nested horizontal or vertical lists. The courseware list is
 * built from the item's courseware beans. The label list is built by splitting the item's
 * comma-separated keywords. Taps on the start icon and the details area go to the outer listener
 * with the row position, and the listener tells them apart by the view's id. Load taps inside the
 * nested courseware list come back to this adapter's own onOptClick.
 */
package com.gartarex.ui.study.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartarex.R;
import com.gartarex.bean.LabelBean;
import com.gartarex.bean.ProgramaClassCoursewareListBean;
import com.gartarex.bean.ProgramaDetailBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicPageAdapterThree;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.views.CustomJzvd.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频列表适配器
 *
 */
public class StudyClassAdapter extends RecyclerviewBasicPageAdapterThree<ProgramaDetailBean> implements OptListener {

    /**
     * The outer listener. Clicks check it for null before calling it, so it may be absent.
     */
    private OptListener optListener;

    public StudyClassAdapter(Context context, int layoutId, SmartRefreshLayout mRefreshLayout, OptListener optListener,
                             DataStateListener dataStateListener) {
        super(context, layoutId, mRefreshLayout,dataStateListener);
        this.optListener=optListener;
    }

    @Override
    public void convert(final ViewHolder holder, final ProgramaDetailBean itemData, final int position) {
        final LinearLayout linear_lay = holder.getView(R.id.linear_lay);
        final LinearLayout linear_lay2 = holder.getView(R.id.linear_lay);
        final LinearLayout linear_details = holder.getView(R.id.linear_details);
        ImageView iv_start = holder.getView(R.id.iv_start);
        RecyclerView recyclerviewOne = holder.getView(R.id.recyclerviewOne);
        RecyclerView recyclerviewTwo = holder.getView(R.id.recyclerviewTwo);
        final TextView tv_title = holder.getView(R.id.tv_title);

        MyJzvdStd myJzvdStd = holder.getView(R.id.jz_video);

        TextView tvCount = holder.getView(R.id.tvCount);

        TextView tvTime = holder.getView(R.id.tvTime);
        // The play count is concatenated directly, so whatever value the getter returns is shown
        // before the suffix.
        tvCount.setText(itemData.getPlayNum()+"次播放");
        String  mDuration = itemData.getDuration();
        if(!TextUtils.isEmpty(mDuration)) {
            tvTime.setText(""+mDuration);
        }else{
            tvTime.setText("");
        }

        tv_title.setText(itemData.getTitle());

        String mImage = itemData.getPicPath();


        // The same drawable serves as both placeholder and error image, so a failed or slow load
        // shows the default cover.
        Glide.with(context).load(mImage).error(R.drawable.shape_default_book_cover)
                .placeholder(R.drawable.shape_default_book_cover).centerCrop().skipMemoryCache(false).into(myJzvdStd.thumbImageView);



        final List<ProgramaClassCoursewareListBean> cirriculumTwo = itemData.getProgramaClassCoursewareList();
        // A null or empty courseware list hides the nested list with GONE, so it takes no space in
        // the row.
        if(cirriculumTwo!=null&&cirriculumTwo.size()>0){
            recyclerviewOne.setVisibility(View.VISIBLE);
            // This adapter is passed as the listener, so load taps reach onOptClick below rather
            // than the outer listener.
            CourseFileListAdapter courseFileListAdapter= new CourseFileListAdapter(context, cirriculumTwo, R.layout.item_layout_file_one,
                    this);
            // A new layout manager and adapter are set on every bind, replacing whatever a reused
            // row held before.
            recyclerviewOne.setLayoutManager(new LinearLayoutManager(context));
            recyclerviewOne.setAdapter(courseFileListAdapter);

        }else{
            recyclerviewOne.setVisibility(View.GONE);
        }

        String mLables = itemData.getKeywords();
        if(!TextUtils.isEmpty(mLables)) {
            recyclerviewTwo.setVisibility(View.VISIBLE);
            List<LabelBean> labelList = new ArrayList<LabelBean>();
            // For example, "math,video" gives two labels. "a,,b" gives an empty middle label shown
            // blank, because String.split keeps inner empty entries but drops trailing ones.
            String[] split_keywords = mLables.split(",");
            // The check always passes here, since splitting a non-empty string yields at least one
            // element.
            if (split_keywords.length > 0) {
                for (int i = 0; i < split_keywords.length; i++) {
                    LabelBean labelBean = new LabelBean();
                    labelBean.setName("" + split_keywords[i]);
                    labelList.add(labelBean);
                }
            }
            CourseLabelListAdapter courseLabelListAdapter = new CourseLabelListAdapter(context, labelList, R.layout.item_layout_label_one);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // The labels scroll sideways in a single row.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerviewTwo.setLayoutManager(linearLayoutManager);
            recyclerviewTwo.setAdapter(courseLabelListAdapter);
        }else{
            // INVISIBLE, unlike GONE above, keeps the label list's space, so rows without keywords
            // keep the same height.
            recyclerviewTwo.setVisibility(View.INVISIBLE);
        }


        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener!=null){
                    // The same position is sent for both the start icon and the details area, and
                    // the receiver uses the view's id to decide what to do.
                    optListener.onOptClick(v,position);
                }
            }
        });

        linear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optListener!=null){
                    optListener.onOptClick(v,position);
                }
            }
        });

    }

    /**
     * Receives load taps from the nested courseware list. It currently does nothing with them.
     */
    @Override
    public void onOptClick(View view, Object data) {

    }

}
