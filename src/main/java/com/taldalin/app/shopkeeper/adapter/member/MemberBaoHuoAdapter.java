/*
 * Supplies member restocking product rows to an AdapterView and turns taps in each row into
 * actions. getView fills a recycled row from one bean in mData and wires its handlers: plus and
 * minus step the quantity box in whole picking units, the submit button hands the bean and
 * quantity to the caller's OnClickListener, and other taps open a help dialog, a detail screen or
 * an image preview. setData supplies both the rows and the period bean that addPromotionCart reads
 * for the QiHao it sends. On a successful AddPromotionCart reply the quantity is stored on the
 * bean and the list refreshes.
 */
package com.taldalin.app.shopkeeper.adapter.member;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.Member.MemberBaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.AddPromotionCart;
import com.taldalin.app.shopkeeper.bean.GetPromotionProduct;
import com.taldalin.app.shopkeeper.bean.member.GetSearchMemberProductBean;
import com.taldalin.app.shopkeeper.bean.member.MemberIssBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MemberBaoHuoAdapter extends BaseAdapter {

    private final MemberBaoHuoActivity mActivity;
    private final String mStoreCode;
    private final String mUserId;
    /**
     * Rows shown by the list. This is null until setData runs, and getCount reports that as zero
     * rows.
     */
    private List<GetSearchMemberProductBean.DataBean.ResultBean.RowsBean> mData;
    private int mType;
    /**
     * Set only in setData: "1" when the period bean carries a non-empty Isforecast value,
     * otherwise "0".
     */
    private String Isforecast;
    private MemberIssBean.DataBean.ResultBean.QiHaosBean mQiHaoBean;
    /**
     * Picasso holds load targets weakly, so the Target built in showImage is kept here to stay
     * reachable until the bitmap arrives. It is cleared after the preview starts.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;

    public MemberBaoHuoAdapter(MemberBaoHuoActivity activity, String storeCode, String userId) {
        mActivity = activity;
        mStoreCode = storeCode;
        mUserId = userId;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list has no recycled view to offer. The holder is
        // stored as the view's tag so later calls skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_promotion_baohuo, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final GetSearchMemberProductBean.DataBean.ResultBean.RowsBean result = mData.get(position);
        // An empty thumbnail address is turned into null because Picasso rejects an empty path
        // with an exception. A null path instead cancels any pending load into this view and
        // starts no new one.
        Picasso.with(mActivity).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(viewHolder.mIvImageView);
        // Both badges are hidden first so a recycled row never keeps the badge of the product it
        // showed before. At most one is then turned back on.
        viewHolder.mIvHot.setVisibility(View.GONE);
        viewHolder.mTvBig.setVisibility(View.GONE);

        if ("爆款".equals(result.getRecommend())) {
            viewHolder.mIvHot.setVisibility(View.VISIBLE);
        } else if ("大件".equals(result.getRecommend())) {
            viewHolder.mTvBig.setVisibility(View.VISIBLE);
        }

        viewHolder.mTvProductName.setText(result.getProductName() + " " + result.getProductSpecifications());
        viewHolder.mTvPickingUnits.setText("配货单位 " + result.getPickingUnits());
        viewHolder.mTvShopSalePrice.setText("￥" + result.getShopSalePrice());
        viewHolder.mTvPromotionsMode.setText(result.getPromotionsMode());
        viewHolder.mTvInventory.setText("当前库存 " + result.getInventory());
        viewHolder.mTvMakeup.setText("补差单价 " + result.getMakeup());

        viewHolder.mTvNowGrantPrice.setText("批发价 ￥" + result.getNowGrantPrice());
        viewHolder.mTvStoreMonthSales.setText("本店销量 " + result.getMonthlySales());
        viewHolder.mTvMonthlySales.setText("单店销量 " + result.getStoreMonthSales());

        viewHolder.mTvMaxNum.setText("最大限补数 " + result.getMaxNum());
        viewHolder.mTvBaoHuoNum.setText("已报 " + result.getBaoHuoNum());
        viewHolder.mTvEndTime.setText(SystemUtils.processTime(result.getEndTime()));

        // The listeners below capture this final holder together with result, so each click acts
        // on the row's current product. They are replaced on every getView so a recycled row does
        // not keep handlers for an old position.
        final ViewHolder holder = viewHolder;
        // Round down to a whole number of picking units, then step up by one unit
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                // Example with a picking unit of 6: a typed 14 gives 14/6 = 2, so the box becomes
                // 18. An empty box counts as 0 and becomes 6.
                value = value / pickingUnits;
                holder.mValue.setText(String.valueOf((value + 1) * pickingUnits));
            }
        });


        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = holder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                // Below one unit the box is reset to 0, so it never goes negative. Otherwise it
                // rounds down to whole units and drops one: with a unit of 6, both 14 and 12
                // become 6, while 5 becomes 0.
                if (value < pickingUnits) {
                    holder.mValue.setText(String.valueOf(0));
                } else {
                    value = value / pickingUnits;
                    holder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                }
            }
        });

        // The box is cleared while the previous watcher is still attached, so a typed quantity
        // never carries over to another product when the row is recycled. Removing that watcher
        // before adding a fresh one keeps a recycled EditText from stacking watchers.
        viewHolder.mValue.setText("");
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
                // Moves the cursor after the last character on every change, so after plus or
                // minus rewrites the number, the user keeps typing at its end.
                holder.mValue.setSelection(s.length());
            }
        };
        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher);

        viewHolder.mBtnBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = holder.mValue.getText().toString();
                // An empty box does nothing. A positive count goes to the caller's listener and a
                // zero shows a warning; in both of those cases the box is then emptied. Nothing is
                // sent if no listener has been set.
                if (!value.isEmpty()) {
                    int count = Integer.parseInt(value);
                    if (count > 0) {
                        if (mOnClickListener != null) {
                            mOnClickListener.SendBaoHuo(result, count);
                        }
                    } else {
                        ToastUtil.showToast(mActivity, "报货数量不能为0");
                    }
                    holder.mValue.setText("");
                }
            }
        });

        viewHolder.mTvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog(result.getOperatingInstructions());
            }
        });

        viewHolder.mLlBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                intent.putExtra("ProductCode", result.getProductCode());
                intent.putExtra("BaoHuoModule", "会员报货");
                mActivity.startActivity(intent);
            }
        });

        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String thumbnailAddress = result.getThumbnailAddress();
                // The preview is attempted only when the row has a non-empty image address.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });

        return view;
    }


    // Downloads the image, caches it as a PNG file and opens it in the preview screen
    private void showImage(String url) {
        // A new progress dialog replaces the field on each call. It is dismissed on both the
        // success path and the failure path.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Picasso delivers the bitmap on the main thread, and the file write here runs on
                // a separate thread rather than on that one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The file name is the current time in milliseconds, so each opened
                            // image gets its own file in the app cache directory.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(mActivity.getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            // PNG is lossless, so the quality argument of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<Image>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "图片打开失败");
                        }
                        // This runs after both the success path and the exception path, so the
                        // dialog does not stay open once a bitmap has arrived.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(mActivity, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

        };
        Picasso.with(mActivity).load(url).into(mTarget);
    }

    /**
     * Shows the product's operating instructions in a titled dialog whose single button only
     * closes it.
     */
    protected void dialog(String operatingInstructions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(operatingInstructions);
        builder.setTitle("操作指引:");

        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * qiHaoBean and its Isforecast value must be non-null, since both are dereferenced here. This
     * method does not refresh the list, so callers need notifyDataSetChanged after it.
     */
    public void setData(List<GetSearchMemberProductBean.DataBean.ResultBean.RowsBean> data, MemberIssBean.DataBean.ResultBean.QiHaosBean qiHaoBean) {
        this.mQiHaoBean = qiHaoBean;
        mData = data;
        Isforecast = qiHaoBean.getIsforecast().isEmpty() ? "0" : "1";
    }

    static
    class ViewHolder {
        @Bind(R.id.iv_imageView_promotion)
        ImageView mIvImageView;
        @Bind(R.id.iv_Isoperate_promotion)
        ImageView mIvIsoperate;
        @Bind(R.id.iv_hot_promotion)
        ImageView mIvHot;
        @Bind(R.id.tv_big_promotion)
        TextView mTvBig;
        @Bind(R.id.tv_ProductName_promotion)
        TextView mTvProductName;
        @Bind(R.id.tv_PickingUnits_promotion)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_shopSalePrice_promotion)
        TextView mTvShopSalePrice;
        @Bind(R.id.tv_PromotionsMode_promotion)
        TextView mTvPromotionsMode;
        @Bind(R.id.tv_Inventory_promotion)
        TextView mTvInventory;
        @Bind(R.id.tv_Makeup_promotion)
        TextView mTvMakeup;
        @Bind(R.id.tv_NowGrantPrice_promotion)
        TextView mTvNowGrantPrice;
        @Bind(R.id.tv_StoreMonthSales_promotion)
        TextView mTvStoreMonthSales;
        @Bind(R.id.tv_BaoHuoNum_promotion)
        TextView mTvBaoHuoNum;
        @Bind(R.id.tv_MonthlySales_promotion)
        TextView mTvMonthlySales;
        @Bind(R.id.tv_hint_promotion)
        TextView mTvHint;
        @Bind(R.id.ll_baohuo_promotion)
        LinearLayout mLlBaohuo;
        @Bind(R.id.tv_jian_promotion)
        TextView mJian;
        @Bind(R.id.edt_value_promotion)
        EditText mValue;
        /**
         * This field is not bound to a view. It remembers the watcher getView last attached to
         * mValue, so the next getView on this recycled row can remove it.
         */
        TextWatcher mWatcher;
        @Bind(R.id.tv_jia_promotion)
        TextView mJia;
        @Bind(R.id.btn_baohuo_promotion)
        Button mBtnBaohuo;
        @Bind(R.id.tv_MaxNum_promotion)
        TextView mTvMaxNum;
        @Bind(R.id.tv_endTime_promotion)
        TextView mTvEndTime;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row's bean and a quantity that getView has already checked is greater than
     * zero.
     */
    public interface OnClickListener {
        void SendBaoHuo(GetSearchMemberProductBean.DataBean.ResultBean.RowsBean bean, int num);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Null until setOnClickListener is called, and submit clicks are dropped while it is null.
     */
    private OnClickListener mOnClickListener;

    /**
     * The request uses the Isforecast parameter passed in, not the field set in setData.
     */
    private void addPromotionCart(final GetPromotionProduct.EchoresultBaohuoBean res, final String value, final String Isforecast) {
        SubscriberOnNextListener<AddPromotionCart> subscriberOnNextListener = new SubscriberOnNextListener<AddPromotionCart>() {

            @Override
            public void onNext(AddPromotionCart bean) {
                // A null reply is turned into an APIException carrying a timeout message instead
                // of being treated as a result.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                String code = bean.getEchoCode();
                // Echo code "0" means success: a custom toast shows the product name and quantity,
                // padded with four empty strings. Any other code shows the code and message as a
                // plain toast.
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
                    // The quantity is written onto res only when value is non-empty, and
                    // notifyDataSetChanged then redraws the rows.
                    if (!(value == null || "".equals(value))) {
                        res.setBaoHuoNum(Integer.parseInt(value));
                        notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(mActivity, bean.getEchoCode() + ",  " + bean.getEchoMessage());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, code + "  " + msg);
            }
        };

        // The body is a JSON object whose requestParams field holds a second JSON text as an
        // escaped string. ProductGID and Number are left unquoted while the other fields are
        // quoted, so with value "12" the inner text contains Number:12. mQiHaoBean must already be
        // set by setData, or building this string throws.
        String tbBiz = "{"
                + "requestParams:\"{QiHao:\\\"" +
                mQiHaoBean.getIssue() +
                "\\\",ShopCode:\\\"" +
                mStoreCode +
                "\\\",ProductCode:\\\"" +
                res.getProductCode() +
                "\\\",ProductGID:" +
                res.getGID() +
                ",Number:" +
                value +
                ",Price:\\\"" +
                res.getNowGrantPrice() +
                "\\\",Isforecast:\\\"" +
                Isforecast +
                "\\\",UserID:\\\"" +
                mUserId +
                "\\\",UserIP:\\\"" +
                SystemUtils.getIPAddress(mActivity) +
                "\\\"}\""
                + "}";

        // The request goes through the shared retrofitUtil on BaseActivity, with the listener
        // above wrapped in a ProgressSubscriber tied to the activity.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true), "ShopApp.Service.AddPromotionCart", tbBiz, AddPromotionCart.class);
    }
}
