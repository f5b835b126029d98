/*
 * Shows one order's electronic sign-off receipt, filled from three network calls. onCreate sets
 * the layout, binds the views, and then initView reads the "wmscompany" extra and sends three
 * requests: receipt header, store information and discount numbers. Each request body is JSON
 * built from that extra and/or the inherited mCompanyCode and mStoreCode. Each successful response
 * fills its own group of views through setInfo, setShopInfo or setDiscountInfo. None reads
 * another's result, so the order in which responses arrive does not matter. The back view closes
 * the screen.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.content.Intent;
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
import com.taldalin.app.shopkeeper.bean.OrderQueryShopInfoBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * 电子签收单
 */
public class ElectronicReceipt_HXActivity extends BaseActivity {
    @Bind(R.id.hx_tv_name)
    TextView mHxTvName;
    @Bind(R.id.hx_shopcode1)
    TextView mHxShopcode1;
    @Bind(R.id.hx_shopcode2)
    TextView mHxShopcode2;
    @Bind(R.id.hx_inputcar_tip)
    TextView mHxInputcarTip;
    @Bind(R.id.hx_writetip)
    TextView mHxWritetip;
    @Bind(R.id.hx_address1)
    FocusTextView mHxAddress1;
    @Bind(R.id.hx_phone1)
    TextView mHxPhone1;
    @Bind(R.id.hx_phone2)
    TextView mHxPhone2;
    @Bind(R.id.hx_shopman_phone)
    TextView mHxShopmanPhone;
    @Bind(R.id.hx_car)
    TextView mHxCar;
    @Bind(R.id.hx_driver_name)
    TextView mHxDriverName;
    @Bind(R.id.hx_salecompany1)
    TextView mHxSalecompany1;
    @Bind(R.id.hx_receive1)
    TextView mHxReceive1;
    @Bind(R.id.hx_myj_tip)
    FocusTextView mHxMyjTip;
    @Bind(R.id.hx_discount_area)
    FocusTextView mHxDiscountArea;
    @Bind(R.id.hx_detail_num1)
    TextView mHxDetailNum1;
    @Bind(R.id.hx_deliver_money)
    TextView mHxDeliverMoney;
    @Bind(R.id.hx_more_money)
    TextView mHxMoreMoney;
    @Bind(R.id.hx_sum_money1)
    TextView mHxSumMoney1;
    @Bind(R.id.hx_remark)
    FocusTextView mHxRemark;
    @Bind(R.id.hx_reason1)
    TextView mHxReason1;
    @Bind(R.id.hx_recevier_phone1)
    TextView mHxRecevierPhone1;
    @Bind(R.id.hx_salecompany2)
    TextView mHxSalecompany2;
    @Bind(R.id.hx_receive2)
    TextView mHxReceive2;
    @Bind(R.id.hx_caitian_tip)
    TextView mHxCaitianTip;
    @Bind(R.id.hx_detail_num2)
    TextView mHxDetailNum2;
    @Bind(R.id.hx_sum_money2)
    TextView mHxSumMoney2;
    @Bind(R.id.hx_reason2)
    TextView mHxReason2;
    @Bind(R.id.hx_recevier_phone2)
    TextView mHxRecevierPhone2;
    @Bind(R.id.hx_red)
    TextView mHxRed;
    @Bind(R.id.hx_white)
    TextView mHxWhite;
    @Bind(R.id.hx_back)
    FrameLayout mHxBack;


    /**
     * Holds the "wmscompany" intent extra and is sent as num in the header and discount requests.
     * getStringExtra returns null when the extra is absent; string concatenation then writes the
     * text null into the JSON.
     */
    private String mWmscompany;

    //页面数据
    private String shopMan = "";
    /**
     * Contact strings start as "" and setShopInfo replaces each one with the response value or "".
     * This keeps the "name phone" concatenation from ever printing null.
     */
    private String shopDriector = "";
    private String shopManager = "";
    private String shopManagerPhone = "";
    private String shopManPhone = "";
    private String shopDriectorPhone = "";
    /**
     * mTip1, mTip2 and mTip7 collect comma-separated TypeNum values for order types 1, 2 and 7
     * before setDiscountInfo displays them.
     */
    private String mTip1 = "";//门脸折
    private String mTip2 = "";//区域折
    private String mTip7 = "";//菜田折

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: setContentView must come before ButterKnife.bind so the ids exist,
        // and bind must come before initView, whose code and callbacks write to bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronicreceipt_hx);
        ButterKnife.bind(this);

        initView();//初始化View
        initData();//初始化数据
        initListener();//初始化监听
    }

    private void initView() {
        mHxTvName.setText("电子签收单");
        //获取上个界面传过来的单号
        Intent intentFrom = getIntent();
        // Must be read before the requests below, since getDetailInfo and getDiscountInfo put this
        // value into their bodies.
        mWmscompany = intentFrom.getStringExtra("wmscompany");

        //接口请求 详情信息 获取打印单主信息数据
        getDetailInfo();

        //接口请求 门店信息 打印单门店信息数据
        getShopInfo();

        //接口请求 折扣单等信息 折扣单等信息数据
        getDiscountInfo();

    }
    /**
     * Posts to StoreOrder.Service.GetReceipt and parses the reply into OrderQueryReceiptMainBean.
     * Only a non-error reply with a non-null result reaches setInfo.
     */
    private void getDetailInfo() {

        // The body sends num from the intent with the shop's company and store codes, as the other
        // two requests do.
        String Str = "{\"num\":\"" + mWmscompany + "\",\"companycode\":\""+ mCompanyCode + "\",\"shopcode\":\""  + mStoreCode  + "\"}";

        //打印请求头
        Log.d("lcx", "request detail head: " + Str);
        // retrofitUtil.getHttpBean takes the subscriber, the service name, the JSON body and the
        // bean class to parse into. ProgressSubscriber wraps the listener together with this
        // activity as context.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryReceiptMainBean>() {
            @Override
            public void onNext(OrderQueryReceiptMainBean orderQueryReceiptMainBean) {
                // A null reply or one flagged isIsError throws APIException from onNext. Otherwise
                // getData().getResult() is read, and a null result leaves the header views as they
                // are.
                if (orderQueryReceiptMainBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (orderQueryReceiptMainBean.isIsError()) {
                        throw new APIException("访问异常", " patrolCheckMainBean false");
                    } else {
                        if(orderQueryReceiptMainBean == null){
                            throw new APIException("访问异常", "rowsList == null");
                        }else{
                            OrderQueryReceiptMainBean.DataBean.ResultBean orderQueryReceiptMainBeanresult = orderQueryReceiptMainBean.getData().getResult();
                            if(orderQueryReceiptMainBeanresult != null){
                                setInfo(orderQueryReceiptMainBeanresult);//打印单主信息
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(String code, String error) {
                // Request failures show a short TastyToast error that includes the code and
                // message given to onError.
                TastyToast.makeText(ElectronicReceipt_HXActivity.this, "请求数据异常" + "  Code:" + code + " Message:" + error, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }, ElectronicReceipt_HXActivity.this, true), "StoreOrder.Service.GetReceipt", Str, OrderQueryReceiptMainBean.class);

    }

    /**
     * Writes the receipt header into the views, using "" for any null string so a missing field
     * clears its view. mHxShopcode1 comes from mStoreCode, not from the reply.
     */
    private void setInfo(OrderQueryReceiptMainBean.DataBean.ResultBean head) {
        //门店
        mHxShopcode1.setText(mStoreCode);
        if(head.get_FLINEARCH() != null){
            mHxShopcode2.setText(head.get_FLINEARCH());
        }else{
            mHxShopcode2.setText("");
        }
        if(head.get_NUM() != null){
            mHxInputcarTip.setText(head.get_NUM());
        }else{
            mHxInputcarTip.setText("");
        }
        if(head.get_fstkcode() != null && head.get_fstkcode() != null){
            mHxWritetip.setText(head.get_fstkcode());
        }else{
            mHxWritetip.setText("");
        }
        if(head.get_FLICENSE() != null && head.get_FLICENSE() != null){
            mHxCar.setText(head.get_FLICENSE());
        }else{
            mHxCar.setText("");
        }
        if(head.get_driverId() != null && head.get_driverId() != null){
            mHxDriverName.setText(head.get_driverId());
        }else{
            mHxDriverName.setText("");
        }
        // A count of 0 is shown as an empty view rather than "0". For example, 12 is shown as "12"
        // here and again in mHxDetailNum2.
        if(head.get_varietyCount() != 0){
            mHxDetailNum1.setText(String.valueOf(head.get_varietyCount()));
        }else{
            mHxDetailNum1.setText("");
        }
        // get_storeTotal feeds three views, mHxDeliverMoney, mHxSumMoney1 and mHxSumMoney2, so
        // those three always show the same text.
        if(head.get_storeTotal() != null){
            mHxDeliverMoney.setText(head.get_storeTotal());
        }else{
            mHxDeliverMoney.setText("");
        }
        if(head.get_ykTotal() != null){
            mHxMoreMoney.setText(head.get_ykTotal());
        }else{
            mHxMoreMoney.setText("");
        }
        if(head.get_storeTotal() != null){
            mHxSumMoney1.setText(head.get_storeTotal());
        }else{
            mHxSumMoney1.setText("");
        }

        if(head.get_varietyCount() != 0){
            mHxDetailNum2.setText(String.valueOf(head.get_varietyCount()));
        }else{
            mHxDetailNum2.setText("");
        }
        //总计  (同实签收)
        if(head.get_storeTotal() != null){
            mHxSumMoney2.setText(head.get_storeTotal());
        }else{
            mHxSumMoney2.setText("");
        }

    }

    /**
     * Left empty; all loading starts from initView.
     */
    private void initData() {

    }

    /**
     * Posts to StoreOrder.Service.GetStoreInfo with only the company and store codes. The result
     * depends on the store, not on the order number.
     */
    private void getShopInfo() {

        // shopcode – 门店编号, companycode – 公司编号
        String Str = "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\"}";
        Log.d("lcx", "折扣单等信息: " + Str);
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryShopInfoBean>() {
            @Override
            public void onNext(OrderQueryShopInfoBean orderQueryShopInfoBean) {
                if (orderQueryShopInfoBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (orderQueryShopInfoBean.isIsError()) {
                        throw new APIException("访问异常", " patrolCheckMainBean false");
                    } else {
                        if(orderQueryShopInfoBean == null){
                            throw new APIException("访问异常", "rowsList == null");
                        }else{
                            OrderQueryShopInfoBean.DataBean.ResultBean orderQueryShopInfoBeanresult = orderQueryShopInfoBean.getData().getResult();
                            if(orderQueryShopInfoBeanresult != null){
                                    setShopInfo(orderQueryShopInfoBeanresult);//门店信息

                            }
                        }
                    }
                }
            }
            @Override
            public void onError(String code, String error) {
                TastyToast.makeText(ElectronicReceipt_HXActivity.this, "请求数据异常" + "  Code:" + code + " Message:" + error, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }, ElectronicReceipt_HXActivity.this, true), "StoreOrder.Service.GetStoreInfo", Str, OrderQueryShopInfoBean.class);

    }

    /**
     * Each null string from the reply becomes "" before use. The address is shown directly, and
     * three contact lines are composed as name, space, phone.
     */
    private void setShopInfo(OrderQueryShopInfoBean.DataBean.ResultBean head) {
        //页面
        if(head.getADDRESS() != null){
            mHxAddress1.setText(head.getADDRESS());
        }else{
            mHxAddress1.setText("");
        }
        if(head.getShopman() != null){
            shopMan = head.getShopman();
        }else{
            shopMan = "";
        }

        if(head.getManager() != null){
            shopManager = head.getManager();
        }else{
            shopManager = "";
        }

        if(head.getInstructorUserName() != null){
            shopDriector = head.getInstructorUserName();
        }else{
            shopDriector = "";
        }

        //电话 (shopman)
        if(head.getPhone1() != null){
            shopManPhone = head.getPhone1();
        }else{
            shopManPhone = "";
        }

        //电话 (manager)
        if(head.getPhone2() != null){
            shopManagerPhone = head.getPhone2();
        }else{
            shopManagerPhone = "";
        }
        if(head.getInstructorCellphoneNumber() != null){
            shopDriectorPhone = head.getInstructorCellphoneNumber();
        }else{
            shopDriectorPhone = "";
        }
        // The pairing is: mHxPhone1 shows the manager with phone2, mHxPhone2 the instructor, and
        // mHxShopmanPhone the shopman with phone1. For example, name "M" and phone "100" give "M
        // 100"; if both are missing, the view shows a single space.
        mHxPhone1.setText(shopManager + " " + shopManagerPhone);
        mHxPhone2.setText(shopDriector + " " + shopDriectorPhone);
        mHxShopmanPhone.setText(shopMan + " " + shopManPhone);

        //门店名字
        if(head.getStoreName() != null && head.getStoreName().length()>0){
            mHxReceive1.setText(head.getStoreName());
        }else {
            mHxReceive1.setText("");
        }
        if(head.getStoreName() != null && head.getStoreName().length()>0){
            mHxReceive2.setText(head.getStoreName());
        }else {
            mHxReceive2.setText("");
        }
    }

    /**
     * Posts to StoreOrder.Service.GetTypeNum with the same body as getDetailInfo and parses the
     * reply into OrderQueryDiscountBean.
     */
    private void getDiscountInfo() {

        String Str = "{\"num\":\"" + mWmscompany + "\",\"companycode\":\""+ mCompanyCode + "\",\"shopcode\":\""  + mStoreCode  + "\"}";
        Log.d("lcx", "折扣单等信息: " + Str);
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryDiscountBean>() {
            @Override
            public void onNext(OrderQueryDiscountBean orderQueryDiscountBean) {
                if (orderQueryDiscountBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (orderQueryDiscountBean.isIsError()) {
                        throw new APIException("访问异常", " patrolCheckMainBean false");
                    } else {
                        if(orderQueryDiscountBean == null){
                            throw new APIException("访问异常", "rowsList == null");
                        }else{
                            OrderQueryDiscountBean.DataBean.ResultBean orderQueryDiscountBeanresult = orderQueryDiscountBean.getData().getResult();
                                // A null result, null rows or an empty row list skips
                                // setDiscountInfo, so the three tip views keep whatever they
                                // showed before.
                                List<OrderQueryDiscountBean.DataBean.ResultBean.RowsBean> detailRows = orderQueryDiscountBeanresult != null ? orderQueryDiscountBeanresult.getRows() : null;
                                if(detailRows != null && !detailRows.isEmpty() ){
                                    setDiscountInfo(detailRows);//折扣单信息
                                }
                        }
                    }
                }
            }
            @Override
            public void onError(String code, String error) {
                TastyToast.makeText(ElectronicReceipt_HXActivity.this, "请求数据异常" + "  Code:" + code + " Message:" + error, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }, ElectronicReceipt_HXActivity.this, true), "StoreOrder.Service.GetTypeNum", Str, OrderQueryDiscountBean.class);

    }

    /**
     * Groups each row's TypeNum by get_ordertype: 1 goes to mTip1, 2 to mTip2 and 7 to mTip7.
     * Other types, and null or empty TypeNum values, are skipped.
     */
    private void setDiscountInfo(List<OrderQueryDiscountBean.DataBean.ResultBean.RowsBean> head) {

        for (int i = 0; i < head.size(); i++) {
            //          1 (Int32) - 门脸折 , 2 (Int32) - 区域折 ,7 (Int32)  - 菜田折
            int type = head.get(i).get_ordertype();
            String typeNum = head.get(i).get_TypeNum();
            // Trace: rows (1,"A1"), (2,"B"), (1,"A2") build mTip1 as "A1,A2," and mTip2 as "B,".
            // After trimming, these show as "A1,A2" and "B".
            if (type == 1) {//门脸折
                if (typeNum != null && typeNum.length() > 0) {
                    mTip1 = mTip1 + typeNum + ",";
                }
            } else if (type == 2) {//区域折
                if (typeNum != null && typeNum.length() > 0) {
                    mTip2 = mTip2 + typeNum + ",";
                }
            } else if (type == 7) {//菜田折
                if (typeNum != null && typeNum.length() > 0) {
                    mTip7 = mTip7 + typeNum + ",";
                }
            }
        }

        //遍历完成后按类型显示
        if (mTip1.length() > 0) {
            String lastStr = mTip1.substring(mTip1.length() - 1, mTip1.length());
            if (lastStr.equals(",")) {
                mTip1 = mTip1.substring(0, mTip1.length() - 1);//去掉最后一个逗号
            }
            mHxMyjTip.setText(mTip1);
        } else {
            mHxMyjTip.setText("");
        }
        if (mTip2.length() > 0) {
            String lastStr = mTip2.substring(mTip2.length() - 1, mTip2.length());
            if (lastStr.equals(",")) {
                mTip2 = mTip2.substring(0, mTip2.length() - 1);//去掉最后一个逗号
            }
            mHxDiscountArea.setText(mTip2);
        } else {
            mHxDiscountArea.setText("");
        }
        if (mTip7.length() > 0) {
            String lastStr = mTip7.substring(mTip7.length() - 1, mTip7.length());
            if (lastStr.equals(",")) {
                mTip7 = mTip7.substring(0, mTip7.length() - 1);//去掉最后一个逗号
            }
            mHxCaitianTip.setText(mTip7);
        } else {
            mHxCaitianTip.setText("");
        }
    }

    private void initListener() {

    }

    /**
     * Reached through the debounced listener set by the ViewBinder. finish closes this screen and
     * returns to the one that opened it.
     */
    @OnClick({R.id.hx_back})
    public void onViewClicked() {

        finish();

    }

}
