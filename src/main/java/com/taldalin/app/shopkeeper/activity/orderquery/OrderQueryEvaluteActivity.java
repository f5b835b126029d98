/*
 * Lets a merchant rate an order on three star scales, tick reason checkboxes in three categories,
 * attach up to five images and submit the evaluation, or, when started with the isLook extra,
 * fetch an existing evaluation and show it read-only. onCreate binds the views, initView reads the
 * intent, groups the checkboxes into three ordered lists and in view mode sends the query, and
 * initData attaches rating listeners that write stars into the shared resultBean. Submission
 * encodes each category's ticked boxes as their 1-based list positions joined by "|", and the
 * query path decodes that same format back into checkbox labels. Picked images are uploaded one at
 * a time by DTUploadImg and upload, which chain through their callbacks and append each server
 * result to imageList, the list shown in the grid and sent as PicUrl.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.is.activity.ImageSelectorActivity2;
import com.is.model.SelectMode;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderEvaluteImageAdapter;
import com.taldalin.app.shopkeeper.bean.GetOrderSelectEvluation;
import com.taldalin.app.shopkeeper.bean.OrderQueryEvaluateStatusBean;
import com.taldalin.app.shopkeeper.bean.OrderSelectEvluation;
import com.taldalin.app.shopkeeper.bean.UploadImage;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.FileUtil;
import com.taldalin.app.shopkeeper.utils.ImgCompressor;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单评价
 */

public class OrderQueryEvaluteActivity extends BaseActivity implements OrderEvaluteImageAdapter.ImageSelect {

    @Bind(R.id.orderquery_back)
    FrameLayout mOrderqueryBack;
    @Bind(R.id.orderquery_tv_name)
    TextView mOrderqueryTvName;
    @Bind(R.id.orderquery_top)
    RelativeLayout mOrderqueryTop;
    @Bind(R.id.rb_attitude)
    RatingBar mRbAttitude;
    @Bind(R.id.rb_quality)
    RatingBar mRbQuality;
    @Bind(R.id.rb_aging)
    RatingBar mRbAging;
    @Bind(R.id.cb_good_service_attitude)
    CheckBox mCbGoodServiceAttitude;
    @Bind(R.id.cb_bad_service_attitude)
    CheckBox mCbBadServiceAttitude;
    @Bind(R.id.cb_violent_discharge)
    CheckBox mCbViolentDischarge;
    @Bind(R.id.cb_Urged_the_seal)
    CheckBox mCbUrgedTheSeal;
    @Bind(R.id.cb_nocompliance_audit)
    CheckBox mCbNocomplianceAudit;
    @Bind(R.id.cb_product_good)
    CheckBox mCbProductGood;
    @Bind(R.id.cb_less_goods)
    CheckBox mCbLessGoods;
    @Bind(R.id.cb_goods_damaged)
    CheckBox mCbGoodsDamaged;
    @Bind(R.id.cb_Logistics_box_dirty)
    CheckBox mCbLogisticsBoxDirty;
    @Bind(R.id.cb_spell_box)
    CheckBox mCbSpellBox;
    @Bind(R.id.cb_Insufficient_shelf_life)
    CheckBox mCbInsufficientShelfLife;
    @Bind(R.id.cb_arrive_time_right)
    CheckBox mCbArriveTimeRight;
    @Bind(R.id.cb_arrive_time_late)
    CheckBox mCbArriveTimeLate;
    @Bind(R.id.cb_arrive_time_error)
    CheckBox mCbArriveTimeError;
    @Bind(R.id.et_suggest)
    EditText mEtSuggest;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.tv_attitude)
    TextView mTvAttitude;
    @Bind(R.id.ll_attitude)
    LinearLayout mLlAttitude;
    @Bind(R.id.tv_quality)
    TextView mTvQuality;
    @Bind(R.id.ll_quality)
    LinearLayout mLlQuality;
    @Bind(R.id.ll_quality1)
    LinearLayout mLlQuality1;
    @Bind(R.id.tv_aging)
    TextView mTvAging;
    @Bind(R.id.ll_aging)
    LinearLayout mLlAging;
    @Bind(R.id.tv_suggest)
    TextView mTvSuggest;
    @Bind(R.id.tv_addImage)
    TextView mTvAddImage;
    @Bind(R.id.tv_attitude_evaluate)
    TextView mTvAttitudeEvaluate;
    @Bind(R.id.tv_quality_evaluate)
    TextView mTvQualityEvaluate;
    @Bind(R.id.tv_aging_evaluate)
    TextView mTvAgingEvaluate;
    @Bind(R.id.ll_pstd2)
    LinearLayout mLlPstd2;

    /**
     * The position of a checkbox in each list, plus one, is the code sent to and read back from
     * the server, so reordering a list changes what stored codes mean.
     */
    private List<CheckBox> attitudeList = new ArrayList<>();//服务态度checkbox集合
    private List<CheckBox> qualityList = new ArrayList<>();//配送质量checkbox集合
    private List<CheckBox> ageList = new ArrayList<>();//配送时效checkbox集合
    /**
     * Order number from the launching intent; both the query and the submit request send it as
     * "num".
     */
    private String num;
    /**
     * Collects the user's stars and encoded selections until submit; initView creates it with zero
     * stars, and zero is read as "not rated yet".
     */
    private GetOrderSelectEvluation.DataBean.ResultBean resultBean;
    private boolean isLook;
    /**
     * Holds the server results of uploaded images; the adapter displays this same list,
     * ImageSelect uses its size to cap picks at five, and submit joins it with commas into PicUrl.
     */
    private List<String> imageList = new ArrayList<>();//添加的图片集合
    private OrderEvaluteImageAdapter adapter;
    private ProgressDialog mProgressDialog;
    /**
     * Results of the current upload batch only; it is cleared for each batch, and its size gives
     * the success count in the final toast.
     */
    private List<String> uploadImageList = new ArrayList<>();
    /**
     * Posted on EventBus after a successful submit so that other subscribers can react to the new
     * evaluation.
     */
    private OrderQueryEvaluateStatusBean mOrderQueryEvaluateStatusBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which reads the bound fields; initView must
        // run before initData's listeners fire, because it creates resultBean, the object those
        // listeners write to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderqueryevalute);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Attaches one listener per rating bar; each stores the truncated star count in resultBean and
     * shows a matching satisfaction word.
     */
    private void initData() {
        mOrderQueryEvaluateStatusBean = new OrderQueryEvaluateStatusBean();
        mRbAttitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The fromUser check keeps setRating calls made in view mode from touching
                // resultBean or the labels. The cast truncates, so a rating of 3.5 would be stored
                // as 3; a rating of 0 clears the label.
                if (fromUser) {
                    resultBean.setFWEvaluationStar((int) rating);
                    switch ((int) rating) {
                        case 0:
                            mTvAttitudeEvaluate.setText("");
                            break;
                        case 1:
                            mTvAttitudeEvaluate.setText("非常不满意");
                            break;
                        case 2:
                            mTvAttitudeEvaluate.setText("不满意");
                            break;
                        case 3:
                            mTvAttitudeEvaluate.setText("一般");
                            break;
                        case 4:
                            mTvAttitudeEvaluate.setText("满意");
                            break;
                        case 5:
                            mTvAttitudeEvaluate.setText("非常满意");
                            break;
                    }
                }
            }
        });
        mRbQuality.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same rule as the attitude bar: only user changes count, and the value goes to
                // the quality star field checked at submit.
                if (fromUser) {
                    resultBean.setPSQualityStar((int) rating);
                    switch ((int) rating) {
                        case 0:
                            mTvQualityEvaluate.setText("");
                            break;
                        case 1:
                            mTvQualityEvaluate.setText("非常不满意");
                            break;
                        case 2:
                            mTvQualityEvaluate.setText("不满意");
                            break;
                        case 3:
                            mTvQualityEvaluate.setText("一般");
                            break;
                        case 4:
                            mTvQualityEvaluate.setText("满意");
                            break;
                        case 5:
                            mTvQualityEvaluate.setText("非常满意");
                            break;
                    }
                }
            }
        });
        mRbAging.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same rule again for the timeliness bar; its star count is the third value
                // validated before submit.
                if (fromUser) {
                    resultBean.setPSSXStar((int) rating);
                    switch ((int) rating) {
                        case 0:
                            mTvAgingEvaluate.setText("");
                            break;
                        case 1:
                            mTvAgingEvaluate.setText("非常不满意");
                            break;
                        case 2:
                            mTvAgingEvaluate.setText("不满意");
                            break;
                        case 3:
                            mTvAgingEvaluate.setText("一般");
                            break;
                        case 4:
                            mTvAgingEvaluate.setText("满意");
                            break;
                        case 5:
                            mTvAgingEvaluate.setText("非常满意");
                            break;
                    }
                }
            }
        });
    }

    private void initView() {
        // A missing isLook extra means false, so the screen opens in edit mode by default.
        num = getIntent().getStringExtra("num");
        isLook = getIntent().getBooleanExtra("isLook", false);
        // The adapter is given imageList itself, so images appended in the upload callbacks appear
        // once notifyDataSetChanged is called; the grid shows three images per row.
        adapter = new OrderEvaluteImageAdapter(this, imageList, this, false);
        mRlv.setLayoutManager(new GridLayoutManager(this, 3));
        mRlv.setAdapter(adapter);
        mProgressDialog = new ProgressDialog(this);

        // Codes for attitude reasons: mCbGoodServiceAttitude is 1 and mCbNocomplianceAudit is 5.
        attitudeList.add(mCbGoodServiceAttitude);
        attitudeList.add(mCbBadServiceAttitude);
        attitudeList.add(mCbViolentDischarge);
        attitudeList.add(mCbUrgedTheSeal);
        attitudeList.add(mCbNocomplianceAudit);

        // Codes for quality reasons run from 1 for mCbProductGood to 6 for
        // mCbInsufficientShelfLife.
        qualityList.add(mCbProductGood);
        qualityList.add(mCbLessGoods);
        qualityList.add(mCbGoodsDamaged);
        qualityList.add(mCbLogisticsBoxDirty);
        qualityList.add(mCbSpellBox);
        qualityList.add(mCbInsufficientShelfLife);

        // Codes for timeliness reasons run from 1 for mCbArriveTimeRight to 3 for
        // mCbArriveTimeError.
        ageList.add(mCbArriveTimeRight);
        ageList.add(mCbArriveTimeLate);
        ageList.add(mCbArriveTimeError);

        // All three stars start at 0, so submit refuses to send until the user has set every
        // rating bar.
        resultBean = new GetOrderSelectEvluation.DataBean.ResultBean(0, 0, 0, "", "", "", "", "");
        //isLook=true表示查看评价
        if (isLook) {
            // The query's JSON is built by concatenation from num and the company and store codes
            // inherited from BaseActivity; onError is empty, so a failed query leaves the form as
            // it is.
            retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<GetOrderSelectEvluation>() {
                @Override
                public void onNext(GetOrderSelectEvluation getOrderSelectEvluation) {
                    // isIsError false means the returned result is filled into the view; otherwise
                    // only the server message is shown.
                    if (!getOrderSelectEvluation.isIsError()) {
                        GetOrderSelectEvluation.DataBean.ResultBean bean = getOrderSelectEvluation.getData().getResult();
                        mRbAttitude.setRating(bean.getFWEvaluationStar());
                        // setIsIndicator turns each bar into a read-only display, so the user
                        // cannot change a stored rating.
                        mRbAttitude.setIsIndicator(true);
                        mRbQuality.setRating(bean.getPSQualityStar());
                        mRbQuality.setIsIndicator(true);
                        mRbAging.setRating(bean.getPSSXStar());
                        mRbAging.setIsIndicator(true);
                        StringBuilder sb = new StringBuilder();
                        // PSTD holds attitude codes, and split needs "\\|" because split takes a
                        // regex. For example "1|3" yields the labels of the first and third
                        // attitude boxes joined as "A,C" after the trailing comma is cut off.
                        // Tokens with no matching position add nothing, and if none match,
                        // mTvAttitude keeps its layout text.
                        if (bean.getPSTD() != null) {
                            if (bean.getPSTD().contains("|")) {
                                List<String> stringList = Arrays.asList(bean.getPSTD().split("\\|"));
                                for (int i = 0; i < stringList.size(); i++) {
                                    for (int j = 0; j < attitudeList.size(); j++) {
                                        if (String.valueOf(j + 1).equals(stringList.get(i))) {
                                            sb.append(attitudeList.get(j).getText().toString() + ",");
                                        }
                                    }
                                }
                                if (!"".equals(sb.toString())) {
                                    mTvAttitude.setText(sb.toString().substring(0, sb.toString().length() - 1));
                                    mLlAttitude.setVisibility(View.GONE);
                                    mLlPstd2.setVisibility(View.GONE);
                                } else {
                                    mLlAttitude.setVisibility(View.GONE);
                                    mLlPstd2.setVisibility(View.GONE);
                                }
                            } else {
                                // A value without "|" is a single code; for example "2" shows the
                                // second attitude box's label, and the layouts are hidden only
                                // when a position matches.
                                for (int i = 0; i < attitudeList.size(); i++) {
                                    if (String.valueOf(i + 1).equals(bean.getPSTD())) {
                                        mTvAttitude.setText(attitudeList.get(i).getText().toString());
                                        mLlAttitude.setVisibility(View.GONE);
                                        mLlPstd2.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Decodes PSQuality the same way against qualityList, so valid codes are 1
                        // to 6, and fills mTvQuality.
                        StringBuilder sb1 = new StringBuilder();
                        if (bean.getPSQuality() != null) {
                            if (bean.getPSQuality().contains("|")) {
                                List<String> stringList = Arrays.asList(bean.getPSQuality().split("\\|"));
                                for (int i = 0; i < stringList.size(); i++) {
                                    for (int j = 0; j < qualityList.size(); j++) {
                                        if (String.valueOf(j + 1).equals(stringList.get(i))) {
                                            sb1.append(qualityList.get(j).getText().toString() + ",");
                                        }
                                    }
                                }
                                if (!"".equals(sb1.toString())) {
                                    mTvQuality.setText(sb1.toString().substring(0, sb1.toString().length() - 1));
                                    mLlQuality.setVisibility(View.GONE);
                                    mLlQuality1.setVisibility(View.GONE);
                                } else {
                                    mLlQuality.setVisibility(View.GONE);
                                    mLlQuality1.setVisibility(View.GONE);
                                }
                            } else {
                                for (int i = 0; i < qualityList.size(); i++) {
                                    if (String.valueOf(i + 1).equals(bean.getPSQuality())) {
                                        mTvQuality.setText(qualityList.get(i).getText().toString());
                                        mLlQuality.setVisibility(View.GONE);
                                        mLlQuality1.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Decodes PSSX the same way against ageList, with codes 1 to 3, and hides
                        // only mLlAging.
                        StringBuilder sb2 = new StringBuilder();
                        if (bean.getPSSX() != null) {
                            if (bean.getPSSX().contains("|")) {
                                List<String> stringList = Arrays.asList(bean.getPSSX().split("\\|"));
                                for (int i = 0; i < stringList.size(); i++) {
                                    for (int j = 0; j < ageList.size(); j++) {
                                        if (String.valueOf(j + 1).equals(stringList.get(i))) {
                                            sb2.append(ageList.get(j).getText().toString() + ",");
                                        }
                                    }
                                }
                                if (!"".equals(sb2.toString())) {
                                    mTvAging.setText(sb2.toString().substring(0, sb2.toString().length() - 1));
                                    mLlAging.setVisibility(View.GONE);
                                } else {
                                    mLlAging.setVisibility(View.GONE);
                                }
                            } else {
                                for (int i = 0; i < ageList.size(); i++) {
                                    if (String.valueOf(i + 1).equals(bean.getPSSX())) {
                                        mTvAging.setText(ageList.get(i).getText().toString());
                                        mLlAging.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // PicUrl is a comma-separated list. Several URLs go to the adapter as a
                        // new list, while a single URL replaces the contents of imageList. Each
                        // branch passes true to setData, unlike the false given when the adapter
                        // was built.
                        if (bean.getPicUrl() != null && bean.getPicUrl().length() > 0) {
                            if (bean.getPicUrl().contains(",")) {
                                List<String> asList = Arrays.asList(bean.getPicUrl().split(","));
                                adapter.setData(asList, true);
                                adapter.notifyDataSetChanged();
                            } else {
                                imageList.clear();
                                imageList.add(bean.getPicUrl());
                                adapter.setData(imageList, true);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            adapter.setData(imageList, true);
                            adapter.notifyDataSetChanged();
                        }
                        // Shows the stored suggestion text and hides the input, submit and
                        // add-image controls, leaving a read-only screen.
                        mTvSuggest.setText(bean.getSuggest());
                        mEtSuggest.setVisibility(View.GONE);
                        mBtnSubmit.setVisibility(View.GONE);
                        mTvAddImage.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(OrderQueryEvaluteActivity.this, getOrderSelectEvluation.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String message) {

                }
            }, this, true), "StoreOrder.Service.GetOrderSelectEvluation", "{\"num\":\"" + num
                    + "\",\"companycode\":\"" + mCompanyCode
                    + "\",\"shopcode\":\"" + mStoreCode + "\"}", GetOrderSelectEvluation.class);
        }
    }

    @OnClick({R.id.btn_submit, R.id.orderquery_back})
    public void onViewClicked(View view) {
        // Both bound views reach this method through the binder, and the view id decides between
        // leaving and submitting.
        switch (view.getId()) {
            case R.id.orderquery_back:
                finish();
                break;
            case R.id.btn_submit:
                // Checks run in a fixed order: the three stars, then the three checkbox groups.
                // The first gap found shows its toast and returns, so no request is sent.
                if (resultBean.getFWEvaluationStar() == 0) {
                    Toast.makeText(this, "请先对服务态度进行评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resultBean.getPSQualityStar() == 0) {
                    Toast.makeText(this, "请先对配送质量进行评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resultBean.getPSSXStar() == 0) {
                    Toast.makeText(this, "请先对配送时效进行评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds codes from ticked positions; for example, with the second and fourth
                // boxes ticked, sb becomes "2|4|" and is trimmed to "2|4". This is the format the
                // view-mode code splits on "|".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < attitudeList.size(); i++) {
                    if (attitudeList.get(i).isChecked()) {
                        sb.append(i + 1 + "|");
                    }
                }
                if (!"".equals(sb.toString())) {
                    resultBean.setPSTD(sb.substring(0, sb.length() - 1));
                } else {
                    Toast.makeText(this, "请选择配送态度", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < qualityList.size(); i++) {
                    if (qualityList.get(i).isChecked()) {
                        sb1.append(i + 1 + "|");
                    }
                }
                if (!"".equals(sb1.toString())) {
                    resultBean.setPSQuality(sb1.substring(0, sb1.length() - 1));
                } else {
                    Toast.makeText(this, "请选择配送质量", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < ageList.size(); i++) {
                    if (ageList.get(i).isChecked()) {
                        sb2.append(i + 1 + "|");
                    }
                }
                if (!"".equals(sb2.toString())) {
                    resultBean.setPSSX(sb2.substring(0, sb2.length() - 1));
                } else {
                    Toast.makeText(this, "请选择配送时效", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no uploaded images sb3 stays empty, and PicUrl keeps the empty string set
                // when resultBean was created.
                StringBuilder sb3 = new StringBuilder();
                for (int i = 0; i < imageList.size(); i++) {
                    sb3.append(imageList.get(i) + ",");
                }
                if (!"".equals(sb3.toString())) {
                    resultBean.setPicUrl(sb3.substring(0, sb3.length() - 1));
                }
                //转义用户输入，避免破坏JSON结构
                String suggest = mEtSuggest.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
                // Apart from suggest, the values are concatenated unescaped; the stars are sent as
                // quoted strings, and AddIp comes from SystemUtils.
                retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderSelectEvluation>() {
                    @Override
                    public void onNext(OrderSelectEvluation orderSelectEvluation) {
                        // On success the code shows the server message, posts the status bean for
                        // other subscribers and then closes the screen; on an error flag the user
                        // stays on the form to retry.
                        if (!orderSelectEvluation.isIsError()) {
                            Toast.makeText(OrderQueryEvaluteActivity.this, orderSelectEvluation.getData().getMsg(), Toast.LENGTH_SHORT).show();
                            mOrderQueryEvaluateStatusBean.setEvaluate("订单确认评价");
                            EventBus.getDefault().post(mOrderQueryEvaluateStatusBean);
                            finish();
                        } else {
                            Toast.makeText(OrderQueryEvaluteActivity.this, orderSelectEvluation.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(OrderQueryEvaluteActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }, this, true), "StoreOrder.Service.OrderSelectEvluation", "{\"num\":\"" + num
                        + "\",\"companycode\":\"" + mCompanyCode
                        + "\",\"shopcode\":\"" + mStoreCode
                        + "\",\"FWEvaluationStar\":\"" + resultBean.getFWEvaluationStar()
                        + "\",\"PSQualityStar\":\"" + resultBean.getPSQualityStar()
                        + "\",\"PSSXStar\":\"" + resultBean.getPSSXStar()
                        + "\",\"PSTD\":\"" + resultBean.getPSTD()
                        + "\",\"PSQuality\":\"" + resultBean.getPSQuality()
                        + "\",\"PSSX\":\"" + resultBean.getPSSX()
                        + "\",\"Suggest\":\"" + suggest
                        + "\",\"PicUrl\":\"" + resultBean.getPicUrl()
                        + "\",\"UserId\":\"" + mPhone
                        + "\",\"AddIp\":\"" + SystemUtils.getIPAddress(this) + "\"}", OrderSelectEvluation.class);
                break;
        }
    }

    @Override
    public void ImageSelect(int i) {
        ImageSelectorActivity2.start(this, 5 - imageList.size(), (5 - imageList.size()) > 1 ? SelectMode.MULTIPLE : SelectMode.SINGLE, true, true, false, 10, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with non-null data starts an upload, whatever requestCode or resultCode is.
        // The selected paths are read from the "outputList" extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            ArrayList<String> outputList = data.getStringArrayListExtra("outputList");
            // The batch list is cleared so the final toast counts only this batch, and the dialog
            // cannot be cancelled until DTUploadImg reaches the end of the list.
            uploadImageList.clear();
            mProgressDialog.setMessage("图片上传中，请稍候");
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            DTUploadImg(outputList, 0, 0);
        }
    }

    /**
     * 依次上传所选图片，较大的图片先压缩再上传
     */

    private void DTUploadImg(final List<String> path, int position, int index) {
        // Each call handles path[index], and the next index is started only from that file's
        // callback, so uploads run one after another. The chain ends when index equals the list
        // size. For example, with 3 paths and 2 successes, the toast reports 2 succeeded and 1
        // failed. position is passed along unchanged.
        if (index == path.size()) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "上传完成,成功" + uploadImageList.size() + "张,失败" + (path.size() - uploadImageList.size()) + "张!", Toast.LENGTH_SHORT).show();
        } else {
            final File file = new File(path.get(index));
            // Files shorter than 512 bytes are uploaded as they are; larger ones are compressed
            // first and sent through upload.
            if (file.length() < 512) {
                final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                // Each upload sends three multipart parts: a JSON BizData part naming the image
                // field and the store code, the image itself under "image", and an action part
                // naming the operation.
                RequestBody BizData = RequestBody.create(MediaType.parse("multipart/form-data"), "{\"FuncName\":\"" + "订单查询" + "\",\"FileKey\":\"image\",\"StoreCode\":\"" + mStoreCode + "\"}");
                RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"), "CommonUploadImage");
                final int finalIndex = index;
                Call<UploadImage> call = retrofitUtil.apiService.UpLoadIamge(BizData, body, action);
                final retrofit2.Callback<UploadImage> callback = new retrofit2.Callback<UploadImage>() {
                    @Override
                    public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                        UploadImage uploadImage = response.body();
                        // A missing body is routed to onFailure with the HTTP status, so the chain
                        // still moves on to the next file.
                        if (uploadImage == null) {
                            onFailure(call, new Exception("HTTP " + response.code()));
                            return;
                        }
                        Log.d("netWorkData", "netWorkData: " + uploadImage.toString() + "index" + finalIndex);
                        // A result counts as success only if the code is "0" and the result is not
                        // empty. It is added to uploadImageList before the recursive call, so the
                        // final count includes it.
                        if ("0".equals(uploadImage.getCode()) && !"".equals(uploadImage.getResult())) {
                            int index = finalIndex + 1;
                            uploadImageList.add(uploadImage.getResult());
                            imageList.add(uploadImage.getResult());
                            DTUploadImg(path, position, index);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A rejected upload still advances to the next file; the server
                            // message is shown only when it is not empty.
                            int index = finalIndex + 1;
                            String message = uploadImage.getMsg();
                            DTUploadImg(path, position, index);
                            if (!"".equals(message)) {
                                Toast.makeText(OrderQueryEvaluteActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                        FileUtil.deleteDir(file);
                    }

                    @Override
                    public void onFailure(Call<UploadImage> call, Throwable t) {
                        Log.d("netWorkData", "netWorkData: " + t.toString() + "index" + finalIndex);
                        int index = finalIndex + 1;
                        // A network failure also advances the chain, so one bad file does not stop
                        // the rest of the batch.
                        DTUploadImg(path, position, index);
                        FileUtil.deleteDir(file);
                    }
                };
                call.enqueue(callback);
            } else {
                int width = 0;
                int height = 0;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                // without loading the pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path.get(index), options);
                options.inJustDecodeBounds = false;
                //按长边计算压缩后的尺寸
                int i = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
                // The longest side selects a divisor: up to 1000 keeps the size, up to 2000 halves
                // it, below 4000 divides by 3, and 4000 or more divides by 4. For example,
                // 3000x2000 gives 1000x666 with integer division.
                if (i <= 1000) {
                    width = options.outWidth;
                    height = options.outHeight;
                } else if (i > 1000 && i <= 2000) {
                    width = options.outWidth / 2;
                    height = options.outHeight / 2;
                } else if (i > 2000 && i < 4000) {
                    width = options.outWidth / 3;
                    height = options.outHeight / 3;
                } else if (i >= 4000) {
                    width = options.outWidth / 4;
                    height = options.outHeight / 4;
                }
                // The compressor gets the target size and 512. On a non-zero status the original
                // file is uploaded after a toast; otherwise the compressed output file is
                // uploaded. Either way, upload continues the chain.
                ImgCompressor.getInstance(this).withListener(new ImgCompressor.CompressListener() {
                    @Override
                    public void onCompressStart() {

                    }

                    @Override
                    public void onCompressEnd(ImgCompressor.CompressResult imageOutPath) {
                        if (imageOutPath.getStatus() != 0) {
                            ToastUtil.showToast(OrderQueryEvaluteActivity.this, "图片压缩失败");
                            upload(file, index, path, position);
                        } else {
                            File file1 = new File(imageOutPath.getOutPath());
                            file1.length();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imageOutPath.getOutPath(), options);
                            options.inJustDecodeBounds = false;
                            upload(file1, index, path, position);
                        }
                    }
                }).starCompress(path.get(index), width, height, 512);
            }
        }
    }

    private void upload(final File file, final int index, final List<String> path, int position) {
        // Sends the same three-part request as the small-file branch in DTUploadImg, for a file
        // that is either the compressed output or the original after a failed compression.
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        RequestBody BizData = RequestBody.create(MediaType.parse("multipart/form-data"), "{\"FuncName\":\"" + "订单查询" + "\",\"FileKey\":\"image\",\"StoreCode\":\"" + mStoreCode + "\"}");
        RequestBody action = RequestBody.create(MediaType.parse("multipart/form-data"), "CommonUploadImage");
        final int finalIndex1 = index;
        Call<UploadImage> call = retrofitUtil.apiService.UpLoadIamge(BizData, body, action);
        final retrofit2.Callback<UploadImage> callback = new retrofit2.Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                UploadImage uploadImage = response.body();
                // A missing body is again turned into onFailure, so the batch keeps moving.
                if (uploadImage == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                Log.d("netWorkData", "netWorkData: " + uploadImage.toString() + "index" + finalIndex1);
                // Here the recursive call comes before imageList.add, but the final toast counts
                // uploadImageList, which was already updated, so the totals stay the same.
                if ("0".equals(uploadImage.getCode()) && !"".equals(uploadImage.getResult())) {
                    int index = finalIndex1 + 1;
                    uploadImageList.add(uploadImage.getResult());
                    DTUploadImg(path, position, index);
                    imageList.add(uploadImage.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    // A rejected upload advances the chain and shows the server message, or a
                    // generic retry message when that message is empty.
                    int index = finalIndex1 + 1;
                    DTUploadImg(path, position, index);
                    String message = uploadImage.getMsg();
                    if ("".equals(message)) {
                        Toast.makeText(OrderQueryEvaluteActivity.this, "图片上传失败,请稍候再试", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderQueryEvaluteActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
                FileUtil.deleteDir(file);
            }

            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                Log.d("netWorkData", "netWorkData: " + t.toString() + "index" + finalIndex1);
                // Moves on to the next file after a transport failure, just like the direct-upload
                // callback.
                int index = finalIndex1 + 1;
                DTUploadImg(path, position, index);
                FileUtil.deleteDir(file);
            }
        };
        call.enqueue(callback);
    }
}
