/*
 * Shows a list of new products that a shop can report quantities for, one row per product, and
 * sends those reports to the server. getView fills a recycled row from the product bean at that
 * position, then calls initListener to attach the quantity stepper, the submit button and the
 * detail button. Submitting posts the quantity through SendBaoHuo. On success, getBaohuoNum
 * fetches the latest reported count, stores it in the same bean and refreshes the list, so getView
 * shows it. One product-detail dialog, built in the constructor, is shared by all rows and
 * refilled by setDetailData before each show.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinLeiBieBean;
import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoods2ReportActivity;
import com.taldalin.app.shopkeeper.bean.BaoHuoGoBackBean;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the shop, company and user identifiers for the requests it builds, plus the hosting
 * activity, used for inflation, dialogs, toasts and navigation.
 */
public class NewGoods2ReportLeiBieAdapter extends BaseAdapter {

    private BaseActivity mActivity;
    /**
     * The rows shown; the list reference is kept as given by setData, and the beans in it are
     * updated in place when a new reported count arrives.
     */
    private List<XinPinLeiBieBean.DataBean.RowsBean> mData;
    private String mStoreCode;
    private String mCompanyCode;
    private String mUserId;
    private AlertDialog mProductDetailDialog;

    public NewGoods2ReportLeiBieAdapter(BaseActivity activity,
                                        String storeCode,
                                        String companyCode,
                                        String userId,
                                        ProgressDialog progressDialog) {
        mActivity = activity;
        mStoreCode = storeCode;
        mCompanyCode = companyCode;
        mUserId = userId;
        mProgressDialog = progressDialog;
        // Must run here so the dialog and its bound text views exist before any row's detail
        // button can be tapped.
        initDetailDialog();
    }

    @Override
    public int getCount() {
        // A null list, before setData is first called, counts as no rows rather than failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.SelCheapGift_BySave_APPV2";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are recycled: a new view is inflated and its holder stored in the tag only when
        // convertView is null; otherwise the stored holder is reused, so every field below must be
        // reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_newgoods_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final XinPinLeiBieBean.DataBean.RowsBean result = mData.get(position);

        // A count of 0 hides the previous-count block with INVISIBLE, which keeps its space so the
        // row height does not change; any other count is shown as a number.
        if (result.getBaoHuoNum() == 0) {
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvOldNumber.setText(String.valueOf(result.getBaoHuoNum()));
        }

        // Name, specifications and code are joined with three spaces each, and a null part becomes
        // empty; for example, name A with null specifications and code 123 shows A, six spaces,
        // then 123.
        viewHolder.mTvProductNameS.setText((result.getProductName() == null ? "" : result.getProductName())
            + "   " + (result.getProductSpecifications() == null ? "" : result.getProductSpecifications())
            + "   " + (result.getProductCode() == null ? "" : result.getProductCode()));
        // Numeric fields equal to 0 are shown blank, and object fields that are null are shown
        // blank, so an unset value never appears as 0 or null.
        viewHolder.tvPifajia.setText(result.getNowGrantPrice() == 0 ? "" : String.valueOf(result.getNowGrantPrice()));
        viewHolder.tvLingshoujia.setText(result.getShopSalePrice() == 0 ? "" : String.valueOf(result.getShopSalePrice()));
        viewHolder.tvBaozhiqi.setText(result.getValidPeriod() == 0 ? "" : String.valueOf(result.getValidPeriod()));
        viewHolder.tvMaolilv.setText(result.getGPRatio() == null ? "" : String.valueOf(result.getGPRatio()));
        viewHolder.tvCuxiaofangshi.setText(result.getPromosMode() == null ? "" : String.valueOf(result.getPromosMode()));
        viewHolder.tvPeihuuodanwei.setText(result.getPickingUnits() == 0 ? "" : String.valueOf(result.getPickingUnits()));
        viewHolder.tvJianyibaohuoshu.setText(result.getJYBHL() == 0 ? "" : String.valueOf(result.getJYBHL()));
        String thumbnail = result.getThumbnailAddress();
        // The row image comes from the thumbnail address; empty and null addresses are both passed
        // to Picasso as null.
        Picasso.with(mActivity).load(thumbnail == null || thumbnail.isEmpty() ? null : thumbnail).into(viewHolder.mIv);


        // The typed quantity is cleared on every bind, so a value entered in one row never shows
        // up after the view is recycled for another product.
        viewHolder.mValue.setText("");

        // Listeners are reattached each time because the captured position and bean belong to this
        // bind, not to the view's earlier use.
        initListener(viewHolder, position, result);
        viewHolder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = result.getThumbnailAddress();
                // Tapping the image does nothing when the row has no thumbnail address.
                if (url != null && !"".equals(url)) {
                    // Posts an event tagged showDialog_DailySpecialsBaoHuo on the default EventBus
                    // before the full image load starts.
                    EventBus.getDefault().post(new EventBusDTUploadImg("showDialog_DailySpecialsBaoHuo","",0,0));
                    // The target is kept in a field because Picasso holds targets only weakly; a
                    // local target could be collected before the bitmap arrives.
                    mTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                            // Writing the PNG to disk happens off the calling thread, in a new
                            // thread for each load.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The file name is the current time in milliseconds with
                                        // .png appended, placed in the app cache directory, so
                                        // each tap writes a new file.
                                        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
                                        File dcimFile = new File(mActivity.getCacheDir(), fileName);
                                        FileOutputStream ostream = new FileOutputStream(dcimFile);
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                                        ostream.close();
                                        // The saved file becomes a one-image list, passed as both
                                        // lists to ImagePreviewActivity.startPreview.
                                        ArrayList<Image> images = new ArrayList<>();
                                        images.add(new Image(dcimFile.getPath(), 0));
                                        ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);

                                        mProgressDialog.dismiss();

                                        // Clearing the field releases the target once the preview
                                        // has started.
                                        mTarget = null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mProgressDialog.dismiss();
                                        ToastUtil.showToast(mActivity, "图片打开失败");
                                    }
                                }
                            }).start();
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // On a failed load, the progress dialog is dismissed and the target
                            // released, with no message shown.
                            mProgressDialog.dismiss();
                            mTarget = null;
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    // Starts the load into the field-held target; a later tap on any row replaces
                    // mTarget with a new target.
                    Picasso.with(mActivity).load(url).into(mTarget);

                }

            }
        });


        // Tapping the row area stores the row position under the key click via SpUtils, then opens
        // the detail screen with the product code as the ProductCode extra.
        viewHolder.ll_newgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转报货详情
                SpUtils.putString(mActivity, "click", String.valueOf(position));
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", String.valueOf(result.getProductCode()));
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Shared by all rows: only the most recently started image load is held here.
     */
    private Target mTarget;
    /**
     * Dialog passed in by the constructor; image loads dismiss it when they finish or fail.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Attaches the row's stepper, submit, cursor and detail listeners. The stepper keeps the field
     * at whole multiples of pickingUnits; a unit of 0 steps by one, as integer division by 0 throws.
     */
    private void initListener(final ViewHolder viewHolder, final int position, final XinPinLeiBieBean.DataBean.RowsBean result) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0. Worked example for plus: text 7 with pickingUnits 6
                // gives 7/6 = 1, then (1+1)*6 = 12, so a value off the grid is rounded down before
                // stepping up.
                String val = viewHolder.mValue.getText().toString();
                val = "".equals(val) ? "0" : val;
                int value = Integer.parseInt(val);

                int pickingUnits = result.getPickingUnits();
                if (pickingUnits == 0) {
                    pickingUnits = 1;
                }
                value = value / pickingUnits;
                viewHolder.mValue.setText(String.valueOf((value + 1) * pickingUnits));
            }
        });

        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                val = "".equals(val) ? "0" : val;
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                if (pickingUnits == 0) {
                    pickingUnits = 1;
                }
                // Minus: a value below one unit drops to 0; otherwise it rounds down to a whole
                // unit and steps one down. For example, 13 with unit 6 gives 13/6 = 2, then
                // (2-1)*6 = 6, and 7 gives 0.
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
            }
        });

        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = viewHolder.mValue.getText().toString();
                // Empty text or a value of 0 shows a toast and sends nothing; any other integer
                // text is passed on as the quantity string.
                if ("".equals(value) || Integer.parseInt(value) == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                    return;
                }
                SendBaoHuo(result, value, viewHolder);
            }
        });

        // The holder's previous watcher is removed before a new one is added; since holders are
        // reused, skipping this would stack one more watcher on every bind.
        viewHolder.mValue.removeTextChangedListener(viewHolder.mWatcher);
        viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including the stepper's setText
                // calls; moving the selection does not change the text, so it does not fire this
                // watcher again.
                viewHolder.mValue.setSelection(s.length());
            }
        };
        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher);

        viewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is refilled with this row's bean just before it is shown, since the
                // same dialog serves every row.
                if (mProductDetailDialog != null) {
                    setDetailData(result);
                    mProductDetailDialog.show();
                }
            }
        });
    }

    /**
     * 报货
     */
    private void SendBaoHuo(final XinPinLeiBieBean.DataBean.RowsBean res, final String value, final ViewHolder viewHolder) {


        SubscriberOnNextListener<BaoHuoGoBackBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoGoBackBean>() {

            @Override
            public void onNext(BaoHuoGoBackBean bean) {
                // A null response becomes an APIException with a timeout message, and a response
                // without a result becomes one carrying the server's code and message; both are
                // thrown out of onNext.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                BaoHuoGoBackBean.ResultBean resultBean = bean.getResult();
                if (resultBean == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                String echoCode = resultBean.getEchoCode();

                // An echo code equal to the text 0 is success; any other code is shown to the user
                // together with its echo message.
                if("0".equals(echoCode)){
                    //显示Toast
                    ToastBaoHuoUtil.showCustomToast(mActivity, new String[]{"报货成功!",res.getProductName(),"数量: "+value,"","","",""}, R.layout.baohuo_toast);
                    // On success the field is cleared, then the product code is wrapped in
                    // backslash-escaped quotes so it can be dropped into the escaped inner string
                    // that getBaohuoNum builds.
                    viewHolder.mValue.setText("");
                    //查询最新报货数量，以便更新显示
                    //包装数据
                    String[] Gdcodes = {"\\\"" + res.getProductCode() + "\\\""};
                    //调用接口
                    getBaohuoNum(Gdcodes,res);
                }else{
                    ToastUtil.showToast(mActivity, resultBean.getEchoCode() + ",  " + resultBean.getEchoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Failures reported through the subscriber only show the code and message; the
                // field keeps the entered quantity.
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };
        // The body is an object whose requestParams value is itself a string, so inner quotes are
        // written as a backslash plus a quote; the quantity goes in unquoted as a number, and the
        // user's IP comes from SystemUtils.
        String requestData = "{requestParams:\"{ShopCode:\\\"" + mStoreCode
            + "\\\",ProductCode:\\\"" + res.getProductCode()
            + "\\\",ProductGID:0,BaoHuoModule:\\\"1002\\\",Number:" + value
            + ",UserID:\\\"" + mUserId
            + "\\\",UserIP:\\\"" + SystemUtils.getIPAddress(mActivity)
            + "\\\",Source:\\\"shopapp\\\"}\"}";

        // The call goes through the activity's static retrofitUtil with a ProgressSubscriber that
        // receives the listener above; the response is parsed as BaoHuoGoBackBean.
        NewGoods2ReportActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true), "ShopApp.Service.SendBaoHuo"
            , requestData, BaoHuoGoBackBean.class);
    }

    /**
     * 取得最新数据
     */

    private void getBaohuoNum(String[] gids, final XinPinLeiBieBean.DataBean.RowsBean res) {
        // An empty list of codes makes no request.
        if (gids.length == 0) {
            return;
        }

        SubscriberOnNextListener<BatchQuery_ShopCartNumberBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
                // Only the first returned row is used, kept in the reported product's bean and
                // shown by getView, so the count survives a rebind and never lands in a row
                // recycled for another product. On a reported error or a failed request the old
                // count stays on screen.
                if (!shortTipRecordBean.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = shortTipRecordBean.getData().getRows();
                    for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean : rows) {
                        int baoHuoNum = rowsBean.getBaoHuoNum();
                        try {
                            res.setBaoHuoNum(baoHuoNum);
                            notifyDataSetChanged();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        // Worked example: for code P001 from SendBaoHuo, gids[0] is \"P001\" and
        // Arrays.toString(gids) is [\"P001\"], so GoodList becomes a one-item list inside the
        // escaped inner string, alongside the company and shop codes.
        String tbBiz = "{\"\":\"{\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\\\"ShopCode\\\":\\\""
            + mStoreCode + "\\\",\\\"GoodList\\\":" +
            Arrays.toString(gids) + "}\"}";

        // Sent with a ProgressSubscriber to the batch cart-number service; the reply is parsed as
        // BatchQuery_ShopCartNumberBean.
        NewGoods2ReportActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true),
            "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }


    /**
     * Replaces the whole row list with the given reference, not a copy, and redraws; passing null
     * empties the list view.
     */
    public void setData(List<XinPinLeiBieBean.DataBean.RowsBean> result) {
        mData = result;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.iv_item_daily_specials_baohuo)
        ImageView mIv;
        @Bind(R.id.tv_ProductNameS_item_daily_specials_baohuo)
        TextView mTvProductNameS;
        @Bind(R.id.tv_pifajia)
        TextView tvPifajia;
        @Bind(R.id.tv_lingshoujia)
        TextView tvLingshoujia;
        @Bind(R.id.tv_baozhiqi)
        TextView tvBaozhiqi;
        @Bind(R.id.tv_maolilv)
        TextView tvMaolilv;
        @Bind(R.id.tv_cuxiaofangshi)
        TextView tvCuxiaofangshi;
        @Bind(R.id.tv_peihuuodanwei)
        TextView tvPeihuuodanwei;
        @Bind(R.id.tv_jianyibaohuoshu)
        TextView tvJianyibaohuoshu;
        @Bind(R.id.ll_newgoods)
        LinearLayout ll_newgoods;
        @Bind(R.id.btn_item_daily_specials_baohuo)
        Button mBtn;
        @Bind(R.id.value_item_daily_specials_baohuo)
        EditText mValue;
        @Bind(R.id.jia_item_daily_specials_baohuo)
        TextView mJia;
        @Bind(R.id.jian_item_daily_specials_baohuo)
        TextView mJian;
        @Bind(R.id.detail_item_daily_specials_baohuo)
        Button mDetail;
        @Bind(R.id.tv_OldNumber_item_daily_specials_baohuo)
        TextView mTvOldNumber;
        @Bind(R.id.ll_BaoHuoNum_item_daily_specials_baohuo)
        LinearLayout mLlBaoHuoNum;
        /**
         * Not bound to a view: keeps the watcher last attached to mValue so initListener can
         * remove it on the next bind.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * 商品详情dialog
     */
    private void initDetailDialog() {
        View productDetailView = LayoutInflater.from(mActivity).inflate(R.layout.newgoods_dialog, null);
        // Binds the adapter's own @Bind fields below to views in the dialog layout, so
        // setDetailData can write to them directly.
        ButterKnife.bind(this, productDetailView);
        // The dialog is created once with that view and reused for every product.
        mProductDetailDialog = new AlertDialog.Builder(mActivity).create();
        mProductDetailDialog.setView(productDetailView);
    }

    /**
     * These fields belong to the detail dialog, not to rows; they are set only by
     * initDetailDialog.
     */
    @Bind(R.id.textView_ProductNameS)
    TextView textViewProductNameS;
    @Bind(R.id.textView_ProductCode)
    TextView textViewProductCode;
    @Bind(R.id.textView_BarCode)
    TextView textViewBarCode;
    @Bind(R.id.textView_lingshoujia)
    TextView textViewLingshoujia;
    @Bind(R.id.tv_pifajia)
    TextView tvPifajia;
    @Bind(R.id.textView_peihuodanwei)
    TextView textViewPeihuodanwei;
    @Bind(R.id.tv_shangpindanwei)
    TextView tvShangpindanwei;
    @Bind(R.id.textView_shangpinguige)
    TextView textViewShangpinguige;
    @Bind(R.id.tv_baozhuangguige)
    TextView tvBaozhuangguige;
    @Bind(R.id.textView_bendiankucun)
    TextView textViewBendiankucun;
    @Bind(R.id.tv_baozhiqi)
    TextView tvBaozhiqi;
    @Bind(R.id.textView_shangpinxiaxian)
    TextView textViewShangpinxiaxian;
    @Bind(R.id.tv_zhoubianshoujia)
    TextView tvZhoubianshoujia;
    @Bind(R.id.textView_shangpinshangxian)
    TextView textViewShangpinshangxian;
    @Bind(R.id.tv_zhoubianxiaoliang)
    TextView tvZhoubianxiaoliang;
    @Bind(R.id.textView_bendianxiaoliang)
    TextView textViewBendianxiaoliang;
    @Bind(R.id.tv_dandianxiaoliang)
    TextView tvDandianxiaoliang;
    @Bind(R.id.textView_peisongfangshi)
    TextView textViewPeisongfangshi;
    @Bind(R.id.tv_yichangbeizhu)
    TextView tvYichangbeizhu;
    @Bind(R.id.imageView_close)
    ImageView imageViewClose;
    @Bind(R.id.textView_cuxiaofangshi)
    TextView textViewCuxiaofangshi;
    @Bind(R.id.textView_cuxiaobucha)
    TextView textViewCuxiaobucha;

    /**
     * 设置商品详情dialog的数据（适合在展示前调用）
     */
    private void setDetailData(XinPinLeiBieBean.DataBean.RowsBean result) {
        // The close listener is set again on every call; each time it only dismisses the shared
        // dialog.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductDetailDialog.dismiss();
            }
        });
        textViewProductNameS.setText((result.getProductName() == null ? "" : result.getProductName())
            + "   " + (result.getProductSpecifications() == null ? "" : result.getProductSpecifications()));
        // Code and barcode get fixed labels; a null value leaves just the label.
        textViewProductCode.setText("商品代码: " + (result.getProductCode() == null ? "" : result.getProductCode()));
        textViewBarCode.setText("国际条码: " + (result.getBarcode() == null ? "" : result.getBarcode()));
        textViewLingshoujia.setText(result.getShopSalePrice() == 0 ? "" : String.valueOf(result.getShopSalePrice()));
        tvPifajia.setText(result.getNowGrantPrice() == 0 ? "" : String.valueOf(result.getNowGrantPrice()));
        textViewPeihuodanwei.setText(result.getPickingUnits() == 0 ? "" : String.valueOf(result.getPickingUnits()));
        tvShangpindanwei.setText(result.getMUnit() == null ? "" : result.getMUnit());
        textViewShangpinguige.setText(result.getProductSpecifications() == null ? "" : result.getProductSpecifications());
        // Packaging, stock, nearby price, nearby sales, delivery and remark have no value in the
        // bean and are set to empty text on each fill.
        tvBaozhuangguige.setText("");
        textViewBendiankucun.setText("");
        tvBaozhiqi.setText(result.getValidPeriod() == 0 ? "" : String.valueOf(result.getValidPeriod()));
        // Limits and sales are objects, so null rather than 0 marks them as absent and shows
        // blank.
        textViewShangpinxiaxian.setText(result.getDownlimit() == null ? "" : String.valueOf(result.getDownlimit()));
        tvZhoubianshoujia.setText("");
        textViewShangpinshangxian.setText(result.getUplimit() == null ? "" : String.valueOf(result.getUplimit()));
        tvZhoubianxiaoliang.setText("");
        textViewBendianxiaoliang.setText(result.getMonthlySales() == null ? "" : String.valueOf(result.getMonthlySales()));
        tvDandianxiaoliang.setText(result.getSingleStoreSales() == null ? "" : String.valueOf(result.getSingleStoreSales()));
        textViewPeisongfangshi.setText("");
        tvYichangbeizhu.setText("");
        textViewCuxiaofangshi.setText(result.getPromosMode() == null ? "" : String.valueOf(result.getPromosMode()));
        textViewCuxiaobucha.setText(result.getPromosBC() == null ? "" : String.valueOf(result.getPromosBC()));
    }

}
