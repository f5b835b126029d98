/*
 * Shows one row per mooncake product that can be stock-ordered (报货) and sends an order for a
 * chosen quantity. The activity supplies the list through setData. getView fills a recycled row
 * holder from the product bean and attaches fresh listeners on each bind. The plus and minus
 * controls step the quantity field in whole multiples of the product's picking units. The submit
 * button checks for a non-zero amount and calls SendBaoHuo, which builds the request text and
 * posts it through the shared retrofit helper. Tapping the image downloads it with Picasso, saves
 * it as a PNG in the cache directory and opens a preview.
 */
package com.taldalin.app.shopkeeper.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MoonProductBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.MoonProductDetailActivity;
import com.taldalin.app.shopkeeper.bean.AddMooncakeShopCart;
import com.taldalin.app.shopkeeper.bean.MooncartProduct;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MoonProductBaoHuoAdapter extends BaseAdapter {


    private final MoonProductBaoHuoActivity mActivity;
    private List<MooncartProduct.ResultBaohuoBean> mData;
    private String mStoreCode;
    private String mUserId;

    /**
     * JobName is kept as mUserId and sent as the UserId field of every order; mData stays null
     * until setData is called.
     */
    public MoonProductBaoHuoAdapter(MoonProductBaoHuoActivity activity, String storeCode, String JobName) {
        mActivity = activity;
        mStoreCode = storeCode;
        mUserId = JobName;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position before setData has
        // supplied a list.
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Recycled rows keep their holder in the view tag, so the id lookups run once per inflated
        // row, not once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_moon_product_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Every view below is set again on each bind, because a recycled row still shows whatever
        // the previous product put there.
        final MooncartProduct.ResultBaohuoBean result = mData.get(position);


        // An isoperate value of 0 hides the marker image; any other value shows it.
        if (result.getIsoperate() == 0) {

            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        } else {
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        }


        viewHolder.mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        viewHolder.mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mTvshopSalePricePrice.setText(String.valueOf(result.getShopSalePrice()));
        viewHolder.mTvInventory.setText(String.valueOf(result.getInventory()));
        viewHolder.mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        viewHolder.mTvFailureRemarks.setText(result.getFailureRemarks());


        int baoHuoNum = result.getBaoHuoNum();
        // INVISIBLE rather than GONE keeps the row layout the same whether or not an ordered count
        // is shown.
        if (baoHuoNum == 0) {

            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvBaoHuoNum.setText(String.valueOf(baoHuoNum));
        }


        // Picasso rejects an empty path with an exception but accepts null, which clears any
        // pending load on the recycled ImageView, so an empty address is passed as null.
        Picasso.with(mActivity).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress())
                .into(viewHolder.mIv);


        // The typed quantity is not stored in the bean, so it is cleared here and is lost whenever
        // the row scrolls out of view.
        viewHolder.mValue.setText("");


        // The listeners capture this row's bean, so they are replaced on every bind; otherwise a
        // recycled row would act on the product it showed before.
        initListener(viewHolder, position, result);


        return convertView;
    }

    private void initListener(final ViewHolder viewHolder, int position, final MooncartProduct.ResultBaohuoBean result) {
        //加
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String val = viewHolder.mValue.getText().toString();

                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);

                int pickingUnits = result.getPickingUnits();


                // Rounds the current amount down to whole picking units, then adds one unit. With
                // 6 units per pick, 10 becomes 1, then 2, and the field shows 12; an empty field
                // gives 6.
                value = value / pickingUnits;

                value++;

                viewHolder.mValue.setText(String.valueOf(value * pickingUnits));
            }
        });

        //减
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String val = viewHolder.mValue.getText().toString();

                if ("".equals(val)) {
                    val = "0";
                }

                int value = Integer.parseInt(val);

                int pickingUnits = result.getPickingUnits();

                // Anything below one unit drops to 0. Otherwise it rounds down and takes one unit
                // off: with 6 per pick, 10 gives 1, then 0, shown as 0, and 12 gives 2, then 1,
                // shown as 6.
                if (value < pickingUnits) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;

                    value--;
                    viewHolder.mValue.setText(String.valueOf(value * pickingUnits));
                }


            }
        });

        //报货
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String value = viewHolder.mValue.getText().toString();

                // The empty check comes first, so parseInt is never given an empty string. A zero
                // amount shows a toast instead of sending an order.
                if ("".equals(value) || Integer.parseInt(value) == 0) {

                    ToastUtil.showToast(mActivity, "报货数量不能为0");

                } else {

                    SendBaoHuo(result, value);
                }


            }
        });

        // A recycled EditText still holds the watcher from its last bind; removing that watcher
        // first keeps exactly one watcher per field.
        if (viewHolder.mWatcher != null) {
            viewHolder.mValue.removeTextChangedListener(viewHolder.mWatcher);
        }
        viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last digit, including after the plus and minus
                // buttons replace the whole text.
                viewHolder.mValue.setSelection(s.length());
            }
        };
        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher);


        viewHolder.mLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mActivity, MoonProductDetailActivity.class);
                // The detail screen receives the product under the ProductCode extra key.
                intent.putExtra("ProductCode", result.getProductCode());
                mActivity.startActivity(intent);
            }
        });

        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                String thumbnailAddress = result.getThumbnailAddress();

                // Rows with no thumbnail address do nothing on tap, so no progress dialog is
                // opened for them.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {

                    showImage(thumbnailAddress);
                }
            }
        });
    }

    /**
     * Picasso holds targets only weakly, so this field keeps the current target alive until a
     * callback clears it. Both fields are shared by all rows, so a second tap before the first
     * load ends replaces them.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;

    private void showImage(String url) {

        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // Picasso delivers the bitmap on the main thread, so the PNG encoding and the file
                // write are moved to a new thread.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            // A time-based name gives each opened image its own file in the app's
                            // cache directory.
                            String imageName = System.currentTimeMillis() + ".png";

                            File dcimFile = new File(mActivity.getCacheDir(), imageName);

                            FileOutputStream ostream = new FileOutputStream(dcimFile);

                            try {
// save this bitmap to a file
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            } finally {
                                // The finally block closes the stream even when compress throws,
                                // and that exception still reaches the outer catch.
                                ostream.close();
                            }


                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);


                            // The target is released only after the save and the preview start
                            // succeed; after an exception, the field keeps it.
                            mTarget = null;
                        } catch (Exception e) {


                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }

                        // Runs after both the success path and the catch, so the dialog closes in
                        // every case where the bitmap arrived.
                        mProgressDialog.dismiss();
                    }
                }).start();

            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed download closes the dialog and drops the target without showing any
                // message.
                mProgressDialog.dismiss();
                mTarget = null;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        Picasso.with(mActivity).load(url).into(mTarget);
    }

    /**
     * Only the reference is stored; the caller must call notifyDataSetChanged for the list to show
     * the new rows.
     */
    public void setData(List<MooncartProduct.ResultBaohuoBean> result) {
        mData = result;


    }


    /**
     * res supplies the product code and name; value is the row's quantity text, already checked to
     * be non-empty and non-zero.
     */
    private void SendBaoHuo(final MooncartProduct.ResultBaohuoBean res, final String value) {


        SubscriberOnNextListener<AddMooncakeShopCart> subscriberOnNextListener = new SubscriberOnNextListener<AddMooncakeShopCart>() {
            @Override
            public void onNext(AddMooncakeShopCart result) {


                // A null response is turned into an APIException with a timeout message instead of
                // being read.
                if (result == null) {

                    throw new APIException("", "连接超时，请重试");
                }

                String code = result.getEchoCode();

                // An echo code of "0" marks success. The custom toast gets seven strings: the
                // title, product name and amount, followed by four empty ones. A plain string
                // event is also posted on the default EventBus for any subscriber.
                if ("0".equals(code)) {

                    String[] arr = new String[]{
                            "报货成功!",
                            res.getProductName(),
                            "数量: " + value,
                            "",
                            "",
                            "",
                            ""
                    };

                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);

                    EventBus.getDefault().post("报货成功");

                } else {

                    // Any other code is shown in a toast together with the server's message.
                    ToastUtil.showToast(mActivity, result.getEchoCode() + ",  " + result.getEchoMessage());
                }


            }

            @Override
            public void onError(String code, String message) {

                ToastUtil.showToast(mActivity, code + "  " + message);

            }
        };


        // The request is built by concatenation with unquoted keys. For store S1, product P9,
        // amount 12 and user u it reads
        // {ShopCode:"S1",ProductCode:"P9",Sort:"",Number:12,UserId:"u",UserIP:"<device IP>"}.
        // Number is left unquoted because value has already passed Integer.parseInt.
        String tbBiz =
                "{ShopCode:" + "\"" + mStoreCode + "\"," +
                        "ProductCode:" + "\"" + res.getProductCode() + "\"," +
                        "Sort:" + "\"\"," +
                        "Number:" + value + "," +
                        "UserId:" + "\"" + mUserId + "\"," +
                        "UserIP:" + "\"" + SystemUtils.getIPAddress(mActivity) + "\"" +
                        "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);


        // The service name selects the remote method. The reply is parsed into AddMooncakeShopCart
        // before it reaches onNext or onError above.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true), "ShopApp.Service.AddMooncakeShopCart", tbBiz, AddMooncakeShopCart.class);
    }

    /**
     * Filled by ButterKnife.bind through the generated binder, so the annotated ids and field
     * names here must match the ones in that binder.
     */
    static class ViewHolder {
        @Bind(R.id.iv_item_moon_product_baohuo)
        ImageView mIv;

        @Bind(R.id.iv_isoperate_item_moon_product_baohuo)
        ImageView mIvIsoperate;


        @Bind(R.id.tv_ProductName_item_moon_product_baohuo)
        TextView mTvProductName;


        @Bind(R.id.tv_PickingUnits_item_moon_product_baohuo)
        TextView mTvPickingUnits;

        @Bind(R.id.tv_shopSalePrice_item_moon_product_baohuo)
        TextView mTvshopSalePricePrice;

        @Bind(R.id.tv_Inventory_item_moon_product_baohuo)
        TextView mTvInventory;


        @Bind(R.id.tv_NowGrantPrice_item_moon_product_baohuo)
        TextView mTvNowGrantPrice;


        @Bind(R.id.ll_item_moon_product_baohuo)
        LinearLayout mLl;


        @Bind(R.id.tv_FailureRemarks_item_moon_product_baohuo)
        TextView mTvFailureRemarks;

        @Bind(R.id.tv_BaoHuoNum_item_moon_product_baohuo)
        TextView mTvBaoHuoNum;

        @Bind(R.id.ll_BaoHuoNum_item_moon_product_baohuo)
        LinearLayout mLlBaoHuoNum;


        @Bind(R.id.jian_item_moon_product_baohuo)
        TextView mJian;

        @Bind(R.id.value_item_moon_product_baohuo)
        EditText mValue;

        /**
         * Not bound from the layout; it holds the watcher last added to mValue so that the next
         * bind can remove it.
         */
        TextWatcher mWatcher;

        @Bind(R.id.jia_item_moon_product_baohuo)
        TextView mJia;

        @Bind(R.id.btn_item_moon_product_baohuo)
        Button mBtn;


        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
