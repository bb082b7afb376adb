/*
 * Shows four monthly target rows for one staff member of the current shop on one day; each row has
 * three figures plus a percentage text and bar. The user picks a day in a date picker and a staff
 * member in a dialog. The staff list is fetched once and cached, and the pick comes back to
 * handlerMeg as a flag-8 message on the event bus. A staff pick, or a date change once a staff
 * member is set, sends the target request, and its success path stores the result and lets setData
 * fill the rows. refreshData is public and not called here; it restores today, clears the pick and
 * cache and blanks every row, while setLays shows either the rows or the login prompt depending on
 * whether AppDroid holds user info.
 */
package com.gartarex.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.gartarex.AppDroid;
import com.gartarex.R;
import com.gartarex.bean.PersonnelListBean;
import com.gartarex.bean.SelectPersonnelTargetBean;
import com.gartarex.bean.ShopListBean;
import com.gartarex.frame.model.InfoResult;
import com.gartarex.frame.model.MsgBean;
import com.gartarex.frame.okhttp.OkEntityListRequest;
import com.gartarex.frame.okhttp.OkEntityRequest;
import com.gartarex.frame.ui.fragment.BaseFragment;
import com.gartarex.frame.ui.recycleview.listener.OptListener;
import com.gartarex.ui.home.dialog.DialogSelectStaff;
import com.gartarex.ui.user.UserLoginActivity;
import com.gartarex.utils.AntiShake;
import com.gartarex.utils.Constants;
import com.gartarex.utils.screen.DensityUtil;
import com.gartarex.utils.screen.ScreenUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the picker's listener, so the dialog opened in selectDate1 reports the chosen day to
 * onDateSet; the OptListener callback is implemented but does nothing.
 */
public class IndicatorsFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener,OptListener {
    @BindView(R.id.linear_select_staff)
    LinearLayout linearSelectStaff;
    @BindView(R.id.linear_date_day)
    LinearLayout linearDateDay;
    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    /**
     * Its height is computed in init so the login prompt fills the space left below the bars.
     */
    @BindView(R.id.linear_no_login)
    LinearLayout linearNoLogin;
    /**
     * setLays toggles this and linearData in opposite directions, so exactly one of them is
     * visible.
     */
    @BindView(R.id.linear_lay)
    LinearLayout linearLay;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    /**
     * Row one layout: tvOne1 to tvOne3 take the day, month and month-target figures, tvOne4 the
     * percentage text and pbOne its bar; rows two to four repeat the same pattern with their own
     * views.
     */
    @BindView(R.id.tv_one_1)
    TextView tvOne1;
    @BindView(R.id.tv_one_2)
    TextView tvOne2;
    @BindView(R.id.tv_one_3)
    TextView tvOne3;
    @BindView(R.id.tv_one_4)
    TextView tvOne4;
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.tv_two_1)
    TextView tvTwo1;
    @BindView(R.id.tv_two_2)
    TextView tvTwo2;
    @BindView(R.id.tv_two_3)
    TextView tvTwo3;
    @BindView(R.id.tv_two_4)
    TextView tvTwo4;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.tv_three_1)
    TextView tvThree1;
    @BindView(R.id.tv_three_2)
    TextView tvThree2;
    @BindView(R.id.tv_three_3)
    TextView tvThree3;
    @BindView(R.id.tv_three_4)
    TextView tvThree4;
    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    @BindView(R.id.tv_four_1)
    TextView tvFour1;
    @BindView(R.id.tv_four_2)
    TextView tvFour2;
    @BindView(R.id.tv_four_3)
    TextView tvFour3;
    @BindView(R.id.tv_four_4)
    TextView tvFour4;
    @BindView(R.id.pb_four)
    ProgressBar pbFour;

    public static IndicatorsFragment newInstance() {
        return new IndicatorsFragment();
    }

    /**
     * Current shop; init loads it and both request methods reread it from AppDroid before sending,
     * so a shop change is picked up at request time.
     */
    private ShopListBean shopListBean;
    /**
     * Cached staff list for the dialog; a non-empty list lets a tap open the dialog without a
     * network call, while an empty one makes the tap fetch it.
     */
    private List<PersonnelListBean> personnelListBeans = new ArrayList<>();
    /**
     * Staff member chosen in the dialog; null until a flag-8 message arrives and reset by
     * refreshData, and onDateSet only requests data when it is set.
     */
    private PersonnelListBean personnelListBean;
    /**
     * Day sent as the dayTime parameter, always kept in yyyy-MM-dd form by init, refreshData and
     * onDateSet.
     */
    private String dayTime = "";
    /**
     * Last successful target result; setData reads it, so it must be non-null before setData runs.
     */
    private SelectPersonnelTargetBean selectPersonnelTargetBean;
    /**
     * One dialog instance reused for every staff pick; it is created in init, so clicks must come
     * after init.
     */
    private DialogSelectStaff dialogSelectStaff;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_indicator;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Left empty: nothing loads on its own, and requests start only from a staff pick or a date
     * change.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // Fills the screen minus status bar, 100dp and 60dp; at density 3 with a 1920px screen and
        // 72px status bar, 1920 - 72 - 300 - 180 gives 1368px.
        int statusBarHeight = ScreenUtil.getInstance().getStatusBarHeight();
        int navigationBarHeight = DensityUtil.getInstance().dpToPx(100);
        int heights = DensityUtil.getInstance().dpToPx(60);
        int screeHeight = ScreenUtil.getInstance().getScreenHeight();
        int height = screeHeight-statusBarHeight-navigationBarHeight-heights;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearNoLogin.getLayoutParams();
        params.height = height;
        linearNoLogin.setLayoutParams(params);
        // Only a snapshot; onDateSet checks this field without rereading, while the request
        // methods reread the shop.
        shopListBean = AppDroid.getInstance().getShopListBean();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Starts on the device's current day, already in the format the target request sends.
        dayTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvDateDay.setText(dayTime);
        dialogSelectStaff = new DialogSelectStaff(getActivity());
        // The dialog gets the fragment's event bus; handlerMeg reacts to flag-8 messages on it by
        // treating the payload as the chosen PersonnelListBean.
        dialogSelectStaff.setEventBus(getEventBus());
        // Hint-coloured prompt text until a pick arrives, when handlerMeg writes the name in
        // black.
        tvStaffName.setText("选择优美师");
        tvStaffName.setTextColor(ContextCompat.getColor(getActivity(),R.color.hint));
        setLays();
    }

    /**
     * The UI choice rests only on AppDroid's user info being non-null, so it must be rerun after
     * login or logout; refreshData does so.
     */
    private void setLays(){
        if (AppDroid.getInstance().getUserInfo()!=null){
            linearData.setVisibility(View.VISIBLE);
            linearLay.setVisibility(View.GONE);
        }else {
            linearData.setVisibility(View.GONE);
            linearLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the screen to its freshly opened state: today's date, no staff, no cached list, no
     * result and blank rows.
     */
    public void refreshData() {
        setLays();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dayTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvDateDay.setText(dayTime);
        // Clearing the cache makes the next staff tap fetch the list again, which also hands the
        // new list to the dialog in onSuccess.
        if (personnelListBeans!=null&&personnelListBeans.size()>0){
            personnelListBeans.clear();
        }
        tvStaffName.setText("选择优美师");
        tvStaffName.setTextColor(ContextCompat.getColor(getActivity(),R.color.hint));
        if (personnelListBean!=null){
            personnelListBean = null;
        }
        // Figure fields go back to the placeholder and percentage fields to empty, matching the
        // state before any result.
        tvOne1.setText("暂无");
        tvOne2.setText("暂无");
        tvOne3.setText("暂无");
        tvOne4.setText("");
        tvTwo1.setText("暂无");
        tvTwo2.setText("暂无");
        tvTwo3.setText("暂无");
        tvTwo4.setText("");
        tvThree1.setText("暂无");
        tvThree2.setText("暂无");
        tvThree3.setText("暂无");
        tvThree4.setText("");
        tvFour1.setText("暂无");
        tvFour2.setText("暂无");
        tvFour3.setText("暂无");
        tvFour4.setText("");
        // Each bar gets the common_progress_bg drawable at 0, undoing the full common_progress_bg2
        // bar that setData uses for missing or reached targets.
        pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
        pbOne.setProgress(0);
        pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
        pbTwo.setProgress(0);
        pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
        pbThree.setProgress(0);
        pbFour.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
        pbFour.setProgress(0);
        if (selectPersonnelTargetBean!=null){
            selectPersonnelTargetBean = null;
        }
    }

    /**
     * Each branch first returns when AntiShake.check is true for the view id, so the action is
     * skipped for that click.
     */
    @OnClick({R.id.linear_date_day, R.id.linear_select_staff, R.id.tv_login})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.linear_date_day:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                selectDate1();
                break;
            case R.id.linear_select_staff:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Reuses the dialog only when the cached list is non-empty; the dialog already got
                // that list in onSuccess, so no setter call is needed here.
                if (personnelListBeans!=null&&personnelListBeans.size()>0){
                    showSelectStaffDialog();
                }else {
                    // The fetch's success path in onSuccess opens the dialog, so the dialog still
                    // appears after this tap once the list arrives.
                    getPersonnelList();
                }
                break;
            case R.id.tv_login:
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switchTo(getActivity(), UserLoginActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Flag 8 carries the staff pick; the payload is cast without a check, so any other object
        // under this flag would throw.
        if (msg.getFlag()==8){
            personnelListBean = (PersonnelListBean) msg.getObject();
            tvStaffName.setText(personnelListBean.getName());
            tvStaffName.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
            // The progress indicator stays until onSuccess or onFail handles
            // R.id.selectPersonnelTarget and hides it.
            showProgress("正在请求....");
            getSelectPersonnelTarget();
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult r) {
        switch (what) {
            // Routed here by the request id given in getPersonnelList.
            case R.id.personnelList:
                List<PersonnelListBean> t = (List<PersonnelListBean>) r.getT();
                personnelListBeans = t;
                if (personnelListBeans!=null&&personnelListBeans.size()>0) {
                    // The dialog's list is set only here, which is why the cached path in OnClick
                    // can open it directly.
                    dialogSelectStaff.setPersonnelListBeans(personnelListBeans);
                    showSelectStaffDialog();
                } else {
                    showToast("暂无员工");
                }
                break;
            case R.id.selectPersonnelTarget:
                // Hidden before the null check, so a null body still clears the indicator but
                // leaves the previous row texts in place.
                hideProgress();
                selectPersonnelTargetBean = (SelectPersonnelTargetBean) r.getT();
                if (selectPersonnelTargetBean!=null){
                    setData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Required by OptListener; no click handling is needed in this view.
     */
    @Override
    public void onOptClick(View v,Object obj){
    }

    @Override
    protected void onFail(int what, InfoResult r) {
        // Only the target request is handled: progress is hidden and the server's description is
        // shown; a failed staff-list request falls to default and shows nothing.
        switch (what) {
            case R.id.selectPersonnelTarget:
                hideProgress();
                showToast(r.getDesc());
                break;
            default:
                break;
        }
    }

    /**
     * Sends shopId, personnelId and dayTime; callers must set personnelListBean first, and
     * handlerMeg assigns it just before while onDateSet checks it. When AppDroid has no shop,
     * nothing is sent.
     */
    private void getSelectPersonnelTarget(){
        shopListBean = AppDroid.getInstance().getShopListBean();
        if (shopListBean!=null){
            // The id R.id.selectPersonnelTarget is what routes the reply to the matching branch of
            // onSuccess or onFail.
            OkEntityRequest<SelectPersonnelTargetBean> servletRequest = new OkEntityRequest<>(R.id.selectPersonnelTarget, Constants.selectPersonnelTarget, SelectPersonnelTargetBean.class);
            servletRequest.addParams("shopId",shopListBean.getShopId());
            servletRequest.addParams("personnelId", personnelListBean.getPersonnelId());
            servletRequest.addParams("dayTime",dayTime);
            servletRequest.setHeader(true);
            requestOkhttpEntity(servletRequest);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence the +1; month index 2 and day 5 give the
        // unpadded parts -3-5 at this point.
        dayTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        String S = dayTime;
        String S1 = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // SimpleDateFormat accepts single-digit month and day when parsing, and formatting
            // back pads them, so -3-5 becomes -03-05 and dayTime matches the yyyy-MM-dd form used
            // elsewhere.
            date = sdf1.parse(S);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        S1 = sdf.format(date);
        dayTime = S1;
        tvDateDay.setText(dayTime);
        // Requests only when both a shop and a staff member are known; with a shop but no staff it
        // shows a toast instead, and with no shop it only updates the date text.
        if (shopListBean!=null){
            if (personnelListBean!=null){
                showProgress("正在请求....");
                getSelectPersonnelTarget();
            }else {
                showToast("请再选择优美师");
            }
        }
    }

    /**
     * The picker opens on the device's current date, not on dayTime, so a day chosen earlier is
     * not preselected.
     */
    private void selectDate1(){
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show(getChildFragmentManager(), "Datepickerdialog");
    }

    //获取员工
    private void getPersonnelList(){
        // Fetches the current shop's staff; the id R.id.personnelList routes the reply to
        // onSuccess, which caches it and opens the dialog. With no shop, nothing is sent and no
        // dialog opens.
        shopListBean = AppDroid.getInstance().getShopListBean();
        if (shopListBean!=null){
            OkEntityListRequest<PersonnelListBean> servletRequest = new OkEntityListRequest<>(R.id.personnelList, Constants.personnelList, PersonnelListBean.class);
            servletRequest.addParams("shopId",shopListBean.getShopId());
            servletRequest.setHeader(true);
            requestOkhttpEntityList(servletRequest);
        }
    }

    //弹出选择员工弹窗
    private void showSelectStaffDialog(){
        // Flag 2 is set on the shared dialog before every show; a new XPopup builder wraps the
        // same dialog instance each time.
        dialogSelectStaff.setFlag(2);
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback(){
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
                    // Returning false leaves the back key unconsumed by this callback, so XPopup's
                    // default back handling applies.
                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                }).asCustom(dialogSelectStaff)
                .show();
    }

    /**
     * Turns a digit string into an int, or 0 when parsing fails: "85" gives 85, while "" (from a
     * value like ".5") and "abc" both give 0.
     */
    private int parsePercent(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //设置数据
    private void setData(){
        // Fills the four rows in order from selectPersonnelTargetBean. Each of the first three
        // fields per row shows its value plus a unit suffix, or the placeholder when
        // TextUtils.isEmpty is true for null or "".
        String dayPrice = selectPersonnelTargetBean.getDayPrice();
        if (!TextUtils.isEmpty(dayPrice)){
            tvOne1.setText(dayPrice+"元");
        }else {
            tvOne1.setText("暂无");
        }
        String monthPrice = selectPersonnelTargetBean.getMonthPrice();
        if (!TextUtils.isEmpty(monthPrice)){
            tvOne2.setText(monthPrice+"元");
        }else {
            tvOne2.setText("暂无");
        }
        String monthPriceTarget = selectPersonnelTargetBean.getMonthPriceTarget();
        if (!TextUtils.isEmpty(monthPriceTarget)){
            tvOne3.setText(monthPriceTarget+"元");
        }else{
            tvOne3.setText("暂无");
        }
        String monthPriceTargetPercent = selectPersonnelTargetBean.getMonthPriceTargetPercent();
        // A percentage that is null, empty, the literal text "null" or contains E or e (exponent
        // notation) shows no text and a full common_progress_bg2 bar, the same look as a reached
        // target.
        if (monthPriceTargetPercent==null||monthPriceTargetPercent.equals("")||monthPriceTargetPercent.equals("null")||monthPriceTargetPercent.contains("E")||monthPriceTargetPercent.contains("e")){
            tvOne4.setText("");
            pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
            pbOne.setProgress(100);
        }else {
            // Removes every % and then appends one, so "85.6%" and "85.6" both display as "85.6%".
            String TrimLeft = selectPersonnelTargetBean.getMonthPriceTargetPercent().replace("%", "");
            tvOne4.setText(TrimLeft + "%");
            // Only the integer part drives the bar: "85.6" gives "85", a bar of 85 on
            // common_progress_bg; "120.0" gives 120, which is capped at 100 with
            // common_progress_bg2.
            if (TrimLeft.contains(".")){
                String pre = TrimLeft.substring(0, TrimLeft.indexOf("."));
                int prencent = parsePercent(pre);
                if (prencent>=100){
                    pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbOne.setProgress(100);
                }else {
                    pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbOne.setProgress(prencent);
                }
            }else {
                // Without a dot the whole string is parsed: "100" reaches the cap and shows a full
                // common_progress_bg2 bar, while "abc" parses to 0 and shows an empty
                // common_progress_bg bar.
                int prencent = parsePercent(TrimLeft);
                if (prencent>=100){
                    pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbOne.setProgress(100);
                }else {
                    pbOne.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbOne.setProgress(prencent);
                }
            }


        }


        // Row two lists counts with the 次 suffix and follows the same empty-value rule as row one.
        String dayHandworkNum = selectPersonnelTargetBean.getDayHandworkNum();
        if (!TextUtils.isEmpty(dayHandworkNum)) {
            tvTwo1.setText(dayHandworkNum + "次");
        }else {
            tvTwo1.setText("暂无");
        }
        String monthHandworkNum = selectPersonnelTargetBean.getMonthHandworkNum();
        if (!TextUtils.isEmpty(monthHandworkNum)) {
            tvTwo2.setText(monthHandworkNum + "次");
        }else {
            tvTwo2.setText("暂无");
        }
        String monthHandworkNumTarget = selectPersonnelTargetBean.getMonthHandworkNumTarget();
        if (!TextUtils.isEmpty(monthHandworkNumTarget)) {
            tvTwo3.setText(monthHandworkNumTarget + "次");
        }else {
            tvTwo3.setText("暂无");
        }
        String monthHandworkNumTargetPercent = selectPersonnelTargetBean.getMonthHandworkNumTargetPercent();
        // Same percentage rules as row one, applied to tvTwo4 and pbTwo.
        if (monthHandworkNumTargetPercent==null||monthHandworkNumTargetPercent.equals("")||monthHandworkNumTargetPercent.equals("null")||monthHandworkNumTargetPercent.contains("E")||monthHandworkNumTargetPercent.contains("e")){
            tvTwo4.setText("");
            pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
            pbTwo.setProgress(100);
        }else {

            String TrimLeft = selectPersonnelTargetBean.getMonthHandworkNumTargetPercent().replace("%", "");
            tvTwo4.setText(TrimLeft + "%");
            // Integer part before the dot decides the bar, capped at 100 with the
            // common_progress_bg2 drawable, as in row one.
            if (TrimLeft.contains(".")) {
                String pre = TrimLeft.substring(0, TrimLeft.indexOf("."));
                int prencent = parsePercent(pre);
                if (prencent>=100){
                    pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbTwo.setProgress(100);
                }else {
                    pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbTwo.setProgress(prencent);
                }
            } else {
                int prencent = parsePercent(TrimLeft);
                if (prencent>=100){
                    pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbTwo.setProgress(100);
                }else {
                    pbTwo.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbTwo.setProgress(prencent);
                }
            }
        }




        // Row three lists people counts with the 人 suffix, using the same empty-value rule.
        String dayExperienceNum = selectPersonnelTargetBean.getDayExperienceNum();
        if (!TextUtils.isEmpty(dayExperienceNum)) {
            tvThree1.setText(dayExperienceNum + "人");
        }else {
            tvThree1.setText("暂无");
        }
        String monthExperienceNum = selectPersonnelTargetBean.getMonthExperienceNum();
        if (!TextUtils.isEmpty(monthExperienceNum)) {
            tvThree2.setText(monthExperienceNum+ "人");
        }else {
            tvThree2.setText("暂无");
        }
        String monthExperienceNumTarget = selectPersonnelTargetBean.getMonthExperienceNumTarget();
        if (!TextUtils.isEmpty(monthExperienceNumTarget)) {
            tvThree3.setText(monthExperienceNumTarget + "人");
        }else {
            tvThree3.setText("暂无");
        }
        String monthExperienceNumTargetPercent = selectPersonnelTargetBean.getMonthExperienceNumTargetPercent();
        // Same percentage rules as row one, applied to tvThree4 and pbThree.
        if (monthExperienceNumTargetPercent==null||monthExperienceNumTargetPercent.equals("")||monthExperienceNumTargetPercent.equals("null")||monthExperienceNumTargetPercent.contains("E")||monthExperienceNumTargetPercent.contains("e")){
            tvThree4.setText("");
            pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
            pbThree.setProgress(100);
        }else {

            String TrimLeft = selectPersonnelTargetBean.getMonthExperienceNumTargetPercent().replace("%", "");
            tvThree4.setText(TrimLeft + "%");

            if (TrimLeft.contains(".")) {
                String pre = TrimLeft.substring(0, TrimLeft.indexOf("."));
                int prencent = parsePercent(pre);
                if (prencent>=100){
                    pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbThree.setProgress(100);
                }else {
                    pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbThree.setProgress(prencent);
                }
            } else {
                int prencent = parsePercent(TrimLeft);
                if (prencent>=100){
                    pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbThree.setProgress(100);
                }else {
                    pbThree.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbThree.setProgress(prencent);
                }
            }
        }




        // Row four also uses the 人 suffix and the same empty-value rule.
        String dayPayNum = selectPersonnelTargetBean.getDayPayNum();
        if (!TextUtils.isEmpty(dayPayNum)) {
            tvFour1.setText(dayPayNum + "人");
        }else {
            tvFour1.setText("暂无");
        }
        String monthPayNum = selectPersonnelTargetBean.getMonthPayNum();
        if (!TextUtils.isEmpty(monthPayNum)) {
            tvFour2.setText(monthPayNum + "人");
        }else {
            tvFour2.setText("暂无");
        }
        String monthPayNumTarget = selectPersonnelTargetBean.getMonthPayNumTarget();
        if (!TextUtils.isEmpty(monthPayNumTarget)) {
            tvFour3.setText(monthPayNumTarget + "人");
        }else {
            tvFour3.setText("暂无");
        }
        String monthPayNumTargetPercent = selectPersonnelTargetBean.getMonthPayNumTargetPercent();
        // Same percentage rules as row one, applied to tvFour4 and pbFour; this row ends setData.
        if (monthPayNumTargetPercent==null||monthPayNumTargetPercent.equals("")||monthPayNumTargetPercent.equals("null")||monthPayNumTargetPercent.contains("E")||monthPayNumTargetPercent.contains("e")){
            tvFour4.setText("");
            pbFour.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
            pbFour.setProgress(100);
        }else {
            String TrimLeft = selectPersonnelTargetBean.getMonthPayNumTargetPercent().replace("%", "");
            tvFour4.setText(TrimLeft + "%");

            if (TrimLeft.contains(".")) {
                String pre = TrimLeft.substring(0, TrimLeft.indexOf("."));
                int prencent = parsePercent(pre);
                if (prencent>=100){
                    pbFour.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbFour.setProgress(100);
                }else {
                    pbFour.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbFour.setProgress(prencent);
                }
            } else {
                int prencent = parsePercent(TrimLeft);
                if (prencent>=100){
                    pbFour.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg2));
                    pbFour.setProgress(100);
                }else {
                    pbFour.setProgressDrawable(getActivity().getDrawable(R.drawable.common_progress_bg));
                    pbFour.setProgress(prencent);
                }
            }
        }
    }



}
