/*
 * Shows one staff member's follow-up record for the logged-in user's current shop and a chosen
 * day, and lets the viewer add a comment to a single record. The viewer picks a staff member from
 * a popup, where the list is fetched once and cached, and picks a date. Once both are set, a
 * request with shopId, personnelId and dayTime fetches a CustomerGenJinRecord, and setData spreads
 * it over the summary views and a RecyclerView. Row clicks arrive through onOptClick and open
 * either an image preview or a comment dialog; submitting the dialog posts the comment and then
 * reloads the same record. Network results come back in onSuccess and onFail keyed by request id,
 * and refreshData resets the selections and the shown data.
 */
package com.gartarex.ui.home;

import android.app.Dialog;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.CustomerGenJinRecord;
import com.gartarex.bean.CustomerGenJinRecordCustomer;
import com.gartarex.bean.ItemBean;
import com.gartarex.bean.PersonnelListBean;
import com.gartarex.bean.PicListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.okhttp.OkSimpleRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.adapter.GenJinAdapter;
import com.gartarex.ui.home.dialog.DialogSelectStaff;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.ui.views.image.ImagePreview;
import com.gartarex.ui.views.image.bean.ImageInfo;
import com.gartarex.ui.views.image.view.listener.OnBigImageClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImageLongClickListener;
import com.gartarex.ui.views.image.view.listener.OnBigImagePageChangeListener;
import com.gartarex.ui.views.image.view.listener.OnOriginProgressListener;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OnDateSetListener so selectDate1 can pass this to the picker and receive onDateSet.
 * Implements OptListener so GenJinAdapter, which setData constructs with this, reports row clicks
 * to onOptClick.
 */
public class FollowUpFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, OptListener {

    /**
     * Butter Knife binds these fields from the layout returned by getLayoutResId; init and the
     * other methods read these views directly.
     */
    @BindView(R.id.linear_no_login)
    LinearLayout linearNoLogin;
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.linear_select_staff)
    LinearLayout linearSelectStaff;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.linear_date_day)
    LinearLayout linearDateDay;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_one_desc)
    TextView tvOneDesc;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_two_desc)
    TextView tvTwoDesc;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_three_desc)
    TextView tvThreeDesc;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_content)
    TextView tvTimeContent;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_dianzhang_dianp)
    TextView tvDianzhangDianp;

    /**
     * A single popup instance, built in init and reused for every staff pick, so the list it was
     * given stays set after the first fetch.
     */
    private DialogSelectStaff dialogSelectStaff;
    /**
     * Cached staff list for the shop. When it is non-empty, a tap on the staff row shows the popup
     * at once instead of requesting again; refreshData empties it so the next tap refetches.
     */
    private List<PersonnelListBean> personnelListBeans = new ArrayList<>();

    /**
     * The selected day as a yyyy-MM-dd string, sent as the dayTime parameter. Only init,
     * refreshData and onDateSet write it.
     */
    private String dayTime = "";
    /**
     * The staff member picked in the popup. It is null until a flag 6 message arrives and again
     * after refreshData. onDateSet requests data only when it is set, and
     * getSelectPersonnelCustomerTailList reads its id without checking.
     */
    private PersonnelListBean personnelListBean;
    /**
     * The last record returned by the server; setData reads every summary value from it.
     */
    private CustomerGenJinRecord customerGenJinRecord;
    /**
     * The rows shown by the RecyclerView, taken from the record's customer DTOs in setData and
     * cleared by refreshData.
     */
    private List<CustomerGenJinRecordCustomer> customerGenJinRecordCustomers;
    private GenJinAdapter genJinAdapter;

    /**
     * The comment dialog and its child views below are created on the first showDianPingDialog
     * call and reused on every later call.
     */
    private Dialog dialog;
    private LinearLayout linear_cancle;
    private Button btn;
    private EditText et_dianping_content;
    /**
     * Current text of the comment box, kept in step by the TextWatcher. The submit button reads
     * this field rather than the EditText.
     */
    private String content = "";
    private TextView tv_genjin_name;

    /**
     * Id and existing text of the record whose comment button was tapped last. The dialog
     * pre-fills from tailTxt, and submit sends tailRecordId read at click time, so a reused dialog
     * posts for the latest row.
     */
    private int tailRecordId;
    private String tailTxt;



    public static FollowUpFragment newInstance() {

        return new FollowUpFragment();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_follow_up;
    }

    @Override
    public void init() {
        // Gives the not-logged-in panel a fixed height: screen height minus the status bar and the
        // 100dp top and 60dp bottom bands. For example, a 1920px screen, a 60px status bar and
        // dpToPx results of 300 and 180 give 1920 - 60 - 300 - 180 = 1380px.
        int statusHeight = ScreenUtil.getInstance().getStatusBarHeight();
        int screenHignt = ScreenUtil.getInstance().getScreenHeight();
        int topH = DensityUtil.getInstance().dpToPx(100);
        int bottomH = DensityUtil.getInstance().dpToPx(60);

        int bVFHeight = screenHignt - statusHeight - topH - bottomH;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearNoLogin.getLayoutParams();
        layoutParams.height = bVFHeight;
        linearNoLogin.setLayoutParams(layoutParams);

        // Starts on today's date, in the same yyyy-MM-dd form that onDateSet produces.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dayTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvDateDay.setText(dayTime);
        // The popup is given the fragment's event bus, which is the path a pick takes back to
        // handlerMeg.
        dialogSelectStaff = new DialogSelectStaff(getActivity());
        dialogSelectStaff.setEventBus(getEventBus());

        // The grey hint colour marks that no staff member is chosen yet; handlerMeg replaces the
        // text with the real name in black.
        tvStaffName.setText("选择优美师");
        tvStaffName.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));
        setLays();
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows the data area when AppDroid holds user info and the login prompt otherwise. Both init
     * and refreshData call it, so the view follows the current login state.
     */
    private void setLays() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            linearData.setVisibility(View.VISIBLE);
            linearLay.setVisibility(View.GONE);
        } else {
            linearData.setVisibility(View.GONE);
            linearLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the screen to its starting state: today's date, no staff selected, empty counters
     * and no record. It sends no request; data loads again only after a new staff pick.
     */
    public void refreshData() {
        setLays();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dayTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvDateDay.setText(dayTime);

        // Emptying the cache forces the next staff tap to go through getPersonnelList and fetch a
        // fresh list.
        if (personnelListBeans != null && personnelListBeans.size() > 0) {
            personnelListBeans.clear();
        }
        tvStaffName.setText("选择优美师");
        tvStaffName.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint));

        if (personnelListBean != null) {
            personnelListBean = null;
        }
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        // The row list is cleared and the adapter notified before the record is dropped, so the
        // RecyclerView stops showing the old rows.
        if (customerGenJinRecord != null) {
            if (customerGenJinRecordCustomers != null && customerGenJinRecordCustomers.size() > 0) {
                customerGenJinRecordCustomers.clear();
                if (genJinAdapter != null) {
                    genJinAdapter.notifyDataSetChanged();
                }
            }
            customerGenJinRecord = null;
        }

    }

    /**
     * Each case first asks AntiShake.check with the view id and returns when it reports true,
     * dropping a repeated tap. The staff case shows the cached list if there is one and otherwise
     * fetches it; onSuccess then opens the popup once the list arrives.
     */
    @OnClick({R.id.linear_select_staff, R.id.linear_date_day, R.id.tv_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_select_staff:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (personnelListBeans != null && personnelListBeans.size() > 0) {
                    showSelectStaffDialog();
                } else {
                    getPersonnelList();
                }

                break;
            case R.id.linear_date_day:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                selectDate1();
                break;
            case R.id.tv_login:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(getActivity(), UserLoginActivity.class, false);
                break;
        }
    }

    /**
     * Row callbacks from GenJinAdapter. The type of item depends on which view id was clicked.
     */
    @Override
    public void onOptClick(View view, Object item) {
        switch (view.getId()) {
            // For an image tap, item is a MsgBean whose object is the row's PicListBean list and
            // whose flag is the index to open at. imageInfoList is cleared and refilled so that
            // only this row's pictures are shown.
            case R.id.iv:
                MsgBean msgBean = (MsgBean) item;
                if (imageInfoList != null && imageInfoList.size() > 0) {
                    imageInfoList.clear();
                }
                List<PicListBean> picListBeans = (List<PicListBean>) msgBean.getObject();
                for (int i = 0; i < picListBeans.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    // The origin and thumbnail URLs are the same: the picture host prefix from
                    // Constants joined with the file path.
                    imageInfo.setOriginUrl(
                            Constants.IP_PORT_DEFAULT_PICTURE +
                                    picListBeans.get(i).getFilePath());
                    imageInfo.setThumbnailUrl(Constants.IP_PORT_DEFAULT_PICTURE +
                            picListBeans.get(i).getFilePath());
                    imageInfoList.add(imageInfo);
                }
                lookPic(msgBean.getFlag());
                break;
            // For the comment button, item is the row's ItemBean. Its id and existing content are
            // stored before the dialog opens because the dialog reads them from the fields.
            case R.id.linear_add_dp:
                itemBean = (ItemBean) item;
                tailRecordId = itemBean.getId();
                tailTxt = itemBean.getContent();
                showDianPingDialog();
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        // super runs first so the base fragment still handles its own flags.
        super.handlerMeg(msgBean);
        switch (msgBean.getFlag()) {
            // Flag 6 carries the PersonnelListBean chosen in the popup. Its name replaces the
            // hint, and the record for that person and the current dayTime is requested at once.
            // Flag 7 carries a plain message string shown as a toast.
            case 6:
                //选择优美师
                personnelListBean = (PersonnelListBean) msgBean.getObject();
                tvStaffName.setText(personnelListBean.getName());
                tvStaffName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

                showProgress("正在请求....");
                getSelectPersonnelCustomerTailList();
                break;
            case 7:
                showToast((String) msgBean.getObject());
                break;
        }

    }

    @Override
    protected void onSuccess(int requestId, InfoResult result) {
        // requestId is the id passed into each request constructor, so each case matches one of
        // the three requests this class sends.
        switch (requestId) {
            // The list is kept in personnelListBeans so later taps reuse it. A null or empty
            // result only shows a toast and leaves the popup closed. No progress indicator was
            // shown for this request, so none is hidden.
            case R.id.personnelList:
                //优美师列表
                personnelListBeans = (List<PersonnelListBean>) result.getT();
                if (personnelListBeans != null && personnelListBeans.size() > 0) {
                    dialogSelectStaff.setPersonnelListBeans(personnelListBeans);
                    showSelectStaffDialog();
                } else {
                    showToast("暂无员工");
                }
                break;
            case R.id.selectPersonnelCustomerTailList:
                //选择跟进记录列表
                hideProgress();
                // setData runs only for a non-null record; on null, the views keep whatever they
                // last showed.
                customerGenJinRecord = (CustomerGenJinRecord) result.getT();
                if (customerGenJinRecord != null) {
                    setData();
                }

                break;
            // After a comment is posted, the record is fetched again so the new comment appears.
            // This refetch runs without a new progress indicator.
            case R.id.customerTailComment:
                hideProgress();
                showToast(result.getDesc());
                getSelectPersonnelCustomerTailList();
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        // Only the two requests that show a progress indicator are handled here; a failed
        // staff-list request falls through without any message.
        switch (requestId) {
            case R.id.selectPersonnelCustomerTailList:
            case R.id.customerTailComment:
                hideProgress();
                showToast(result.getDesc());
                break;
        }
    }

    /**
     * Opens the picker on today's date rather than the last chosen dayTime. The result arrives in
     * onDateSet on this fragment.
     */
    private void selectDate1() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.show(getChildFragmentManager(), "Datepickerdialog");
    }

    /**
     * Needs both user info and a current shop. When either is missing, nothing is sent and the tap
     * has no visible effect.
     */
    private void getPersonnelList() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getShopListBean() != null) {
                OkEntityListRequest request = new OkEntityListRequest(R.id.personnelList, Constants.personnelList, PersonnelListBean.class);
                request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
                request.setHeader(true);
                requestOkhttpEntityList(request);
            }
        }
    }

    private void showSelectStaffDialog() {
        // The callback adds no behaviour of its own: beforeShow only calls super and onBackPressed
        // returns false. The same dialogSelectStaff instance is shown each time.
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                        super.beforeShow();
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                });

        builder.asCustom(dialogSelectStaff).show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. Joining the parts gives an unpadded string,
        // such as "-3-5" for monthOfYear 2 and day 5. Parsing that with yyyy-MM-dd and formatting
        // it back gives the zero-padded "-03-05" form that is sent as dayTime.
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format1.parse(dayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dayTime = simpleDateFormat.format(date);
        tvDateDay.setText(dayTime);
        // A new date triggers a request only once a staff member is chosen; otherwise a toast asks
        // for one.
        if (personnelListBean != null) {
            showProgress("正在请求....");
            getSelectPersonnelCustomerTailList();

        } else {
            showToast("请再选择优美师");
        }
    }

    /**
     * Sends the shop id, the chosen personnel id and dayTime; the result arrives in onSuccess
     * under selectPersonnelCustomerTailList. Callers show the progress indicator before calling.
     */
    private void getSelectPersonnelCustomerTailList() {
        if (AppDroid.getInstance().getUserInfo() != null) {
            if (AppDroid.getInstance().getShopListBean() != null) {
                OkEntityRequest request = new OkEntityRequest(R.id.selectPersonnelCustomerTailList, Constants.selectPersonnelCustomerTailList, CustomerGenJinRecord.class);
                request.addParams("shopId", AppDroid.getInstance().getShopListBean().getShopId());
                request.addParams("personnelId", personnelListBean.getPersonnelId());
                request.addParams("dayTime", dayTime);
                request.setHeader(true);
                requestOkhttpEntity(request);
            }
        }
    }

    /**
     * Fills every summary view from customerGenJinRecord, which onSuccess has already checked for
     * null. A text field counts as blank when it is null, the string "null", empty or a single
     * space, and a blank field gets a fallback text.
     */
    private void setData() {
        // Each count is shown with "人" appended, so a handwork count of 3 shows "3人".
        tv1.setText(customerGenJinRecord.getHandworkNum() + "人");
        tv2.setText(customerGenJinRecord.getTailNum() + "人");
        tv3.setText(customerGenJinRecord.getCommentNum() + "人");
        if (customerGenJinRecord != null) {
            if (customerGenJinRecord.getValidDuration() == null || customerGenJinRecord.getValidDuration().equals("null") ||
                    customerGenJinRecord.getValidDuration().equals("") || customerGenJinRecord.getValidDuration().equals(" ")) {
                tvTime.setText("暂无数据");
            } else {
                tvTime.setText(customerGenJinRecord.getValidDuration());
            }
            // When operationStatus is 1, this shows "是" (yes) and hides the note; any other value
            // shows "否" (no) with the remark. The next two blocks work the other way round:
            // leisureStatus and questionStatus show their note only when the status is 1.
            if (customerGenJinRecord.getOperationStatus() == 1) {
                tvOne.setText("是");
                tvOneDesc.setVisibility(View.GONE);
            } else {
                tvOneDesc.setVisibility(View.VISIBLE);
                tvOne.setText("否");
                if (customerGenJinRecord.getOperationRemark() == null || customerGenJinRecord.getOperationRemark().equals("null") ||
                        customerGenJinRecord.getOperationRemark().equals("") || customerGenJinRecord.getOperationRemark().equals(" ")) {
                    tvOneDesc.setText("暂无说明");
                } else {
                    tvOneDesc.setText(customerGenJinRecord.getOperationRemark());
                }
            }
            if (customerGenJinRecord.getLeisureStatus() == 1) {
                tvTwo.setText("是");
                tvTwoDesc.setVisibility(View.VISIBLE);
                if (customerGenJinRecord.getLeisureRemark() == null || customerGenJinRecord.getLeisureRemark().equals("null") ||
                        customerGenJinRecord.getLeisureRemark().equals("") || customerGenJinRecord.getLeisureRemark().equals(" ")) {
                    tvTwoDesc.setText("暂无说明");
                } else {
                    tvTwoDesc.setText(customerGenJinRecord.getLeisureRemark());
                }
            } else {
                tvTwoDesc.setVisibility(View.GONE);
                tvTwo.setText("否");
            }
            if (customerGenJinRecord.getQuestionStatus() == 1) {
                tvThree.setText("是");
                tvThreeDesc.setVisibility(View.VISIBLE);
                if (customerGenJinRecord.getQuestionRemark() == null || customerGenJinRecord.getQuestionRemark().equals("null") ||
                        customerGenJinRecord.getQuestionRemark().equals("") || customerGenJinRecord.getQuestionRemark().equals(" ")) {
                    tvThreeDesc.setText("暂无说明");
                } else {
                    tvThreeDesc.setText(customerGenJinRecord.getQuestionRemark());
                }
            } else {
                tvThreeDesc.setVisibility(View.GONE);
                tvThree.setText("否");
            }
            // 0 and 1 map to their own labels, and any other value, including negatives, shows
            // "好".
            int workStatus = customerGenJinRecord.getWorkStatus();
            if (workStatus == 0) {
                tvFour.setText("不好");
            } else if (workStatus == 1) {
                tvFour.setText("一般");
            } else {
                tvFour.setText("好");
            }

            if (customerGenJinRecord.getPersonnelSummary() == null || customerGenJinRecord.getPersonnelSummary().equals("null") ||
                    customerGenJinRecord.getPersonnelSummary().equals("") || customerGenJinRecord.getPersonnelSummary().equals(" ")) {
                tvTimeContent.setText("暂无工作描述");
            } else {
                tvTimeContent.setText(customerGenJinRecord.getPersonnelSummary());
            }
            if (customerGenJinRecord.getComment() == null || customerGenJinRecord.getComment().equals("null") ||
                    customerGenJinRecord.getComment().equals("") || customerGenJinRecord.getComment().equals(" ")) {
                tvDianzhangDianp.setText("店长暂无点评");
            } else {
                tvDianzhangDianp.setText(customerGenJinRecord.getComment());
            }
            // Runs after the validDuration block and writes tvTime again, so the text finally
            // shown comes from personnelValidDuration, or "0小时" when that is blank.
            if (customerGenJinRecord.getPersonnelValidDuration() == null || customerGenJinRecord.getPersonnelValidDuration().equals("null") ||
                    customerGenJinRecord.getPersonnelValidDuration().equals("") || customerGenJinRecord.getPersonnelValidDuration().equals(" ")) {
                tvTime.setText("0小时");
            } else {
                tvTime.setText(customerGenJinRecord.getPersonnelValidDuration());
            }

        } else {
            tvDianzhangDianp.setText("店长暂无点评");
        }
        // A new adapter and layout manager are set each time data arrives. With no rows the list
        // is made INVISIBLE, so it keeps its space in the layout.
        customerGenJinRecordCustomers = customerGenJinRecord.getCustomerDtos();
        if (customerGenJinRecordCustomers != null && customerGenJinRecordCustomers.size() > 0) {
            genJinAdapter = new GenJinAdapter(getActivity(), customerGenJinRecordCustomers, R.layout.item_gen_jin, this);
            LinearLayoutManager linearLayoutManage = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManage);
            recyclerView.setAdapter(genJinAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Posts the comment for one record. The reply comes to onSuccess or onFail under
     * customerTailComment.
     */
    private void submitCustomerTailComment(int tailRecordId, String businessComment) {
        showProgress("正在点评...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.customerTailComment, Constants.customerTailComment);
        request.addParams("tailRecordId", tailRecordId);
        request.addParams("businessComment", businessComment);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    /**
     * The first call inflates the dialog, wires its listeners and shows it. Later calls only reset
     * the text and button and show the same dialog again.
     */
    private void showDianPingDialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_dian_ping, null);
            linear_cancle = (LinearLayout) inflate.findViewById(R.id.linear_cancle);
            btn = (Button) inflate.findViewById(R.id.btn);
            tv_genjin_name = (TextView) inflate.findViewById(R.id.tv_genjin_name);
            et_dianping_content = (EditText) inflate.findViewById(R.id.et_dianping_content);

            // Pre-fills the box with the row's existing comment so editing starts from it.
            if (!TextUtils.isEmpty(tailTxt)) {
                content = tailTxt;
                et_dianping_content.setText(content);
            } else {
                content = "";
                et_dianping_content.setText(content);
            }

            linear_cancle = (LinearLayout) inflate.findViewById(R.id.linear_cancle);

            // Cancel only dismisses the dialog; the text in content stays until the next open
            // overwrites it.
            linear_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            et_dianping_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        content = s.toString();
                    } else {
                        content = "";
                    }
                    if (TextUtils.isEmpty(content)) {
                        btn.setBackgroundResource(R.drawable.shape4);
                    } else {
                        btn.setBackgroundResource(R.drawable.shape5);

                    }
                }
            });

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When content is empty the tap does nothing and the dialog stays open.
                    if (!TextUtils.isEmpty(content)) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showProgress("正在点评...", false);
                        submitCustomerTailComment(tailRecordId, content);
                    }
                }
            });

            // Centres the dialog and stretches it to the full screen width.
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            Rect rect = new Rect();
            Window window = dialog.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            params.width = ScreenUtil.getInstance().getScreenWidth();
            dialogWindow.setAttributes(params);

            // With both set to false, the dialog closes only through the cancel link or a submit
            // tap with text.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {

            // Reopening reloads the text for the newly tapped row. setText fires the TextWatcher,
            // which updates content.
            if (!TextUtils.isEmpty(tailTxt)) {
                content = tailTxt;
                et_dianping_content.setText(content);
            } else {
                content = "";
                et_dianping_content.setText(content);
            }

            // Runs after setText, so the button reopens with shape4 while empty and shape5 when
            // the text was pre-filled.
            btn.setBackgroundResource(TextUtils.isEmpty(content) ? R.drawable.shape4 : R.drawable.shape5);

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    /**
     * Passed to ImagePreview in lookPic; it is package-private and stays at Default here.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * A reused list that onOptClick clears and refills before each lookPic call.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    private ItemBean itemBean;

    /**
     * position is the start index taken from the MsgBean flag. ImagePreview.getInstance() is
     * configured afresh on every call before start.
     */
    private void lookPic(int position) {

        ImagePreview
                .getInstance()
                // 上下文
                .setContext(getActivity())

                // 设置从第几张开始看
                .setIndex(position)

                // 设置图片数据
                .setImageInfoList(imageInfoList)

                // 加载策略
                .setLoadStrategy(loadStrategy)

                // 保存的文件夹的名字
                .setFolderName("BigImageView")

                // 第一次加载时的动画的时间
                .setZoomTransitionDuration(300)

                // 是否支持点击关闭
                .setEnableClickClose(true)

                // 是否支持下拉返回
                .setEnableDragClose(true)

                // 是否支持上拉返回
                .setEnableUpDragClose(true)

                // 是否显示关闭按钮
                .setShowCloseButton(false)

                // 关闭按钮的资源
                .setCloseIconResId(R.drawable.ic_action_close)

                // 是否显示下载按钮
                .setShowDownButton(false)

                // 下载按钮的资源
                .setDownIconResId(R.drawable.icon_download_new)

                // 是否显示索引指示器
                .setShowIndicator(true)

                // 错误时候加载的drawable
                .setErrorPlaceHolder(R.drawable.load_failed)

                // 大图点击事件
                .setBigImageClickListener(new OnBigImageClickListener() {
                    // The click, long-click and page listeners are empty; the long press returns
                    // false, so the event is not consumed.
                    @Override
                    public void onClick(View view, int position) {

                    }
                })

                // 大图长按事件
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {

                        return false;
                    }
                })

                // 监听大图页面切换
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })

                // 自定义进度布局
                .setProgressLayoutId(R.layout.sh_default_progress_layout, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressLayout) {

                    }

                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Looks up the bar and the label inside the custom progress layout on each
                        // update and shows the percentage, so a progress of 42 appears as "42%".
                        ProgressBar progressView = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayout.findViewById(R.id.sh_progress_text);
                        progressView.setProgress(progress);
                        progressText.setText(progress + "%");
                    }
                })

                // 启动
                .start();

    }


}
