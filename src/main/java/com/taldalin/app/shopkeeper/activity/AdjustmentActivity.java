/*
 * Lets a store user look up one product by typed or scanned code, then submit new limits, price or
 * stock for it in one request. A search posts the store code and barcode; on result code zero it
 * keeps the product in mBean with its picking units, fills the info views and shows the product
 * panel. Four stepper groups edit lower limit, upper limit, price and stock, and the upper limit
 * moves in picking-unit steps above the lower limit. Submitting checks the upper limit, picks an
 * operation mode from the filled fields, falls back to mBean for the empty ones, and clears the
 * fields when a response bean arrives.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.taldalin.app.shopkeeper.bean.BaoHuoDetailResultBean;
import com.taldalin.app.shopkeeper.bean.ShopAdjustBean;
import com.taldalin.app.shopkeeper.filter.LimitInputFilter;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.AdjustRecordDialog;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.math.BigDecimal;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class AdjustmentActivity extends BaseSwipActivity implements View.OnClickListener {
    /**
     * Holds the entry-box text from the last press of the search button; scan results go straight
     * to searchShop and do not set it.
     */
    private String mSearchShop;
    /**
     * Kept in a field so that the dialog's own item listener can dismiss it after starting the
     * chosen screen.
     */
    private AdjustRecordDialog mAdjustRecordDialog;
    private String mProductName;
    /**
     * Step size for the upper-limit steppers, copied from the last successful search. It stays 0
     * until then and is used as a divisor in shangXianListener.
     */
    private int mPickingUnits;
    /**
     * Service name sent with every product lookup in searchShop.
     */
    private final String SEARCHSHOP = "ShopApp.Service.GetAdjustProduct";
    private SwipeBackLayout mSwipeBackLayout;
    @Bind(R.id.find_back_baohuo_detail)
    FrameLayout mFindBackBaohuoDetail;
    @Bind(R.id.adjustment_tv_shopstore)
    TextView mAdjustmentTvShopstore;
    @Bind(R.id.adjustment_tv_record)
    TextView mAdjustmentTvRecord;
    @Bind(R.id.edt_saomiao_promotion)
    EditText mEdtSaomiaoPromotion;
    @Bind(R.id.btn_adjust_promotion)
    Button mBtnAdjustPromotion;
    @Bind(R.id.adjustment_null)
    RelativeLayout mAdjustmentNull;
    @Bind(R.id.adjustment_serch)
    LinearLayout mAdjustmentSoftMessSearch;
    @Bind(R.id.adjustment_tv_shopname)
    TextView mAdjustmentTvShopname;
    @Bind(R.id.adjustment_tv_shopprice)
    TextView mAdjustmentTvShopprice;
    @Bind(R.id.adjustment_tv_shoppifa_price)
    TextView mAdjustmentTvShoppifaPrice;
    @Bind(R.id.adjustment_tv_shopcode)
    TextView mAdjustmentTvShopcode;
    @Bind(R.id.adjustment_tv_shopbricode)
    TextView mAdjustmentTvShopbricode;
    @Bind(R.id.adjustment_tv_shop_guige)
    TextView mAdjustmentTvShopGuige;
    @Bind(R.id.adjustment_tv_shop_danwei)
    TextView mAdjustmentTvShopDanwei;
    @Bind(R.id.adjustment_tv_shop_peisongdanwei)
    TextView mAdjustmentTvShopPeisongdanwei;
    @Bind(R.id.adjustment_tv_shop_dantianxiaoliang)
    TextView mAdjustmentTvShopDantianxiaoliang;
    @Bind(R.id.adjustment_tv_shop_bendianxiaoliang)
    TextView mAdjustmentTvShopBendianxiaoliang;
    @Bind(R.id.adjustment_tv_shop_xiaxian)
    TextView mAdjustmentTvShopXiaxian;
    @Bind(R.id.adjustment_tv_shop_kucun)
    TextView mAdjustmentTvShopKucun;
    @Bind(R.id.adjustment_tv_shop_shangxian)
    TextView mAdjustmentTvShopShangxian;
    @Bind(R.id.adjustment_tv_shop_beizhu)
    TextView mAdjustmentTvShopBeizhu;
    @Bind(R.id.tv_01_baohuo_detail)
    TextView mTv01BaohuoDetail;
    @Bind(R.id.tzxx_jian_adjust_detail)
    TextView mTzxxJianAdjustDetail;
    @Bind(R.id.tzxx_value_adjust_detail)
    EditText mTzxxValueAdjustDetail;
    @Bind(R.id.tzxx_jia_adjust_detail)
    TextView mTzxxJiaAdjustDetail;
    @Bind(R.id.tzsx_jian_adjust_detail)
    TextView mTzsxJianAdjustDetail;
    @Bind(R.id.tzsx_value_adjust_detail)
    EditText mTzsxValueAdjustDetail;
    @Bind(R.id.tzsx_jia_adjust_detail)
    TextView mTzsxJiaAdjustDetail;
    @Bind(R.id.ll_01_baohuo_detail)
    LinearLayout mLl01BaohuoDetail;
    @Bind(R.id.tv_02_baohuo_detail)
    TextView mTv02BaohuoDetail;
    @Bind(R.id.tzjg_jian_adjust_detail)
    TextView mTzjgJianAdjustDetail;
    @Bind(R.id.tzjg_value_adjust_detail)
    EditText mTzjgValueAdjustDetail;
    @Bind(R.id.tzjg_jia_adjust_detail)
    TextView mTzjgJiaAdjustDetail;
    @Bind(R.id.tzkc_jian_adjust_detail)
    TextView mTzkcJianAdjustDetail;
    @Bind(R.id.tzkc_value_adjust_detail)
    EditText mTzkcValueAdjustDetail;
    @Bind(R.id.tzkc_jia_adjust_detail)
    TextView mTzkcJiaAdjustDetail;
    @Bind(R.id.ll_03_baohuo)
    LinearLayout mLl03Baohuo;
    @Bind(R.id.btn_tijiao_adjust_detali)
    Button mBtnTijiaoAdjustDetali;
    @Bind(R.id.adjustment_have_info)
    LinearLayout mAdjustmentHaveInfo;
    /**
     * Product from the last successful search, null until one succeeds. The upper-limit steppers
     * and setOneKeyAdjust read defaults from it when a field is empty, so a search must succeed
     * before those are used.
     */
    private ShopAdjustBean.ResultBean mBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order is needed: the layout must exist before binding, and binding must come before
        // initView, initData and initListener, which all touch bound views.
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    private void initView() {
        ButterKnife.bind(this);
        // Swipe-to-close is limited to the left edge.
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT); //设置滑动方向
        // mStoreCode is inherited from BaseSwipActivity. The same code is shown here and sent in
        // both request strings.
        mAdjustmentTvShopstore.setText(mStoreCode);
    }

    private void initData() {

        //设置扫码图标
        Drawable saomiao = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables uses the bounds already set on the drawable, so a square of
        // mDimenSaoMiao pixels is set first. A drawable with no bounds set would take no space.
        saomiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        // The icon goes in the right-hand slot, which is the slot the touch listener below reads
        // to find it.
        mEdtSaomiaoPromotion.setCompoundDrawables(null, null, saomiao, null);

    }

    private void initListener() {
        mBtnAdjustPromotion.setOnClickListener(this);
        mEdtSaomiaoPromotion.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the scan
                // icon placed in initData.
                final int DRAWABLE_RIGHT = 2;

                final Drawable drawable = mEdtSaomiaoPromotion.getCompoundDrawables()[DRAWABLE_RIGHT];
                if (drawable == null) {
                    return false;
                }
                // Only the finger-up event can open the scanner. Returning false for down and move
                // events lets the EditText handle them itself, so focus and caret still work.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap counts as hitting the icon when x lies past the width minus right padding
                // minus icon width. For example, width 600, padding 20 and icon 48 give a
                // threshold of 532, so taps at x 533 to 600 open the scanner.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mEdtSaomiaoPromotion.getWidth() - mEdtSaomiaoPromotion
                        .getPaddingRight() - drawable.getBounds().width()) {
                    Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                    intent.putExtra("from_where", "baohuo");
                    // Request code 1. The scanned text comes back in onActivityResult, which fills
                    // the box and searches at once.
                    startActivityForResult(intent, 1);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Each helper below wires the plus and minus taps and a caret watcher for one value field.
        xiaXianListener();

        shangXianListener();

        jiaGeListener();

        kuCunListener();

        // These three views share this activity's onClick, which switches on the view id.
        mBtnTijiaoAdjustDetali.setOnClickListener(this);
        mAdjustmentTvRecord.setOnClickListener(this);
        mFindBackBaohuoDetail.setOnClickListener(this);


    }

    /**
     * Stock steps by whole units through TlsArith on the text values. An empty field counts as 0,
     * so plus on empty yields one more than zero, and minus never goes below empty.
     */
    private void kuCunListener() {
        //点击+号,加一
        mTzkcJiaAdjustDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = mTzkcValueAdjustDetail.getText().toString();

                if ("".equals(text)) {
                    text = "0";
                }
                String newValue = TlsArith.add(text, "1").toString();
                mTzkcValueAdjustDetail.setText(newValue);
            }
        });


        //点击-号,减一
        mTzkcJianAdjustDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = mTzkcValueAdjustDetail.getText().toString();


                if ("".equals(text)) {
                    text = "0";
                }
                // Parsed as BigDecimal only to compare with 1. Any value below 1, such as 0 or
                // 0.5, clears the field instead of showing zero or a negative number.
                BigDecimal value = new BigDecimal(text);

                if (value.doubleValue() < 1) {
                    mTzkcValueAdjustDetail.setText("");
                } else {

                    String newValue = TlsArith.sub(text, "1").toString();

                    mTzkcValueAdjustDetail.setText(newValue);
                }

            }


        });


        // LimitInputFilter is attached to the stock field only; the other three value fields get
        // no filter in this class.
        mTzkcValueAdjustDetail.setFilters(new InputFilter[]{new LimitInputFilter()});
        //设置光标位置
        mTzkcValueAdjustDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText from the steppers, so the caret sits
                // at the end and further typing appends. The same watcher is repeated for the
                // other three fields.
                mTzkcValueAdjustDetail.setSelection(s.length());
            }
        });
    }

    /**
     * Price steps by 0.5 as a float, and String.valueOf keeps one decimal: empty plus gives 0.5,
     * and 2.5 plus gives 3.0.
     */
    private void jiaGeListener() {
        //点击+号,加0.5
        mTzjgJiaAdjustDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = mTzjgValueAdjustDetail.getText().toString();
                if ("".equals(text)) {
                    text = "0";
                }
                float value = Float.valueOf(text);
                mTzjgValueAdjustDetail.setText(String.valueOf(value + 0.5f));

            }
        });

        //点击-号,减0.5
        mTzjgJianAdjustDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = mTzjgValueAdjustDetail.getText().toString();

                if ("".equals(text)) {
                    text = "0";
                }
                float value = Float.valueOf(text);
                // At 0.5 or below the field is cleared rather than set to 0.0; for example 1 minus
                // gives 0.5, and 0.5 minus gives empty.
                if (value <= 0.5f) {
                    mTzjgValueAdjustDetail.setText("");
                } else {
                    mTzjgValueAdjustDetail.setText(String.valueOf(value - 0.5f));
                }

            }
        });

        //设置光标位置
        mTzjgValueAdjustDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTzjgValueAdjustDetail.setSelection(s.length());
            }
        });
    }


    /**
     * Both upper-limit buttons keep the value at the lower limit plus a whole multiple of
     * mPickingUnits. That is the same rule setOneKeyAdjust checks before it submits.
     */
    private void shangXianListener() {
        //输入上限
        mTzsxJiaAdjustDetail.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String text = mTzsxValueAdjustDetail.getText().toString();
                int down = 0;
                String limit = mTzxxValueAdjustDetail.getText().toString();

                // When the lower-limit field is empty, the current limit from mBean is the
                // baseline, so this branch needs a prior successful search.
                if ("".equals(limit)) {
                    down = mBean.getNowLimit();
                } else {
                    down = Integer.parseInt(limit);
                }

                if ("".equals(text)) {
                    text = "0";
                }

                // The distance above the baseline. With mPickingUnits 6, a lower limit of 2 and an
                // upper of 15, countUp is 13.
                int countUp = Integer.parseInt(text) - down;


                // Integer division truncates toward zero. For 13 it gives 2, so the new value is
                // 6×3+2 = 20. An empty upper field gives countUp −2, index 0 and a result of 8.
                int index = countUp / mPickingUnits;

                mTzsxValueAdjustDetail.setText(String.valueOf(mPickingUnits * (index + 1) + down));

            }
        });

        mTzsxJianAdjustDetail.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String text = mTzsxValueAdjustDetail.getText().toString();

                int down = 0;
                String limit = mTzxxValueAdjustDetail.getText().toString();

                if ("".equals(limit)) {
                    down = mBean.getNowLimit();
                } else {
                    down = Integer.parseInt(limit);
                }

                if ("".equals(text)) {
                    text = "0";
                }

                int countUp = Integer.parseInt(text) - down;

                //小于配送单位
                if (countUp < mPickingUnits) {
                    // When the value is less than one step above the baseline, the field is
                    // cleared; with units 6 and a lower limit of 2, an upper of 5 is cleared.
                    mTzsxValueAdjustDetail.setText("");
                } else {

                    // For an upper of 20 with a lower limit of 2 and units 6, countUp is 18,
                    // index1 is 3 and the new value is 6×2+2 = 14.
                    int index1 = countUp / mPickingUnits;

                    mTzsxValueAdjustDetail.setText(String.valueOf(mPickingUnits * (index1 - 1) + down));
                }


            }
        });
        //设置光标位置
        mTzsxValueAdjustDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTzsxValueAdjustDetail.setSelection(s.length());
            }
        });

    }

    /**
     * The lower limit steps by one as an integer. It is also the baseline for the upper-limit
     * steps, so changing it shifts which upper values count as valid.
     */
    private void xiaXianListener() {
        //调整下限
        //点击+号,加一
        mTzxxJiaAdjustDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = mTzxxValueAdjustDetail.getText().toString();
                if ("".equals(text)) {
                    text = "0";
                }
                int value = Integer.parseInt(text);
                mTzxxValueAdjustDetail.setText(String.valueOf(value + 1));
            }
        });


        //点击-号,减一
        mTzxxJianAdjustDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = mTzxxValueAdjustDetail.getText().toString();

                if ("".equals(text)) {
                    text = "0";
                }
                int value = Integer.parseInt(text);

                // Minus at 0 clears the field, so empty is the floor; an empty field then means
                // "keep mBean's current limit" in the other methods.
                if (value == 0) {
                    mTzxxValueAdjustDetail.setText("");
                } else {
                    mTzxxValueAdjustDetail.setText(String.valueOf(value - 1));
                }

            }
        });

        //设置光标位置
        mTzxxValueAdjustDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTzxxValueAdjustDetail.setSelection(s.length());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any returned intent is treated as a scan result, whatever the request code; only a null
        // intent, as on a cancelled scan, takes the error branch.
        if (data != null) {
            //得到扫描结果
            String result = data.getStringExtra("result");

            // The scanned text is shown in the box and searched right away, without pressing the
            // search button.
            mEdtSaomiaoPromotion.setText(result);
            searchShop(result);
        } else {
            // The toast says the scan went wrong, and the box is cleared.
            ToastUtil.showToast(this, "扫码有误");
            mEdtSaomiaoPromotion.setText(null);
        }
    }

    private int getLayout() {
        return R.layout.activity_adjustment;
    }

    @Override
    public void onClick(View v) {
        // Every branch except the back button closes the keyboard first, so it does not cover the
        // dialog, the toast or the panel that follows.
        switch (v.getId()) {
            case R.id.find_back_baohuo_detail:
                this.finish();
                break;
            case R.id.adjustment_tv_record:
                SystemUtils.closeSoftKeybord(mEdtSaomiaoPromotion, this);
                showAdjustRecordDialog();

                break;
            case R.id.btn_adjust_promotion:
                SystemUtils.closeSoftKeybord(mEdtSaomiaoPromotion, this);
                // The search uses the box text as it is when the button is pressed; an empty box
                // is still sent as an empty barcode.
                mSearchShop = mEdtSaomiaoPromotion.getText().toString();
                Log.d("adjustOnNext", "shopcode---" + mSearchShop);
                searchShop(mSearchShop);
                break;
            case R.id.btn_tijiao_adjust_detali:
                SystemUtils.closeSoftKeybord(mEdtSaomiaoPromotion, this);
                setOneKeyAdjust();
                break;
        }
    }

    /**
     * dialog 点击事件,
     * 0 跳转到调价记录BaoHuoAdjustPriceActivity,
     * 1 跳转到调整上下限记录BaoHuoUpperLowerLimitActivity
     */
    private void showAdjustRecordDialog() {
        String[] strings = {"调价记录", "调整上下限记录"};
        // The tag passed to the listener is the index of the chosen item in strings.
        mAdjustRecordDialog = new AdjustRecordDialog(AdjustmentActivity.this, strings, new AdjustRecordDialog
                .AdjustRecordOnClickListener() {


            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent adjustPriceIntent = new Intent(AdjustmentActivity.this, BaoHuoAdjustPriceActivity.class);
                        startActivity(adjustPriceIntent);
                        break;
                    case 1:
                        Intent upperlowerLimitIntent = new Intent(AdjustmentActivity.this, BaoHuoUpperLowerLimitActivity
                                .class);
                        startActivity(upperlowerLimitIntent);
                        break;
                }
                // The dialog is dismissed after any tag, including one that matches neither case.
                mAdjustRecordDialog.dismiss();
            }
        });
        mAdjustRecordDialog.show();

    }

    private void searchShop(String searchShop) {
        // Result code zero means the product was found. The code string is parsed with parseInt,
        // so it must be numeric.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ShopAdjustBean>() {
            @Override
            public void onNext(ShopAdjustBean shopAdjustBean) {
                Log.d("adjustOnNext", shopAdjustBean.toString());
                if (Integer.parseInt(shopAdjustBean.getCode()) == 0) {
                    mAdjustmentSoftMessSearch.setVisibility(View.GONE);
                    mAdjustmentNull.setVisibility(View.GONE);
                    mAdjustmentHaveInfo.setVisibility(View.VISIBLE);
                    // mPickingUnits and mBean change only here, so after a failed search the
                    // steppers and submit still use the previous product even though its panel is
                    // hidden.
                    mPickingUnits = shopAdjustBean.getResult().getPickingUnits();
                    mProductName = shopAdjustBean.getResult().getProductName();

                    mBean = shopAdjustBean.getResult();
                    setShowShopInfo(shopAdjustBean.getResult());

                    // The box is cleared only on success. A non-zero code leaves the typed text in
                    // place for correction, while onError clears it.
                    mEdtSaomiaoPromotion.setText(null);


                } else {
                    // A non-zero code brings the search area back and hides the product panel; the
                    // empty-result panel stays hidden in both branches.
                    mAdjustmentSoftMessSearch.setVisibility(View.VISIBLE);
                    mAdjustmentNull.setVisibility(View.GONE);

                    mAdjustmentHaveInfo.setVisibility(View.GONE);

                }


            }

            @Override
            public void onError(String code, String message) {
                // The toast shows the message followed by the code.
                ToastUtil.showToast(AdjustmentActivity.this, message + ",  " + code);
                Log.d("adjustOnNext", "adjustOnError---" + code + "---" + message);
                mEdtSaomiaoPromotion.setText(null);

                mAdjustmentSoftMessSearch.setVisibility(View.VISIBLE);
                mAdjustmentNull.setVisibility(View.GONE);

                mAdjustmentHaveInfo.setVisibility(View.GONE);
            }
        };

        //转义输入中的反斜杠和引号,避免破坏请求串
        String barcode = searchShop == null ? null : searchShop.replace("\\", "\\\\").replace("\"", "\\\"");

        // Keys are written without quotes. For store S1 and barcode 123 the string is
        // {storecode:"S1",barcode:"123"}. Barcode quotes and backslashes were escaped just above,
        // so a"b is sent as a\"b; a null barcode appears as the text null.
        String tbBiz = "{storecode:\"" + mStoreCode + "\",barcode:\"" + barcode + "\"}";

        // The response is parsed as ShopAdjustBean and handed to onNext or onError above;
        // retrofitUtil is inherited from BaseSwipActivity.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), SEARCHSHOP, tbBiz,
                ShopAdjustBean.class);
    }

    private void setShowShopInfo(ShopAdjustBean.ResultBean result) {
        // Prefixing "" turns numbers and nulls into text, so a missing value shows as null rather
        // than throwing.
        mAdjustmentTvShopname.setText("" + result.getProductName());
        mAdjustmentTvShopprice.setText("" + result.getSalesPrice());
        mAdjustmentTvShoppifaPrice.setText("" + result.getNowGrantPrice());
        mAdjustmentTvShopcode.setText("" + result.getProductCode());
        mAdjustmentTvShopbricode.setText("" + result.getBarcode());
        mAdjustmentTvShopGuige.setText("商品规格: " + result.getProductSpecifications());
        mAdjustmentTvShopDanwei.setText("商品单位: " + result.getMUnit());
        mAdjustmentTvShopPeisongdanwei.setText("配货单位: " + result.getPickingUnits());
        mAdjustmentTvShopDantianxiaoliang.setText("单店销量: " + result.getStoreMonthSales());
        mAdjustmentTvShopBendianxiaoliang.setText("本店销量: " + result.getMonthlySales());
        mAdjustmentTvShopXiaxian.setText("商品下限: " + result.getNowLimit());
        mAdjustmentTvShopKucun.setText("当前库存: " + result.getStockNumber());
        mAdjustmentTvShopShangxian.setText("商品上限: " + result.getNowCeiling());
        mAdjustmentTvShopBeizhu.setText("异常备注: " + result.getFailureRemarks());
    }


    private void setOneKeyAdjust() {
        // The summary shown after a response is built from the field text when the response
        // arrives, not when the request was sent.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoDetailResultBean>() {
            @Override
            public void onNext(BaoHuoDetailResultBean baoHuoDetailResultBean) {
                Log.d("tbBiz", "onNext,返回状态------" + baoHuoDetailResultBean);

                // A null response throws APIException with an empty code instead of building the
                // summary.
                if (baoHuoDetailResultBean == null || "".equals(baoHuoDetailResultBean)) {
                    //返回为空
                    throw new APIException("", "提交失败,请重试!");
                }

                //上限
                String tzsxValue = mTzsxValueAdjustDetail.getText().toString();
                if ("".equals(tzsxValue)) {
                    tzsxValue = "";
                } else {
                    tzsxValue = "调整上限: " + tzsxValue;
                }
                //下限
                String tzxxValue = mTzxxValueAdjustDetail.getText().toString();
                if ("".equals(tzxxValue)) {
                    tzxxValue = "";
                } else {
                    tzxxValue = "调整下限: " + tzxxValue;
                }
                //价格
                String tzjgValue = mTzjgValueAdjustDetail.getText().toString();
                // For price and stock, 0.0 is left out of the summary like an empty field; the
                // request itself still sent 0.0.
                if ("".equals(tzjgValue) || "0.0".equals(tzjgValue)) {
                    tzjgValue = "";
                } else {
                    tzjgValue = "调整价格: " + tzjgValue;
                }
                //库存
                String tzkcValue = mTzkcValueAdjustDetail.getText().toString();
                if ("".equals(tzkcValue) || "0.0".equals(tzkcValue)) {
                    tzkcValue = "";
                } else {
                    tzkcValue = "调整库存: " + tzkcValue;
                }


                String code = baoHuoDetailResultBean.getCode();

                // Only the string 0 means success; any other code shows the server's msg.
                if ("0".equals(code)) {
                    //0 返回成功

                    String[] texts = {"提交成功!", mBean.getProductName(), tzsxValue, tzxxValue, tzjgValue, tzkcValue, ""};

                    // Array order: status line, product name, upper, lower, price, stock, then an
                    // empty string. Fields left empty give blank entries.
                    ToastBaoHuoUtil.showCustomToast(AdjustmentActivity.this, texts, R.layout.baohuo_toast);

                    //清空数字
                    mTzsxValueAdjustDetail.setText(null);
                    // The four fields are cleared on success and on failure alike, so the next
                    // submit starts from empty fields, which means "keep current values".
                    mTzxxValueAdjustDetail.setText(null);
                    mTzjgValueAdjustDetail.setText(null);
                    mTzkcValueAdjustDetail.setText(null);


                } else {
                    //getCode()不等于0提交失败
                    ToastUtil.showToast(AdjustmentActivity.this, baoHuoDetailResultBean.getMsg());
                    //清空数字
                    mTzsxValueAdjustDetail.setText(null);
                    mTzxxValueAdjustDetail.setText(null);
                    mTzjgValueAdjustDetail.setText(null);
                    mTzkcValueAdjustDetail.setText(null);
                }


            }

            @Override
            public void onError(String code, String message) {
                Log.d("tbBiz", "onError,返回状态------" + code + "----" + message);
                // A non-empty code gets a fixed connection message; an empty code shows the
                // message itself.
                ToastUtil.showToast(AdjustmentActivity.this, !"".equals(code) ? "无法连接到服务器,请检查网络状态!" : message);
            }
        };

        // Stays empty unless the mode table below runs; it is sent unquoted as OpMode.
        String OpMode = "";//调整模式

        // These four strings are later replaced by defaults or by null, and the replaced values
        // are what get sent.
        String tzsxValue = mTzsxValueAdjustDetail.getText().toString();//上限
        String tzxxValue = mTzxxValueAdjustDetail.getText().toString();//下限
        String tzjgValue = mTzjgValueAdjustDetail.getText().toString();//价格
        String tzkcValue = mTzkcValueAdjustDetail.getText().toString();//库存


        int down = 0;
        //下限为空 取原值
        if ("".equals(tzxxValue)) {
            // The baseline is the same one the upper-limit steppers use: the typed lower limit, or
            // mBean's current limit.
            down = mBean.getNowLimit();
        } else {
            down = Integer.parseInt(tzxxValue);
        }

        // The checks run in this order. An upper limit below the baseline is rejected first, then
        // one not a whole number of picking units above it. With a lower limit of 2 and units 6,
        // an upper of 14 passes (12 % 6 = 0) and 15 fails. An empty upper skips both checks. If
        // all four fields are empty, nothing is sent and no message is shown.
        if (!"".equals(tzsxValue) && Integer.parseInt(tzsxValue) < down) {
            //上限数量不能小于下限数量
            ToastUtil.showToast(this, "上限数量不能小于下限数量");
        } else if (!"".equals(tzsxValue) && (Integer.parseInt(tzsxValue) - down) % mBean.getPickingUnits() != 0) {
            //上限  非空,  上限减下限 对 包装单位取余数不为零
            ToastUtil.showToast_LONG(AdjustmentActivity.this, "上限数量输入有误,请重新输入");
        } else if (!"".equals(tzsxValue) || !"".equals(tzxxValue) || !"".equals(tzjgValue) || !"".equals(tzkcValue)) {
            //上限   下限   价格   库存 换算
            if ("".equals(tzsxValue) & "".equals(tzxxValue) & !"".equals(tzjgValue) & "".equals(tzkcValue)) {
                //调价格
                OpMode = "2";
            } else if ((!"".equals(tzsxValue) | !"".equals(tzxxValue)) & "".equals(tzjgValue) & "".equals(tzkcValue)) {
                //调上下限
                OpMode = "3";
                //无效值传null
                if ("".equals(tzsxValue)) {
                    // Mode table: price only 2, limits only 3, stock only 4, limits and price 8,
                    // stock and price 9, stock and limits 10, all three 14. Every mix with at
                    // least one field set matches exactly one branch. In the modes that touch
                    // limits, an empty bound becomes null, so the fallback below skips it and the
                    // request carries InvHiQty:null or InvLowQty:null.
                    tzsxValue = null;
                }
                if ("".equals(tzxxValue)) {
                    tzxxValue = null;
                }
            } else if ("".equals(tzsxValue) & "".equals(tzxxValue) & "".equals(tzjgValue) & !"".equals(tzkcValue)) {
                //调库存
                OpMode = "4";
            } else if ((!"".equals(tzsxValue) | !"".equals(tzxxValue)) & !"".equals(tzjgValue) & "".equals(tzkcValue)) {
                //调上下限加价格
                OpMode = "8";
                //无效值传null
                if ("".equals(tzsxValue)) {
                    // Same null handling as mode 3, for limits together with price.
                    tzsxValue = null;
                }
                if ("".equals(tzxxValue)) {
                    tzxxValue = null;
                }
            } else if ("".equals(tzsxValue) & "".equals(tzxxValue) & !"".equals(tzjgValue) & !"".equals(tzkcValue)) {
                //调库存和价格
                OpMode = "9";
            } else if ((!"".equals(tzsxValue) | !"".equals(tzxxValue)) & "".equals(tzjgValue) & !"".equals(tzkcValue)) {
                //调库存和上下限
                OpMode = "10";
                //无效值传null
                if ("".equals(tzsxValue)) {
                    // Same null handling for limits together with stock.
                    tzsxValue = null;
                }
                if ("".equals(tzxxValue)) {
                    tzxxValue = null;
                }
            } else if ((!"".equals(tzsxValue) | !"".equals(tzxxValue)) & !"".equals(tzjgValue) & !"".equals(tzkcValue)) {
                //上下限加价格加库存
                OpMode = "14";
                //无效值传null
                if ("".equals(tzsxValue)) {
                    // Same null handling when limits, price and stock are all set.
                    tzsxValue = null;
                }
                if ("".equals(tzxxValue)) {
                    tzxxValue = null;
                }
            }

            //判断输入框是否为空,为空,取原值,否则就取输入值

            if ("".equals(tzsxValue)) {
                tzsxValue = mBean.getNowCeiling() + "";
            }
            if ("".equals(tzxxValue)) {
                tzxxValue = mBean.getNowLimit() + "";
            }
            if ("".equals(tzjgValue)) {
                tzjgValue = mBean.getSalesPrice() + "";
            }
            if ("".equals(tzkcValue)) {
                tzkcValue = mBean.getStockNumber() + "";
            }

            // The request built next nests a string inside an object: requestParams holds text of
            // an inner object whose quotes go out as \". ShopCode, ProductCode, UserID, UserIP and
            // BaoHuoModule are quoted; GID, the four quantities and OpMode are inserted as bare
            // text.
            Log.d("setOneKeyAdjust", mTzsxValueAdjustDetail.getText().toString());
            //请求后台
            String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductGID:" + mBean.getGID()
                    + ",ProductCode:\\\"" + mBean.getProductCode() + "\\\",UserID:\\\"" + mUserId + "\\\",UserIP:\\\""
                    + SystemUtils.getIPAddress(this) + "\\\",BaoHuoModule:\\\"1002\\\",InvHiQty:" + tzsxValue
                    + ",InvLowQty:" + tzxxValue + ",NewPrice:" + tzjgValue + ",InvsQty:" + tzkcValue + ",OpMode:"
                    + OpMode + "}\"}";

            Log.d("tbBiz", "setOneKeyAdjust: " + tbBiz);


            // The service name is passed inline. The response is parsed as BaoHuoDetailResultBean
            // and reaches the onNext or onError above.
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                    "ShopApp.Service.OneKeyAdjust", tbBiz, BaoHuoDetailResultBean.class);


        }


    }


}
