/*
 * Shows a list of products where a quantity can be reported for each, and sends each report to the
 * server. setData supplies the list, and getView binds one product per row, blanking zero or
 * missing values. initListener wires the plus and minus buttons, which step the typed quantity in
 * whole multiples of the product's ALCQTY, and the submit button. Submitting calls SendBaoHuo,
 * whose success path calls getBaohuoNum; that stores the returned count in the product bean and
 * rebinds the rows so the count appears. Tapping a thumbnail goes through showImage, which saves
 * the picture to the cache directory before opening the preview.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.taldalin.app.shopkeeper.activity.newgoods.domain.LocalAndAreaBean;
import com.taldalin.app.shopkeeper.bean.BaoHuoGoBackBean;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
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

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class LocalAndAreaAdapter extends BaseAdapter {


    /**
     * This is the list as passed to setData. Rows read it by position, and getBaohuoNum writes
     * counts back into its beans.
     */
    private List<LocalAndAreaBean.DataBean.ResultBean.MainBean> mData;
    /**
     * Kept in a field because Picasso holds targets only weakly; without a strong reference the
     * load in showImage could be dropped before any callback runs.
     */
    private Target mTarget;
    private Activity mActivity;
    /**
     * Shared by showImage and its callbacks. Each call replaces it, and the callbacks dismiss
     * whichever dialog the field holds at that moment.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Used to build request bodies: the shop code goes to both requests, the company code only to
     * the count query, and the user id only to the report.
     */
    private String mStoreCode;
    private String mCompanyCode;
    private String mUserId;


    public LocalAndAreaAdapter(Activity mActivity, String storeCode, String companyCode, String userId) {
        this.mActivity = mActivity;
        this.mStoreCode = storeCode;
        this.mCompanyCode = companyCode;
        this.mUserId = userId;

    }

    /**
     * Downloads the image, writes it to a PNG in the cache directory, then opens the preview
     * screen with that one file. The dialog stays up until the load fails or the write finishes
     * or fails.
     */
    private void showImage(String path) {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // PNG encoding and the file write run off the main thread. The dialog is dismissed
                // after the try block whether the write succeeded or not.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // The millisecond timestamp gives saves made in different milliseconds
                            // separate file names, so they do not overwrite each other.
                            String fileName = System.currentTimeMillis() + ".png";//文件名
                            File DCIM = new File(mActivity.getCacheDir(), fileName);
                            FileOutputStream out = new FileOutputStream(DCIM);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            } finally {
                                // Closing in finally releases the file even if compress throws.
                                // That exception then reaches the outer catch, which shows the
                                // failure toast.
                                out.close();
                            }

                            ArrayList<Image> images = new ArrayList<>();
                            // The preview is given a one-item list built from the saved file's
                            // path, passed as both list arguments.
                            images.add(new Image(DCIM.getPath(), 0L));
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            // Drops the reference once the image is saved, so the target and the
                            // bitmap it captured can be collected.
                            mTarget = null;
                        } catch (Exception e) {
                            Log.d("lcxsaoma", "run: " + e.toString());
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed download writes no file, so only the dialog has to be closed and a
                // failure toast shown.
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(mActivity).load(path).into(mTarget);
    }

    @Override
    public int getCount() {
        // A null list before the first setData shows as an empty list.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // Rows are reused. A fresh view gets a holder stored as its tag, and a recycled view gets
        // its holder back, so the views are looked up only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_newgoods_localandarea, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final LocalAndAreaBean.DataBean.ResultBean.MainBean result = mData.get(position);
        String name = result.getNAME();
        // Missing name, spec and code become empty strings, so the joined title never shows the
        // word null.
        name = name == null ? "" : name;
        String spec = result.getSPEC();

        spec = spec == null ? "" : spec;
        String code = result.getCODE();
        code = code == null ? "" : code;
        Log.d("netWorkData", "getView: "+name + "   " + spec+"   "+code);
        viewHolder.tvProductNameSItemDailySpecialsBaohuo.setText(name + "   " + spec+"   "+code);
        // Clears any quantity typed for the product this recycled row showed before.
        viewHolder.mValue.setText("");
        double whsprc = result.getWHSPRC();
        // Zero prices, sales and shelf days show as blank rather than 0. For example, WHSPRC 12.5
        // shows as 12.5, and 0 shows nothing.
        viewHolder.tvPifajia.setText(whsprc == 0 ? "" : String.valueOf(whsprc));
        double theSalesAmount = result.getDaySales();
        viewHolder.tvRixiaoliang.setText(theSalesAmount == 0 ? "" : String.valueOf(theSalesAmount));
        String surroundDailSales = result.getSurroundDailSales();
        viewHolder.tvZhoubianrixiaoliang.setText(surroundDailSales == null ? "" : String.valueOf(surroundDailSales));
        int upDay = result.getUpDay();
        viewHolder.tvShangjiatianshu.setText(upDay == 0 ? "" : String.valueOf(upDay));

        int baoHuoNum = result.getBaoHuoNum();
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a count
        // exists. A nonzero count, for example one stored by getBaohuoNum, is shown in
        // mTvOldNumber.
        if (baoHuoNum == 0) {
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvOldNumber.setText(String.valueOf(baoHuoNum));

        }
        //报货的加减事件和编辑事件
        initListener(viewHolder, position, result);
        // An empty address is turned into null because Picasso rejects an empty path. A null path
        // simply leaves the image without a loaded picture.
        Picasso.with(mActivity).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(viewHolder.ivItemDailySpecialsBaohuo);
        viewHolder.ivItemDailySpecialsBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = result.getThumbnailAddress();
                // Taps on a row without a thumbnail address do nothing.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });
        viewHolder.ll_newgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传入商品编码到商品详情界面
                SpUtils.putString(mActivity, "clickl", String.valueOf(position));
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", String.valueOf(result.getCODE()));
                mActivity.startActivity(intent);
            }

        });
        return convertView;
    }

    // +  事件 - 事件  点击事件   编辑事件
    private void initListener(final ViewHolder viewHolder, final int position, final LocalAndAreaBean.DataBean.ResultBean.MainBean result) {


        // Plus rounds the typed quantity down to a whole number of units, then adds one unit. With
        // ALCQTY 6 and 10 typed, 10 / 6 = 1, so the field becomes (1 + 1) * 6 = 12. An empty field
        // counts as 0 and becomes 6.
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String valueText = viewHolder.mValue.getText().toString();
                if ("".equals(valueText)) {
                    valueText = "0";
                }
                int count = Integer.parseInt(valueText);
                DecimalFormat decimalFormat = new DecimalFormat("0");
                // DecimalFormat with pattern 0 rounds ALCQTY to a whole number, so 6.0 gives 6. A
                // result of 0 ends the click here, before any division by it.
                String PickingUnits = decimalFormat.format(result.getALCQTY());
                if (Integer.parseInt(PickingUnits) == 0) {
                    return;
                }

                //   1，计算这次是第几次了
                count = count / Integer.parseInt(PickingUnits);
                viewHolder.mValue.setText(String.valueOf((count + 1) * Integer.parseInt(PickingUnits)));


            }
        });



        // Minus rounds down the same way and removes one unit. With ALCQTY 6, 12 gives (2 - 1) * 6
        // = 6 and 10 gives (1 - 1) * 6 = 0. Anything below 6 is set straight to 0, so the value
        // never goes negative.
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //   1，计算这次是第几次了
                //   2，再判断是否>1 >1的话减扣
                String valueText = viewHolder.mValue.getText().toString();
                if ("".equals(valueText)) {
                    valueText = "0";
                }
                int count = Integer.parseInt(valueText);
                DecimalFormat decimalFormat = new DecimalFormat("0");
                String PickingUnits = decimalFormat.format(result.getALCQTY());
                if (Integer.parseInt(PickingUnits) == 0) {
                    return;
                }

                if (count < Integer.parseInt(PickingUnits)) { // 当前加成小于拆零单位了
                    viewHolder.mValue.setText(String.valueOf(0));
                    return;
                }
                count = count / Integer.parseInt(PickingUnits);

                viewHolder.mValue.setText(String.valueOf((count - 1) * Integer.parseInt(PickingUnits)));
            }
        });

        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑框中的内容就是报货的数量
                String text = viewHolder.mValue.getText().toString();
                // The empty check runs first, so parseInt only sees non-empty text. A quantity of
                // zero is refused with a toast instead of being sent.
                if ("".equals(text) || Integer.parseInt(text) == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");

                } else {
                    SendBaoHuo(result, text, viewHolder);

                }

            }

        });

        //编辑框监听
        viewHolder.mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the cursor at the end after every change, including the setText calls made
                // by the plus and minus buttons.
                viewHolder.mValue.setSelection(s.length());
            }
        });

    }

    /**
     * Sends one report for this product with the entered quantity. On success it clears the input
     * and refreshes this product's reported count.
     */
    private void SendBaoHuo(final LocalAndAreaBean.DataBean.ResultBean.MainBean res, final String value, final ViewHolder viewHolder) {

        // The listener checks the reply in order. A null reply becomes an APIException with a
        // timeout message, and a reply without a result becomes one carrying the server's code and
        // message. Only echoCode "0" counts as success; any other code is shown with its message.
        SubscriberOnNextListener<BaoHuoGoBackBean> subscriberOnNextListener = new SubscriberOnNextListener<BaoHuoGoBackBean>() {
            @Override
            public void onNext(BaoHuoGoBackBean bean) {

                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                BaoHuoGoBackBean.ResultBean result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                String code = result.getEchoCode();
                if ("0".equals(code)) {

                    // The toast layout is given a seven-entry array: a heading, the product name,
                    // the quantity and four empty entries.
                    ToastBaoHuoUtil.showCustomToast(mActivity, new String[]{"报货成功!", res.getNAME(), "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);
                    viewHolder.mValue.setText("");
                    //查询报货数量
                    String Gdcodes[]={"\\\"" + res.getCODE().trim() + "\\\""};
                    getBaohuoNum(Gdcodes, res);
                } else {
                    ToastUtil.showToast(mActivity, bean.getResult().getEchoCode() + ",  " + bean.getResult().getEchoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };

        // requestParams carries the real parameters as an escaped string inside the outer object.
        // The shop, product code, module, user, IP and source are quoted. ProductGID is a bare 0,
        // and Number is the typed digits inserted unquoted.
        String tbBiz = "{requestParams:\"{" +
                "ShopCode:" + "\\\"" + mStoreCode + "\\\"" + "," + //机构号
                "ProductCode:" + "\\\"" + res.getCODE() + "\\\"" + "," + //ERP编码
                "ProductGID:" + 0 + ","+  //商品id
                "BaoHuoModule:" + "\\\"" + 1002 + "\\\"" + "," +  //模块号
                "Number:" + value + "," +  //报货数量
                "UserID:" + "\\\"" + mUserId + "\\\"" + "," + //用户id
                "UserIP:" + "\\\"" + SystemUtils.getIPAddress(mActivity) + "\\\"" + "," +
                "Source:" + "\\\"" + "shopapp" + "\\\"" + "" +
                "}" +
                "\"}";

        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true),
                "ShopApp.Service.SendBaoHuo", tbBiz, BaoHuoGoBackBean.class);
    }


    /**
     * Queries the reported quantity for the given codes and keeps the first returned row in the
     * passed product's bean, shown by getView, so the count survives a rebind and never lands in a
     * row recycled for another product. An empty array sends nothing.
     */
    private void getBaohuoNum(String Gdcodes[],final LocalAndAreaBean.DataBean.ResultBean.MainBean res) {
        if(Gdcodes.length==0){
            return;
        }
        //  设置获取到的报货数量
        SubscriberOnNextListener subscriber = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {

                if (!shortTipRecordBean.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = shortTipRecordBean.getData().getRows();
                    // 只取第一条记录
                    Iterator<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> iterator = rows.iterator();
                    if (iterator.hasNext()) {
                        int baoHuoNum = iterator.next().getBaoHuoNum();
                        try {
                            res.setBaoHuoNum(baoHuoNum);
                            notifyDataSetChanged();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                }


            }

            // A failed count query shows nothing, and the product keeps its previous count.
            @Override
            public void onError(String errorCode, String msg) {

            }
        };
        // GoodList is Arrays.toString of the pre-quoted codes, so one code A1 becomes [\"A1\"], a
        // bracketed list inside the escaped request string. The other keys carry escaped quotes
        // the same way.
        String tbBiz = "{\"\":\"{" +
                "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
                "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
                "\\\"GoodList\\\":" + Arrays.toString(Gdcodes) +
                "}\"}";
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriber, mActivity, true),
                "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }


    /**
     * Replaces the shown list with the given list object and redraws every row. The list must not
     * be null, because its size is read for the log.
     */
    public void setData(List<LocalAndAreaBean.DataBean.ResultBean.MainBean> result) {
        mData = result;
        Log.d("netWorkData", "setData size: " + mData.size());
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from the inflated row, so
     * each id must exist in item_newgoods_localandarea.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item_daily_specials_baohuo)
        ImageView ivItemDailySpecialsBaohuo;
        @Bind(R.id.tv_ProductNameS_item_daily_specials_baohuo)
        TextView tvProductNameSItemDailySpecialsBaohuo;
        @Bind(R.id.tv_pifajia)
        TextView tvPifajia;
        @Bind(R.id.tv_rixiaoliang)
        TextView tvRixiaoliang;
        @Bind(R.id.tv_shangjiatianshu)
        TextView tvShangjiatianshu;
        @Bind(R.id.tv_zhoubianrixiaoliang)
        TextView tvZhoubianrixiaoliang;


        @Bind(R.id.ll_BaoHuoNum_item_daily_specials_baohuo)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jian_item_daily_specials_baohuo)
        TextView mJian;
        /**
         * Holds the quantity being typed. Plus, minus and submit all read it, and getView clears
         * it on each bind.
         */
        @Bind(R.id.value_item_daily_specials_baohuo)
        EditText mValue;
        @Bind(R.id.jia_item_daily_specials_baohuo)
        TextView mJia;

        @Bind(R.id.btn_item_daily_specials_baohuo)
        Button mBtn;

        /**
         * Shows the last reported count inside mLlBaoHuoNum, which getView hides while the count
         * is 0.
         */
        @Bind(R.id.tv_OldNumber_item_daily_specials_baohuo)
        TextView mTvOldNumber;

        @Bind(R.id.ll_newgoods)
        LinearLayout ll_newgoods;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
