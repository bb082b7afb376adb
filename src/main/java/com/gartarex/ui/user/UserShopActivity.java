/*
 * Lists the shops bound to the logged-in business account, lets the user pick the current shop or
 * unbind one, and reports on exit whether the choice changed. The current shop is held both in the
 * AppDroid singleton and in ShopUserDao, and each write here clears the dao before adding. Shop
 * rows come from getShopList, and its response reaches onSuccess or onFail by the id
 * R.id.shopList. An unbind goes out from the confirm dialog through deleteShop, and its success
 * posts a flag 3 event that handlerMeg turns into a reload. updateShopMsg compares the exit
 * selection with firstBusinessShopId, taken in init.
 */
package com.gartarex.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.ShopListBean;
import com.gartarex.db.ShopUserDao;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.activity.BaseActivity;
import com.gartarex.frame.ui.barlibrary.ImmersionBar;
import com.gartarex.frame.ui.recycleview.listener.DataStateListener;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.frame.ui.statelayout.StateLayout;
import com.gartarex.ui.user.adapter.ShopAdapter;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class UserShopActivity extends BaseActivity implements OptListener, DataStateListener {
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.tv_current_shop)
    TextView tvCurrentShop;

    private ShopAdapter shopAdapter;
    private List<ShopListBean> shopListBeans=new ArrayList<>();
    /**
     * Id of the shop picked for unbinding. onOptClick sets it before the dialog opens, and
     * deleteShop and the flag 3 event posted after success read it.
     */
    private int businessShopId;
    private ShopUserDao shopUserDao;
    /**
     * Current shop id at entry, or -1 when no shop was chosen then. updateShopMsg compares it with
     * the current shop on exit.
     */
    private int firstBusinessShopId=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.linear_top).
                statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarEnable(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_shop;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        // The dao must exist before any selection or list response, since both write through it.
        shopUserDao=new ShopUserDao(this);
        if(AppDroid.getInstance().getShopListBean()!=null){
            // Captured once, before the user can change the selection, so the exit check sees the
            // starting shop.
            firstBusinessShopId=AppDroid.getInstance().getShopListBean().getBusinessShopId();
            tvCurrentShop.setText("当前选择店铺: "+AppDroid.getInstance().getShopListBean().getShopName());
        }else{
            tvCurrentShop.setText("");
        }
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button and returns true, so the default
        // handling does not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            updateShopMsg();
            AppDroid.getInstance().finishActivity(this);
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.linear_back, R.id.linear_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // When AntiShake.check reports true for this view id, the repeated tap is dropped.
                if (AntiShake.check(view.getId()))
                    return;
                // updateShopMsg reads the global selection, so it runs before the activity is
                // finished.
                updateShopMsg();
                AppDroid.getInstance().finishActivity(this);
                break;
            case R.id.linear_add:
                if (AntiShake.check(view.getId()))
                    return;
                Intent intent=new Intent(this,AddShopActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onOptClick(View v, Object value) {
        // The adapter passes the row position as the value, so it indexes getDataSource().
        int position= (int) value;
        switch (v.getId()){
            case R.id.linear_edit:
                showToast("功能开发中");
                break;
            case R.id.linear_delete:
                // Only the id is stored here. Nothing is sent until the dialog's positive button
                // calls deleteShop.
                businessShopId=shopAdapter.getDataSource().get(position).getBusinessShopId();
                showDeleteShopDialog();
                break;
            case R.id.linear_select:
                ShopListBean shopListBean=shopAdapter.getDataSource().get(position);
                // The dao is cleared before the add, as in every write of the current shop in this
                // class, and the global selection is set to the same row.
                shopUserDao.deleteAll();
                shopUserDao.add(shopListBean);
                AppDroid.getInstance().setShopListBean(shopListBean);
                tvCurrentShop.setText("当前选择店铺: "+shopListBean.getShopName());
                // One row ends up selected. Picking position 2 of 4 sets rows 0, 1 and 3 to false
                // and row 2 to true, and notifyDataSetChanged redraws them all.
                for(int i=0;i<shopAdapter.getDataSource().size();i++){
                    if(i==position){
                        shopAdapter.getDataSource().get(i).setSelect(true);
                    }else{
                        shopAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                shopAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDataState(int state) {
        // Codes 1 to 4 choose the no-network, empty, error and content views, and any other code
        // leaves the layout as it is. stateLayout is checked because unbind sets it to null.
        switch (state) {
            case 1://无网络
                if (stateLayout != null) {
                    stateLayout.showNoNetworkView();
                }
                break;
            case 2://数据为空
                if (stateLayout != null) {
                    stateLayout.showEmptyView();
                }
                break;
            case 3://失败
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
                break;
            case 4://成功
                if (stateLayout != null) {
                    stateLayout.showContentView();
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Swipe refresh and flag 12 events come through here, so both show the loading view before
        // the request.
        stateLayout.showLoadingView();
        getShopList();
    }

    @Override
    public void handlerMeg(MsgBean bean) {
        super.handlerMeg(bean);
        switch (bean.getFlag()) {
            // Flag 12 is the one updateShopMsg posts when the shop is unchanged.
            case 12:
                loadData();
                break;
            case 3://删除店铺
                // This local id comes from the event object and shadows the field of the same
                // name.
                int businessShopId= (int) bean.getObject();
                if(AppDroid.getInstance().getShopListBean()!=null){
                    // The global and stored selections are cleared only when the unbound shop is
                    // the current one. The list reloads either way, and with no current shop
                    // onSuccess then selects the first row.
                    if(AppDroid.getInstance().getShopListBean().getBusinessShopId()==businessShopId){
                        shopUserDao.deleteAll();
                        AppDroid.getInstance().setShopListBean(null);
                    }
                }
                getShopList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.shopList:
                // The spinner is stopped whether or not the list has rows.
                if(swipeRefreshLayout!=null){
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                shopListBeans= (List<ShopListBean>) result.getT();
                if(shopListBeans!=null&&shopListBeans.size()>0){
                    // With a current shop, each row whose id matches it is marked. If none match,
                    // no row is marked and the global selection stays as it was.
                    if(AppDroid.getInstance().getShopListBean()!=null){
                        for(int i=0;i<shopListBeans.size();i++){
                            if(AppDroid.getInstance().getShopListBean().getBusinessShopId()==shopListBeans.get(i).getBusinessShopId()){
                                shopListBeans.get(i).setSelect(true);
                            }
                        }
                    }else{
                        // With no current shop, the first row becomes current. For example, after
                        // the current shop is unbound, the reload selects whichever shop the
                        // server lists first.
                        ShopListBean shopListBean=shopListBeans.get(0);
                        shopUserDao.deleteAll();
                        shopUserDao.add(shopListBean);
                        AppDroid.getInstance().setShopListBean(shopListBean);
                        shopListBean.setSelect(true);
                        if(tvCurrentShop!=null){
                            tvCurrentShop.setText("当前选择店铺: "+shopListBean.getShopName());
                        }
                    }
                }else{
                    // A null or empty list clears both stores, so the global selection is null
                    // afterwards.
                    shopUserDao.deleteAll();
                    AppDroid.getInstance().setShopListBean(null);
                }
                // The adapter receives the list and the result even when the list is null.
                shopAdapter.setDataSource(shopListBeans, result);
                break;
            case R.id.deleteShop:
                hideProgress();
                showToast(result.getDesc());
                // Flag 3 drops the unbound shop if it is the current one, then reloads the rows.
                MsgBean deleted = new MsgBean();
                deleted.setFlag(3);
                deleted.setObject(businessShopId);
                getEventBus().post(deleted);
                break;
            default:break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            case R.id.shopList:
                if(swipeRefreshLayout!=null){
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // On failure the result's payload replaces the rows and the stored selection is
                // left unchanged.
                shopListBeans= (List<ShopListBean>) result.getT();
                shopAdapter.setDataSource(shopListBeans, result);
                break;
            case R.id.deleteShop:
                hideProgress();
                showToast(result.getDesc());
                break;
            default:break;
        }
    }

    /**
     * Posts flag 5 when the current shop differs from the entry shop: none to some, some to none,
     * or a different id. Posts flag 12 when both are the same shop. Posts nothing when no shop was
     * chosen at entry or at exit.
     */
    private void updateShopMsg(){
        //进入页面时未选择店铺
        if(firstBusinessShopId==-1){
            if(AppDroid.getInstance().getShopListBean()!=null){
                MsgBean msgBean=new MsgBean();
                msgBean.setFlag(5);
                getEventBus().post(msgBean);
            }
        }else{
            if(AppDroid.getInstance().getShopListBean()==null){
                MsgBean msgBean=new MsgBean();
                msgBean.setFlag(5);
                getEventBus().post(msgBean);
            }else{
                if(firstBusinessShopId!=AppDroid.getInstance().getShopListBean().getBusinessShopId()){
                    MsgBean msgBean=new MsgBean();
                    msgBean.setFlag(5);
                    getEventBus().post(msgBean);
                }else{
                    MsgBean msgBean=new MsgBean();
                    msgBean.setFlag(12);
                    getEventBus().post(msgBean);
                }
            }
        }
    }

    private void getShopList() {
        // Without user info no request is sent.
        if(AppDroid.getInstance().getUserInfo()!=null){
            // The request id R.id.shopList routes the response to the matching case in onSuccess
            // and onFail.
            OkEntityListRequest<ShopListBean> request = new OkEntityListRequest<>(R.id.shopList, Constants.shopList, ShopListBean.class);
            request.addParams("businessId", AppDroid.getInstance().getUserInfo().getBusinessId());
            request.setHeader(true);
            requestOkhttpEntityList(request);
        }
    }

    private void initViews(){
        // The state layout's retry calls getShopList directly, without the loading view that
        // loadData shows.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                getShopList();
            }

            @Override
            public void loginClick() {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        // The adapter starts on the list object held in shopListBeans, and this activity serves as
        // both its option listener and its data state listener.
        shopAdapter=new ShopAdapter(this,shopListBeans,R.layout.item_shop,this,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopAdapter);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        //recyclerView点击事件监听
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    }
                });
    }

    private void deleteShop(){
        // The progress dialog is hidden in both the success and the failure branch for
        // R.id.deleteShop.
        showProgress("正在解绑...", false);
        OkSimpleRequest request = new OkSimpleRequest<>(R.id.deleteShop, Constants.deleteShop);
        // Sends the id that onOptClick stored for the row the user confirmed.
        request.addParams("businessShopId", businessShopId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    private void showDeleteShopDialog(){
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确认解绑该店铺吗?")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .widgetColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .onAny((dialog, which) -> {
                    // Only the positive button sends the request. The negative one does nothing
                    // here.
                    if (which == DialogAction.POSITIVE) {
                        deleteShop();
                        //确定
                    } else if (which == DialogAction.NEGATIVE) {
                        //取消
                    }
                })
                .show();
    }
}
