/*
 * Shows a receipt for one order number that arrives in the intent extra wmscompany. initView sends
 * that number, together with the inherited company and shop codes, in two requests that start back
 * to back. The GetReceipt answer fills the header, money, goods and driver views through setInfo.
 * The GetTypeNum answer is grouped by order type into the mTip fields through setDiscountInfo and
 * then shown in the tip views. The answers can arrive in either order, and a failed request only
 * shows an error toast and leaves the views as they were.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.OrderQueryDiscountBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryReceiptMainBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ElectronicReceipt_SJActivity extends BaseActivity {

    @Bind(R.id.sj_back)
    FrameLayout mSjBack;
    @Bind(R.id.sj_tv_name)
    TextView mSjTvName;
    @Bind(R.id.sj_car_tip)
    TextView mSjCarTip;
    @Bind(R.id.sj_car_no)
    TextView mSjCarNo;
    @Bind(R.id.sj_input_tip)
    TextView mSjInputTip;
    @Bind(R.id.sj_car)
    TextView mSjCar;
    @Bind(R.id.sj_receive_tip)
    TextView mSjReceiveTip;
    @Bind(R.id.sj_time)
    TextView mSjTime;
    @Bind(R.id.sj_email)
    TextView mSjEmail;
    @Bind(R.id.sj_salecompany1)
    TextView mSjSalecompany1;
    @Bind(R.id.sj_road)
    TextView mSjRoad;
    @Bind(R.id.sj_receive1)
    TextView mSjReceive1;
    @Bind(R.id.sj_detail1)
    TextView mSjDetail1;
    @Bind(R.id.sj_nomalmoney)
    TextView mSjNomalmoney;
    @Bind(R.id.sj_moremoney)
    TextView mSjMoremoney;
    @Bind(R.id.sj_summoney1)
    TextView mSjSummoney1;
    @Bind(R.id.sj_tip1)
    FocusTextView mSjTip1;
    @Bind(R.id.sj_tip2)
    FocusTextView mSjTip2;
    @Bind(R.id.sj_tip3)
    FocusTextView mSjTip3;
    @Bind(R.id.sj_tip4)
    FocusTextView mSjTip4;
    @Bind(R.id.sj_tip5)
    FocusTextView mSjTip5;
    @Bind(R.id.sj_goods1)
    TextView mSjGoods1;
    @Bind(R.id.sj_goods2)
    TextView mSjGoods2;
    @Bind(R.id.sj_goods3)
    TextView mSjGoods3;
    @Bind(R.id.sj_goods4)
    TextView mSjGoods4;
    @Bind(R.id.sj_goods5)
    TextView mSjGoods5;
    @Bind(R.id.sj_goods6)
    TextView mSjGoods6;
    @Bind(R.id.sj_receive_type1)
    TextView mSjReceiveType1;
    @Bind(R.id.sj_receive_type2)
    TextView mSjReceiveType2;
    @Bind(R.id.sj_receive_type3)
    TextView mSjReceiveType3;
    @Bind(R.id.sj_deirver)
    TextView mSjDeirver;
    @Bind(R.id.sj_inputpeoper)
    TextView mSjInputpeoper;
    @Bind(R.id.sj_receive_bottom_tip)
    TextView mSjReceiveBottomTip;
    @Bind(R.id.sj_receive_bottom_goods1)
    TextView mSjReceiveBottomGoods1;
    @Bind(R.id.sj_receive_bottom_goods2)
    TextView mSjReceiveBottomGoods2;
    @Bind(R.id.sj_receive_bottom_goods3)
    TextView mSjReceiveBottomGoods3;
    @Bind(R.id.sj_receive_bottom_goods4)
    TextView mSjReceiveBottomGoods4;
    @Bind(R.id.sj_receive_bottom_goods5)
    TextView mSjReceiveBottomGoods5;
    /**
     * Order number read once in initView; both request bodies embed it as num.
     */
    private String mWmscompany;
    /**
     * mTip1 to mTip5 collect the type numbers for order types 1 to 5. They start empty,
     * setDiscountInfo only appends to them and then trims them, and getDiscountInfo is called once
     * per onCreate, so they hold the rows of one answer.
     */
    private String mTip1 = "";
    private String mTip2 = "";
    private String mTip3 = "";
    private String mTip4 = "";
    private String mTip5 = "";

    /**
     * Order matters: setContentView must inflate the layout before ButterKnife.bind looks up
     * views, and binding must finish before initView, which writes mSjTvName at once and starts
     * the requests whose callbacks write the other bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronicreceipt_sj);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }


    private void initView() {
        mSjTvName.setText("电子签收单");
        // getStringExtra gives null when the extra is absent, and string concatenation in the
        // request bodies then sends the text null as num.
        mWmscompany = getIntent().getStringExtra("wmscompany");
        // Both requests start without waiting for each other; see setInfo for the one view that
        // both answers write.
        getDetailInfo();
        getDiscountInfo();
    }

    /**
     * Does nothing; all loading starts from initView.
     */
    private void initData() {

    }

    /**
     * Posts the StoreOrder.Service.GetReceipt call through the inherited retrofitUtil, wrapped in
     * a ProgressSubscriber built with this and true, and hands a usable answer to setInfo.
     */
    private void getDetailInfo() {
        // Built by plain concatenation, so values go in as they are: num 123, companycode C1 and
        // shopcode S1 give {"num":"123","companycode":"C1","shopcode":"S1"}.
        String biz = "{\"num\":\"" + mWmscompany + "\",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\"}";

        Log.d("lcx", "request detail head: " + biz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderQueryReceiptMainBean>() {

                                                            @Override
                                                            public void onNext(OrderQueryReceiptMainBean orderQueryReceiptMainBean) {
                                                                // A null answer, or one whose isIsError flag is set,
                                                                // throws APIException before any view is touched, so
                                                                // setInfo is not reached.
                                                                if (orderQueryReceiptMainBean == null) {
                                                                    throw new APIException("", "连接超时，请重试");
                                                                }
                                                                if (orderQueryReceiptMainBean.isIsError()) {
                                                                    throw new APIException("访问异常", " patrolCheckMainBean false");
                                                                }
                                                                if (orderQueryReceiptMainBean == null) {
                                                                    throw new APIException("访问异常", "rowsList == null");
                                                                }

                                                                OrderQueryReceiptMainBean.DataBean.ResultBean result = orderQueryReceiptMainBean.getData().getResult();
                                                                // A null result skips setInfo, so the views keep
                                                                // their layout text.
                                                                if (result != null) {
                                                                    setInfo(result);
                                                                }

                                                            }

                                                            @Override
                                                            public void onError(String code, String message) {
                                                                // Shows the server code and message in a short error
                                                                // toast; no view is changed.
                                                                TastyToast.makeText(ElectronicReceipt_SJActivity.this, "请求数据异常  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);

                                                            }
                                                        }, this, true), "StoreOrder.Service.GetReceipt",

                biz, OrderQueryReceiptMainBean.class);

    }

    /**
     * Same request body as getDetailInfo, sent to StoreOrder.Service.GetTypeNum; its rows feed
     * setDiscountInfo.
     */
    private void getDiscountInfo() {
        String biz = "{\"num\":\"" + mWmscompany + "\",\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\"}";
        Log.d("lcx", "折扣单等信息: " + biz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderQueryDiscountBean>() {

                                                            @Override
                                                            public void onNext(OrderQueryDiscountBean orderQueryDiscountBean) {
                                                                if (orderQueryDiscountBean == null) {
                                                                    throw new APIException("", "连接超时，请重试");
                                                                }
                                                                if (orderQueryDiscountBean.isIsError()) {
                                                                    throw new APIException("访问异常", " patrolCheckMainBean false");
                                                                }
                                                                if (orderQueryDiscountBean == null) {
                                                                    throw new APIException("访问异常", "rowsList == null");
                                                                }

                                                                OrderQueryDiscountBean.DataBean.ResultBean discountResult = orderQueryDiscountBean.getData().getResult();
                                                                List<OrderQueryDiscountBean.DataBean.ResultBean.RowsBean> result = discountResult != null ? discountResult.getRows() : null;
                                                                // With no rows the tip views are left as they are.
                                                                if (result != null && !result.isEmpty()) {
                                                                    setDiscountInfo(result);
                                                                }

                                                            }

                                                            @Override
                                                            public void onError(String code, String message) {
                                                                TastyToast.makeText(ElectronicReceipt_SJActivity.this, "请求数据异常  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                                                            }
                                                        }, this, true), "StoreOrder.Service.GetTypeNum",
                biz, OrderQueryDiscountBean.class);

    }

    /**
     * Walks the rows once and appends each non-empty TypeNum plus a comma to the mTip field for
     * that row's order type. Rows with a type outside 1 to 5, or with a null or empty TypeNum, are
     * skipped. Example: rows (1,A), (2,B), (1,C) give mTip1 A,C, and mTip2 B, before trimming.
     */
    private void setDiscountInfo(List<OrderQueryDiscountBean.DataBean.ResultBean.RowsBean> result) {
        for (int i = 0; i < result.size(); i++) {
            int ordertype = result.get(i).get_ordertype();
            String typeNum = result.get(i).get_TypeNum();
            if (ordertype == 1) {
                if (typeNum != null && typeNum.length() > 0) {
                    mTip1 = mTip1 + typeNum + ",";
                }
            } else if (ordertype == 2) {
                if (typeNum != null && typeNum.length() > 0) {
                    mTip2 = mTip2 + typeNum + ",";
                }
            } else if (ordertype == 3) {
                if (typeNum != null && typeNum.length() > 0) {
                    mTip3 = mTip3 + typeNum + ",";
                }
            } else if (ordertype == 4) {

                if (typeNum != null && typeNum.length() > 0) {
                    mTip4 = mTip4 + typeNum + ",";
                }
            } else if (ordertype == 5) {
                if (typeNum != null && typeNum.length() > 0) {
                    mTip5 = mTip5 + typeNum + ",";
                }
            }

        }
        // Each append ends with a comma, so a non-empty field always ends with one here; cutting
        // it turns A,C, into A,C. An empty field blanks its view.
        if (mTip1.length() > 0) {
            if (mTip1.substring(mTip1.length() - 1, mTip1.length()).equals(",")) {
                mTip1 = mTip1.substring(0, mTip1.length() - 1);
            }
            mSjTip1.setText(mTip1);
            // Type 1 numbers are also copied to the bottom tip; when mTip1 is empty that view is
            // not cleared.
            mSjReceiveBottomTip.setText(mTip1);
        } else {
            mSjTip1.setText("");
        }
        // Order types map to views as 1 to sj_tip1, 2 to sj_tip3, 3 to sj_tip5, 4 to sj_tip4 and 5
        // to sj_tip2, so the view number and the type number differ for types 2, 3 and 5.
        if (mTip2.length() > 0) {
            if (mTip2.substring(mTip2.length() - 1, mTip2.length()).equals(",")) {
                mTip2 = mTip2.substring(0, mTip2.length() - 1);
            }
            mSjTip3.setText(mTip2);
        } else {
            mSjTip3.setText("");
        }
        if (mTip3.length() > 0) {
            if (mTip3.substring(mTip3.length() - 1, mTip3.length()).equals(",")) {
                mTip3 = mTip3.substring(0, mTip3.length() - 1);
            }
            mSjTip5.setText(mTip3);
        } else {
            mSjTip5.setText("");
        }
        if (mTip4.length() > 0) {
            if (mTip4.substring(mTip4.length() - 1, mTip4.length()).equals(",")) {
                mTip4 = mTip4.substring(0, mTip4.length() - 1);
            }
            mSjTip4.setText(mTip4);
        } else {
            mSjTip4.setText("");
        }
        if (mTip5.length() > 0) {
            if (mTip5.substring(mTip5.length() - 1, mTip5.length()).equals(",")) {
                mTip5 = mTip5.substring(0, mTip5.length() - 1);
            }
            mSjTip2.setText(mTip5);
        } else {
            mSjTip2.setText("");
        }
    }

    /**
     * Copies each field of the receipt result into its view. Null text fields and int fields equal
     * to 0 mostly show an empty string, while the goods counts and bottom totals show a zero text,
     * so a missing value reads as 0 there. All of this runs on whichever thread the subscriber
     * delivers onNext on.
     */
    private void setInfo(OrderQueryReceiptMainBean.DataBean.ResultBean result) {
        //摘单号
        if (result.get_FPLANNUM() != null) {
            mSjCarTip.setText(result.get_FPLANNUM());
        } else {
            mSjCarTip.setText("");
        }
        //载车号
        if (result.get_LoadingNumber() != 0) {
            // A loading number of 0 counts as absent and shows empty, not 0.
            mSjCarNo.setText(String.valueOf(result.get_LoadingNumber()));

        } else {
            mSjCarNo.setText("");
        }
        //叫单号
        if (result.get_NUM() != null) {
            mSjInputTip.setText(result.get_NUM());
        } else {
            mSjInputTip.setText("");
        }
        //车牌号
        if (result.get_FLICENSE() != null) {
            mSjCar.setText(result.get_FLICENSE());
        } else {
            mSjCar.setText("");
        }
        //入库单号
        if (result.get_fstkcode() != null) {
            mSjReceiveTip.setText(result.get_fstkcode());
        } else {
            mSjReceiveTip.setText("");
        }
        //时间
        if (result.get_flstupdtimes() != null) {
            String originCreateTime = result.get_flstupdtimes();
            String secondString;
            // Every T becomes a space and everything from the first dot on is cut, so
            // yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd HH:mm:ss. A value with neither a T nor a
            // dot is shown unchanged.
            if (originCreateTime.contains("T")) {
                String firstOperateString = originCreateTime.replace("T", " ");
                if (firstOperateString.contains(".")) {
                    secondString = firstOperateString.substring(0, firstOperateString.indexOf("."));
                } else {
                    secondString = firstOperateString;
                }
            } else if (originCreateTime.contains(".")) {
                secondString = originCreateTime.substring(0, originCreateTime.indexOf("."));
            } else {
                secondString = originCreateTime;
            }
            mSjTime.setText(secondString);
        } else {
            mSjTime.setText("");
        }
        //电子邮箱
        if (result.get_FBUYCOST() != null) {
            mSjEmail.setText(result.get_FBUYCOST());
        } else {
            mSjEmail.setText("");
        }
        //路线
        if (result.get_FLINEARCH() != null) {
            mSjRoad.setText(result.get_FLINEARCH());
        } else {
            mSjRoad.setText("");
        }
        //接收单位
        mSjReceive1.setText(String.valueOf(mShopName));
        //明细数
        if (result.get_varietyCount() != 0) {
            mSjDetail1.setText(String.valueOf(result.get_varietyCount()));

        } else {
            mSjDetail1.setText("");
        }
        //正常货款
        if (result.get_storeTotal() != null) {
            mSjNomalmoney.setText(result.get_storeTotal());
        } else {
            mSjNomalmoney.setText("");
        }
        //溢库货款
        if (result.get_ykTotal() != null) {
            mSjMoremoney.setText(result.get_ykTotal());
        } else {
            mSjMoremoney.setText("");
        }
        //合计
        if (result.get_storeTotal() != null) {
            // Shows storeTotal, the same string as mSjNomalmoney.
            mSjSummoney1.setText(result.get_storeTotal());
        } else {
            mSjSummoney1.setText("");
        }
        //折扣单号1
        // sj_tip1 shows the type 1 numbers that setDiscountInfo gathers in mTip1 ("" until that
        // answer arrives), not the stock-in code, so both answers write the same text in either
        // order.
        mSjTip1.setText(mTip1);
        //整箱数
        if (result.get_FQPCCNT() != null) {
            mSjGoods1.setText("整箱数 " + result.get_FQPCCNT());
        } else {
            // The goods lines keep their label even when the count is missing, with a zero default
            // in the matching format.
            mSjGoods1.setText("整箱数 0.00");
        }
        //周转箱
        if (result.get_FCHESTCNT() != null) {
            mSjGoods2.setText("周转箱" + result.get_FCHESTCNT());
        } else {
            mSjGoods2.setText("周转箱 0.00");
        }
        //彩票总数
        if (result.get_lotterys() != 0) {
            mSjGoods3.setText("彩票总数" + result.get_lotterys() + "扎");

        } else {
            mSjGoods3.setText("彩票总数 0扎");
        }
        //标签总数
        if (result.get_labels() != 0) {
            mSjGoods4.setText("标签总数 " + result.get_labels());

        } else {
            mSjGoods4.setText("标签总数 0");
        }
        //福袋总数
        if (result.get_fstoreemplabelpages() != 0) {
            mSjGoods5.setText("福袋总数 " + result.get_fstoreemplabelpages());
        } else {
            mSjGoods5.setText("福袋总数 0");
        }
        //地铁卡张数
        if (result.get_cards() != 0) {
            mSjGoods6.setText("地铁卡 " + result.get_cards());

        } else {
            mSjGoods6.setText("地铁卡 0");
        }
        //周转箱1
        if (result.get_FRETCHEST() != null) {
            mSjReceiveType1.setText(result.get_FRETCHEST());
        } else {
            mSjReceiveType1.setText("");
        }
        //周转箱2
        if (result.get_QBOX() != 0) {
            mSjReceiveType2.setText(String.valueOf(result.get_QBOX()));

        } else {
            mSjReceiveType2.setText("0");
        }
        //周转箱3
        if (result.get_FCHESTCNT() != null) {
            // FCHESTCNT is parsed as a double and truncated toward zero, then shown with QBOX as a
            // sum: 3.00 and 2 give 3+2=5. Text that is not a number makes Double.valueOf throw
            // NumberFormatException, and a null FCHESTCNT leaves this view unchanged.
            Double FCHESTCNT = Double.valueOf(result.get_FCHESTCNT());
            int int_FCHESTCNT = FCHESTCNT.intValue();
            mSjReceiveType3.setText(String.valueOf(int_FCHESTCNT) + "+" + String.valueOf(result.get_QBOX()) + "=" + String.valueOf(result.get_QBOX() + int_FCHESTCNT));
        }
        //司机或装车员
        if (result.get_fshipphone() != null && result.get_fshipphone().length() > 0) {
            // A value with a slash is split into driver and loader: A / B gives A and B after
            // trimming, and anything after a second slash is ignored. Without a slash, the whole
            // value goes to the driver view and the loader view is left as it was. A null or empty
            // value shows the placeholder label.
            if (result.get_fshipphone().contains("/")) {
                String[] split = result.get_fshipphone().split("\\/", -1);
                Log.d("lcx", "setInfo: " + split[0] + "    " + split[1]);
                mSjDeirver.setText(split[0].trim());
                mSjInputpeoper.setText(split[1].trim());
            } else {
                mSjDeirver.setText(result.get_fshipphone());
            }
        } else {
            mSjDeirver.setText("司机 / 装车员");
        }
        //物流箱品项数
        if (result.get_wlVarietyCount() != 0) {
            mSjReceiveBottomGoods1.setText(String.valueOf(result.get_wlVarietyCount()));
        } else {
            mSjReceiveBottomGoods1.setText("0");
        }
        //物流箱货款
        if (result.get_storeWLTotal() != null && result.get_storeWLTotal().length() > 0) {
            mSjReceiveBottomGoods2.setText(result.get_storeWLTotal());
        } else {
            mSjReceiveBottomGoods2.setText("0.0000");
        }
        //进货货款
        if (result.get_storeTotal() != null && result.get_storeTotal().length() > 0) {
            mSjReceiveBottomGoods3.setText(result.get_storeTotal());
            //应付款
            if (result.get_yhTotal() != null && result.get_yhTotal().length() > 0) {

                // The payable amount is storeTotal plus yhTotal. Each is parsed to a double and
                // turned back into text before BigDecimal, then printed with exactly four
                // decimals: 120.5 and -20 give 100.5000. The # before the point allows no integer
                // digit, so a sum of 0.5 prints as .5000. Text that is not a number throws
                // NumberFormatException.
                DecimalFormat df2 = new DecimalFormat("#.0000");
                BigDecimal storeTotal = new BigDecimal(String.valueOf(Double.parseDouble(result.get_storeTotal())));
                BigDecimal discountTotal = new BigDecimal(String.valueOf(Double.parseDouble(result.get_yhTotal())));
                BigDecimal payable = storeTotal.add(discountTotal);
                String format = df2.format(payable);

                mSjReceiveBottomGoods4.setText(format);
            } else {
                // Without a discount, the payable view shows the store total as received,
                // unformatted; when storeTotal itself is missing, the payable view is not written
                // at all.
                mSjReceiveBottomGoods4.setText(result.get_storeTotal());
            }
        } else {
            mSjReceiveBottomGoods3.setText("0.0000");
        }
        //优惠总金额
        if (result.get_yhTotal() != null && result.get_yhTotal().length() > 0) {
            mSjReceiveBottomGoods5.setText(result.get_yhTotal());
        } else {
            mSjReceiveBottomGoods5.setText("0.0000");
        }


    }

    /**
     * Does nothing; the only click handler is attached by the binder.
     */
    private void initListener() {
    }

    /**
     * The binder wires this to sj_back through a debounced listener; it closes the screen.
     */
    @OnClick(R.id.sj_back)
    public void onViewClicked() {
        finish();
    }
}
