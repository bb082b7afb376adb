/*
 * Lists audio directory entries in a selection dialog. Each row shows the entry's title, and
 * tapping the row container reports its position so the caller can pick the entry from its own
 * list.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 选择 音频 目录 弹窗的适配器
 */
public class SelectVoiceDirDialogAdapter extends RecyclerviewBasicAdapter<ProgramaFileListBean> {
    private OptListener optListener;

    public SelectVoiceDirDialogAdapter(Context context,
                                       List<ProgramaFileListBean> mDatas,
                                       int layoutId,
                                       OptListener optListener) {
        super(context, mDatas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, ProgramaFileListBean bean, int position) {
        LinearLayout linearLayout = holder.getView(R.id.linear_dir);
        TextView textView = (TextView) holder.getView(R.id.tv_dir);
        // TextView shows empty text for a null title.
        textView.setText(bean.getTitle());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from bind time. The listener is called unchecked, so the
                // constructor must be given a non-null one.
                optListener.onOptClick(v, position);
            }
        });
    }
}
