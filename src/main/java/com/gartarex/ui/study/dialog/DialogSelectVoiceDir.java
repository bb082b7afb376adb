/*
 * Bottom popup that lists directory entries and lets the user pick one. onCreate builds the list
 * adapter from whatever data was set before the popup was created. Tapping a row marks only that
 * row as selected, posts the chosen position on the supplied EventBus, and closes the popup.
 * setEventBus has to be called before any row is tapped, because the post is made without a null
 * check. refreshData lets the caller mark a selection from outside.
 */
package com.gartarex.ui.study.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.gartarex.R;
import com.gartarex.bean.ProgramaFileListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.study.adapter.SelectVoiceDirDialogAdapter;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogSelectVoiceDir extends BottomPopupView  implements OptListener {

    private Context context;

    private RecyclerView recyclerView;

    private List<ProgramaFileListBean> dataBeans;

    /**
     * Stays null until onCreate runs, so the setData and refresh methods check it first.
     */
    private SelectVoiceDirDialogAdapter selectVoiceDirDialogAdapter;

    private EventBus eventBus;


    public SelectVoiceDirDialogAdapter getSelectVoiceDirDialogAdapter() {
        return selectVoiceDirDialogAdapter;
    }

    public void setSelectVoiceDirDialogAdapter(SelectVoiceDirDialogAdapter selectVoiceDirDialogAdapter) {
        this.selectVoiceDirDialogAdapter = selectVoiceDirDialogAdapter;
    }

    public DialogSelectVoiceDir(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_voice_dir;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // This uses dataBeans as it is at creation time. Data set earlier is only stored until
        // this point.
        selectVoiceDirDialogAdapter= new SelectVoiceDirDialogAdapter(context, dataBeans,
                R.layout.item_dir_dialog, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectVoiceDirDialogAdapter);

    }

    @Override
    public void onOptClick(View view, Object data) {
        // Only taps on the directory row itself are handled. Any other view id is ignored.
        if(view.getId() == R.id.linear_dir){
            // The adapter sends the position as boxed data, so it is unboxed here. Any other type
            // would fail the cast.
            int position = (int) data;
            // Single selection: exactly the tapped index becomes true, and every other entry is
            // cleared.
            for(int i=0;i<selectVoiceDirDialogAdapter.getDataSource().size();i++){
                if(i==position){
                    selectVoiceDirDialogAdapter.getDataSource().get(i).setSelect(true);
                }else{
                    selectVoiceDirDialogAdapter.getDataSource().get(i).setSelect(false);
                }
            }

            MsgBean msgBean = new MsgBean();
            // The chosen position travels as the message object, with 15 as the flag.
            msgBean.setFlag(15);
            msgBean.setObject(position);
            eventBus.post(msgBean);
            selectVoiceDirDialogAdapter.notifyDataSetChanged();
            // The popup closes after the post and refresh, so a second tap in the same session is
            // not possible.
            dismiss();
        }
    }

    @Override
    protected int getMaxWidth() {
       // Both the maximum width and the popup width are the full screen width, so the sheet spans
       // edge to edge.
       return ScreenUtil.getInstance().getScreenWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtil.getInstance().getScreenWidth();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public List<ProgramaFileListBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<ProgramaFileListBean> dataBeans) {
        // The list is always stored. The adapter is updated only if onCreate has already built it.
        this.dataBeans = dataBeans;
        if(selectVoiceDirDialogAdapter!=null){
            selectVoiceDirDialogAdapter.setDataSource(dataBeans);
            selectVoiceDirDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, position 2 in a four-item list selects only item 2. An out-of-range or negative
     * position clears every item. Nothing happens if the adapter does not exist yet or has no
     * data.
     */
    public void refreshData(int position){
        if(selectVoiceDirDialogAdapter!=null&&selectVoiceDirDialogAdapter.getDataSource()!=null&&
                selectVoiceDirDialogAdapter.getDataSource().size()>0){
            for(int i=0;i<selectVoiceDirDialogAdapter.getDataSource().size();i++){
                if(i==position){
                    selectVoiceDirDialogAdapter.getDataSource().get(position).setSelect(true);
                }else{
                    selectVoiceDirDialogAdapter.getDataSource().get(i).setSelect(false);
                }
            }
            selectVoiceDirDialogAdapter.notifyDataSetChanged();
        }
    }

}
