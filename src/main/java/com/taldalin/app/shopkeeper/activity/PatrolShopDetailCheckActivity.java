/*
 * Shows one patrol visit of a store. Header text comes from Intent extras, and three network
 * requests fill three expandable lists: one with error items, one with reported goods plus count
 * and money totals, and one with inspection items plus the overall score. When the extra type is
 * "评价", a satisfaction picker and comment box replace the stored rating, and a successful submit
 * closes the screen. initView must run before initData, because it reads the visit ID that every
 * request sends.
 */
package com.taldalin.app.shopkeeper.activity;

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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zcx.android.widget.util.ToastUtil;

import com.taldalin.app.shopkeeper.adapter.HistoryCheckExtendableListViewAdapter;
import com.taldalin.app.shopkeeper.adapter.HistoryExtendableListViewAdapter;
import com.taldalin.app.shopkeeper.adapter.HistoryReportExtendableListViewAdapter;
import com.taldalin.app.shopkeeper.bean.CommentResultBean;
import com.taldalin.app.shopkeeper.bean.HistoryCheckDetailBean;
import com.taldalin.app.shopkeeper.bean.HistoryCheckMainBean;
import com.taldalin.app.shopkeeper.bean.HistoryErrorBean;
import com.taldalin.app.shopkeeper.bean.HistoryReportGoodsBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.widget.NestedExpandaleListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 巡店之门店详情
 */
public class PatrolShopDetailCheckActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns these fields through the binder class, so they must
     * stay non-private and their types must match the layout views, or binding throws.
     */
    @Bind(R.id.history_detail_shopcode)
    TextView mHistoryDetailShopcode;
    @Bind(R.id.history_detail_shopname)
    TextView mHistoryDetailShopname;
    @Bind(R.id.history_detail_xun)
    TextView mHistoryDetailXun;
    @Bind(R.id.history_detail_begintime)
    TextView mHistoryDetailBegintime;
    @Bind(R.id.history_detail_endtime)
    TextView mHistoryDetailEndtime;
    @Bind(R.id.history_detail_druation)
    TextView mHistoryDetailDruation;
    @Bind(R.id.history_detail_evation)
    TextView mHistoryDetailEvation;
    @Bind(R.id.history_detail_reason)
    TextView mHistoryDetailReason;
    @Bind(R.id.exlist_lol)
    NestedExpandaleListView mExlistLol;
    @Bind(R.id.exlist_reportgoods)
    NestedExpandaleListView mExlistReportgoods;
    @Bind(R.id.exlist_check)
    NestedExpandaleListView mExlistCheck;
    @Bind(R.id.history_detail_item)
    TextView mHistoryDetailItem;
    @Bind(R.id.history_detail_sumscore)
    TextView mHistoryDetailSumscore;
    @Bind(R.id.history_detail_score)
    TextView mHistoryDetailScore;
    @Bind(R.id.history_detail_reportsumtype)
    TextView mHistoryDetailReportsumtype;
    @Bind(R.id.history_detail_reportsumprice)
    TextView mHistoryDetailReportsumprice;

    private NestedExpandaleListView mExpandableListView;
    private TextView mSumScore;
    private TextView mScore;
    private TextView mItem;
    private TextView mSumType;
    private TextView mSumPrice;
    private NestedExpandaleListView mExpandableListViewReport;
    /**
     * initPopupWindow builds a new popup on every selector click, and it is then shown below the
     * selector.
     */
    private PopupWindow mPopupWindow;

    private String mShopmanager;
    private String mShopdog;
    /**
     * Holds the error items appended by getHistoryError. The error list's adapter and its
     * group-expand listener both read this list.
     */
    public List<HistoryErrorBean.DataBean.ResultBean.MainBean> mErrorBeanMainList = new ArrayList<>();
    private String mShopmanagerphone;
    private String mShopman;
    private String mShopmanphone;
    private String mBegintime;
    private String mEndtime;
    private String mDuration;
    private String mPatrolScore;
    private String mEvaluate;
    private String mReason;
    private String mRemark;
    /**
     * Holds the reported-goods groups, already stripped of zero-quantity details, appended by
     * getHistoryReportGoods.
     */
    public List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> mHistoryReportList = new ArrayList<>();
    @Bind(R.id.imageView)
    ImageView mImageView;


    @Bind(R.id.comment_selector)
    TextView mCommentSelector;
    /**
     * Holds the rating labels from R.array.patrol_comment, loaded in initData. The popup list
     * shows them, and its click handler maps the chosen text to status.
     */
    private String[] mStrings;
    @Bind(R.id.comment)
    EditText mComment;
    @Bind(R.id.comment_btn)
    Button mCommentBtn;
    @Bind(R.id.comment_ll)
    LinearLayout mCommentLl;
    /**
     * Comes from the "visitID" extra. All four requests include it, and the submitted rating sends
     * it as ParentID.
     */
    private String mVisitID;
    private NestedExpandaleListView mCheckExpandableListView;
    /**
     * Holds one group per inspection item, built in getHisttoryDetail. The check list's adapter
     * shows it and the group click listener indexes it by group position, so it must keep the
     * adapter's order.
     */
    public List<HistoryCheckMainBean.DataBean.ResultBean> mHistoryMainList = new ArrayList<>();
    public List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> mHistroyCheckDetailList = new ArrayList<>();
    private List<HistoryReportGoodsBean> mHistoryReportGoodsBeanList = new ArrayList<>();
    private List<HistoryReportGoodsBean> mHistoryReportGoodsBeanDetailList = new ArrayList<>();

    public String[][] childReportString = new String[][]{
            {},
            {"孙尚香", "后羿",
                    "马可波罗", "狄仁杰", "孙尚香", "后羿",
                    "马可波罗", "狄仁杰"},
            {},
            {"孙策", "蔡文姬", "鬼谷子", "杨玉环"},
            {"张飞", "廉颇", "牛魔", "项羽"}};

    private List<String> mUrlList = new ArrayList<>();
    private Boolean clickFlag = false;

    /**
     * The chosen rating, sent as Score: 0 for 不满意, 1 for 一般, 2 for 满意. It stays 0 until a label is
     * picked.
     */
    private int status;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrolshopdetail);

        // Binding must happen before initView, which writes to the bound text views.
        ButterKnife.bind(this);

        // initView sets mVisitID, which the requests started by initData embed in their bodies, so
        // this order matters.
        initView();
        initData();
        initListener();
    }

    /**
     * Reads the Intent extras and fills the header: rating and remark text, which panel is
     * visible, the service person, the cleaned begin and end times, and the duration from diff().
     */
    private void initView() {
        // 合计分数
        mSumScore = (TextView) findViewById(R.id.history_detail_sumscore);
        // 得分
        mScore = (TextView) findViewById(R.id.history_detail_score);
        // 项目
        mItem = (TextView) findViewById(R.id.history_detail_item);
        // 合计种数
        mSumType = (TextView) findViewById(R.id.history_detail_reportsumtype);
        // 合计金额
        mSumPrice = (TextView) findViewById(R.id.history_detail_reportsumprice);
        // 误差
        mExpandableListView = (NestedExpandaleListView) findViewById(R.id.exlist_lol);
        // 上报
        mExpandableListViewReport = (NestedExpandaleListView) findViewById(R.id.exlist_reportgoods);
        // 巡检
        mCheckExpandableListView = (NestedExpandaleListView) findViewById(R.id.exlist_check);


        // 编号
        mVisitID = getIntent().getStringExtra("visitID");
        Log.d("lcx", "detail mVisitID: " + mVisitID);


        // 服务人
        mShopdog = getIntent().getStringExtra("shopdog");
        // 开始时间
        mBegintime = getIntent().getStringExtra("begintime");
        // 结束时间
        mEndtime = getIntent().getStringExtra("endtime");
        // 评价
        mEvaluate = getIntent().getStringExtra("evaluate");
        // 原因
        mReason = getIntent().getStringExtra("reason");
        mPatrolScore = getIntent().getStringExtra("score");
        Log.d("lcx", "mPatrolScore: " + mPatrolScore);

        // The score extra is a code: "0", "1" or "2" picks a label, and any other value leaves the
        // label empty after the colon.
        if (mPatrolScore.equals("0")) {
            mHistoryDetailEvation.setText("门店评价:不满意");
        } else if (mPatrolScore.equals("1")) {
            mHistoryDetailEvation.setText("门店评价:一般");
        } else if (mPatrolScore.equals("2")) {
            mHistoryDetailEvation.setText("门店评价:满意");
        } else {
            mHistoryDetailEvation.setText("门店评价:");
        }

        mRemark = getIntent().getStringExtra("remark");
        Log.d("lcx", "mRemark: " + mRemark);
        // A null or empty remark shows only the prefix, instead of appending the text "null".
        if (mRemark == null || mRemark.length() == 0) {
            mHistoryDetailReason.setText("评价/原因:");
        } else {
            mHistoryDetailReason.setText("评价/原因:" + mRemark);
        }


        // 显示评价输入框还是已有的评价+原因
        String type = getIntent().getStringExtra("type");
        // Type "评价" means the visit still needs a rating, so the input panel is shown and the
        // stored rating and remark are hidden. Any other type does the reverse.
        if (type.equals("评价")) {
            mCommentLl.setVisibility(View.VISIBLE);
            mHistoryDetailEvation.setVisibility(View.GONE);
            mHistoryDetailReason.setVisibility(View.GONE);
        } else {
            mCommentLl.setVisibility(View.GONE);
            mHistoryDetailEvation.setVisibility(View.VISIBLE);
            mHistoryDetailReason.setVisibility(View.VISIBLE);
        }

        // 店号
        mHistoryDetailShopcode.setText("店号:" + mStoreCode);
        // 店名
        mHistoryDetailShopname.setText("店名:" + mShopName);
        // 服务人
        if (mShopdog == null || mShopdog.length() == 0) {
            mHistoryDetailXun.setVisibility(View.GONE);
        } else if (mShopdog.contains("null")) {
            // A service-person text that contains "null" is hidden, the same as an empty one.
            mHistoryDetailXun.setVisibility(View.GONE);
        } else {
            mHistoryDetailXun.setVisibility(View.VISIBLE);
            mHistoryDetailXun.setText("服务人：" + mShopdog);
        }


        // Times arrive either plain or with a T separator and fractional seconds. The T becomes a
        // space and everything from the first dot is cut, so "dateThh:mm:ss.fff" becomes "date
        // hh:mm:ss". mBegintime itself is rewritten, which diff() relies on because its pattern
        // has no T.
        if (mBegintime == null || mBegintime.length() == 0) {
            mHistoryDetailBegintime.setText("开始时间:");
        } else {
            if (mBegintime.contains("T")) {
                mBegintime = mBegintime.replace("T", " ");
                if (mBegintime.contains(".")) {
                    mBegintime = mBegintime.substring(0, mBegintime.indexOf("."));
                    mHistoryDetailBegintime.setText("开始时间:" + mBegintime);
                } else {
                    mHistoryDetailBegintime.setText("开始时间:" + mBegintime);
                }
            } else {
                mHistoryDetailBegintime.setText("开始时间:" + mBegintime);
            }
        }

        // 结束时间
        if (mEndtime == null || mEndtime.length() == 0) {
            mHistoryDetailEndtime.setText("结束时间:");
        } else {
            // Gets the same cleanup as the begin time, and it must finish before diff() computes
            // the duration just below.
            if (mEndtime.contains("T")) {
                mEndtime = mEndtime.replace("T", " ");
                if (mEndtime.contains(".")) {
                    mEndtime = mEndtime.substring(0, mEndtime.indexOf("."));
                    mHistoryDetailEndtime.setText("结束时间:" + mEndtime);
                } else {
                    mHistoryDetailEndtime.setText("结束时间:" + mEndtime);
                }
            } else {
                mHistoryDetailEndtime.setText("结束时间:" + mEndtime);
            }

        }
        // 服务时长
        mHistoryDetailDruation.setText("服务时长:" + diff());


    }

    /**
     * Builds a new popup as wide as the passed width and as tall as its content. The fourth
     * argument, true, makes it focusable, so it takes input while shown.
     */
    private void initPopupWindow(int viewWidth) {

        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.filtrate_popup_window, null);

        // 将View作为一个popupWindow
        mPopupWindow = new PopupWindow(popupWindowView, viewWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);


        // A non-null background is set so the focusable popup can be dismissed by touching outside
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));


        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets touches continue to the list, so its item clicks still
                // fire.
                return false;
            }
        });

        ListView lv_group = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        lv_group.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // With no labels loaded, the list shows nothing instead of dereferencing null.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A recycled row's holder is read from its tag, so the TextView lookup happens
                // only when a row is first inflated.
                ViewHolder holder = new ViewHolder();
                if (convertView == null) {
                    convertView = LayoutInflater.from(PatrolShopDetailCheckActivity.this).inflate(R.layout.filtrate_popup_window_item, null);
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.text.setText(mStrings[position]);

                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the picked label and maps it to status. A label outside the three known
                // ones leaves status unchanged.
                mCommentSelector.setText(mStrings[position]);
                if (mStrings[position].equals("不满意")) {
                    status = 0;
                } else if (mStrings[position].equals("一般")) {
                    status = 1;
                } else if (mStrings[position].equals("满意")) {
                    status = 2;
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Puts the arrow icon at the right of the selector and loads the rating labels. It then starts
     * the three requests, which run independently and each fill its own list when it returns.
     */
    private void initData() {

        // 将图标设置到最右边
        Drawable drawable1 = getApplicationContext().getResources().getDrawable(R.drawable.daosanjiao);
        int heightAndWidth = (int) getApplicationContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set first,
        // here to a square of the x20dp dimension.
        drawable1.setBounds(0, 0, heightAndWidth, heightAndWidth);
        mCommentSelector.setCompoundDrawables(null, null, drawable1, null);
        mStrings = getApplicationContext().getResources().getStringArray(R.array.patrol_comment);

        getHistoryError();
        getHistoryReportGoods();
        getHistoryMain();
    }

    /**
     * 巡检
     */
    private void getHisttoryDetail() {
        // The body uses single-quoted keys, and mVisitID selects which visit's inspection items
        // come back.
        final String biz = "{'CompanyCode': '" + mCompanyCode + "','VisitID': '" + mVisitID + "'}";
        Log.d("lcx", "getHisttoryDetail: " + biz);
        retrofitUtil.ShopCheckingDetail(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryCheckDetailBean>() {
            @Override
            public void onNext(HistoryCheckDetailBean historyCheckDetailBean) {
                Log.d("lcx", "onNext: " + historyCheckDetailBean.isIsError());
                if (!historyCheckDetailBean.isIsError()) {
                    List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> main = historyCheckDetailBean.getData().getResult().getMain();
                    if (!main.isEmpty()) {
                        for (int i = 0; i < main.size(); i++) {
                            // Each item becomes its own group whose only child is the item itself,
                            // carrying the name, the full score and the earned score.
                            HistoryCheckMainBean.DataBean.ResultBean resultBean = new HistoryCheckMainBean.DataBean.ResultBean();
                            List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> list = new ArrayList<>();
                            list.add(main.get(i));
                            resultBean.setList(list);
                            resultBean.setItemName(main.get(i).getName());
                            resultBean.setScore(main.get(i).getScore());


                            // A nonzero star level scales the score by a quarter per level above
                            // one. For example, level 3 with score 10 gives 0.25 × 2 × 10 = 5.0,
                            // formatted "5"; level 5 gives the full score and level 1 gives zero.
                            // Level 0 copies the score unchanged.
                            if (main.get(i).getStarRatingLevel() != 0) {
                                int star = main.get(i).getStarRatingLevel();
                                double getScore2 = 0.25 * (star - 1) * main.get(i).getScore();

                                // "#.##" keeps at most two decimals and drops trailing zeros, so
                                // 7.5 shows "7.5" and 5.0 shows "5".
                                NumberFormat nf = new java.text.DecimalFormat("#.##");
                                String format = nf.format(getScore2);

                                // 末尾若是小数点则去掉,按整数显示
                                String replace = format.replaceAll("[.]$", "");

                                resultBean.setGetScore(replace);

                            } else {
                                Log.d("lcx", "onNext: " + main.get(i).getScore());
                                resultBean.setGetScore(main.get(i).getScore());
                            }
                            mHistoryMainList.add(resultBean);
                        }

                        // 去掉满分的项,只保留有扣分的
                        if (!mHistoryMainList.isEmpty()) {
                            Iterator<HistoryCheckMainBean.DataBean.ResultBean> iterator = mHistoryMainList.iterator();
                            while (iterator.hasNext()) {
                                HistoryCheckMainBean.DataBean.ResultBean next = iterator.next();
                                if (String.valueOf(next.getGetScore()).equals(String.valueOf(next.getScore()))) {
                                    iterator.remove();
                                }
                            }
                        }


                        // The adapter is built only after filtering, so its group positions line
                        // up with mHistoryMainList for the group click listener.
                        HistoryCheckExtendableListViewAdapter adapter = new HistoryCheckExtendableListViewAdapter(PatrolShopDetailCheckActivity.this, mHistoryMainList);
                        mCheckExpandableListView.setAdapter(adapter);
                    }
                } else {
                    // A response flagged as an error shows its message, and failures reported by
                    // the subscriber go to onError instead.
                    ToastUtil.Show(PatrolShopDetailCheckActivity.this, "" + historyCheckDetailBean.getMessage());
                    Log.d("lcx", "error: " + historyCheckDetailBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShopDetailCheckActivity.this, message, Toast.LENGTH_SHORT).show();
                Log.d("lcx", "onError: " + message);
            }
        }, this, false), biz);
    }

    /**
     * 巡检标题
     */
    private void getHistoryMain() {
        // 详情
        getHisttoryDetail();
        // getHisttoryDetail is called just before, so the item request and this summary request
        // are in flight together. This body also sends ShopCode.
        final String biz = "{'ShopCode': '" + mStoreCode + "','CompanyCode': '" + mCompanyCode + "','VisitID': '" + mVisitID + "'}";
        retrofitUtil.ShopChecking(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryCheckMainBean>() {
            @Override
            public void onNext(HistoryCheckMainBean historyCheckMainBean) {
                if (!historyCheckMainBean.isIsError()) {
                    List<HistoryCheckMainBean.DataBean.ResultBean> result = historyCheckMainBean.getData().getResult();
                    Log.d("lcx", "result size: " + result.size());
                    if (!result.isEmpty()) {
                        HistoryCheckMainBean.DataBean.ResultBean resultBean = result.get(0);
                        if (resultBean != null) {

                            // Only the first result is used. A missing total clears the total
                            // text; otherwise the total is cast to Double and formatted with at
                            // most two decimals, so 90.0 shows "90" and 87.5 shows "87.5".
                            if (resultBean.getScore() == null) {
                                mSumScore.setText("");
                            } else {
                                double getScore = (Double) resultBean.getScore();
                                NumberFormat nf = new java.text.DecimalFormat("#.##");
                                String format = nf.format(getScore);

                                // 末尾若是小数点则去掉,按整数显示
                                mSumScore.setText(format.replaceAll("[.]$", ""));

                                // With no earned score, the total's formatted text is shown as the
                                // score.
                                if (resultBean.getGetScore() == null) {
                                    mScore.setText(format);
                                } else {
                                    double socre = (Double) resultBean.getGetScore();

                                    NumberFormat nf1 = new java.text.DecimalFormat("#.##");
                                    String format1 = nf1.format(socre);

                                    // 末尾若是小数点则去掉,按整数显示
                                    String s = format1.replaceAll("[.]$", "");

                                    mScore.setText(s);
                                }
                            }

                            mItem.setText(resultBean.getItemName());
                        } else {
                            // A null first entry clears all three texts. An empty result list
                            // leaves them as they were.
                            mScore.setText("");
                            mSumScore.setText("");
                            mItem.setText("");
                        }
                    }
                } else {
                    ToastUtil.Show(PatrolShopDetailCheckActivity.this, "" + historyCheckMainBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShopDetailCheckActivity.this, message, Toast.LENGTH_SHORT).show();
                Log.d("lcx", "onError1: " + message);
            }
        }, this, false), biz);
    }

    /**
     * 小数精度计算
     */
    public double add(double v1, double v2) {

        // Going through Double.toString gives BigDecimal the short decimal text, so add(0.1, 0.2)
        // returns 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Running totals for the report summary, starting at zero and summed in getHistoryReportGoods.
     */
    int mSumTypeReport = 0;
    double mSumPriceReport = 0;

    /**
     * 上报
     */
    private void getHistoryReportGoods() {
        final String biz = "{'VisitID': '" + mVisitID + "','CompanyCode': '" + mCompanyCode + "'}";
        retrofitUtil.ShopCheckReportGoods(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryReportGoodsBean>() {
            @Override
            public void onNext(HistoryReportGoodsBean historyReportGoodsBean) {
                if (!historyReportGoodsBean.isIsError()) {
                    List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean> mainReportList = historyReportGoodsBean.getData().getResult().getMain();
                    if (!mainReportList.isEmpty()) {
                        for (int i = 0; i < mainReportList.size(); i++) {
                            // Adds each group's DealCnt and BaoHuoMoney. For example, groups with
                            // counts 2 and 3 and money 1.1 and 2.2 give 5 and 3.3.
                            mSumTypeReport = mainReportList.get(i).getDealCnt() + mSumTypeReport;
                            mSumPriceReport = add(mainReportList.get(i).getBaoHuoMoney(), mSumPriceReport);

                            // 去掉上报数量为0的明细
                            List<HistoryReportGoodsBean.DataBean.ResultBean.MainBean.DetailsBean> details = mainReportList.get(i).getDetails();
                            // Removes zero-quantity details from the response's own list in place,
                            // before the list reaches the adapter.
                            if (!details.isEmpty()) {
                                Iterator<HistoryReportGoodsBean.DataBean.ResultBean.MainBean.DetailsBean> iterator = details.iterator();
                                while (iterator.hasNext()) {
                                    HistoryReportGoodsBean.DataBean.ResultBean.MainBean.DetailsBean next = iterator.next();
                                    if (next.getBaoHuoNum() == 0) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // The money total goes through String.valueOf(double), so 3.3 shows "3.3"
                        // and a whole amount such as 5 shows "5.0".
                        mSumType.setText(String.valueOf(mSumTypeReport));
                        mSumPrice.setText(String.valueOf(mSumPriceReport));
                        // The totals and the adapter are set only when the response has groups, so
                        // an empty response leaves the list and the totals untouched.
                        mHistoryReportList.addAll(mainReportList);
                        HistoryReportExtendableListViewAdapter reportAdapter = new HistoryReportExtendableListViewAdapter(PatrolShopDetailCheckActivity.this, mHistoryReportList);
                        mExpandableListViewReport.setAdapter(reportAdapter);
                    }
                } else {
                    ToastUtil.Show(PatrolShopDetailCheckActivity.this, "" + historyReportGoodsBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShopDetailCheckActivity.this, message, Toast.LENGTH_SHORT).show();
                Log.d("lcx", "onError: " + message);
            }
        }, this, true), biz);
    }

    /**
     * 误差
     */
    private void getHistoryError() {
        final String biz = "{'VisitID': '" + mVisitID + "','CompanyCode': '" + mCompanyCode + "','FilterNum':'1'}";

        retrofitUtil.ShopCheckErrorList(new ProgressSubscriber<>(new SubscriberOnNextListener<HistoryErrorBean>() {
            @Override
            public void onNext(HistoryErrorBean historyErrorBean) {
                if (!historyErrorBean.isIsError()) {
                    Log.d("lcx", "getHistoryError onNext: " + historyErrorBean.getData().getResult().getMain().size());
                    List<HistoryErrorBean.DataBean.ResultBean.MainBean> mainList = historyErrorBean.getData().getResult().getMain();
                    // Appends rather than replaces, then sets a new adapter over the whole list.
                    // Unlike the other two handlers, this one runs even when the list is empty.
                    mErrorBeanMainList.addAll(mainList);
                    // 误差
                    HistoryExtendableListViewAdapter historyExtendableListViewAdapter = new HistoryExtendableListViewAdapter(PatrolShopDetailCheckActivity.this, mErrorBeanMainList);
                    mExpandableListView.setAdapter(historyExtendableListViewAdapter);
                } else {
                    ToastUtil.Show(PatrolShopDetailCheckActivity.this, "" + historyErrorBean.getMessage());
                }

            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShopDetailCheckActivity.this, message, Toast.LENGTH_SHORT).show();
                Log.d("lcx", "onError: " + message);
            }
        }, this, true), biz);
    }

    /**
     * Makes each of the three lists keep at most one group open, because expanding one collapses
     * all the others.
     */
    private void initListener() {

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // 关闭其他分组
                int groupCount = new HistoryExtendableListViewAdapter(PatrolShopDetailCheckActivity.this, mErrorBeanMainList).getGroupCount();
                // The group count comes from a separate adapter built over the same list that the
                // shown adapter uses.
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        mExpandableListView.collapseGroup(i);
                    }
                }
            }
        });

        mExpandableListViewReport.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // 关闭其他分组
                int groupCount = new HistoryReportExtendableListViewAdapter(PatrolShopDetailCheckActivity.this, mHistoryReportList).getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        mExpandableListViewReport.collapseGroup(i);
                    }
                }
            }
        });

        mCheckExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // 关闭其他分组
                int groupCount = new HistoryCheckExtendableListViewAdapter(PatrolShopDetailCheckActivity.this, mHistoryMainList).getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        mCheckExpandableListView.collapseGroup(i);
                    }
                }
            }
        });

        mCheckExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click so the group does not expand. This happens
                // when the earned and full scores have the same string form; other groups expand
                // normally.
                HistoryCheckMainBean.DataBean.ResultBean resultBean = mHistoryMainList.get(groupPosition);
                return String.valueOf(resultBean.getGetScore()).equals(String.valueOf(resultBean.getScore()));
            }
        });

    }


    /**
     * The binder's click listeners also route here. Both ids arrive at this method, and the view's
     * id picks the branch.
     */
    @OnClick({R.id.comment_selector, R.id.comment_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_selector:
                // 根据返回的View的宽度确定popupWindow的宽
                int viewWidth = mCommentSelector.getWidth();
                // The popup takes the selector's current width, and each click builds it anew with
                // that width.
                initPopupWindow(viewWidth);

                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mCommentSelector);
                }
                break;
            case R.id.comment_btn:
                String comment = mComment.getText().toString();
                String satisfaction = mCommentSelector.getText().toString();
                // 判断是否已选择满意度
                if (satisfaction.equals("请选择")) {
                    // The selector text, not status, decides whether a rating was chosen, so
                    // submitting is blocked while the selector still reads 请选择.
                    ToastUtil.Show(this, "请先进行满意度选择");
                    return;
                }

                // The comment may be empty, because status supplies the rating.
                commentPull2Server(comment);
                break;
        }
    }

    /**
     * 门店评价提交到服务器
     */
    private void commentPull2Server(String remark) {
        // The device IP from SystemUtils is sent as UserIP.
        String ip = SystemUtils.getIPAddress(this);
        // Unlike the read requests, this body uses double quotes and a numeric Score. The
        // free-text remark goes through escapeJson, so its quotes, backslashes and line breaks are
        // escaped inside the JSON string.
        final String biz = "{\"ParentID\":\"" + mVisitID + "\",\"UserIP\":\"" + ip + "\",\"UserID\":\"APP_" + mJobName + "\",\"UserName\":\"APP_" + mJobName + "\",\"ShopCode\":\"" + mStoreCode + "\",\"CompanyCode\":\"" + mCompanyCode + "\",\"Score\":" + status + ",\"Remark\":\"" + escapeJson(remark) + "\"}";
        Log.d("lcx", "commentPull2Server biz: "+biz);
        retrofitUtil.commentPull(new ProgressSubscriber<>(new SubscriberOnNextListener<CommentResultBean>() {
            @Override
            public void onNext(CommentResultBean commentResultBean) {
                boolean error = commentResultBean.isIsError();
                if (!error) {
                    ToastUtil.Show(PatrolShopDetailCheckActivity.this, "提交评价成功");
                    // On success the activity closes. On a response flagged as an error, it stays
                    // open and shows the message.
                    finish();
                } else {
                    ToastUtil.Show(PatrolShopDetailCheckActivity.this, "" + commentResultBean.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(PatrolShopDetailCheckActivity.this, message, Toast.LENGTH_SHORT).show();
                Log.d("lcx", "onError: " + message);
            }
        }, this, true), biz);
    }

    /**
     * 转义用户输入,使其能安全放入JSON字符串
     */
    private static String escapeJson(String value) {
        // Backslashes are doubled first. For example, a"b becomes a\"b, but doubling backslashes
        // after the quote step would turn that into a\\"b, which ends the string at the quote.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * 时间差的计算
     */
    private String diff() {
        // Formats the gap between the cleaned begin and end times as days, hours, minutes and
        // seconds. A null time, or one that does not match the pattern, yields an empty string.
        String returnTime = "";
        if (mBegintime == null || mEndtime == null) {
            return returnTime;
        }
        try {
            // The pattern needs the space-separated form that initView produces.
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date begin = dfs.parse(mBegintime);
            Date end = dfs.parse(mEndtime);
            long between = (end.getTime() - begin.getTime());// 得到两者的毫秒数
            // Each unit subtracts the larger units already counted. For example, 90061000 ms gives
            // 1 day, 25 − 24 = 1 hour, 1501 − 1440 − 60 = 1 minute and 1 second, shown as
            // "1天1小时1分1秒".
            long day = between / (24 * 60 * 60 * 1000);// 求出来有几天
            long hour = (between / (60 * 60 * 1000) - day * 24);
            long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            returnTime = day + "天" + hour + "小时" + min + "分" + s + "秒";
        } catch (ParseException e) {
            // A parse failure is only printed, and returnTime stays empty.
            e.printStackTrace();
        }
        return returnTime;
    }
}
