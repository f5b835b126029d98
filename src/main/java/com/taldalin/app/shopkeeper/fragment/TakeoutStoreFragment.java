/*
 * Shows and edits the per-platform takeout settings of one store: open or closed, opening and
 * closing times, a minimum amount and a delivery price. A request built from the activity's store
 * code returns a list of platforms; each becomes a tab whose tag is its index in that list, and
 * selecting a tab copies that entry into the form. The switch, the time pickers and the two number
 * dialogs write back into the selected list entry and its text view, and the save button posts
 * that entry with the form's values. After a successful save the list is fetched again, which
 * rebuilds the tabs. Views are bound in onCreateView, and setup runs once per view through
 * lazyLoad, guarded by isPrepared, the inherited isVisible and isInitInfo.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.bean.GetStorePlatforms;
import com.taldalin.app.shopkeeper.bean.SetStorePlatformInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * Handles clicks for the five clickable rows and the save button itself, dispatching on view id in
 * onClick.
 */
public class TakeoutStoreFragment extends TakeoutBaseFragment implements View.OnClickListener{
    @Bind(R.id.TabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.BusinessStatus)
    SwitchButton mBusinessStatusButton;
    @Bind(R.id.BusinessBegin)
    TextView mBusinessBegin;
    @Bind(R.id.ll_beginTime_takeout_store)
    LinearLayout mLlBeginTimeTakeoutStore;
    @Bind(R.id.BusinessEnd)
    TextView mBusinessEnd;
    @Bind(R.id.ll_endTime_takeout_store)
    LinearLayout mLlEndTimeTakeoutStore;
    @Bind(R.id.MinAmount)
    TextView mMinAmount;
    @Bind(R.id.ll_qiSongJia_takeout_store)
    LinearLayout mLlQiSongJiaTakeoutStore;
    @Bind(R.id.DeliveryPrice)
    TextView mDeliveryPrice;
    @Bind(R.id.ll_peiSongFei_takeout_store)
    LinearLayout mLlPeiSongFeiTakeoutStore;
    @Bind(R.id.save_takeout_store)
    TextView mSaveTakeoutStore;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;

    /**
     * True once the layout is inflated and bound, so lazyLoad never touches views before they
     * exist; reset in onDestroyView.
     */
    private boolean isPrepared;
    /**
     * 是否第一次加载
     */
    private boolean isInitInfo;
    /**
     * The host activity, cast in onCreateView; it supplies the store code and is the context for
     * toasts and progress dialogs.
     */
    private com.taldalin.app.shopkeeper.activity.TakeoutActivity mTakeoutActivity;
    /**
     * Server result list; each entry is edited in place by the switch, pickers, dialogs and
     * delivery-scope result until saved, and is replaced wholesale on each fetch.
     */
    private List<GetStorePlatforms.ResultBean> mPlatform;
    /**
     * Index into mPlatform of the selected tab, taken from the tab's tag; every edit and save
     * targets mPlatform.get(mTag).
     */
    private int mTag;
    private static TakeoutStoreFragment instance = null;
    private EditText mQiSongJiaEditText;
    private EditText mPeiSongFeiEditText;
    private int mDeliveryScopeMode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to the
        // container.
        View inflate = inflater.inflate(R.layout.fragment_takeout_store, container, false);
        ButterKnife.bind(this, inflate);
        mTakeoutActivity = (com.taldalin.app.shopkeeper.activity.TakeoutActivity) getActivity();

        //  可见的时候需要加载界面
        isPrepared = true;
        // Called here as well as by the base class machinery, so a fragment already visible when
        // its view is created still gets initialized.
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        //  不可见的时候,无需加载,或已经加载了就不需要加载了
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        // The tab listener must be registered before initData, because adding the first tab as
        // selected during the fetch is what fills the form.
        initView();
        initListener();
        initData();
        AddUserOpLogUtil.addUserOpLog(getContext(),"外卖-门店配置");

        // Set only after setup, so later lazyLoad calls for this view return early until
        // onDestroyView clears it.
        isInitInfo = true;
    }

    private void initData() {
        // The form stays hidden until a tab with data is selected, so no stale or empty values can
        // be edited before the fetch returns.
        mLinearLayout.setVisibility(View.GONE);

        netWorkData(true);
    }

    private void initView() {
        // onTabSelected is the only callback used; reselecting the current tab does not reload its
        // values.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards the window before any fetch has succeeded, when tabs could exist without
                // backing data.
                if (mPlatform == null || mPlatform.size()==0){
                    return;
                }
                // The tag is the int index set when the tab was built, so mTag always matches the
                // entry the tab was made from.
                mTag = (int) tab.getTag();

                GetStorePlatforms.ResultBean bean = mPlatform.get(mTag);

                // Status 1 means open: the switch is turned on and the time rows become tappable;
                // any other value turns both off. If setChecked changes state it fires the switch
                // listener, which writes the same status back to the entry at the already-updated
                // mTag.
                if (bean.getBusinessStatus() == 1) {
                    mBusinessStatusButton.setChecked(true);

                    mLlBeginTimeTakeoutStore.setEnabled(true);
                    mLlEndTimeTakeoutStore.setEnabled(true);
                } else {
                    mBusinessStatusButton.setChecked(false);
                    mLlBeginTimeTakeoutStore.setEnabled(false);
                    mLlEndTimeTakeoutStore.setEnabled(false);
                }
                mBusinessBegin.setText(bean.getBusinessBegin());
                mBusinessEnd.setText(bean.getBusinessEnd());
                mMinAmount.setText(String.valueOf(bean.getMinAmount()));
                mDeliveryPrice.setText(String.valueOf(bean.getDeliveryPrice()));

                // The form appears only after a successful selection, which the first tab of a
                // successful fetch always triggers.
                mLinearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * isShowDialog is handed to ProgressSubscriber; both callers pass true.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetStorePlatforms> subscriberOnNextListener = new SubscriberOnNextListener<GetStorePlatforms>() {
            @Override
            public void onNext(GetStorePlatforms o) {
                int code = o.getCode();
                // A non-zero code is a server-side failure: its message is shown and the existing
                // tabs and mPlatform entries are kept as they were.
                if (code != 0) {
                    ToastUtil.showToast(mTakeoutActivity, o.getErrorMsg());
                } else {
                    mPlatform = o.getResult();
                    // An empty result also leaves the tabs untouched, though mPlatform now holds
                    // the empty list, so tab selection returns early.
                    if (mPlatform == null || mPlatform.size()==0){
                        ToastUtil.showToast(mTakeoutActivity,"数据获取失败");
                        return;
                    }
                    // Clearing first keeps repeated fetches, such as the one after a save, from
                    // stacking duplicate tabs.
                    mTabLayout.removeAllTabs();

                    for (int i = 0; i < mPlatform.size(); i++) {
                        GetStorePlatforms.ResultBean platformBean = mPlatform.get(i);
                        // Only index 0 is added selected, which fires onTabSelected and shows the
                        // first platform; the others are added unselected, so each rebuild returns
                        // the form to the first tab.
                        if (i == 0) {

                            TabLayout.Tab tab = mTabLayout.newTab().setText(platformBean.getPlatformName());
                            tab.setTag(i);
                            mTabLayout.addTab(tab,true);

                        } else {
                            TabLayout.Tab tab = mTabLayout.newTab().setText(platformBean.getPlatformName());
                            tab.setTag(i);
                            mTabLayout.addTab(tab,false);
                        }

                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mTakeoutActivity, code + "  " + message);
            }
        };
        // The request body carries only the store code, inserted between quotes as given by the
        // activity.
        String json = "{storeCode:\"" + mTakeoutActivity.getStoreCode() + "\"}";
        Log.d("netWorkData", "netWorkData: " + json);
        // The service name string chooses the remote operation, and the reply is parsed into
        // GetStorePlatforms and passed to onNext or onError.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mTakeoutActivity, isShowDialog), "MyjTakeout.Service.GetStorePlatforms", json, GetStorePlatforms.class);

    }

    private void initListener() {

        // Both time rows share this click listener; whether the user can tap them depends on their
        // enabled state, which follows the business status.
        mLlBeginTimeTakeoutStore.setOnClickListener(this);
        mLlEndTimeTakeoutStore.setOnClickListener(this);
        mSaveTakeoutStore.setOnClickListener(this);
        mLlQiSongJiaTakeoutStore.setOnClickListener(this);
        mLlPeiSongFeiTakeoutStore.setOnClickListener(this);


        // Keeps the row enablement and the selected entry's business status in step with the
        // switch.
        mBusinessStatusButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on makes status 1 and off makes status 0, matching the test
                // in onTabSelected.
                if (isChecked){
                    mLlBeginTimeTakeoutStore.setEnabled(true);
                    mLlEndTimeTakeoutStore.setEnabled(true);
                    // Writes to whatever entry mTag points at, so the status change is sent with
                    // the next save of that platform.
                    mPlatform.get(mTag).setBusinessStatus(1);
                }else {
                    mLlBeginTimeTakeoutStore.setEnabled(false);
                    mLlEndTimeTakeoutStore.setEnabled(false);
                    mPlatform.get(mTag).setBusinessStatus(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case maps one clickable view id to its editor; any other view id falls through with
        // no action.
        switch (v.getId()){
            case R.id.ll_beginTime_takeout_store:
                // The picker opens at 08:00 for the opening time and type 0 routes the result to
                // BusinessBegin.
                timePickerDialog(mBusinessBegin,8,0,0);
                break;
            case R.id.ll_endTime_takeout_store:
                // The closing-time picker opens at 20:00 and type 1 routes the result to
                // BusinessEnd.
                timePickerDialog(mBusinessEnd,20,0,1);
                break;
            case R.id.ll_qiSongJia_takeout_store:
                qiSongJiaEditTextDialog("请输入起送价");
                break;
            case R.id.ll_peiSongFei_takeout_store:
                peiSongFeiEditTextDialog("请输入配送费");
                break;
            case R.id.save_takeout_store:

                // Saving sends only the currently selected platform; edits made on other tabs stay
                // in their entries until that tab is saved.
                SetStorePlatformInfo(true);
                break;
        }
    }
    /**
     * Builds the save request from the selected entry and the form, sends it, and on success
     * refetches everything.
     */
    private void SetStorePlatformInfo(boolean isShowDialog){
        SubscriberOnNextListener<SetStorePlatformInfo> subscriberOnNextListener = new SubscriberOnNextListener<SetStorePlatformInfo>() {
            @Override
            public void onNext(SetStorePlatformInfo o) {

                String errorMsg = o.getErrorMsg();
                // Code 0 is success; the refetch replaces mPlatform and rebuilds the tabs, so the
                // form then shows the server's stored values.
                if (o.getCode()==0){
                    netWorkData(true);
                }
                // The server's message is shown on both success and failure.
                ToastUtil.showToast(mTakeoutActivity,errorMsg);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mTakeoutActivity,code+"  "+message);
            }
        };
        // The entry at mTag supplies store, platform and delivery-scope fields and the business
        // status.
        GetStorePlatforms.ResultBean resultBean = mPlatform.get(mTag);
        // The times and the two amounts are read from the text views, not the entry; the amounts
        // go in unquoted as numbers, so a MinAmount of "12.5" is sent as 12.5. Double quotes
        // inside the scope points are backslash-escaped so that string stays one JSON value.
        String json="{\"StoreId\":"+resultBean.getStoreId()+",\"PlatformId\":"+resultBean.getPlatformId()+",\"BusinessBegin\":\""+mBusinessBegin.getText().toString()+"\",\"BusinessEnd\":\""+mBusinessEnd.getText().toString()+"\",\"BusinessStatus\":"+resultBean.getBusinessStatus()+",\"MinAmount\":"+mMinAmount.getText().toString()+",\"DeliveryPrice\":"+mDeliveryPrice.getText().toString()+",\"DeliveryScopeMode\":"+resultBean.getDeliveryScopeMode()+",\"CenterLng\":"+resultBean.getCenterLng()+",\"CenterLat\":"+resultBean.getCenterLat()+",\"Radius\":"+resultBean.getRadius()+",\"DeliveryScopePoints\":\""+resultBean.getDeliveryScopePoints().replace("\"","\\\"")+"\"}";
        Log.d("netWorkData", "netWorkData: " + json);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mTakeoutActivity, isShowDialog), "MyjTakeout.Service.SetStorePlatformInfo", json, SetStorePlatformInfo.class);
    }

    /**
     * 时间选择器弹窗
     * @param timeView  显示所选时间的控件
     * @param hour  要显示的小时 24小时制
     * @param minute  分钟
     * @param type  0 为营业开始时间   1 为营业结束时间
     */
    private void timePickerDialog(final TextView timeView, int hour, int minute, final int type){

        // The true flag gives a 24-hour picker; the given hour and minute are only where the
        // wheels start, not the entry's current time.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Pads each part to two digits: 8 and 5 give "08:05", while 20 and 30 give "20:30"
                // unchanged.
                String time = (hourOfDay<10?"0"+String.valueOf(hourOfDay):hourOfDay)+":"+(minute<10?"0"+String.valueOf(minute):minute);
                // type 0 stores the opening time and any other type stores the closing time, both
                // on the selected entry.
                if (type==0){
                    mPlatform.get(mTag).setBusinessBegin(time);
                }else {
                    mPlatform.get(mTag).setBusinessEnd(time);
                }
                timeView.setText(time);
            }
        }, hour, minute, true);

        // Cancelling, including a touch outside the dialog, closes it without calling onTimeSet,
        // so nothing is changed.
        timePickerDialog.setCancelable(true);
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.setTitle("请选择时间");

        timePickerDialog.show();
    }

    private void qiSongJiaEditTextDialog(String title){
        // A fresh layout and EditText are inflated for every dialog, so no earlier input carries
        // over.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.takeout_store_edittext, null);

        mQiSongJiaEditText = (EditText) linearLayout.findViewById(R.id.editText_takeout_store);
        mQiSongJiaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Limits input to one digit after the decimal point by cutting anything longer.
                if (text.contains(".")){
                    int index = text.indexOf(".");
                    // For "12.34" the point is at 2 and length 5 exceeds 4, so it becomes "12.3";
                    // "12.3" itself is left alone.
                    if (text.length() > index+2 ){
                        String trimmed = text.substring(0, index + 2);
                        // setText fires afterTextChanged again, but the trimmed text passes the
                        // length test, so the recursion stops after one pass; the cursor is moved
                        // to the end.
                        mQiSongJiaEditText.setText(trimmed);
                        mQiSongJiaEditText.setSelection(trimmed.length());
                    }
                }
            }
        });
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setTitle(title)
                .setView(linearLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s = mQiSongJiaEditText.getText().toString();
                        // Empty input or a lone point becomes "0" so parseFloat has a number to
                        // read; "5." still parses as 5.0 but is shown as typed.
                        if ("".equals(s) || ".".equals(s)){
                            s = "0";
                        }
                        // The parsed value goes into the entry's MinAmount, while the save request
                        // reads the text view set on the next line.
                        mPlatform.get(mTag).setMinAmount(Float.parseFloat(s));
                        mMinAmount.setText(s);
                    }
                }).setNegativeButton("取消",null);
        dialog.show();
    }
    /**
     * Same flow as the other dialog, but the value is stored as the delivery price and shown in
     * mDeliveryPrice.
     */
    private void peiSongFeiEditTextDialog(String title){
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.takeout_store_edittext, null);

        mPeiSongFeiEditText = (EditText) linearLayout.findViewById(R.id.editText_takeout_store);
        mPeiSongFeiEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.contains(".")){
                    int index = text.indexOf(".");
                    if (text.length() > index+2 ){
                        String trimmed = text.substring(0, index + 2);
                        mPeiSongFeiEditText.setText(trimmed);
                        mPeiSongFeiEditText.setSelection(trimmed.length());
                    }
                }
            }
        });
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setTitle(title)
                .setView(linearLayout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s = mPeiSongFeiEditText.getText().toString();
                        if ("".equals(s) || ".".equals(s)){
                            s = "0";
                        }
                        mPlatform.get(mTag).setDeliveryPrice(Float.parseFloat(s));
                        mDeliveryPrice.setText(s);
                    }
                }).setNegativeButton("取消",null);
        dialog.show();
    }

    /**
     * Receives the delivery-scope result for the selected platform and stores it on that entry for
     * the next save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            // Only request code 1002 with RESULT_OK is handled; other results are passed to the
            // superclass only.
            if (requestCode==1002){
                GetStorePlatforms.ResultBean resultBean = mPlatform.get(mTag);

                int radius = data.getIntExtra("Radius", 0);
                // A non-zero Radius selects scope mode 0 with that radius; with no radius, a
                // DeliveryScopePoint string selects mode 1 with those points, and with neither the
                // entry is unchanged.
                if (radius!=0){
                    resultBean.setDeliveryScopeMode(0);
                    resultBean.setRadius(data.getIntExtra("Radius", 0));
                }else if (data.getStringExtra("DeliveryScopePoint")!=null){
                    resultBean.setDeliveryScopeMode(1);
                    resultBean.setDeliveryScopePoints(data.getStringExtra("DeliveryScopePoint"));
                }

            }
        }
    }

    /**
     * Ends the view's lifetime so that the next onCreateView binds and initializes from scratch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound view fields; mPlatform and mTag are kept, but the next setup refetches
        // anyway.
        ButterKnife.unbind(this);

        // Clearing both flags lets lazyLoad run its full setup again for the next view.
        isInitInfo=false;
        isPrepared = false;
    }

}
