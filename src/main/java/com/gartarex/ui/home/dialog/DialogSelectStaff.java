/*
 * Bottom popup that lists personnel in a RecyclerView and lets the user pick one row. A pick marks
 * only that row as selected, posts a MsgBean carrying the chosen PersonnelListBean on the injected
 * EventBus, and closes the popup. The list can be supplied before or after the popup's views
 * exist. setPersonnelListBeans stores it and, once onCreate has built the adapter, also pushes it
 * into the adapter. The index set through setFlag decides which event number listeners receive,
 * and setEventBus must be called before any row is tapped.
 */
package com.gartarex.ui.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.gartarex.R;
import com.gartarex.bean.PersonnelListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.adapter.SelectStaffAdapter;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogSelectStaff extends BottomPopupView implements OptListener {
    /**
     * Starts as an empty list so that onCreate can build the adapter even when no data has been
     * supplied yet; setPersonnelListBeans later replaces this reference.
     */
    private List<PersonnelListBean> personnelListBeans=new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    private SelectStaffAdapter selectStaffAdapter;
    private EventBus eventBus;
    // 决定选中后发送的事件标志：1 -> 6，2 -> 8
    private int index=1;
    public DialogSelectStaff(Context context) {
        super(context);
        this.context=context;
    }

    // 执行初始化操作，比如findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView=findViewById(R.id.recyclerView);
        // The dialog itself is passed as the OptListener, so taps inside rows come back to
        // onOptClick.
        selectStaffAdapter=new SelectStaffAdapter(context,personnelListBeans,R.layout.item_select_staff,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(selectStaffAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_staff;
    }

    // 设置最大宽度
    @Override
    protected int getMaxWidth() {
        return ScreenUtil.getInstance().getScreenWidth();
    }

    // 设置最大高度
    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    // 设置自定义动画器
    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtil.getInstance().getScreenWidth();
    }

    @Override
    public void onOptClick(View view, Object object) {
        if (view.getId()==R.id.linear_staff){

            // For linear_staff clicks the object is expected to be the row position; anything
            // other than an Integer fails this cast.
            int position= (int) object;
            // Clears every other row's select state so exactly one item stays marked; for example,
            // tapping position 2 in a four-item list leaves only item 2 true.
            for (int i = 0; i <selectStaffAdapter.getDataSource().size() ; i++) {
                if (i==position){
                    selectStaffAdapter.getDataSource().get(i).setSelect(true);

                }else {
                    selectStaffAdapter.getDataSource().get(i).setSelect(false);
                }
            }
            selectStaffAdapter.notifyDataSetChanged();

            PersonnelListBean personnelListBean=selectStaffAdapter.getDataSource().get(position);
            MsgBean msgBean=new MsgBean();
            // Index 1 posts flag 6 and index 2 posts flag 8; any other index leaves the flag unset
            // here.
            if (index==1){
                msgBean.setFlag(6);
            }else if (index==2){

                msgBean.setFlag(8);
            }
            msgBean.setObject(personnelListBean);
            eventBus.post(msgBean);
            this.dismiss();
        }
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public List<PersonnelListBean> getPersonnelListBeans() {
        return personnelListBeans;
    }

    public void setPersonnelListBeans(List<PersonnelListBean> personnelListBeans) {
        this.personnelListBeans = personnelListBeans;
        // Before onCreate the adapter is still null, so only the field changes, and onCreate hands
        // this list to the adapter when it builds it.
        if (selectStaffAdapter!=null){
            selectStaffAdapter.setDataSource(personnelListBeans);
            selectStaffAdapter.notifyDataSetChanged();
        }
    }

    public int getFlag() {
        return index;
    }

    public void setFlag(int index) {
        this.index = index;
    }
}
