/*
 * Shows a list of packages, one row each, with name, product count, price, stock, dates, remark
 * and the number already in the cart. Each row lets the user change a quantity with plus and minus
 * buttons. Each change calls the CountPackageBase_Cart service, and its reply fills three total
 * fields in the row. The report button sends the quantity to AddPackageShopCart and announces
 * success over EventBus. Tapping a row opens the detail screen, and tapping the image downloads it
 * and opens a preview. The EditText tag ties each recycled row view to one packageNo. getView
 * resets the row when that tag changes, and late count replies for another package are dropped.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoReleaseBean;
import com.taldalin.app.shopkeeper.bean.PackageBaohuoReturnBean;
import com.taldalin.app.shopkeeper.bean.PackageCountBaseBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PackageBaoHuoAdapter extends BaseAdapter {

    /**
     * Starts empty. setData may replace it with null, which getCount treats as zero rows.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mData = new ArrayList<>();
    private Context mContext;
    /**
     * The store code and phone are copied into every request body. The phone becomes the userID
     * with an "APP_" prefix.
     */
    private String mStoreCode;
    private String mPhone;
    /**
     * Service method names passed to retrofitUtil.getHttpBean: the first adds the package to the
     * cart, the second fetches the totals for a quantity.
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    private ProgressDialog mProgressDialog;
    /**
     * Picasso holds Targets weakly, so this field keeps the image target alive until it finishes.
     * A second showImage call replaces both this field and mProgressDialog.
     */
    private Target mTarget;

    public PackageBaoHuoAdapter(Context context, String StoreCode, String phone) {
        this.mContext = context;
        this.mStoreCode = StoreCode;
        this.mPhone = phone;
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

    /**
     * Stores the caller's list reference as is and does not notify observers, so the list only
     * shows new data when it is laid out again.
     */
    public void setData(List<PackageBaohuoReleaseBean.ResultBean> data) {
        this.mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Reuses the holder saved in the view's tag when the list passes back a recycled row, so
        // views are only looked up once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final PackageBaohuoReleaseBean.ResultBean resultBean = mData.get(position);

        viewHolder.mItemPackageBaohuoTvGoodsname.setText(String.valueOf(resultBean.getPackageName()));
        viewHolder.mItemPackageBaohuoTvGoodsnumber.setText(String.valueOf(resultBean.getProdCount()));
        viewHolder.mItemPackageBaohuoTvGoodsprice.setText(String.valueOf(resultBean.getPackageAmount()));

        viewHolder.mItemPackageBaohuoTvGoodsstock.setText(String.valueOf(resultBean.getSurplusStock()));

        viewHolder.mItemPackageBaohuoTvGoodsOvertiem.setText(String.valueOf(resultBean.getEndDate()));
        viewHolder.mItemPackageBaohuoTvGoodsArrivetime.setText(String.valueOf(resultBean.getArrivalDate()));
        viewHolder.mItemPackageBaohuoTvGoodsMessage.setText(String.valueOf(resultBean.getPackageRemark()));

        // The tag records the packageNo the row's quantity belongs to. When a recycled view moves
        // to a different package, the quantity and the three totals are cleared. When it shows the
        // same package again, the typed quantity is kept. Example: a view tagged "P9" reused for
        // "P12" gets tag "P12", an empty box and three zeros.
        if (!String.valueOf(resultBean.getPackageNo()).equals(viewHolder.mItemPackageBaohuoEdittext.getTag())) {
            viewHolder.mItemPackageBaohuoEdittext.setTag(String.valueOf(resultBean.getPackageNo()));
            viewHolder.mItemPackageBaohuoEdittext.setText(null);
            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
        }

        String imageUrl = resultBean.getImageUrl();
        // Picasso rejects an empty path but accepts null. Blank URLs are therefore mapped to null,
        // which cancels any earlier request for this recycled ImageView.
        Picasso.with(mContext).load(imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl).into(viewHolder.mItemPackageBaohuoImageGoods);

        final int baoHuoNum = resultBean.getCartNumber();

        // INVISIBLE rather than GONE keeps the block's space, so rows with and without cart items
        // keep the same layout.
        if (baoHuoNum == 0) {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.VISIBLE);
            viewHolder.mItemPackageBaohuoTvGoodsHaveReport.setText(String.valueOf(baoHuoNum));
        }

        // Listeners are attached again on every getView, so the closures capture this row's
        // current ResultBean instead of the one the recycled view showed before.
        initListener(viewHolder, position, resultBean);

        return convertView;
    }

    private void initListener(final ViewHolder viewHolder, final int position, final PackageBaohuoReleaseBean.ResultBean result) {

        //点击加号
        viewHolder.mItemPackageBaohuoJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick adjusting works only for packages with required products. For the rest, a
                // toast sends the user to the detail page.
                if (result.getRequiredCount() != 0) {
                    String input = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    if ("".equals(input)) {
                        input = "0";
                    }
                    // An empty box counts as 0. parseInt expects plain digits here.
                    int n = Integer.parseInt(input);
                    int YGoodsMinPickingBase = 1;

                    // The step is fixed at 1, so n/1 + 1 adds exactly one. Example: "4" becomes 5,
                    // the box shows "5" and a count request is sent for "5".
                    n = (n / YGoodsMinPickingBase) + 1;

                    viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(n * YGoodsMinPickingBase));


                    // A non-zero quantity fetches the totals from the server. Zero resets the
                    // three total fields locally without a request.
                    if (n * YGoodsMinPickingBase != 0) {
                        //提交到服务器
                        sendPackageCount(viewHolder, result.getPackageNo(), String.valueOf(n * YGoodsMinPickingBase));
                    } else {
                        viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                        viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                        viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                    }

                } else {
                    Toast.makeText(mContext, "该套餐没有必选商品,请到详情页面进行报货", Toast.LENGTH_SHORT).show();
                }

            }
        });


        //点击减号
        viewHolder.mItemPackageBaohuoJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result.getRequiredCount() != 0) {
                    String input = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    if ("".equals(input)) {
                        input = "0";
                    }
                    int n = Integer.parseInt(input);

                    int YGoodsMinPickingBase = 1;

                    // With an empty box or 0 the quantity stays at 0 and nothing is sent. Example:
                    // "3" shows "2" and requests totals for 2. "1" shows "0" and the totals are
                    // reset locally.
                    if (n < YGoodsMinPickingBase) {
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(0));

                    } else {
                        n = n / YGoodsMinPickingBase;
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf((n - 1) * YGoodsMinPickingBase));

                        if ((n - 1) * YGoodsMinPickingBase != 0) {
                            //提交到服务器
                            sendPackageCount(viewHolder, result.getPackageNo(), String.valueOf((n - 1) * YGoodsMinPickingBase));
                        } else {
                            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                        }
                    }
                } else {
                    Toast.makeText(mContext, "该套餐没有必选商品,请到详情页面进行报货", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //点击报货
        viewHolder.mItemPackageBaohuoBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box is ignored with no message, and "0" shows a toast. Any other value
                // is sent, and the box is cleared at once, before the reply arrives.
                String number = viewHolder.mItemPackageBaohuoEdittext.getText().toString();

                if (!"".equals(number)) {
                    if (Integer.parseInt(number) == 0) {
                        ToastUtil.showToast(mContext, "报货数量不能为0");
                    } else {
                        SendBaoHuo(viewHolder, result.getQiHao(), result.getPackageNo(), number, result.getPackageName());
                        viewHolder.mItemPackageBaohuoEdittext.setText(null);
                    }
                }
            }
        });

        //监听输入框,更新界面
        if (viewHolder.mWatcher != null) {
            viewHolder.mItemPackageBaohuoEdittext.removeTextChangedListener(viewHolder.mWatcher);
        }
        // Programmatic setText calls from the plus and minus buttons also pass through this
        // watcher.
        viewHolder.mItemPackageBaohuoEdittext.addTextChangedListener(viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //让ETx的光标处于末尾
                viewHolder.mItemPackageBaohuoEdittext.setSelection(s.length());
            }
        });

        //点击报货套餐
        viewHolder.mItemIIPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's fields to the detail screen as extras. PackageUnit is always 1
                // and the amount is sent as a String.
                Intent intent = new Intent(mContext, PackageBaoHuoDetailActivity.class);
                intent.putExtra("PackageNo", result.getPackageNo());
                intent.putExtra("PackageName", result.getPackageName());
                intent.putExtra("Goodsnumber", result.getProdCount());
                intent.putExtra("GoodsArrivaltime", result.getArrivalDate());
                intent.putExtra("GoodsReportOvertiem", result.getEndDate());
                intent.putExtra("GoodsStock", result.getSurplusStock());
                intent.putExtra("GoodsMessage", result.getPackageRemark());
                intent.putExtra("GoodsBaoHuoNumber", result.getCartNumber());
                intent.putExtra("GoodsAmount", String.valueOf(result.getPackageAmount()));
                intent.putExtra("PackageUnit", 1);
                intent.putExtra("QiHao",result.getQiHao());
                mContext.startActivity(intent);
            }
        });

        //点击图片查看大图
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String thumbnailAddress = result.getImageUrl();

                // Only a non-empty URL starts the preview, so tapping a row without an image does
                // nothing.
                if (null != thumbnailAddress && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });
    }

    /**
     * Shows a wait dialog, then loads the full image through mTarget. On success the bitmap is
     * saved as a PNG in the cache directory and the preview screen opens with that one file.
     * mContext must be a PackageBaoHuoActivity for the cast at the preview call.
     */
    private void showImage(String url) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing and writing the PNG runs on a new thread so the file I/O stays off
                // the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The millisecond timestamp gives each opening its own file, so every
                            // preview writes a new file into the cache directory.
                            String filename = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(mContext.getCacheDir(), filename);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> imageList = new ArrayList<>();
                            imageList.add(new Image(dcimFile.getPath(), 0));
                            ImagePreviewActivity.startPreview(true, (PackageBaoHuoActivity) mContext, imageList, imageList, 1, 0);
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mContext, "图片打开失败");
                        }

                        // Runs after the try/catch, so the dialog is dismissed whether or not
                        // saving succeeded.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // Clearing the field lets the finished target be collected.
                mTarget = null;
                ToastUtil.showToast(mContext, "图片打开失败");
                mProgressDialog.dismiss();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        Picasso.with(mContext).load(url).into(mTarget);
    }

    /*
    * 套餐报货, number 是套餐的份数
    * */
    private void SendBaoHuo(final ViewHolder viewHolder, String QiHao, String packageNo, final String number, final String GoodsName) {


        //购物车信息
        SubscriberOnNextListener<PackageBaohuoReturnBean> modificationOnNext = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {
            @Override
            public void onNext(PackageBaohuoReturnBean bean) {
                // A null reply is turned into an APIException with a timeout message instead of
                // being read.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                PackageBaohuoReturnBean result = bean;

                if (result == null) {
                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    throw new APIException(result.getCode(), result.getMsg());
                }

                String code = bean.getCode();
                // Code "0" means the report was accepted. The custom toast gets a seven-entry
                // array with a title, the package name, the quantity and four empty lines. The
                // EventBus post delivers the plain String to subscribers registered for String
                // events.
                if ("0".equals(code)) {
                    String[] BaoHuo = {"报货成功!", GoodsName, "数量: " + number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mContext, BaoHuo, R.layout.baohuo_toast);

                    //用EventBus通知报货成功
                    EventBus.getDefault().post("报货成功");

                    // The three totals are reset to 0 on success and on failure alike, because the
                    // box was already cleared when the report was sent.
                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));

                } else {
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();

                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));


                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Transport and API errors show the code and message together.
                ToastUtil.showToast(mContext, code + "  " + msg);
            }
        };


        // The JSON body is built by concatenation. number is written unquoted, which matches the
        // digit-only value the click handler has already parsed. Example: store "S1", package
        // "P9", number "2" gives ..."packageNo":"P9","number":2,... with isFastBook 1 and an empty
        // productIdList.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"QiHao\":\""+QiHao+"\",\"packageNo\":\"" + packageNo + "\",\"number\":" + number + ",\"productIdList\":\"\",\"userID\":\"APP_" + mPhone + "\",\"isFastBook\":1}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(modificationOnNext, mContext, true), INTERFACE_MODIFICATION, tbBiz, PackageBaohuoReturnBean.class);

    }

    /*
    * 查询包货的数量和各种计算额
    *  */
    private void sendPackageCount(final ViewHolder viewHolder, final String packageNo, String number) {

        //购物车信息
        SubscriberOnNextListener<PackageCountBaseBean> packageCountOnNext = new SubscriberOnNextListener<PackageCountBaseBean>() {
            @Override
            public void onNext(PackageCountBaseBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                // A reply without a result is logged and shown as a toast, then rethrown as an
                // APIException carrying the server's code and message.
                PackageCountBaseBean.ResultBean result = bean.getResult();

                if (result == null) {
                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    throw new APIException(bean.getCode(), bean.getMsg());
                }

                String code = bean.getCode();
                // Drops replies for a package the row no longer shows. Example: a request for "P9"
                // that returns after the view was reused for "P12" finds tag "P12" and returns.
                // The check runs before the code test, so error toasts from such stale replies are
                // suppressed too.
                if (!String.valueOf(packageNo).equals(viewHolder.mItemPackageBaohuoEdittext.getTag())) {
                    return;
                }
                if ("0".equals(code)) {
                    // On code "0" the three totals are filled from the result: PeiHuoJinE,
                    // PackageNumberSum and OfferAmount, in that order.
                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(result.getPeiHuoJinE()));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(result.getPackageNumberSum()));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(result.getOfferAmount()));

                } else {
                    ToastUtil.showToast(mContext, bean.getCode() + ",  " + bean.getMsg());
                    Log.d("YGoodsBaoError", bean.getCode() + ",  " + bean.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mContext, code + "  " + msg);
            }
        };

        // number always comes from String.valueOf(int) in the click handlers, so the parse here
        // reads back the same integer.
        String tbBiz = "{\"packageNo\":\"" + packageNo + "\",\"shopCode\":\"" + mStoreCode + "\",\"packageProdId\":\"\",\"cartNum\":" + Integer.parseInt(number) + ",\"isFastBook\":1}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(packageCountOnNext, mContext, false), COUNTPACKAGECOUNTBASE, tbBiz, PackageCountBaseBean.class);

    }

    static class ViewHolder {
        @Bind(R.id.item_package_baohuo_tv_goodsname)
        TextView mItemPackageBaohuoTvGoodsname;
        @Bind(R.id.item_package_baohuo_tv_goodsnumber)
        TextView mItemPackageBaohuoTvGoodsnumber;
        @Bind(R.id.item_package_baohuo_tv_goodssum_number)
        TextView mItemPackageBaohuoTvGoodssumNumber;
        @Bind(R.id.item_package_baohuo_tv_goodsprice)
        TextView mItemPackageBaohuoTvGoodsprice;
        @Bind(R.id.item_package_baohuo_tv_goodsration)
        TextView mItemPackageBaohuoTvGoodsration;
        @Bind(R.id.item_package_baohuo_tv_goodspreferential_price)
        TextView mItemPackageBaohuoTvGoodspreferentialPrice;
        @Bind(R.id.item_package_baohuo_image_goods)
        ImageView mItemPackageBaohuoImageGoods;
        @Bind(R.id.item_package_baohuo_tv_goodsstock)
        TextView mItemPackageBaohuoTvGoodsstock;
        @Bind(R.id.item_package_baohuo_tv_goods_overtiem)
        TextView mItemPackageBaohuoTvGoodsOvertiem;
        @Bind(R.id.item_package_baohuo_tv_goods_arrivetime)
        TextView mItemPackageBaohuoTvGoodsArrivetime;
        @Bind(R.id.item_package_baohuo_tv_goods_message)
        FocusTextView mItemPackageBaohuoTvGoodsMessage;
        @Bind(R.id.item_package_baohuo_tv_goods_have_report)
        TextView mItemPackageBaohuoTvGoodsHaveReport;
        @Bind(R.id.item_package_baohuo_ll_report)
        LinearLayout mItemPackageBaohuoLlReport;
        @Bind(R.id.item_package_baohuo_jian)
        TextView mItemPackageBaohuoJian;
        @Bind(R.id.item_package_baohuo_edittext)
        EditText mItemPackageBaohuoEdittext;
        @Bind(R.id.item_package_baohuo_jia)
        TextView mItemPackageBaohuoJia;
        @Bind(R.id.item_package_baohuo_btn_report)
        Button mItemPackageBaohuoBtnReport;
        @Bind(R.id.item_ll_package_baohuo)
        LinearLayout mItemIIPackage;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        TextWatcher mWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
