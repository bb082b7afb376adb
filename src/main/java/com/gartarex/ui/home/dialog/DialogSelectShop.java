/*
 * Bottom sheet listing shops through SelectShopAdapter, which reports row taps back here as an
 * OptListener. A tap marks that shop as the only selected one, posts it in a MsgBean with flag 4
 * on the injected EventBus, refreshes the list and closes the sheet. The shop list can be supplied
 * before or after the sheet is created.
 */
package com.gartarex.ui.home.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.adapter.SelectShopAdapter;
import com.gartarex.utils.screen.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogSelectShop extends BottomPopupView implements OptListener {

    private Context context;
    private RecyclerView recyclerView;
    /**
     * Starts empty, so the adapter built in onCreate has a non-null list even if no shops were
     * supplied yet.
     */
    private List<ShopListBean> shopListBeans = new ArrayList<>();
    private SelectShopAdapter selectShopAdapter;

    public DialogSelectShop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // Passing this as the OptListener routes row taps to onOptClick.
        selectShopAdapter = new SelectShopAdapter(context, shopListBeans, R.layout.item_dialog_select_shop, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(selectShopAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_shop;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        // Both the popup width and its maximum are the full screen width, so the sheet spans edge
        // to edge.
        return ScreenUtil.getInstance().getScreenWidth();
    }

    @Override
    protected int getMaxWidth() {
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

    private EventBus eventBus;

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public List<ShopListBean> getShopListBeans() {
        return shopListBeans;
    }

    /**
     * Before onCreate, only the reference is stored and onCreate wraps it in the adapter.
     * Afterwards, the adapter's data is replaced and the whole list is redrawn.
     */
    public void setShopListBeans(List<ShopListBean> shopListBeans) {
        this.shopListBeans = shopListBeans;
        if (selectShopAdapter != null) {
            selectShopAdapter.setDataSource(shopListBeans);
            selectShopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOptClick(View view, Object obj) {
        if (view.getId() == R.id.linear_select_shop) {
            int i = (int) obj;
            // Enforces a single selection. With three shops and i = 1, shops 0 and 2 are cleared
            // and shop 1 is set, whatever was selected before.
            for (int j = 0; j < selectShopAdapter.getDataSource().size(); j++) {
                if (j == i) {
                    selectShopAdapter.getDataSource().get(j).setSelect(true);
                } else {
                    selectShopAdapter.getDataSource().get(j).setSelect(false);
                }
            }
            ShopListBean shopListBean = selectShopAdapter.getDataSource().get(i);
            MsgBean msgBean = new MsgBean();
            msgBean.setFlag(4);
            msgBean.setObject(shopListBean);
            eventBus.post(msgBean);
            // Redraws the selection marks before dismissing, so if the sheet is shown again it
            // reflects the new choice.
            selectShopAdapter.notifyDataSetChanged();
            this.dismiss();
        }
    }
}
