/*
 * Drives a list of packages that a shop can report for stock, and handles each row's quantity
 * controls and server requests. getView inflates or recycles a row through ViewHolder and fills
 * its fixed texts from a ResultBean. initListener then rebinds the click handlers to the current
 * item. Plus and minus change the quantity box and call sendPackageCount, whose reply fills three
 * totals; the report button calls SendBaoHuo, which submits the quantity and, on success, posts an
 * EventBus string and zeroes the totals. The holder's mBoundResult links binding and async
 * replies, so late replies for a recycled row are dropped, and an image tap saves the bitmap as a
 * cached PNG for preview.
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
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoDetailActivity;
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

/**
 * 套餐日常报货适配器.
 */
public class PackageDailyBaoHuoAdapter extends BaseAdapter {

    //查询购物车商品份数
    private static final String COUNTPACKAGECOUNTBASE = "ShopApp.Service.CountPackageBase_Cart";
    //报货接口
    private static final String INTERFACE_MODIFICATION = "ShopApp.Service.AddPackageShopCart";


    /**
     * Starts as an empty list and is replaced wholesale by setData; getView indexes it directly by
     * position.
     */
    private List<PackageBaohuoReleaseBean.ResultBean> mData = new ArrayList<>();

    private Context mContext;

    /**
     * Both go into request bodies. The shop code is sent as shopCode, and in SendBaoHuo the phone
     * is sent as the userID suffix after APP_.
     */
    private String mStoreCode;
    private String mPhone;

    public PackageDailyBaoHuoAdapter(Context context, String shopCode, String phone) {
        this.mContext = context;
        this.mStoreCode = shopCode;
        this.mPhone = phone;
    }

    @Override
    public int getCount() {
        // A null list from setData counts as zero rows, so getView is never asked for a position.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns no item, and getItemId returns 0 for every position; rows reach their data only
     * through mData in getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Keeps the given list by reference, with no copy and no refresh call here, so the list is
     * redrawn only when the caller refreshes it.
     */
    public void setData(List<PackageBaohuoReleaseBean.ResultBean> mData) {
        this.mData = mData;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A new row is inflated without a parent and its holder stored as the tag. A recycled row
        // gets its holder back from the tag, still carrying the previous item's quantity, totals
        // and mBoundResult.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_package_daily_baohuo, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Position i is below mData.size() because getCount reports that size for the current
        // list.
        final PackageBaohuoReleaseBean.ResultBean result = mData.get(i);

        // A recycled row that now shows another package starts with an empty quantity and totals.
        if (viewHolder.mBoundResult != null && viewHolder.mBoundResult != result) {
            viewHolder.mItemPackageBaohuoEdittext.setText(null);
            viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
            viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
            viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));
        }
        // Set before any request can start, since sendPackageCount compares its packageNo with
        // this field when a reply arrives. A row rebound to the same object keeps its typed
        // quantity and totals.
        viewHolder.mBoundResult = result;

        viewHolder.mItemPackageBaohuoTvGoodsname.setText(String.valueOf(result.getPackageName()));//套餐名
        viewHolder.mItemPackageBaohuoTvGoodsnumber.setText(String.valueOf(result.getProdCount()));//数量
        viewHolder.mItemPackageBaohuoTvGoodsprice.setText(String.valueOf(result.getPackageAmount()));//价格
        viewHolder.mItemPackageBaohuoTvGoodsstock.setText(String.valueOf(result.getSurplusStock()));//库存量
        viewHolder.mItemPackageBaohuoTvGoodsOvertiem.setText(String.valueOf(result.getEndDate()));//报货截止日期
        viewHolder.mItemPackageBaohuoTvGoodsArrivetime.setText(String.valueOf(result.getArrivalDate()));//收货日期
        viewHolder.mItemPackageBaohuoTvGoodsMessage.setText(String.valueOf(result.getPackageRemark()));//备注
        // An empty URL is passed as null because Picasso rejects an empty path, while a null path
        // just leaves the view without a loaded image. This new request also supersedes any
        // earlier load into the recycled ImageView.
        Picasso.with(mContext).load("".equals(result.getImageUrl()) ? null : result.getImageUrl()).into(viewHolder.mItemPackageBaohuoImageGoods);//图片

        // Count already in the cart for this package; it is shown in the report strip only when
        // nonzero.
        final int baoHuoNum = result.getCartNumber();//已经报货商品数量

        //已经报货显示
        if (baoHuoNum == 0) {
            // INVISIBLE rather than GONE keeps the strip's space, so rows with and without a
            // reported count keep the same layout.
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mItemPackageBaohuoLlReport.setVisibility(View.VISIBLE);
            viewHolder.mItemPackageBaohuoTvGoodsHaveReport.setText(String.valueOf(baoHuoNum));
        }

        //加减号及按钮监听
        initListener(viewHolder, i, result);

        return view;
    }

    /**
     * Called on every bind, so each setOnClickListener replaces the handler left from the row's
     * previous item, and the new closures capture the current result. The text watcher is the
     * exception and is added once per holder. The i parameter is not used by any handler.
     */
    private void initListener(final ViewHolder viewHolder, final int i, final PackageBaohuoReleaseBean.ResultBean result) {

        //加号点击
        viewHolder.mItemPackageBaohuoJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A package with RequiredCount 0 cannot be changed from the list; the quantity
                // stays as it is and a toast points the user to the detail page.
                if (result.getRequiredCount() != 0) {
                    String input = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    // An empty box counts as 0; any other text is parsed with Integer.parseInt as
                    // it stands.
                    if ("".equals(input)) {
                        input = "0";
                    }
                    int num = Integer.parseInt(input);
                    // The step is one unit, so number equals num. For example, an empty box gives
                    // n = 1, the box shows 1 and the server is asked about 1 package.
                    int pickingUnits = 1;
                    int number = num / pickingUnits;

                    final int n = number + 1;

                    viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(n * pickingUnits));

                    // n is zero only when the box held -1; the totals are then zeroed locally
                    // instead of asking the server.
                    if (n * pickingUnits != 0) {
                        sendPackageCount(viewHolder, result.getPackageNo(), String.valueOf(n * pickingUnits));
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

        //减号点击
        viewHolder.mItemPackageBaohuoJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (result.getRequiredCount() != 0) {
                    String input = viewHolder.mItemPackageBaohuoEdittext.getText().toString();
                    if ("".equals(input)) {
                        input = "0";
                    }
                    int num = Integer.parseInt(input);

                    int pickingUnits = 1;
                    // Anything below one, including an empty box, shows 0 with no request and
                    // leaves the totals as they are. From 3 the box becomes 2 and 2 is sent; from
                    // 1 it becomes 0 and the totals are cleared locally.
                    if (num < pickingUnits) {
                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(0));
                    } else {
                        int number = num / pickingUnits;
                        int n = number - 1;

                        viewHolder.mItemPackageBaohuoEdittext.setText(String.valueOf(n * pickingUnits));

                        if (n * pickingUnits != 0) {
                            sendPackageCount(viewHolder, result.getPackageNo(), String.valueOf(n * pickingUnits));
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

        //立即报货按钮点击
        viewHolder.mItemPackageBaohuoBtnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String input = viewHolder.mItemPackageBaohuoEdittext.getText().toString();

                // An empty box does nothing and shows no message; a zero entry only shows a
                // warning.
                if (!"".equals(input)) {

                    int num = Integer.parseInt(input);

                    if (num == 0) {
                        ToastUtil.showToast(mContext, "报货数量不能为0");
                    } else {
                        // The box is cleared right after the request starts, before any reply; the
                        // three totals stay until SendBaoHuo's reply zeroes them.
                        SendBaoHuo(viewHolder, result.getQiHao(), result.getPackageNo(), input, result.getPackageName());
                        viewHolder.mItemPackageBaohuoEdittext.setText(null);
                    }
                }
            }
        });


        //监听数量输入框
        if (!viewHolder.mWatcherAdded) {
        // The holder outlives rebinds, so this flag keeps one watcher per EditText; adding one on
        // each bind would stack watchers on recycled rows.
        viewHolder.mWatcherAdded = true;
        viewHolder.mItemPackageBaohuoEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //控制输入后光标始终在输入框文字的最后
                viewHolder.mItemPackageBaohuoEdittext.setSelection(editable.length());
            }
        });
        }


        //套餐项点击
        viewHolder.mItemIIPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                Intent intent = new Intent(mContext, PackageDailyBaoHuoDetailActivity.class);
                // The extras copy the row's fields. The amount is sent as a String, and
                // PackageUnit is the fixed step of 1 that plus and minus also use.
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
                intent.putExtra("QiHao", result.getQiHao());

                mContext.startActivity(intent);
            }
        });


        //大图
        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String thumbnailAddress = result.getImageUrl();

                // A null or empty image URL makes the tap do nothing: no dialog and no load.
                if (thumbnailAddress == null || thumbnailAddress.isEmpty()) {
                } else {
                    showImage(thumbnailAddress);
                }
            }
        });

    }

    //打开大图
    private ProgressDialog mProgressDialog;
    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the current one alive
     * until the load ends. Both fields are per adapter, so a second tap replaces the first dialog
     * and target.
     */
    private Target mTarget;

    private void showImage(String thumbnailAddress) {

        // The dialog stays until onBitmapLoaded's thread finishes, with or without an error, or
        // until onBitmapFailed runs.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compression and file writing run on a new thread. Naming the file by the current
                // time in milliseconds gives each preview its own cache file.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String fileName = System.currentTimeMillis() + ".png";
                            File tmpFile = new File(mContext.getCacheDir(), fileName);
                            FileOutputStream ostream = new FileOutputStream(tmpFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();

                            ArrayList<Image> image = new ArrayList<>();
                            image.add(new Image(tmpFile.getPath(), 0));

                            int position = 0;
                            // Requires mContext to be a PackageDailyBaoHuoActivity; any other
                            // context throws ClassCastException here, which the catch turns into
                            // the failure toast.
                            ImagePreviewActivity.startPreview(true, (PackageDailyBaoHuoActivity) mContext,
                                    image, image, 1, position);
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mContext, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                mTarget = null;
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(mContext)
                .load(thumbnailAddress)
                .into(mTarget);
    }

    //立即报货
    private void SendBaoHuo(final ViewHolder viewHolder, String qiHao, String packageNo, final String num, final String packageName) {

        // Handles the report reply. Code "0" counts as success, and any other code shows the
        // server message; both paths zero the three totals.
        SubscriberOnNextListener<PackageBaohuoReturnBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageBaohuoReturnBean>() {

            @Override
            public void onNext(PackageBaohuoReturnBean packageBaohuoBean) {
                if (packageBaohuoBean == null) {
                    // A null reply is raised as an APIException with an empty code and a timeout
                    // message.
                    throw new APIException("", "连接超时，请重试");
                }

                PackageBaohuoReturnBean result = packageBaohuoBean;
                if (result == null) {
                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
                    throw new APIException(result.getCode(), result.getMsg());
                }

                String code = packageBaohuoBean.getCode();
                if ("0".equals(code)) {

                    // The custom toast gets seven lines: a title, the package name and the
                    // quantity, then four empty strings.
                    String[] toastLines = {"报货成功!", packageName, "数量: " + num, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mContext, toastLines, R.layout.baohuo_toast);

                    // Posts a plain String event; any subscriber on the default bus that takes a
                    // String receives it.
                    EventBus.getDefault().post("报货成功");

                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));

                } else {
                    // Other codes show the server's message and still zero the totals, so the row
                    // does not keep a stale estimate.
                    Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();

                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(0));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(0));

                    Log.d("YGoodsBaoError", result.getCode() + ",  " + result.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Shows the code and message only; the totals and the quantity box keep their
                // current values.
                ToastUtil.showToast(mContext, code + "  " + message);
            }
        };

        // The body is built by concatenation. Text values are quoted; number is left unquoted
        // because num holds the digits from the quantity box; productIdList is empty and
        // isFastBook is fixed at 1. For example, shop S1, phone 555 and quantity 2 give
        // "shopCode":"S1", "number":2 and "userID":"APP_555".
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\"," +
                "\"QiHao\":\"" + qiHao + "\"," +
                "\"packageNo\":\"" + packageNo + "\"," +
                "\"number\":" + num + "," +
                "\"productIdList\":\"" + "" + "\"," +
                "\"userID\":\"APP_" + mPhone + "\"," +
                "\"isFastBook\":1}";

        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);

        // Sends the body under the INTERFACE_MODIFICATION service name and parses the reply as
        // PackageBaohuoReturnBean for the listener above.
        BaseActivity.retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, mContext, true),
                INTERFACE_MODIFICATION, tbBiz, PackageBaohuoReturnBean.class);
    }


    //查询购物车商品份数
    private void sendPackageCount(final ViewHolder viewHolder, final String packageNo, String num) {

        // Fills the three totals from the cart count reply, but only after checking that the reply
        // still belongs to this row's current package.
        SubscriberOnNextListener<PackageCountBaseBean> subscriberOnNextListener = new SubscriberOnNextListener<PackageCountBaseBean>() {
            @Override
            public void onNext(PackageCountBaseBean packageCountBaseBean) {
                if (packageCountBaseBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                PackageCountBaseBean.ResultBean result = packageCountBaseBean.getResult();
                // A reply without a result shows and logs the server message, then raises an
                // APIException with the server's code.
                if (result == null) {
                    Log.d("YGoodsBaoError", packageCountBaseBean.getCode() + ",  " + packageCountBaseBean.getMsg());
                    Toast.makeText(mContext, packageCountBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    throw new APIException(packageCountBaseBean.getCode(), packageCountBaseBean.getMsg());
                }

                String code = packageCountBaseBean.getCode();
                // Drops a reply for a row recycled to another package while the request was in
                // flight. packageNo is the value captured when the request was sent, and
                // mBoundResult is the row's current item; String.valueOf lets a null package
                // number compare as the text null.
                if (!String.valueOf(packageNo).equals(String.valueOf(viewHolder.mBoundResult.getPackageNo()))) {
                    return;
                }
                // With code "0", the distribution amount, total package count and offer amount go
                // into the three fields; other codes leave them unchanged and show the code and
                // message.
                if ("0".equals(code)) {
                    viewHolder.mItemPackageBaohuoTvGoodsration.setText(String.valueOf(result.getPeiHuoJinE()));
                    viewHolder.mItemPackageBaohuoTvGoodssumNumber.setText(String.valueOf(result.getPackageNumberSum()));
                    viewHolder.mItemPackageBaohuoTvGoodspreferentialPrice.setText(String.valueOf(result.getOfferAmount()));
                } else {
                    ToastUtil.showToast(mContext, packageCountBaseBean.getCode() + ",  " + packageCountBaseBean.getMsg());
                    Log.d("YGoodsBaoError", packageCountBaseBean.getCode() + ",  " + packageCountBaseBean.getMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Shows the code and message; the totals keep whatever they showed before the
                // request.
                ToastUtil.showToast(mContext, code + "  " + message);
            }
        };

        // cartNum is parsed back to an int so it goes out unquoted. num always comes from plus or
        // minus as a nonzero integer string.
        String tbBiz = "{\"packageNo\":\"" + packageNo + "\"," +
                "\"shopCode\":\"" + mStoreCode + "\"," +
                "\"packageProdId\":\"" + "" + "\"," +
                "\"cartNum\":" + Integer.parseInt(num) + "," +
                "\"isFastBook\":1}";

        Log.d("modBaoHuoRecord", "modBaoHuoRecord: " + tbBiz);

        BaseActivity.retrofitUtil.getHttpBean(
                new ProgressSubscriber(subscriberOnNextListener, mContext, false),
                COUNTPACKAGECOUNTBASE, tbBiz, PackageCountBaseBean.class);
    }


    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, plus two fields the
     * adapter manages: the item the row currently shows, and whether the quantity watcher was
     * added. It lives in the row view's tag for as long as that view is reused.
     */
    static class ViewHolder {
        //套餐图片所在的RelativeLayout
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        //加号按钮
        @Bind(R.id.item_package_baohuo_jia)
        TextView mItemPackageBaohuoJia;
        //编辑框
        @Bind(R.id.item_package_baohuo_edittext)
        EditText mItemPackageBaohuoEdittext;
        //减号按钮
        @Bind(R.id.item_package_baohuo_jian)
        TextView mItemPackageBaohuoJian;
        //立即报货按钮
        @Bind(R.id.item_package_baohuo_btn_report)
        Button mItemPackageBaohuoBtnReport;
        //套餐来源配货金额
        @Bind(R.id.item_package_baohuo_tv_goodsration)
        TextView mItemPackageBaohuoTvGoodsration;
        //该套餐总数
        @Bind(R.id.item_package_baohuo_tv_goodssum_number)
        TextView mItemPackageBaohuoTvGoodssumNumber;
        //最终优惠价格
        @Bind(R.id.item_package_baohuo_tv_goodspreferential_price)
        TextView mItemPackageBaohuoTvGoodspreferentialPrice;


        //套餐图片
        @Bind(R.id.item_package_baohuo_image_goods)
        ImageView mItemPackageBaohuoImageGoods;
        //套餐名称
        @Bind(R.id.item_package_baohuo_tv_goodsname)
        TextView mItemPackageBaohuoTvGoodsname;
        //套餐数量
        @Bind(R.id.item_package_baohuo_tv_goodsnumber)
        TextView mItemPackageBaohuoTvGoodsnumber;
        //套餐价格
        @Bind(R.id.item_package_baohuo_tv_goodsprice)
        TextView mItemPackageBaohuoTvGoodsprice;
        //库存量
        @Bind(R.id.item_package_baohuo_tv_goodsstock)
        TextView mItemPackageBaohuoTvGoodsstock;
        //报货截止日期
        @Bind(R.id.item_package_baohuo_tv_goods_overtiem)
        TextView mItemPackageBaohuoTvGoodsOvertiem;
        //收货日期
        @Bind(R.id.item_package_baohuo_tv_goods_arrivetime)
        TextView mItemPackageBaohuoTvGoodsArrivetime;
        //备注
        @Bind(R.id.item_package_baohuo_tv_goods_message)
        FocusTextView mItemPackageBaohuoTvGoodsMessage;


        //已经报货数量
        @Bind(R.id.item_package_baohuo_tv_goods_have_report)
        TextView mItemPackageBaohuoTvGoodsHaveReport;
        //已经报货LinearLayout
        @Bind(R.id.item_package_baohuo_ll_report)
        LinearLayout mItemPackageBaohuoLlReport;

        //套餐项
        @Bind(R.id.item_ll_package_baohuo)
        LinearLayout mItemIIPackage;

        //当前绑定的套餐
        PackageBaohuoReleaseBean.ResultBean mBoundResult;
        //数量输入框监听是否已添加
        boolean mWatcherAdded;

        /**
         * Must receive the inflated row layout; binding fails if any annotated id is missing from
         * it or has a view of another type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
