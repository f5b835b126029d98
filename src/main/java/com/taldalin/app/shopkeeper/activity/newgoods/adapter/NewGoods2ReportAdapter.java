/*
 * Fills a ListView with new-product rows and lets the user submit a quantity for each one. getView
 * recycles rows through ViewHolder, copies the MainBean at that position into the widgets and
 * calls initListener. In initListener, the plus and minus buttons step the quantity in multiples
 * of the product's picking units, and the submit button calls SendBaoHuo. A successful SendBaoHuo
 * calls getBaohuoNum, which writes the returned count back into the same bean in mData and redraws
 * the list. One AlertDialog, built in the constructor and filled by setDetailData, shows a
 * product's full details, and the list stays empty until setData is called.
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
import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinTuiJIanBean;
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
import java.util.Iterator;
import java.util.List;

/**
 * 描   述：新品推荐列表 adapter
 */

public class NewGoods2ReportAdapter extends BaseAdapter {
  /**
   * Held by reference, not copied, and getBaohuoNum writes counts into these beans, so the
   * caller's list changes too. It is null until setData, and getCount treats that as zero rows.
   */
  private List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> mData;
  private BaseActivity mActivity;
  private String mStoreCode;
  private String mUserId;
  private String mCompanyCode;
  /**
   * Supplied by the caller and only ever dismissed in this class, when the thumbnail preview
   * finishes or fails.
   */
  private ProgressDialog mProgressDialog;
  /**
   * Picasso keeps only a weak reference to a Target, so this field keeps the thumbnail loader
   * alive until its callback runs. It is cleared once the preview has started.
   */
  private Target mTarget;

  /**
   * The store, company and user codes stay fixed for the adapter's life and go into the request
   * strings. The detail dialog is built here so that mProductDetailDialog and the dialog fields
   * exist before any row's detail button can be tapped.
   */
  public NewGoods2ReportAdapter(BaseActivity activity, String storeCode,
                                String companyCode, String userId,
                                ProgressDialog progressDialog) {
    this.mActivity = activity;
    this.mStoreCode = storeCode;
    this.mUserId = userId;
    this.mCompanyCode = companyCode;
    this.mProgressDialog = progressDialog;

    initDetailDialog();//详情弹窗
  }

  @Override
  public int getCount() {
    return mData != null ? mData.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // Rows reach their bean only through a position into mData; getItem returns null and getItemId
    // returns 0 for every position.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder viewHolder;
    // A recycled row keeps its ViewHolder in the view tag, so views are looked up once per
    // inflated row rather than once per bind.
    if (convertView == null) {
      convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_newgoods_baohuo, null);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    // Beans are read only after getCount has reported rows, which requires mData to be non-null.
    final XinPinTuiJIanBean.DataBean.ResultBean.MainBean result = mData.get(position);

    // Both branches set visibility explicitly so a recycled row never shows the previous product's
    // count. INVISIBLE keeps the space reserved, so the layout does not shift when a count
    // appears.
    if (result.getBaoHuoNum() == 0) {
      viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
    } else {
      viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
      //已经报货的数量
      viewHolder.mTvOldNumber.setText(String.valueOf(result.getBaoHuoNum()));
    }

    // Name
    String productName = result.getProductName();
    // Nulls become empty strings so the joined label never contains the word null. For name Milk,
    // spec null and code A1, the label is Milk, then six spaces, then A1.
    productName = productName == null ? "" : productName;
    // specification
    String productSpecifications = result.getProductSpecifications();
    productSpecifications = productSpecifications == null ? "" : productSpecifications;
    // productCode
    String productCode = result.getProductCode();
    productCode = productCode == null ? "" : productCode;

    viewHolder.mTvProductNameS
            .setText(productName + "   " + productSpecifications + "   " + productCode);

    // A zero price prints as blank, and so do zero shelf life, picking units and suggested count
    // below. The object-typed fields are blank only when they are null.
    viewHolder.tvPifajia
            .setText(result.getNowGrantPrice() == 0 ? "" : String.valueOf(result.getNowGrantPrice()));

    viewHolder.tvLingshoujia
            .setText(result.getShopSalePrice() == 0 ? "" : String.valueOf(result.getShopSalePrice()));

    viewHolder
            .tvBaozhiqi
            .setText(result.getValidPeriod() == 0 ? "" : String.valueOf(result.getValidPeriod()));

    viewHolder.tvMaolilv
            .setText(result.getGPRatio() == null ? "" : String.valueOf(result.getGPRatio()));

    viewHolder.tvCuxiaofangshi
            .setText(result.getPromosMode() == null ? "" : String.valueOf(result.getPromosMode()));

    viewHolder
            .tvPeihuuodanwei
            .setText(result.getPickingUnits() == 0 ? "" : String.valueOf(result.getPickingUnits()));

    viewHolder
            .tvJianyibaohuoshu
            .setText(result.getJYBHL() == 0 ? "" : String.valueOf(result.getJYBHL()));

    String thumbnail = result.getThumbnailAddress();
    // An empty address is turned into null because Picasso's load(String) rejects an empty path.
    // load(null) cancels any earlier request for this ImageView and shows no image, which also
    // clears a recycled row.
    Picasso.with(mActivity).load(thumbnail == null || thumbnail.isEmpty() ? null : thumbnail).into(viewHolder.mIv);

    String picLab = result.getPicLab();
    // Without a label the view is hidden and its drawable cleared, so a recycled row does not keep
    // another product's label image.
    if (picLab != null && !picLab.isEmpty()) {
      viewHolder.imagePicLab.setVisibility(View.VISIBLE);
    Picasso.with(mActivity).load(picLab).into(viewHolder.imagePicLab);
  } else {
    viewHolder.imagePicLab.setVisibility(View.GONE);
    viewHolder.imagePicLab.setImageDrawable(null);
  }
    /*------------清空输入的数量----------------*/

    viewHolder.mValue.setText("");
    /*------------监听---------------*/
    initListener(viewHolder, position, result);
    /*---点击图片弹出大图---*/
    viewHolder.mIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The address is read again at click time from the bean captured for this bind.
        String url = result.getThumbnailAddress();
        // Only a non-empty address starts the flow. The event is posted first, then Picasso loads
        // the full bitmap into mTarget, and the progress dialog is dismissed on success, on a file
        // error and on a load failure.
        if (url != null && !"".equals(url)) {
          //发送显示对话框的事件
          EventBus.getDefault()
                  .post(new EventBusDTUploadImg("showDialog_DailySpecialsBaoHuo", "", 0, 0));
          mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
              // Picasso calls onBitmapLoaded on the main thread, so compressing and writing the
              // PNG is moved to a worker thread.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // Each tap writes a new file, named by the current millisecond, into the app's
                    // cache directory.
                    String fileName = System.currentTimeMillis() + ".png";
                    File dcimFile = new File(mActivity.getCacheDir(), fileName);
                    FileOutputStream ostream = new FileOutputStream(dcimFile);
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                    ostream.close();
                    ArrayList<Image> images = new ArrayList<>();
                    images.add(new Image(dcimFile.getPath(), (long) 0));

                    // The preview is started from the worker thread with a one-element list
                    // holding the saved file.
                    ImagePreviewActivity.startPreview(true, mActivity, images, images, 1, 0);
                    mProgressDialog.dismiss();
                    // Dropping the reference lets the finished Target be collected.
                    mTarget = null;
                  } catch (Exception e) {
                    e.printStackTrace();
                    // The failure path switches to the UI thread before it dismisses the dialog
                    // and shows the toast.
                    mActivity.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        mProgressDialog.dismiss();
                        ToastUtil.showToast(mActivity, "图片打开失败");
                      }
                    });
                  }
                }
              }).start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
              // A failed download only dismisses the dialog; no message is shown.
              mProgressDialog.dismiss();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
          };
          // The field, not a local, is passed to into, so it keeps the strong reference Picasso
          // needs.
          Picasso.with(mActivity).load(url).into(mTarget);
        }
      }
    });

    viewHolder.ll_newgoods.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The row's position is saved as a string under the key click before the detail screen
        // opens.
        SpUtils.putString(mActivity,"click",String.valueOf(position));

        Intent intent = new Intent(mActivity,BaoHuoDetailActivity.class);
        // String.valueOf turns a null product code into the text null in the extra.
        intent.putExtra("ProductCode",String.valueOf(result.getProductCode()));
        mActivity.startActivity(intent);
      }
    });

    return convertView;
  }

  /**
   * Called on every bind, so each listener set here replaces the one from the row's previous
   * position and captures the current bean and holder.
   */
  private void initListener(final ViewHolder viewHolder, final int position,
                            final XinPinTuiJIanBean.DataBean.ResultBean.MainBean result) {
    viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty field counts as 0.
        String val = viewHolder.mValue.getText().toString();
        if ("".equals(val)) {
          val = "0";
        }
        int value = Integer.parseInt(val);
        int pickingUnits = result.getPickingUnits();
        // Rounds up to the next whole picking unit. With units 6: 7 becomes 12, 12 becomes 18, and
        // empty becomes 6. A unit of 0 steps by one, because integer division by 0 throws
        // ArithmeticException.
        if (pickingUnits == 0) {
          pickingUnits = 1;
        }
        value /= pickingUnits;
        value = (value + 1) * pickingUnits;
        viewHolder.mValue.setText(String.valueOf(value));
      }
    });

    // Steps down to one picking unit below the current multiple. With units 6, 13 gives 13/6 = 2
    // and then (2-1)*6 = 6, 12 also gives 6, and anything under 6 gives 0. Units of 0 again step
    // by one.
    viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String val = viewHolder.mValue.getText().toString();
        if ("".equals(val)) {
          val = "0";
        }
        int value = Integer.parseInt(val);
        int pickingUnits = result.getPickingUnits();
        if (pickingUnits == 0) {
          pickingUnits = 1;
        }
        // This branch keeps the result from going negative.
        if (value < pickingUnits) {
          viewHolder.mValue.setText(String.valueOf(0));
        } else {
          value /= pickingUnits;
          value = (value - 1) * pickingUnits;
          viewHolder.mValue.setText(String.valueOf(value));
        }
      }
    });

    viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String value = viewHolder.mValue.getText().toString();
        // Empty and zero are rejected before any request is made. Any other parsed value is sent
        // as typed, so it need not be a multiple of the picking units.
        if (!"".equals(value) && Integer.parseInt(value) != 0) {
          //报货网络请求
          SendBaoHuo(result, value, viewHolder);
        } else {
          ToastUtil.showToast(mActivity, "报货数量不能为0");
        }
      }
    });

    // The previous watcher is removed first because the EditText is reused across binds. Without
    // this, each bind would add another watcher to the same field.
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
        // Keeps the cursor at the end after any change, including the text set by the plus and
        // minus buttons.
        viewHolder.mValue.setSelection(s.length());
      }
    };
    viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher);


    // 详情按钮
    viewHolder.mDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // The single adapter-wide dialog is refilled with this row's bean before it is shown.
          if (mProductDetailDialog != null) {
              setDetailData(result);
              mProductDetailDialog.show();
          }
      }
    });
  }

    /**
     * Sends one report for a single product. On success it refreshes the product's reported
     * count.
     */
    private void SendBaoHuo(final XinPinTuiJIanBean.DataBean.ResultBean.MainBean res, final String value, final ViewHolder viewHolder) {
        // A null response or a null result is turned into an APIException with a message, and
        // ProgressSubscriber decides what happens to it from there.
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
                // Echo code "0" is the only success case. Any other code is shown with its
                // message, and the typed quantity is kept.
                if ("0".equals(code)) {
                    ToastBaoHuoUtil.showCustomToast(mActivity, new String[]{"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""}, R.layout.baohuo_toast);
                    viewHolder.mValue.setText("");
                    // The product code is wrapped in backslash-escaped quotes so that
                    // Arrays.toString in getBaohuoNum yields a quoted list. For code A1 the
                    // element is \"A1\" and the list is [\"A1\"].
                    String[] Gdcodes = {"\\\"" + res.getProductCode() + "\\\""};
                    getBaohuoNum(Gdcodes, res);
                } else {
                    ToastUtil.showToast(mActivity, result.getEchoCode() + ",  " + result.getEchoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };
        // The request is an object whose requestParams value is itself a string of fields with
        // backslash-escaped quotes. Number is inserted unquoted exactly as typed, and ProductGID,
        // BaoHuoModule and Source are fixed.
        String tbBiz = "{requestParams:\"{" +
                "ShopCode:\\\"" + mStoreCode + "\\\"," +
                "ProductCode:\\\"" + res.getProductCode() + "\\\"," +
                "ProductGID:" + 0 + "," +
                "BaoHuoModule:\\\"" + "1002" + "\\\"," +
                "Number:" + value + "," +
                "UserID:\\\"" + mUserId + "\\\"," +
                "UserIP:\\\"" + SystemUtils.getIPAddress(mActivity) + "\\\"," +
                "Source:\\\"" + "shopapp" + "\\\"}\"}";

        // The method name string selects the remote service, and BaoHuoGoBackBean.class is passed
        // as the reply type delivered to the listener above.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true),
                "ShopApp.Service.SendBaoHuo", tbBiz, BaoHuoGoBackBean.class);
    }

    //查询批量购物车已经订的数量
  private void getBaohuoNum(String[] gids, final XinPinTuiJIanBean.DataBean.ResultBean.MainBean res) {
    // An empty code array sends nothing.
    if (gids.length != 0) {
      SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
        @Override
        public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
          // Only the first row is used, matching the single code that SendBaoHuo sends. An error
          // flag or an empty row list leaves the stored count unchanged.
          if (!shortTipRecordBean.isIsError()) {
            List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows =
                    shortTipRecordBean.getData().getRows();
            Iterator<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> iterator = rows.iterator();
            if (iterator.hasNext()) {
              BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean = iterator.next();
              int baoHuoNum = rowsBean.getBaoHuoNum();
              try {
                // Kept in the product's bean and shown by getView, so the count survives a rebind
                // and never lands in a row recycled for another product.
                res.setBaoHuoNum(baoHuoNum);
                notifyDataSetChanged();
              } catch (NumberFormatException e) {
                e.printStackTrace();
              }
            }
          }
        }

        // Failures of this follow-up query are ignored, so the row keeps its previous count.
        @Override
        public void onError(String code, String message) {

        }
      };
      // Here the outer key is empty, and the inner fields also carry escaped quotes. For one code
      // A1, GoodList becomes [\"A1\"].
      String tbBiz = "{\"" + "" + "\":\"{" +

              "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
              "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"," +
              "\\\"GoodList\\\":" + Arrays.toString(gids) + "}" +
              "\"}";
      BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true),
              "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);
    }
  }

  /**
   * Replaces the list reference and redraws; passing null leaves zero rows.
   */
  public void setData(List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> result) {
    this.mData = result;
    notifyDataSetChanged();
  }

  /**
   * One holder exists per inflated row and is stored as the row's tag. Its constructor binds the
   * widgets through the ViewHolder binder.
   */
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
    @Bind(R.id.detail_item_daily_specials_baohuo)
    Button mDetail;
    @Bind(R.id.tv_OldNumber_item_daily_specials_baohuo)
    TextView mTvOldNumber;
    @Bind(R.id.ll_BaoHuoNum_item_daily_specials_baohuo)
    LinearLayout mLlBaoHuoNum;
    @Bind(R.id.ll_newgoods)
    LinearLayout ll_newgoods;
    @Bind(R.id.jian_item_daily_specials_baohuo)
    TextView mJian;
    @Bind(R.id.value_item_daily_specials_baohuo)
    EditText mValue;
    @Bind(R.id.jia_item_daily_specials_baohuo)
    TextView mJia;
    @Bind(R.id.btn_item_daily_specials_baohuo)
    Button mBtn;
    @Bind(R.id.img_PicLab)
    ImageView imagePicLab;
    /**
     * Not a bound view: it remembers the watcher currently on mValue so that initListener can
     * remove it before adding a new one.
     */
    TextWatcher mWatcher;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

    /*------------------dialog---------------*/

    private AlertDialog mProductDetailDialog;

    /**
     * Binds this adapter's own annotated fields to the inflated dialog layout and wraps that
     * layout in one AlertDialog, reused for every product.
     */
    private void initDetailDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.newgoods_dialog, null);
        // Must run before setDetailData, since the dialog fields below stay null until this bind.
        ButterKnife.bind(this, dialogView);
        mProductDetailDialog = new AlertDialog.Builder(mActivity).create();
        mProductDetailDialog.setView(dialogView);
    }

    /**
     * These are the dialog's fields, separate from the row holder's fields even where the IDs
     * match, such as tv_pifajia and tv_baozhiqi.
     */
    @Bind(R.id.imageView_close)
    ImageView imageViewClose;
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
    @Bind(R.id.textView_cuxiaofangshi)
    TextView textViewCuxiaofangshi;
    @Bind(R.id.textView_cuxiaobucha)
    TextView textViewCuxiaobucha;


    /**
     * Rewrites every dialog field on each call, so no value from the previously shown product
     * survives. Fields with no source value are set to empty text.
     */
    private void setDetailData(XinPinTuiJIanBean.DataBean.ResultBean.MainBean result) {
        //关闭按钮
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductDetailDialog.dismiss();
            }
        });
        // 商品名字
        String productName = result.getProductName();
        productName = productName == null ? "" : productName;

        // 规格
        String productSpecifications = result.getProductSpecifications();
        productSpecifications = productSpecifications == null ? "" : productSpecifications;

        // Unlike the row label, the dialog title leaves out the product code, which has its own
        // line below.
        textViewProductNameS.setText(productName + "   " + productSpecifications);

        // 代码
        String productCode = result.getProductCode();
        productCode = productCode == null ? "" : productCode;

        textViewProductCode.setText("商品代码: " + productCode);

        // 条码
        String barcode = result.getBarcode();
        barcode = barcode == null ? "" : barcode;

        textViewBarCode.setText("国际条码: " + barcode);
        //零售价
        textViewLingshoujia
                .setText(result.getShopSalePrice() == 0 ? "" : String.valueOf(result.getShopSalePrice()));
        //批发价
        tvPifajia
                .setText(result.getNowGrantPrice() == 0 ? "" : String.valueOf(result.getNowGrantPrice()));
        //配货单位
        textViewPeihuodanwei
                .setText(result.getPickingUnits() == 0 ? "" : String.valueOf(result.getPickingUnits()));
        //商品单位
        tvShangpindanwei
                .setText(result.getMUnit() == null ? "" : result.getMUnit());
        //商品规格
        textViewShangpinguige
                .setText(result.getProductSpecifications() == null ? "" : result.getProductSpecifications());
        //包装规格
        tvBaozhuangguige.setText("");
        //本店库存
        String currentInvs = result.getCurrentInvs();
        // Null, empty and the literal text null all show as blank; any other text is shown
        // unchanged.
        if (currentInvs != null && currentInvs.length() > 0) {
            if (currentInvs.equals("null")) {
                textViewBendiankucun.setText("");
            } else {
                textViewBendiankucun.setText(result.getCurrentInvs());
            }
        } else {
            textViewBendiankucun.setText("");
        }
        //保质期
        tvBaozhiqi
                .setText(result.getValidPeriod() == 0 ? "" : String.valueOf(result.getValidPeriod()));
        //商品下限
        textViewShangpinxiaxian
                .setText(result.getDownlimit() == null ? "" : String.valueOf(result.getDownlimit()));
        //周边零售
        tvZhoubianshoujia.setText("");
        //商品上限
        textViewShangpinshangxian
                .setText(result.getUplimit() == null ? "" : String.valueOf(result.getUplimit()));
        //周边销量
        tvZhoubianxiaoliang.setText("");
        //本店总销量
        textViewBendianxiaoliang
                .setText(result.getMonthlySales() == null ? "" : String.valueOf(result.getMonthlySales()));
        //单店总销量
        tvDandianxiaoliang
                .setText(result.getSingleStoreSales() == null ? "" : String.valueOf(result.getSingleStoreSales()));
        //配送方式
        textViewPeisongfangshi.setText("");
        //异常备注
        tvYichangbeizhu.setText("");
        //促销方式
        textViewCuxiaofangshi
                .setText(result.getPromosMode() == null ? "" : String.valueOf(result.getPromosMode()));
        //促销补差
        textViewCuxiaobucha
                .setText(result.getPromosBC() == null ? "" : String.valueOf(result.getPromosBC()));
    }
}
