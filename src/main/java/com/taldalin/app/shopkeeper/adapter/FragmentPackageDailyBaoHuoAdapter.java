/*
 * Shows a list of packages, one row each, where a quantity can be stepped and reported. getView
 * fills a recycled ViewHolder from mData and then initListener wires the row's controls. The plus
 * and minus buttons change the quantity in the EditText and ask the server for derived figures
 * through sendPackageCount. The report button submits the quantity through SendBaoHuo, which
 * resets the figures and posts EventBus events on success. Tapping the row opens a detail
 * activity, and tapping the image area runs showImage. The EditText tag holds the package number
 * the row currently shows; getView and the count reply both read it to drop state from a previous
 * package.
 */
package com.taldalin.app.shopkeeper.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.dayday.domain.CombinateRefreshBean;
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

public class FragmentPackageDailyBaoHuoAdapter extends BaseAdapter {
    /**
     * Rows to show, replaced wholesale by setData. If it is set to null, getCount reports zero
     * rows.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mData;
    /**
     * Used to inflate rows, show toasts, start activities and give Picasso its context.
     */
    private Activity mContext;
    /**
     * Service name passed to retrofitUtil when SendBaoHuo submits a report.
     */
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";
    //计算试算
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    /**
     * Sent in reports as userID, with the prefix APP_.
     */
    private String mPhone;
    /**
     * Sent as shopCode in both the count request and the report request.
     */
    private String mStoreCode;
    /**
     * Keeps the showImage target reachable while it loads, because Picasso holds targets only
     * weakly. The load callbacks set it back to null.
     */
    private Target mTarget;
    /**
     * Each showImage call replaces this dialog with a new one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Starts with an empty list, so getCount is 0 until setData supplies rows.
     */
    public FragmentPackageDailyBaoHuoAdapter(Activity context, String storeCode,String phone) {
        mData = new ArrayList<>();
        mContext = context;
        mStoreCode = storeCode;
        mPhone = phone;
    }

    @Override
    public int getCount() {
        return (mData != null) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads mData directly, so rows are not exposed through this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stores the given reference as is, without copying it or notifying the view; the list only
     * redraws when the caller calls notifyDataSetChanged.
     */
    public void setData(List<PackageBaohuoReleaseBean.ResultBean> data) {
        this.mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            // Inflates with a null parent, so the parent's layout params are not applied to the
            // row root. The holder is stored as the tag so later calls can reuse it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_package_daily_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PackageBaohuoReleaseBean.ResultBean result = mData.get(position);
        // Detects a recycled view that now shows another package. For example, a view last used
        // for package A and reused for B has tag "A", which is not "B", so the entry and the three
        // computed figures are cleared. Redrawing the same package keeps whatever quantity was
        // typed.
        if (!String.valueOf(result.getPackageNo()).equals(viewHolder.mItemPackageBaohuoEdittext.getTag())) {
            viewHolder.mItemPackageBaohuoEdittext.setTag(String.valueOf(result.getPackageNo()));
            viewHolder.mItemPackageBaohuoEdittext.setText(null);
            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
        }
        viewHolder.mItemPackageBaohuoTvGoodsname.setText(String.valueOf(result.getPackageName()));
        viewHolder.mItemPackageBaohuoTvGoodsnumber.setText(String.valueOf(result.getProdCount()));
        viewHolder.mItemPackageBaohuoTvGoodsprice.setText(String.valueOf(result.getPackageAmount()));
        viewHolder.mItemPackageBaohuoTvGoodsstock.setText(String.valueOf(result.getSurplusStock()));
        viewHolder.mItemPackageBaohuoTvGoodsOvertiem.setText(String.valueOf(result.getEndDate()));
        viewHolder.mItemPackageBaohuoTvGoodsArrivetime.setText(String.valueOf(result.getArrivalDate()));
        viewHolder.mItemPackageBaohuoTvGoodsMessage.setText(String.valueOf(result.getPackageRemark()));
        String imageUrl = result.getImageUrl();
        // Empty URLs are mapped to null because Picasso rejects an empty path but accepts null, in
        // which case it makes no request.
        Picasso.with(mContext)
                .load(imageUrl == null || imageUrl.isEmpty() ? null : imageUrl)
                .into(viewHolder.mItemPackageBaohuoImageGoods);
        int baoHuoNum = result.getCartNumber();
        // INVISIBLE rather than GONE, so the reported-count block keeps its space and row heights
        // stay the same.
        if (baoHuoNum == 0) {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.VISIBLE);
            viewHolder.mItemPackageBaohuoTvGoodsHaveReport.setText(String.valueOf(baoHuoNum));
        }
        // Listeners are rebound on every call, so each closure captures the result for the row's
        // current position.
        initListener(viewHolder, position,result);
        return convertView;
    }

    /**
     * Sets the click handlers, the text watcher and the navigation for one row; every handler
     * reads and writes this holder's views.
     */
    private void initListener(final ViewHolder viewHolder, int position, final PackageBaohuoReleaseBean.ResultBean result) {
        //点击加
        viewHolder.mItemPackageBaohuoJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //套餐没有必选商品 点击时 提示到详情页面进行报货
                if(result.getRequiredCount()!=0){
                    String editTextNum = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    if ("".equals(editTextNum)){
                        editTextNum = "0";
                    }
                    // An empty entry counts as 0. pickingUnits is fixed at 1, so dividing and
                    // multiplying by it leave the number unchanged. For example, "" becomes "1"
                    // and "3" becomes "4", and each new value is sent for calculation.
                    int allNum = Integer.parseInt(editTextNum);
                    int pickingUnits = 1;
                    int editNumber = allNum / pickingUnits;
                    viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf((editNumber + 1) * pickingUnits));
                    if ((editNumber + 1) * pickingUnits != 0) {
                        sendPackageCount(viewHolder,result.getPackageNo(),String.valueOf((editNumber + 1) * pickingUnits));
                    }else {
                        viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                        viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                        viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                    }
                }else {
                    Toast.makeText(mContext,"该套餐没有必选商品,请到详情页面进行报货",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //点击减
        viewHolder.mItemPackageBaohuoJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //套餐没有必选商品 点击时 提示到详情页面进行报货
                if(result.getRequiredCount()!=0){
                    String editTextNum = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    if ("".equals(editTextNum)){
                        editTextNum = "0";
                    }
                    int allNum = Integer.parseInt(editTextNum);
                    int pickingUnits = 1;
                    // At 0 or empty, the entry stays "0", no request is sent and the figures are
                    // left unchanged. From "1" it goes to "0" and the figures are reset locally
                    // without a request. From "3" it goes to "2" and a request is sent.
                    if (allNum < pickingUnits) {
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(0));
                    } else {
                        int editNumber = allNum / pickingUnits;
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf((editNumber - 1) * pickingUnits));
                        if ((editNumber - 1) * pickingUnits != 0) {
                            sendPackageCount(viewHolder,result.getPackageNo(),String.valueOf((editNumber - 1) * pickingUnits));
                        }else {
                            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
                        }
                    }


                }else {
                    Toast.makeText(mContext,"该套餐没有必选商品,请到详情页面进行报货",Toast.LENGTH_SHORT).show();
                }

            }
        });
        viewHolder.mItemPackageBaohuoBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String editTextReportNumber = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                // An empty entry does nothing and "0" shows a toast. Any other value is submitted,
                // and the entry is cleared at once, before the server replies; the computed
                // figures are reset only in the reply handler.
                if (!"".equals(editTextReportNumber)){
                    if (Integer.parseInt(editTextReportNumber)==0){
                        ToastUtil.showToast(mContext,"报货数量不能为0");
                    }else {
                        SendBaoHuo(viewHolder, result.getQiHao(), result.getPackageNo(), editTextReportNumber, result.getPackageName());
                        viewHolder.mItemPackageBaohuoEdittext.setText(null);
                    }
                }
            }
        });
        //监听edit
        if (viewHolder.mWatcher != null) {
            viewHolder.mItemPackageBaohuoEdittext.removeTextChangedListener(viewHolder.mWatcher);
        }
        viewHolder.mItemPackageBaohuoEdittext.addTextChangedListener(viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence editable, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after each change, including the setText calls from
                // plus and minus. setSelection does not alter the text, so it does not fire this
                // watcher again.
                viewHolder.mItemPackageBaohuoEdittext.setSelection(editable.length());
            }
        });
        viewHolder.mItemIIPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with this package's fields as extras. PackageUnit is
                // always 1 and GoodsAmount is passed as a string.
                Intent intent = new Intent(mContext, PackageDailyBaoHuoDetailActivity.class);
                intent.putExtra("PackageNo", result.getPackageNo());
                intent.putExtra("PackageName", result.getPackageName());
                intent.putExtra("Goodsnumber", result.getProdCount());
                intent.putExtra("GoodsArrivaltime", result.getArrivalDate());
                intent.putExtra("GoodsReportOvertiem", result.getEndDate());
                intent.putExtra("GoodsStock", result.getSurplusStock());
                intent.putExtra("GoodsMessage", result.getPackageRemark());
                intent.putExtra("GoodsBaoHuoNumber", result.getCartNumber());//已经报货的数量
                intent.putExtra("GoodsAmount", String.valueOf(result.getPackageAmount()));
                intent.putExtra("PackageUnit",1);
                intent.putExtra("QiHao",result.getQiHao());
                mContext.startActivity(intent);
            }
        });
          //查看大图
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String thumbnailAddress = result.getImageUrl();
                // A null or empty image URL makes the tap do nothing, so no dialog appears.
                if (thumbnailAddress != null && !thumbnailAddress.isEmpty()) {
                    showImage(thumbnailAddress);
                }
            }
        });



    }


    /**
     * Shows a progress dialog, loads the full image into a Picasso target, writes the bitmap to a
     * cache file and opens the preview screen with that file. The dialog is dismissed on both the
     * success and the failure path.
     */
    private void showImage(String headImageUrl) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // The PNG compression and file write run on a new thread instead of in the Picasso
                // callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Names each file by the current time in milliseconds inside the app
                            // cache directory, so every preview writes a new file.
                            String fileName = System.currentTimeMillis() + ".png";
                            File dcimFile = new File(mContext.getCacheDir(), fileName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            // The preview receives a list holding just this one saved file.
                            images.add(new Image(dcimFile.getPath(), 0));

                            ImagePreviewActivity.startPreview(true, mContext, images, images, 1, 0);
                            mTarget = null;
                        } catch (Exception e) {
                            Log.d("lcxsaoma", "run: " + e.toString());
                            e.printStackTrace();
                            ToastUtil.showToast(mContext, "图片打开失败");
                        }
                        // Runs after both the success and the exception path, so the dialog always
                        // closes once the bitmap has arrived.
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load only closes the dialog and releases the target; no message is
                // shown.
                mProgressDialog.dismiss();
                mTarget = null;
            }


            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(mContext)
                .load(headImageUrl)
                .into(mTarget);
    }


    /**
     * Submits a quick report for one package and quantity. On server code "0" it shows a custom
     * toast, posts refresh events and resets the row's computed figures; other codes show the
     * server message and also reset them.
     */
    private void SendBaoHuo(final ViewHolder viewHolder,String qiHao, String packageNo, final String editTextReportNumber, final String packageName) {
        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {
            @Override
            public void onNext(PackageBaohuoReturnBean result) {
                if (result == null) {
                    // A null response is turned into an APIException carrying a retry message.
                    throw new APIException("", "连接超时，请重试");
                }
                PackageBaohuoReturnBean baohuoResults = result;
                if (baohuoResults == null) {
                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    throw new APIException(result.getCode(), result.getMsg());
                }
                String code = result.getCode();
                if ("0".equals(code)) {
                    String reYG_baoHuoSuccess = "报货成功!";
                    // The toast layout takes seven strings: the success title, the package name,
                    // the quantity line, and four empty slots.
                    String[] strings = {reYG_baoHuoSuccess, packageName, "数量: " + editTextReportNumber, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mContext, strings, R.layout.baohuo_toast);
                    //通知刷新已报
                    EventBus.getDefault().post(new CombinateRefreshBean(200));
                    EventBus.getDefault().post("报货成功");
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
                ToastUtil.showToast(mContext, code + "  " + msg);
            }
        };

        // The JSON is built by concatenation and the values are inserted raw. number is unquoted,
        // so editTextReportNumber must be plain integer text; the report button has already passed
        // it through parseInt before calling here.
        String tbBiz = "{" +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"QiHao\":\"" + qiHao + "\"," +
                "\"packageNo\":\"" + packageNo + "\"," +
                "\"number\":" + editTextReportNumber + "," +
                "\"productIdList\":\"\"," +

                "\"userID\":\"APP_" + mPhone + "\"," +
                "\"isFastBook\":1" +            //1:快速报货
                "}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, true), INTERFACE_MODIFICATION, tbBiz, PackageBaohuoReturnBean.class);
    }

    /**
     * Asks the server to compute the figures for a quantity and writes them into the row, provided
     * the row still shows the same package when the reply arrives.
     */
    private void sendPackageCount(final ViewHolder viewHolder, final String packageNo, String countNum){
        SubscriberOnNextListener<PackageCountBaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageCountBaseBean>() {
            @Override
            public void onNext(PackageCountBaseBean result) {
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                PackageCountBaseBean.ResultBean resultBean = result.getResult();
                // A reply without a result body shows the server message and is turned into an
                // APIException.
                if (resultBean == null) {
                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    throw new APIException(result.getCode(), result.getMsg());
                }
                String code = result.getCode();
                // Drops the reply if the row has since been recycled for another package, so
                // figures from package A never land on a row showing B. This runs after the error
                // checks, so failures still show.
                if (!String.valueOf(packageNo).equals(viewHolder.mItemPackageBaohuoEdittext.getTag())) {
                    return;
                }
                if ("0".equals(code)) {
                    // The three values fill the fields that getView, the buttons and SendBaoHuo
                    // reset to 0: PeiHuoJinE, PackageNumberSum and OfferAmount.
                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(resultBean.getPeiHuoJinE()));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(resultBean.getPackageNumberSum()));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(resultBean.getOfferAmount()));
                } else {
                    ToastUtil.showToast(mContext, result.getCode() + ",  " + result.getMsg());
                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mContext, code + "  " + msg);
            }
        };
        String tbBiz = "{" +
                "\"packageNo\":\""+packageNo +"\","+
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"packageProdId\":\"\"," +
                "\"cartNum\":" + Integer.parseInt(countNum)+"," +
                "\"isFastBook\":1" +            //1:快速报货
                "}";
        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, false), COUNTPACKAGECOUNTBASE, tbBiz, PackageCountBaseBean.class);
    }

    /**
     * Holds one row's views, filled by the generated ViewBinder, and the row's current text
     * watcher.
     */
    static class ViewHolder {
        @Bind(R.id.item_package_baohuo_image_goods)
        ImageView mItemPackageBaohuoImageGoods;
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
        /**
         * The watcher last attached to the entry, kept so initListener can remove it before adding
         * a new one.
         */
        TextWatcher mWatcher;

        ViewHolder(View view) {
            // Runs the generated binder, which throws if the row layout lacks any bound id.
            ButterKnife.bind(this, view);
        }

    }
}
