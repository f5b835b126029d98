/*
 * Lists patrol visit records for the current company and shop, filtered by patroller name, visit
 * date, evaluation date and evaluation status, with pull-to-refresh and paged load-more. Taps set
 * the filters: status through a popup list and dates through date pickers, and the query button
 * copies the text filters into fields and asks for page one. netWorkData builds the request from
 * those fields plus PageIndex, and its callback either replaces mList (page one) or appends to it,
 * then advances PageIndex and refreshes the adapter. onResume reloads page one each time the
 * screen returns to the front, so the click handler, the refresh callbacks and the response
 * handler all share PageIndex and the filter fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PatrolCheckMainAdapter;
import com.taldalin.app.shopkeeper.bean.PatrolCheckMainBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;
import com.obveria.network.utils.SystemUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PatrolShopMainCheckActvitiy extends BaseActivity {

    @Bind(R.id.activity_checkmain_back)
    FrameLayout mActivityCheckmainBack;
    @Bind(R.id.activity_checkmain_edt_patroler)
    EditText mActivityCheckmainEdtPatroler;
    @Bind(R.id.activity_checkmain_tv_patroltime)
    TextView mActivityCheckmainTvPatroltime;
    @Bind(R.id.activity_checkmain_tv_evaluationstatus)
    TextView mActivityCheckmainTvEvaluationstatus;
    @Bind(R.id.activity_checkmain_tv_evaluationtime)
    TextView mActivityCheckmainTvEvaluationtime;
    @Bind(R.id.activity_checkmain_btn_query)
    Button mActivityCheckmainBtnQuery;
    @Bind(R.id.activity_checkmain_lv)
    ListView mActivityCheckmainLv;
    @Bind(R.id.activity_checkmain_rf)
    TwinklingRefreshLayout mActivityCheckmainRf;
    /**
     * Rows now shown. Page one replaces it with the response's own list, and later pages are
     * appended to whatever list it then refers to.
     */
    private List<PatrolCheckMainBean.DataBean.RowsBean> mList = new ArrayList<>();
    private PatrolCheckMainAdapter mPatrolCheckMainAdapter;
    private PopupWindow mPopupWindow;

    /**
     * Date captured in initView. Both date pickers open on it, so it stays fixed while the
     * activity lives.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar calendar1;
    private Calendar calendar2;
    private Calendar calendar;
    /**
     * One-based page number sent as PAGE. It is reset to 1 before a fresh load and grows by one
     * after each response that has rows.
     */
    private int PageIndex;
    /**
     * Filter values sent with each request, where an empty string means no filter. They change
     * only on query, refresh or status pick, not while the user edits the inputs.
     */
    private String visitor;
    /**
     * Set from the popup to "0", "1" or "" as mapped in the item click handler, and sent as
     * evaluateState.
     */
    private String status;
    private String visitDate;
    private String evaluaeDate;
    /**
     * Popup entries from the patrol_status array. The item handler compares them with literal
     * labels to choose status.
     */
    private String[] mStrings;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrolshopmaincheck);
        // Binding must come before the init calls, which use the bound views.
        ButterKnife.bind(this);
        // Empty filters make the first request, sent by onResume, unfiltered.
        visitor = "";
        status = "";
        visitDate = "";
        evaluaeDate = "";
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //  设置右侧尖头的图标
        Drawable drawable1 = getApplicationContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getApplicationContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set first to a
        // square of the x20dp dimension.
        drawable1.setBounds(0, 0, dimenStatus, dimenStatus);
        mActivityCheckmainTvEvaluationstatus.setCompoundDrawables(null, null, drawable1, null);
        mStrings = getApplicationContext().getResources().getStringArray(R.array.patrol_status);
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form the date pickers take.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

    }

    private void initData() {

        mPatrolCheckMainAdapter = new PatrolCheckMainAdapter(this);
        mActivityCheckmainLv.setAdapter(mPatrolCheckMainAdapter);
        PageIndex = 1;
        // page 1 is loaded by onResume, which follows at once (loading it here too listed every visit twice)
        initRefresh();

    }

    private void initListener() {

    }

    @OnClick({R.id.activity_checkmain_back, R.id.activity_checkmain_tv_evaluationstatus, R.id.activity_checkmain_tv_patroltime, R.id.activity_checkmain_tv_evaluationtime, R.id.activity_checkmain_btn_query})
    public void onViewClicked(View view) {
        // Dispatches by the id of the tapped view, one case for each of the five views listed in
        // the annotation.
        switch (view.getId()) {
            case R.id.activity_checkmain_back:
                finish();
                break;
            case R.id.activity_checkmain_tv_evaluationstatus:
                // Builds a new popup as wide as the status text on each tap, then drops it down
                // below that text.
                initPopupWindow(mActivityCheckmainTvEvaluationstatus.getWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mActivityCheckmainTvEvaluationstatus);
                }
                break;
            case R.id.activity_checkmain_tv_patroltime:
                DatePickerDialog dialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so it is shifted by one, and a month or day
                        // under 10 gets a leading "0", giving yyyy-MM-dd. For example, monthOfYear
                        // 0 and day 7 add "-01-07" after the year.
                        if ((monthOfYear + 1 < 10)) {
                            if (dayOfMonth < 10) {
                                mActivityCheckmainTvPatroltime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityCheckmainTvPatroltime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                mActivityCheckmainTvPatroltime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityCheckmainTvPatroltime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                // The neutral button empties the text, which the next query then sends as no
                // visit-date filter.
                dialog1.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mActivityCheckmainTvPatroltime.setText("");
                    }
                });
                dialog1.show();
                break;

            case R.id.activity_checkmain_tv_evaluationtime:
                // Uses the same padding as the patrol-time picker, but writes to the
                // evaluation-time text.
                DatePickerDialog dialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        if ((monthOfYear + 1 < 10)) {
                            if (dayOfMonth < 10) {
                                mActivityCheckmainTvEvaluationtime.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityCheckmainTvEvaluationtime.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        } else {
                            if (dayOfMonth < 10) {
                                mActivityCheckmainTvEvaluationtime.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                mActivityCheckmainTvEvaluationtime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
                dialog2.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mActivityCheckmainTvEvaluationtime.setText("");
                    }
                });
                dialog2.show();

                break;
            case R.id.activity_checkmain_btn_query:
                // Only this branch copies the text filters into fields. The evaluation-time text
                // becomes evaluaeDate and the patrol-time text becomes visitDate, and PageIndex
                // returns to 1 so the response replaces the list.
                SystemUtil.closeKeyboard(mActivityCheckmainEdtPatroler);
                String patroler = mActivityCheckmainEdtPatroler.getText().toString();
                String startTime = mActivityCheckmainTvEvaluationtime.getText().toString();
                String endTime = mActivityCheckmainTvPatroltime.getText().toString();
                visitDate = endTime;
                evaluaeDate = startTime;
                visitor = patroler;
                PageIndex = 1;
                netWorkData(true);
                break;
            default:
                break;
        }
    }

    /**
     * 全部-已评价-未评价
     *
     * @param width
     */
    private void initPopupWindow(int width) {


        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.filtrate_popup_window, null);
        //内容，宽度，高度
        mPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //用来设置弹出窗口的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the list items still receive them.
                return false;
            }
        });

        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array by reporting zero rows.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Reuses a recycled row and its holder, so each row is inflated and searched by
                // findViewById only once.
                ViewHolder holder;
                if (view == null) {
                    view = LayoutInflater.from(PatrolShopMainCheckActvitiy.this).inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mStrings[i]);
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                mActivityCheckmainTvEvaluationstatus.setText(mStrings[i]);
                // A label other than these three literals leaves status unchanged, even though the
                // text shows the picked label.
                if (mStrings[i].equals("未评价")) {
                    status = "0";
                } else if (mStrings[i].equals("已评价")) {
                    status = "1";
                } else if (mStrings[i].equals("全部")) {
                    status = "";
                }
                mPopupWindow.dismiss();
            }
        });
    }

    private void initRefresh() {
        final BezierLayout headerView = new BezierLayout(this);
        mActivityCheckmainRf.setHeaderView(headerView);
        mActivityCheckmainRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Asks for the next page only when the shown count is a multiple of 10. With 20
                // rows the remainder is 0, so it requests; with 13 rows the remainder is 3, so it
                // stops the spinner and shows the no-more-data toast. An empty list also passes,
                // since 0 % 10 is 0.
                if (mList != null && mList.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mActivityCheckmainRf.finishLoadmore();
                    TastyToast.makeText(PatrolShopMainCheckActvitiy.this, "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the text filters, the list and the page, then reloads without a progress
                // dialog. status keeps its last picked value.
                mActivityCheckmainTvEvaluationtime.setText("");
                mActivityCheckmainTvPatroltime.setText("");
                mActivityCheckmainEdtPatroler.setText("");
                visitor = "";
                visitDate = "";
                evaluaeDate = "";
                mList.clear();
                mPatrolCheckMainAdapter.setData(mList);
                mPatrolCheckMainAdapter.notifyDataSetChanged();
                PageIndex = 1;
                netWorkData(false);

            }
        });


    }

    private void netWorkData(boolean isShowDialog) {
        // isShowDialog tells ProgressSubscriber whether to show a dialog. Query and resume pass
        // true, while the pull gestures pass false so only the refresh header shows.
        SubscriberOnNextListener<PatrolCheckMainBean> subscriberOnNextListener = new SubscriberOnNextListener<PatrolCheckMainBean>() {


            @Override
            public void onNext(PatrolCheckMainBean patrolCheckMainBean) {

                // Each failing case throws APIException before any view changes: a null bean gives
                // the timeout message, and then the error flag and a null row list each throw.
                if (patrolCheckMainBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }


                List<PatrolCheckMainBean.DataBean.RowsBean> rowsList = patrolCheckMainBean.getData().getRows();

                Log.d("lcx", "onNext rowsList size: " + (rowsList == null ? "null" : rowsList.size()));

                if (patrolCheckMainBean.isIsError()) {
                    throw new APIException("访问异常", " patrolCheckMainBean false");
                }

                if (rowsList == null) {
                    throw new APIException("访问异常", "rowsList == null");
                }

                // Empties the patroller input after each success, while visitor keeps the queried
                // name, so later pages still filter by it.
                mActivityCheckmainEdtPatroler.setText("");
                // Both finish calls run whichever gesture started the request.
                mActivityCheckmainRf.finishLoadmore();
                mActivityCheckmainRf.finishRefreshing();

                // An empty first page shows a toast and empties the existing list.
                if (PageIndex == 1 && rowsList.size() == 0) {
                    TastyToast.makeText(PatrolShopMainCheckActvitiy.this, "无数据", TastyToast.LENGTH_LONG, TastyToast.INFO);
                    mList.clear();
                    mPatrolCheckMainAdapter.setData(mList);
                    mPatrolCheckMainAdapter.notifyDataSetChanged();
                } else {
                    mActivityCheckmainRf.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (rowsList.size() == 0) {
                            TastyToast.makeText(PatrolShopMainCheckActvitiy.this, "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                            // Returns before PageIndex advances, so the next load-more asks for
                            // the same page again.
                            return;
                        }
                        mList.addAll(mList.size(), rowsList);
                    } else {
                        // Page one makes mList the response's own list, so later pages are
                        // appended to that list.
                        mList = rowsList;
                    }
                    // For example, after page 1 loads, PageIndex becomes 2 and the next load-more
                    // sends PAGE 2.
                    PageIndex++;

                    mPatrolCheckMainAdapter.setData(mList);
                    mPatrolCheckMainAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onError(String code, String message) {
                mActivityCheckmainRf.finishLoadmore();
                mActivityCheckmainRf.finishRefreshing();
                TastyToast.makeText(PatrolShopMainCheckActvitiy.this, "请求数据异常  Code:" + code + " Message:" + message,
                        TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }


        };

        // the patroller name is typed by the user, so it is escaped as a JSON string
        String biz = "{\"companycode\": \"" + mCompanyCode + "\"," +
                "\"sortname\": \"CreateDate\"," +
                "\"sortorder\":\"desc\"," +
                "\"shopcode\":\"" + mStoreCode + "\"," +
                "\"PAGE\":" + PageIndex +
                ",\"pagesize\":20" +
                ",\"visitDate\":\"" + visitDate +
                "\",\"evaluateState\":\"" + status +
                "\",\"evaluateDate\":\"" + evaluaeDate +
                "\",\"visitor\":" + JSONObject.quote(visitor) + "}";

        // The body sorts by CreateDate descending with 20 rows per page. mCompanyCode and
        // mStoreCode are not declared in this class.
        Log.d("lcx", "request: " + biz);
        // The response, or a failure, reaches the listener built above through ProgressSubscriber.
        retrofitUtil.patrolCheckMain(new ProgressSubscriber<PatrolCheckMainBean>(subscriberOnNextListener, this, isShowDialog),
                biz);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one with a progress dialog each time the activity comes to the front, using
        // the current filter fields, so returning from another screen repeats the last query.
        PageIndex = 1;
        netWorkData(true);

    }
}
