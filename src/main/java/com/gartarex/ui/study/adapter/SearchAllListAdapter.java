/*
 * Renders search results grouped by category. Each outer row shows a label, a hit count, and a
 * nested vertical list built from the group's beans, with the kind of list chosen by the group's
 * type code. The adapter passes itself as the OptListener of every nested adapter. Clicks inside
 * child rows therefore return through onOptClick and are forwarded to the outer listener, while a
 * click on the outer row reports its position.
 */
package com.gartarex.ui.study.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartarex.R;
import com.gartarex.bean.DocumentListBean;
import com.gartarex.bean.IndexSearchBean;
import com.gartarex.bean.ProgramaClassDetailBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.gartarex.frame.ui.recycleview.base.ViewHolder;
import com.gartarex.frame.ui.recycleview.listener.OptListener;

import java.util.List;

/**
 * 搜索结果 的总适配器
 */
public class SearchAllListAdapter extends RecyclerviewBasicAdapter<IndexSearchBean> implements OptListener {
    /**
     * Receives outer-row positions and child-row beans forwarded by onOptClick.
     */
    private OptListener optListener;

    public SearchAllListAdapter(Context context, List<IndexSearchBean> mDatas, int layoutId, OptListener optListener) {
        super(context, mDatas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder holder, IndexSearchBean messages, int position) {
        LinearLayout ln = holder.getView(R.id.linear_lay);
        TextView tv_nums = holder.getView(R.id.tv_nums);
        TextView tv_lable = holder.getView(R.id.tv_lable);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ImageView iv = holder.getView(R.id.iv);
        String typeLabel = messages.getTypeLabel();
        // Null and empty labels both fall back to a single space.
        if (!TextUtils.isEmpty(typeLabel)) {
            tv_lable.setText(typeLabel);
        } else {
            tv_lable.setText(" ");
        }
        int totalNum = messages.getTotalNum();
        if (totalNum == 0) {
            tv_nums.setText("0");
        } else {
            tv_nums.setText("" + totalNum);
        }
        int type = messages.getType();
        // Type 1 pairs class beans with StudyLeafAdapterTwo, type 2 pairs programa beans with
        // StudyLeafAdapterThree, and type 4 pairs document beans with SearchZiLiaoListAdapter. Any
        // other type, 3 included, hides the nested list and the indicator.
        if (type == 1) {
            List<ProgramaClassDetailBean> programaClassListBeans = messages.getProgramaClassListBeans();
            if (programaClassListBeans != null && programaClassListBeans.size() > 0) {
                // The indicator means more hits exist than were delivered. For example, totalNum
                // 12 with 3 beans shows it, while totalNum 3 with 3 beans hides it.
                if (totalNum > programaClassListBeans.size()) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
                // Visibility is set in both directions because outer rows are recycled and an
                // earlier bind may have hidden the list.
                recyclerView.setVisibility(View.VISIBLE);
                // A fresh child adapter is built on every bind. Passing this as the listener
                // routes child clicks through onOptClick.
                StudyLeafAdapterTwo adapter = new StudyLeafAdapterTwo(context, programaClassListBeans, R.layout.item_study_leaf_one, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setHasFixedSize(true);
                // Turning off nested scrolling leaves the scroll gesture to the outer list.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                // A null or empty group hides both the list and the indicator.
                iv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            List<ProgramaClassDetailBean> programaListBeans = messages.getProgramaListBeans();
            if (programaListBeans != null && programaListBeans.size() > 0) {
                if (totalNum > programaListBeans.size()) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.VISIBLE);
                StudyLeafAdapterThree adapter = new StudyLeafAdapterThree(context, programaListBeans, R.layout.item_study_leaf_two, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                iv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            List<DocumentListBean> documentListBeanList = messages.getDocumentListBeanList();
            if (documentListBeanList != null && documentListBeanList.size() > 0) {
                if (totalNum > documentListBeanList.size()) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.VISIBLE);

                SearchZiLiaoListAdapter adapter2 = new SearchZiLiaoListAdapter(context, documentListBeanList, R.layout.item_documentlist2, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter2);
            } else {
                iv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            iv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the child routes, which send beans, the outer row sends its position.
                optListener.onOptClick(v, position);
            }
        });
    }

    @Override
    public void onOptClick(View view, Object msg) {
        // Dispatch goes by the clicked view's id. The two detail ids carry MsgBean payloads and
        // the document row id carries a DocumentListBean; clicks with any other id are dropped.
        switch (view.getId()) {
            case R.id.linear_details2:
            case R.id.linear_details3:
                // This cast expects a MsgBean-compatible payload; any other object throws
                // ClassCastException.
                MsgBean messages = (MsgBean) msg;
                optListener.onOptClick(view, messages);
                break;
            case R.id.linear_lay_ziliao:
                DocumentListBean bean = (DocumentListBean) msg;
                optListener.onOptClick(view, bean);
                break;
            default:
                break;
        }
    }
}
