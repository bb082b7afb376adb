/*
 * Binds SelectFileBean rows in a RecyclerView list built on RecyclerviewBasicAdapter. Each row is
 * either a selection entry, shown when isShowSelect() is true, or a chosen file that shows its
 * name and an icon picked from getFileType(). The select area and the delete area both pass taps
 * to one OptListener along with the row position. The listener therefore has to tell the two apart
 * by the clicked view's id. The listener is set in the constructor and may be null, in which case
 * taps are ignored.
 */
package com.gartarex.ui.school.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartarex.R;
import com.gartarex.bean.zuoye.SelectFileBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class SelectFileAdapterTwo extends RecyclerviewBasicAdapter<SelectFileBean> {


    /**
     * Receives both select and delete taps; because each click handler checks it for null first, a
     * null listener just turns tapping off.
     */
    private OptListener optListener;

    public SelectFileAdapterTwo(Context context, List<SelectFileBean> mDatas, int layoutResId, OptListener optListener) {
        super(context, mDatas, layoutResId);
        this.optListener = optListener;
    }

    /**
     * Runs on every bind. Views are looked up on the holder each time, and visibility is set in
     * both branches because a recycled row may arrive in either state.
     */
    @Override
    public void convert(ViewHolder holder, SelectFileBean selectFileBean, final int position) {

        ImageView image = (ImageView) holder.getView(R.id.image);
        LinearLayout linearSelectFile = (LinearLayout) holder.getView(R.id.linear_select_file);
        LinearLayout linearDeleteFile = (LinearLayout) holder.getView(R.id.linear_delete_file);
        RelativeLayout rlSelectFile = (RelativeLayout) holder.getView(R.id.rl_select_file);
        TextView tvPath = (TextView) holder.getView(R.id.tv_path);


        boolean isShowSelect = selectFileBean.isShowSelect();

        // Selection mode shows only linearSelectFile and skips the name and icon setup, so the
        // hidden rlSelectFile keeps whatever it last displayed.
        if (isShowSelect) {
            linearSelectFile.setVisibility(View.VISIBLE);
            rlSelectFile.setVisibility(View.GONE);

        } else {

            linearSelectFile.setVisibility(View.GONE);
            rlSelectFile.setVisibility(View.VISIBLE);
            tvPath.setText(selectFileBean.getFileName());
            // The type picks a bundled drawable: 1 loads ic_txt_file_picker, 2 ic_pdf_file_picker,
            // 3 ic_word_file_picker, 4 ic_video_file_picker, 5 ic_music_file_picker and 6
            // ic_image_file_picker. Any other value starts no load and leaves the ImageView
            // unchanged.
            int fileType = selectFileBean.getFileType();

            if (fileType == 1) {

                // Every branch uses the same Glide chain: shape_default_book_cover shows while
                // loading and on failure, centerCrop fills the view, and skipMemoryCache(false)
                // keeps the memory cache in use.
                Glide.with(context)
                        .load(R.drawable.ic_txt_file_picker)
                        .error(R.drawable.shape_default_book_cover)
                        .placeholder(R.drawable.shape_default_book_cover)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);

            } else if (fileType == 2) {

                Glide.with(context)
                        .load(R.drawable.ic_pdf_file_picker)
                        .error(R.drawable.shape_default_book_cover)
                        .placeholder(R.drawable.shape_default_book_cover)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);


            } else if (fileType == 3) {


                Glide.with(context)
                        .load(R.drawable.ic_word_file_picker)
                        .error(R.drawable.shape_default_book_cover)
                        .placeholder(R.drawable.shape_default_book_cover)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);
            } else if (fileType == 4) {

                Glide.with(context)
                        .load(R.drawable.ic_video_file_picker)
                        .error(R.drawable.shape_default_book_cover)
                        .placeholder(R.drawable.shape_default_book_cover)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);

            } else if (fileType == 5) {


                Glide.with(context)
                        .load(R.drawable.ic_music_file_picker)
                        .error(R.drawable.shape_default_book_cover)
                        .placeholder(R.drawable.shape_default_book_cover)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);

            } else if (fileType == 6) {
                Glide.with(context)
                        .load(R.drawable.ic_image_file_picker)
                        .error(R.drawable.shape_default_book_cover)
                        .placeholder(R.drawable.shape_default_book_cover)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(image);

            }
        }





        // The position is captured when the row is bound, so a row bound at 3 reports 3 until it
        // is bound again. A new listener is attached on each bind and replaces the previous one.
        linearSelectFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (optListener != null) {
                    optListener.onOptClick(view, position);
                }
            }
        });


        // Delete sends the same arguments as select, so the receiver must switch on view.getId(),
        // linear_delete_file versus linear_select_file, to know which action was tapped.
        linearDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (optListener != null) {
                    optListener.onOptClick(view, position);
                }
            }
        });


    }
}
