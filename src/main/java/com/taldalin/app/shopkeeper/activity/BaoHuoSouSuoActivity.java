/*
 * Shows a product search screen and lists up to six recommended products. A search can start from
 * typed text, a scanned code, a history tag or a hot-word tag. onCreate binds the views, then
 * initData sets up the scan icon and tag adapters and fires the hot-word and recommendation
 * requests. Next a separate request stores a store-level exchange flag, and finally the listeners
 * are attached. Every search path goes through keywordToSp, which puts the keyword at the front of
 * a "$_"-joined history string in preferences and opens the result screen; onStart reads that
 * string back into the history tags. The recommendation list mDataList is shared by the slot
 * display and the slot click handler.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.adapter.LiShiTagAdapter;
import com.taldalin.app.shopkeeper.adapter.ReMenTagAdapter;
import com.taldalin.app.shopkeeper.bean.BaoHuoReMenBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoTuiJianBean;
import com.taldalin.app.shopkeeper.bean.GetJyBhlExchangeListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SelectDialog;
import com.taldalin.app.shopkeeper.widget.TagCloudLayout;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaoHuoSouSuoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.find_back_baohuo_sousuo)
    FrameLayout mBack;

    @Bind(R.id.tv_mendian_baohuo_sousuo)
    TextView mTvMendian;
    @Bind(R.id.tv_chaxun_baohuo_sousuo)
    TextView mTvChaxun;

    @Bind(R.id.tv_saomiao_baohuo_sousuo)
    EditText mEdtSaomiao;
    @Bind(R.id.btn_sousuo_baohuo_sousuo)
    Button mBtnSousuo;

    @Bind(R.id.tag_cloudLayout_lishi)
    TagCloudLayout mTagCloudLayoutLishi;
    @Bind(R.id.tag_cloudLayout_remen)
    TagCloudLayout mTagCloudLayoutRemen;

    @Bind(R.id.iv_00_baohuo_sousuo)
    ImageView mIv00;
    @Bind(R.id.tv_00_baohuo_sousuo)
    TextView mTv00;
    @Bind(R.id.ll_tuijian00_sousuo)
    LinearLayout mLlTuijian00;

    @Bind(R.id.iv_01_baohuo_sousuo)
    ImageView mIv01;
    @Bind(R.id.tv_01_baohuo_sousuo)
    TextView mTv01;
    @Bind(R.id.ll_tuijian01_sousuo)
    LinearLayout mLlTuijian01;

    @Bind(R.id.iv_02_baohuo_sousuo)
    ImageView mIv02;
    @Bind(R.id.tv_02_baohuo_sousuo)
    TextView mTv02;
    @Bind(R.id.ll_tuijian02_sousuo)
    LinearLayout mLlTuijian02;

    @Bind(R.id.iv_03_baohuo_sousuo)
    ImageView mIv03;
    @Bind(R.id.tv_03_baohuo_sousuo)
    TextView mTv03;
    @Bind(R.id.ll_tuijian03_sousuo)
    LinearLayout mLlTuijian03;

    @Bind(R.id.iv_04_baohuo_sousuo)
    ImageView mIv04;
    @Bind(R.id.tv_04_baohuo_sousuo)
    TextView mTv04;
    @Bind(R.id.ll_tuijian04_sousuo)
    LinearLayout mLlTuijian04;

    @Bind(R.id.iv_05_baohuo_sousuo)
    ImageView mIv05;
    @Bind(R.id.tv_05_baohuo_sousuo)
    TextView mTv05;
    @Bind(R.id.ll_tuijian05_sousuo)
    LinearLayout mLlTuijian05;

    @Bind(R.id.tuijian_baohuo_sousuo)
    TextView mTuijian;

    /**
     * Created in initData. onStart pushes history into mLiShiTagAdapter, so initData must run in
     * onCreate, which comes before onStart.
     */
    private LiShiTagAdapter mLiShiTagAdapter;
    private ReMenTagAdapter mReMenTagAdapter;

    /**
     * Service method names passed to retrofitUtil.getHttpBean; each response is parsed into the
     * bean class given alongside it.
     */
    private final String INTERFACE_RE_MEN = "ShopApp.Service.GetHotWords";
    private final String INTERFACE_TUI_JIAN = "ShopApp.Service.GetRecommendProduct";

    /**
     * Set by the recommendation response and null until it arrives. onClick reads entry i when
     * slot i is tapped.
     */
    private List<BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean> mDataList;

    /**
     * History keywords, newest first, rebuilt from preferences in onStart. The history tag
     * listener indexes this array by position, so it must match what mLiShiTagAdapter shows.
     */
    String[] lishi;
    /**
     * The same list that is handed to mReMenTagAdapter, so a tapped tag position maps to the word
     * it shows.
     */
    List<String> remen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks views up in it. Binding must
        // come before initData and initListener, which use the bound fields.
        setContentView(R.layout.activity_baohuo_sousuo);
        ButterKnife.bind(this);
        initData();
        getIsJyBhlExchange();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this, "商品搜索");
    }

    private void initListener() {
        mTvChaxun.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mBtnSousuo.setOnClickListener(this);
        mLlTuijian00.setOnClickListener(this);
        mLlTuijian01.setOnClickListener(this);
        mLlTuijian02.setOnClickListener(this);
        mLlTuijian03.setOnClickListener(this);
        mLlTuijian04.setOnClickListener(this);
        mLlTuijian05.setOnClickListener(this);

        // Tag taps bypass the text box: the tapped word goes straight to keywordToSp, which saves
        // it and opens the results.
        mTagCloudLayoutLishi.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int pos) {
                keywordToSp(lishi[pos]);
            }
        });

        mTagCloudLayoutRemen.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int pos) {
                keywordToSp(remen.get(pos));
            }
        });

        mEdtSaomiao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                //显示右边图标
                Drawable drawable = mEdtSaomiao.getCompoundDrawables()[2];

                // Example: in a 600 px wide field with 20 px right padding and a 48 px icon, only
                // an ACTION_UP with x > 532 opens the scanner.
                if (drawable == null) {
                    flag = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables() is the right-hand drawable. A tap counts
                    // as hitting the scan icon when its x lies within the drawable's bounds
                    // width of the right padding edge. Only that ACTION_UP returns true; all other
                    // events return false and pass to the EditText.
                    if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mEdtSaomiao.getWidth() - mEdtSaomiao.getPaddingRight() - drawable.getBounds().width()) {
                        // Uses request code 1. The scanned text comes back to onActivityResult as
                        // the "result" extra.
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where","baohuo");
                        startActivityForResult(intent, 1);
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
                return flag;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither requestCode nor resultCode is checked. Any returned Intent, including one from
        // the record screens started with code 2, is used as a search keyword taken from its
        // "result" extra.
        if (data != null) {
            String resultSaoMiao = data.getStringExtra("result");
            keywordToSp(resultSaoMiao);
        }
    }

    /**
     * Asks the server for the store's exchange setting and stores the answer as the boolean
     * "isJyBhlExchange" in preferences.
     */
    private void getIsJyBhlExchange() {
        SubscriberOnNextListener<GetJyBhlExchangeListBean> onNext = new SubscriberOnNextListener<GetJyBhlExchangeListBean>() {

            @Override
            public void onNext(GetJyBhlExchangeListBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // Only data 1 or 0 writes the flag. An error response, or any other value, leaves
                // the previously stored value in place.
                if (!bean.isIsError()) {
                    if (bean.getData() == 1) {
                        SpUtils.putBoolean(BaoHuoSouSuoActivity.this,"isJyBhlExchange",true);
                    } else if (bean.getData() == 0) {
                        SpUtils.putBoolean(BaoHuoSouSuoActivity.this,"isJyBhlExchange",false);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }

        };
        // The JSON body is built by string concatenation from the inherited company and store
        // codes.
        String tbBiz = "{\"CompanyCode\":\"" + mCompanyCode + "\","
                + "\"shopcode\":\"" + mStoreCode + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNext, this, false), "HDStoreApp.Service.GetJyBhlExchangeList", tbBiz, GetJyBhlExchangeListBean.class);
    }

    private void initData() {
        //设置控件尺寸,添加Drawable，用于设置图标大小等
        Drawable saoMiaoDrawable = getResources().getDrawable(R.drawable.saomiao);
        // setCompoundDrawables draws a drawable at its own bounds, so the icon needs this square
        // mDimenSaoMiao size to show at all. The touch listener's hit test uses this same width.
        saoMiaoDrawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mEdtSaomiao.setCompoundDrawables(null, null, saoMiaoDrawable, null);

        // The adapters are kept in fields so the response callbacks and onStart can push data into
        // them later.
        mTagCloudLayoutLishi.setAdapter(mLiShiTagAdapter = new LiShiTagAdapter(this));
        mTagCloudLayoutRemen.setAdapter(mReMenTagAdapter = new ReMenTagAdapter(this));

        requestNetData();
    }

    /**
     * Starts two independent requests, hot words and recommendations, and each callback fills only
     * its own part of the screen.
     */
    private void requestNetData() {
        SubscriberOnNextListener<BaoHuoReMenBean> onNextReMen = new SubscriberOnNextListener<BaoHuoReMenBean>() {

            @Override
            public void onNext(BaoHuoReMenBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                // remen is assigned before the null check, and the adapter is updated only when
                // the list is non-null.
                remen = bean.getResult();

                if (remen == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                mReMenTagAdapter.setData(remen);
                mReMenTagAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoSouSuoActivity.this, message + ",  " + code);
            }
        };
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextReMen, this, true), INTERFACE_RE_MEN, "", BaoHuoReMenBean.class);

        SubscriberOnNextListener<BaoHuoTuiJianBean> onNextTuiJian = new SubscriberOnNextListener<BaoHuoTuiJianBean>() {

            @Override
            public void onNext(BaoHuoTuiJianBean baoHuoTuiJianBean) {

                if (baoHuoTuiJianBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                BaoHuoTuiJianBean.ResultBaohuoBean result = baoHuoTuiJianBean.getResult();

                if (result == null) {
                    throw new APIException(baoHuoTuiJianBean.getCode(), baoHuoTuiJianBean.getMsg());
                }
                mDataList = result.getDataList();

                mTuijian.setText(result.getRecommendName());

                setData(mDataList);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(BaoHuoSouSuoActivity.this, message + ",  " + code);
            }
        };

        // The body has unquoted keys: the store code and a fixed id of 1.
        String tbBiz = "{shopcode:\"" + mStoreCode + "\"" + ",id:1" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextTuiJian, this, true), INTERFACE_TUI_JIAN, tbBiz, BaoHuoTuiJianBean.class);


    }

    /**
     * Entry i fills slot i. Example: with 4 entries, slots 0–3 are filled and shown, and slots 4
     * and 5 are left as they were. Entries past index 5 match no case in switchViewData and are
     * ignored.
     */
    private void setData(List<BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean> dataList) {

        for (int i = 0; i < dataList.size(); i++) {

            BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean bean = dataList.get(i);
            switchViewData(i, bean);
        }
    }

    /**
     * Each case sets the caption, has Picasso load the thumbnail URL into the slot image
     * asynchronously, and then makes the row visible.
     */
    private void switchViewData(int i, BaoHuoTuiJianBean.ResultBaohuoBean.DataListBaohuoBean bean) {
        switch (i) {
            case 0:
                mTv00.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv00);
                mLlTuijian00.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTv01.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv01);
                mLlTuijian01.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTv02.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv02);
                mLlTuijian02.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTv03.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv03);
                mLlTuijian03.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTv04.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv04);
                mLlTuijian04.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTv05.setText(bean.getProductName());
                Picasso.with(this).load(bean.getThumbnailAddress()).into(mIv05);
                mLlTuijian05.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_baohuo_sousuo:
                finish();
                break;
            case R.id.tv_chaxun_baohuo_sousuo:
                showSelectRecord();
                break;
            case R.id.btn_sousuo_baohuo_sousuo:
                // The typed text is passed unchanged; an empty field makes keywordToSp do nothing.
                keywordToSp(mEdtSaomiao.getText().toString());
                break;
            case R.id.ll_tuijian00_sousuo:
                // Slot i maps to mDataList entry i, the entry switchViewData used to fill it; its
                // product code is passed to the detail screen.
                startBaoHuoDetailActivity(mDataList.get(0).getProductCode());
                break;
            case R.id.ll_tuijian01_sousuo:
                startBaoHuoDetailActivity(mDataList.get(1).getProductCode());
                break;
            case R.id.ll_tuijian02_sousuo:
                startBaoHuoDetailActivity(mDataList.get(2).getProductCode());
                break;
            case R.id.ll_tuijian03_sousuo:
                startBaoHuoDetailActivity(mDataList.get(3).getProductCode());
                break;
            case R.id.ll_tuijian04_sousuo:
                startBaoHuoDetailActivity(mDataList.get(4).getProductCode());
                break;
            case R.id.ll_tuijian05_sousuo:
                startBaoHuoDetailActivity(mDataList.get(5).getProductCode());
                break;
        }
    }

    private void startBaoHuoDetailActivity(String productCode) {
        Intent intent = new Intent(this, BaoHuoDetailActivity.class);
        intent.putExtra("ProductCode", productCode);
        startActivity(intent);
    }

    private void showSelectRecord() {
        // Tags 0 and 1 open record screens with request code 2, and onActivityResult also treats
        // their returned data as a keyword. Tags 2 and 3 start screens without waiting for a
        // result.
        String[] strings = {"报货记录", "积分报货记录", "调价记录", "调整上下限记录"};
        SelectDialog selectDialog = new SelectDialog(this, strings, "记录", false, new SelectDialog.SelectOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                switch (tag) {
                    case 0:
                        Intent intent = new Intent(BaoHuoSouSuoActivity.this, BaoHuoBaoHuoRecordActivity.class);
                        startActivityForResult(intent,2);
                        break;
                    case 1:
                        startActivityForResult(new Intent(BaoHuoSouSuoActivity.this, VIPBaoHuoRecordActivity.class),2);
                        break;
                    case 2:
                        startActivity(new Intent(BaoHuoSouSuoActivity.this, BaoHuoAdjustPriceActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(BaoHuoSouSuoActivity.this, BaoHuoUpperLowerLimitActivity.class));
                        break;
                }
            }
        });
        selectDialog.show();
    }

    /**
     * Saves the keyword as the newest history entry and opens the result screen. The list starts
     * from the history onStart last loaded; any earlier copy of the keyword is removed, and the
     * rest follow it with "$_" separators. Example: lishi {"a","b","c"} with keyword "b" gives
     * list [a, c], guanJianZi "$_a$_c" and the stored value "b$_a$_c". lishi itself is not changed
     * here; onStart rebuilds it from the stored string.
     */
    private void keywordToSp(String keyword) {
        List<String> list = new ArrayList<>();
        if (lishi != null) {
            list.addAll(Arrays.asList(lishi));//如果上一次使用过,写成上一次的数据
        }

        // An empty keyword changes no history and opens no search.
        if (!"".equals(keyword)) {
            String guanJianZi = "";

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(keyword)) {
                    list.remove(i);
                }
            }

            for (String s : list) {
                guanJianZi = guanJianZi + "$_" + s;
            }

            // With no earlier history guanJianZi stays empty, so the keyword is stored alone
            // without a trailing separator.
            mEdit.putString("seek_keyword", "".equals(guanJianZi) ? keyword : keyword + guanJianZi);

            // commit applies the change synchronously, before the result screen is started.
            mEdit.commit();

            Intent intent = new Intent(this, BaoHuoSeekResultActivity.class);
            intent.putExtra("seek_keyword", keyword);
            intent.putExtra("title", "搜索结果");
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate and again whenever the screen comes back into view, so a keyword
        // saved by keywordToSp shows up as a history tag on return. An empty or missing value
        // leaves lishi as it was. Example: "a$_b" gives {"a","b"}.
        String string = mSharedPreferences.getString("seek_keyword", "");
        if (!"".equals(string)) {
            // The history is capped at the newest 11 tags; older keywords are dropped. The "$" is
            // escaped because in a regex it would be the end-of-input anchor.
            String[] parts = string.split("\\$_");
            lishi = Arrays.copyOf(parts, Math.min(parts.length, 11));
            mLiShiTagAdapter.setData(lishi);
            mLiShiTagAdapter.notifyDataSetChanged();
        }
    }
}
