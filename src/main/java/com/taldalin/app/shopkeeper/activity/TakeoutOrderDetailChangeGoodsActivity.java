/*
 * Runs the exchange-goods screen for one item of a takeout order: it shows the item being
 * replaced, lets the user choose how many of its units to replace, and lists candidate goods to
 * take its place. initData reads the order number and goods id from the Intent and requests the
 * default list. The first reply fills the header, and every later default or search reply is
 * merged into mGoodsMap, with goods already marked selected kept in front. On submit, the selected
 * goods are written as JSON entries whose quantities must add up to the chosen count, and after a
 * confirmation dialog the exchange request is sent. A successful reply ends the screen with
 * RESULT_OK.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.adapter.TakeoutOrderDetailChangeGoodsAdapter;
import com.taldalin.app.shopkeeper.bean.GetDefaultExchangeGoodsListBean;
import com.taldalin.app.shopkeeper.bean.StartExchangeGoodsBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品换货
 */

public class TakeoutOrderDetailChangeGoodsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The fields bound here are set by ButterKnife.bind in onCreate, so they are null before that
     * call and are only safe to use after it.
     */
    @Bind(R.id.fl_back)
    FrameLayout mFlBack;
    @Bind(R.id.ImageView)
    ImageView mImageView;
    @Bind(R.id.tv_GoodsName)
    TextView mTvGoodsName;
    @Bind(R.id.tv_GoodsCode)
    TextView mTvGoodsCode;
    @Bind(R.id.tv_Spec)
    TextView mTvSpec;
    @Bind(R.id.tv_jian)
    TextView mTvJian;
    @Bind(R.id.tv_goodsNum)
    TextView mTvGoodsNum;
    @Bind(R.id.tv_jia)
    TextView mTvJia;
    @Bind(R.id.tv_PromotionPrice)
    TextView mTvPromotionPrice;
    @Bind(R.id.tv_StorePrice)
    TextView mTvStorePrice;
    @Bind(R.id.tv_Amount)
    TextView mTvAmount;
    @Bind(R.id.edt_text)
    EditText mEdtText;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.tv_hint)
    TextView mTvHint;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.TextView)
    TextView mTextView;
    @Bind(R.id.btn_finish)
    TextView mBtnFinish;
    @Bind(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Created in initView; it receives mGoodsMap through setMap after each reply from the list
     * services.
     */
    private TakeoutOrderDetailChangeGoodsAdapter mAdapter;
    /**
     * Both values come from the launching Intent and go into every request body; mGoodsId is 0
     * when the extra is absent.
     */
    private String mOrderNo;
    private int mGoodsId;
    /**
     * The item being replaced, taken from the default-list reply. The plus and minus handlers read
     * its Qty and PromotionPrice, so they throw, and only print the stack trace, until that reply
     * has arrived.
     */
    private GetDefaultExchangeGoodsListBean.ResultBean.ExchangeGoodsBean mExchangeGoods;
    /**
     * Scratch list used during each merge to hold the goods that were selected before mGoodsMap is
     * cleared.
     */
    private List<GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean> mTempList = new ArrayList<>();
    /**
     * Candidate goods keyed by getCode(). LinkedHashMap keeps insertion order, which lets
     * previously selected goods stay first in the list the adapter shows.
     */
    private Map<String, GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean> mGoodsMap = new LinkedHashMap<>();
    /**
     * True until the first successful default reply has filled the header views and seeded
     * mGoodsMap; after that, default replies only merge the list.
     */
    private boolean isFirstGetDefault = true;

    /**
     * ButterKnife.bind must come before initView and initListener, because both use the bound
     * views. initData comes last because its request callback writes into the adapter that
     * initView creates.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_order_detail_change_goods);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        AddUserOpLogUtil.addUserOpLog(this, "外卖换货");
    }

    private void initData() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("OrderNo");
        mGoodsId = intent.getIntExtra("GoodsId", 0);
        // Passes true so a progress dialog is shown while the first list loads.
        getDefaultExchangeGoodsList(true);
    }

    private void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mAdapter = new TakeoutOrderDetailChangeGoodsAdapter(this));

    }

    private void initListener() {
        mTvJia.setOnClickListener(this);
        mTvJian.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mFlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A search with a non-empty trimmed key calls the search service; an empty key reloads
            // the default list, which then goes through the merge branch because isFirstGetDefault
            // is already false.
            case R.id.btn_search://搜索
                String searchKey = mEdtText.getText().toString().trim();
                if (!searchKey.isEmpty()) {
                    searchExchangeGoodsList(true, searchKey);
                } else {
                    getDefaultExchangeGoodsList(true);
                }
                break;
            // Validates the selection and builds the goods entries before asking for confirmation.
            // Any parse failure, such as a non-numeric count text, is caught below and nothing is
            // sent.
            case R.id.btn_submit://提交
                try {
                    String numText = mTvGoodsNum.getText().toString().trim();
                    int exchangeCnt = Integer.parseInt(numText);
                    int count = 0;
                    StringBuilder chooseGoods = new StringBuilder();
                    for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean value : mGoodsMap.values()) {
                        if (value.isSelect()) {
                            int number = value.getNumber();
                            // A selected item with quantity 0 stops the whole submit with a toast
                            // naming that item.
                            if (0 == number) {
                                ToastUtil.showToast_LONG(getApplicationContext(), value.getName() + " 的数量不能为空或者为0!");
                                return;
                            }
                            count += number;
                            // Each selected item adds one object ending in a comma, with all four
                            // values written as quoted strings. For example, goods 5 and 9 give
                            // {"GoodsId":"5",...},{"GoodsId":"9",...}, and the final comma is
                            // removed before the call below.
                            chooseGoods.append("{\"GoodsId\":")
                                    .append("\"" + value.getGoodsId() + "\",")
                                    .append("\"Qty\":")
                                    .append("\"" + value.getNumber() + "\",")
                                    .append("\"Price\":")
                                    .append("\"" + value.getPromotionPrice() + "\",")
                                    .append("\"OutGoodsId\":")
                                    .append("\"" + value.getOutGoodsId() + "\"},");
                        }
                    }
                    // An empty builder means no item was marked selected.
                    if (0 == chooseGoods.length()) {
                        ToastUtil.showToast_LONG(getApplicationContext(), "请选择换货商品!");
                        return;
                    }
                    // The selected quantities must add up to the count shown for the item being
                    // replaced. For example, with a count of 3, selecting 1 of one item and 2 of
                    // another passes, but 1 and 1 is rejected.
                    if(count != exchangeCnt){
                        ToastUtil.showToast_LONG(getApplicationContext(), "换货商品数量必须等于被换货商品数量!");
                        return;
                    }
                    // The substring drops the trailing comma so that startExchangeGoods can wrap
                    // the entries in [ ].
                    receiveChangGoods(exchangeCnt, chooseGoods.toString().substring(0, chooseGoods.length() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Back and finish both close the screen without setting a result.
            case R.id.fl_back://返回
            case R.id.btn_finish://完成
                finish();
                break;
            // Lowers the count by one, never below 1. On reaching 1, plus is drawn blue and minus
            // gray, and the total is recalculated from the new count and the promotion price. For
            // example, going from 2 to 1 at ￥3.5 shows ￥3.5.
            case R.id.tv_jian://减
                try {
                    String numText = mTvGoodsNum.getText().toString().trim();
                    int goodsNum = Integer.parseInt(numText);
                    if (goodsNum > 1) {
                        goodsNum--;
                        if (goodsNum == 1) {
                            mTvJia.setBackgroundResource(R.drawable.shape_circle_blue);
                            mTvJian.setBackgroundResource(R.drawable.shape_circle_gray);
                        }
                        mTvGoodsNum.setText(String.valueOf(goodsNum));
                        double amount = TlsArith.mul(goodsNum, mExchangeGoods.getPromotionPrice());
                        mTvAmount.setText("￥" + amount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Raises the count by one while it differs from the item's Qty. On reaching Qty, minus
            // is drawn blue and plus gray; for example, with Qty 3, going from 2 to 3 greys out
            // plus and shows 3 × the promotion price.
            case R.id.tv_jia://加
                try {
                    String numText = mTvGoodsNum.getText().toString().trim();
                    int goodsNum = Integer.parseInt(numText);
                    if (goodsNum != mExchangeGoods.getQty()) {
                        goodsNum++;
                        if (goodsNum == mExchangeGoods.getQty()) {
                            mTvJian.setBackgroundResource(R.drawable.shape_circle_blue);
                            mTvJia.setBackgroundResource(R.drawable.shape_circle_gray);
                        }
                        mTvGoodsNum.setText(String.valueOf(goodsNum));
                        double amount = TlsArith.mul(goodsNum, mExchangeGoods.getPromotionPrice());
                        mTvAmount.setText("￥" + amount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows a confirmation dialog; the cancel button has a null listener, so it only closes the
     * dialog, and only the confirm button sends the exchange.
     */
    private void receiveChangGoods(final int exchangeCnt, final String goodsLists) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确认要换货吗?");
        builder.setTitle("提示");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startExchangeGoods(exchangeCnt, goodsLists);
            }
        });
        builder.create().show();
    }

    /**
     * Requests the default candidates for this order item. A reply that succeeds (code 0 and
     * success flag) but has a null result or a null exchange item changes nothing.
     */
    private void getDefaultExchangeGoodsList(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDefaultExchangeGoodsListBean>() {
            @Override
            public void onNext(GetDefaultExchangeGoodsListBean bean) {
                if (0 == bean.getCode() && bean.isIsSuccess()) {
                    GetDefaultExchangeGoodsListBean.ResultBean result = bean.getResult();
                    if (result != null) {
                        mExchangeGoods = result.getExchangeGoods();
                        if (mExchangeGoods != null) {
                            List<GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean> goodsList = result.getGoodsList();
                            // First reply: fills the header from the item being replaced and sets
                            // the count to its Qty. Because the count starts at the maximum, plus
                            // is always greyed, and minus is greyed too when Qty is 0 or 1.
                            if (isFirstGetDefault) {
                                Glide.with(TakeoutOrderDetailChangeGoodsActivity.this).load(mExchangeGoods.getMidPic()).into(mImageView);
                                mTvGoodsName.setText(mExchangeGoods.getGoodsName());
                                mTvGoodsCode.setText(mExchangeGoods.getGoodsCode());
                                mTvSpec.setText(mExchangeGoods.getSpec() + " " + mExchangeGoods.getUnit());
                                int qty = mExchangeGoods.getQty();
                                mTvGoodsNum.setText(String.valueOf(qty));
                                if (1 == qty || 0 == qty) {
                                    mTvJia.setBackgroundResource(R.drawable.shape_circle_gray);
                                    mTvJian.setBackgroundResource(R.drawable.shape_circle_gray);
                                } else {
                                    mTvJia.setBackgroundResource(R.drawable.shape_circle_gray);
                                }
                                double promotionPrice = mExchangeGoods.getPromotionPrice();
                                double storePrice = mExchangeGoods.getStorePrice();
                                // When both prices are equal, the store price view is hidden;
                                // otherwise it shows struck through next to the promotion price.
                                if (promotionPrice == storePrice) {
                                    mTvStorePrice.setVisibility(View.GONE);
                                } else {
                                    mTvStorePrice.setText("￥" + storePrice);
                                    mTvStorePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                                mTvPromotionPrice.setText("￥" + promotionPrice);
                                // The starting total is Qty times the promotion price, the same
                                // formula the plus and minus handlers use.
                                double amount = TlsArith.mul(qty, promotionPrice);
                                mTvAmount.setText("￥" + amount);
                                // Seeds the map from the reply; a later item with the same code
                                // replaces the earlier one.
                                for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : goodsList) {
                                    mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                }
                                mAdapter.setMap(mGoodsMap);
                                isFirstGetDefault = false;
                            } else {
                                // Later replies: the goods currently marked selected are saved,
                                // then the map is rebuilt.
                                mTempList.clear();
                                for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean value : mGoodsMap.values()) {
                                    if (value.isSelect()) {
                                        mTempList.add(value);
                                    }
                                }
                                mGoodsMap.clear();//先清空
                                if (0 == mTempList.size()) {
                                    for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : goodsList) {
                                        mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                    }
                                } else {
                                    // Selected goods go in first and keep their own objects, so
                                    // their chosen numbers survive. Reply items whose code is
                                    // already present are skipped. For example, if A is selected
                                    // and the reply has A and B, the map becomes A (the earlier
                                    // object), then B.
                                    for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : mTempList) {
                                        mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                    }
                                    for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : goodsList) {
                                        if (null == mGoodsMap.get(goodsListBean.getCode())) {
                                            mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                        }
                                    }
                                }
                                mAdapter.setMap(mGoodsMap);
                                // mTextView is the empty-list notice; it is shown only when the
                                // merged map has no entries.
                                if (0 == mGoodsMap.size()) {
                                    mTextView.setVisibility(View.VISIBLE);
                                } else {
                                    mTextView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "" + bean.getErrorMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // Request body for the default list: the order number is quoted, and the goods id is
        // written as a bare number.
        String tbBiz = "{orderNo:\"" + mOrderNo + "\",goodsId:" + mGoodsId + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "MyjTakeout.Service.GetDefaultExchangeGoodsList",
                tbBiz, GetDefaultExchangeGoodsListBean.class);
    }

    /**
     * Searches candidates by keyword and merges the result into mGoodsMap with the same
     * selected-first rule used for default replies. A reply with no goods list leaves the map and
     * the input box unchanged.
     */
    private void searchExchangeGoodsList(boolean isShowDialog, final String searchKey) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDefaultExchangeGoodsListBean>() {
            @Override
            public void onNext(GetDefaultExchangeGoodsListBean bean) {
                if (0 == bean.getCode() && bean.isIsSuccess()) {
                    GetDefaultExchangeGoodsListBean.ResultBean result = bean.getResult();
                    if (result != null) {
                        List<GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean> goodsList = result.getGoodsList();
                        if (goodsList != null) {
                            // The input is cleared only after a usable reply, so the next empty
                            // search reloads the default list.
                            mEdtText.setText("");//搜索后将输入框置空
                            mTempList.clear();
                            for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : mGoodsMap.values()) {
                                if (goodsListBean.isSelect()) {
                                    mTempList.add(goodsListBean);
                                }
                            }

                            mGoodsMap.clear();//先清空
                            if (0 == mTempList.size()) {
                                for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : goodsList) {
                                    mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                }
                            } else {
                                for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : mTempList) {
                                    mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                }
                                for (GetDefaultExchangeGoodsListBean.ResultBean.GoodsListBean goodsListBean : goodsList) {
                                    if (null == mGoodsMap.get(goodsListBean.getCode())) {
                                        mGoodsMap.put(goodsListBean.getCode(), goodsListBean);
                                    }
                                }
                            }
                            mAdapter.setMap(mGoodsMap);
                            if (0 == mGoodsMap.size()) {
                                mTextView.setVisibility(View.VISIBLE);
                            } else {
                                mTextView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), "" + bean.getErrorMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // escape the search text so it cannot break out of the JSON string
        String escapedKey = searchKey.replace("\\", "\\\\").replace("\"", "\\\"");
        String tbBiz = "{orderNo:\"" + mOrderNo + "\",goodsId:" + mGoodsId + ",searchKey:\"" + escapedKey + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "MyjTakeout.Service.SearchExchangeGoodsList",
                tbBiz, GetDefaultExchangeGoodsListBean.class);
    }

    /**
     * Sends the confirmed exchange. Each reply's message is shown as a toast whether or not the
     * exchange succeeded, and only a success flag closes the screen.
     */
    private void startExchangeGoods(final int exchangeCnt, String goodsLists) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StartExchangeGoodsBean>() {
            @Override
            public void onNext(StartExchangeGoodsBean bean) {
                ToastUtil.showToast(getApplicationContext(), "" + bean.getErrorMsg());
                if (bean.isIsSuccess()) {//换货成功
                    finished();
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // Unlike the list requests, this body uses quoted keys and sends goodsId as a string,
        // while exchangeCnt is a bare number and goodsList wraps the entries built in onClick.
        String tbBiz = "{\"orderNo\":\"" + mOrderNo + "\"," +
                "\"goodsId\":\"" + mGoodsId + "\"," +
                "\"exchangeCnt\":" + exchangeCnt + "," +
                "\"goodsList\":[" + goodsLists + "]}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "MyjTakeout.Service.StartExchangeGoods",
                tbBiz, StartExchangeGoodsBean.class);
    }

    /**
     * Returns RESULT_OK so the launching screen knows the exchange went through; the Intent only
     * names TakeoutOrderDetailActivity and carries no extras.
     */
    private void finished() {
        setResult(Activity.RESULT_OK, new Intent(this, TakeoutOrderDetailActivity.class));
        finish();
    }
}
