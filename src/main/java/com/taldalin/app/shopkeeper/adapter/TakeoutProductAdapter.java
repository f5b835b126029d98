/*
 * Shows a store's takeout products in a list and lets each row change that product on the server.
 * setList replaces the list and redraws it. getView fills a new or recycled row from the product
 * at a position and wires the check box and three text views to handlers that capture that
 * product. The handlers call SetAutoSyncStockFlag or SetGoodsStatus directly, or
 * SetStoreGoodsStocks or SetStoreGoodsPrice through input dialogs. Each of these builds a request
 * body from the store code and product id and sends it through BaseActivity.retrofitUtil. On a
 * zero result code, each posts the same "SetAutoSyncStockFlag" event on the default EventBus, and
 * each shows the server's message in a toast.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.GetStoreCategoryGoods;
import com.taldalin.app.shopkeeper.bean.TakeoutSetGoods;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TakeoutProductAdapter extends BaseAdapter {
    /**
     * Null until setList is first called; getCount then reports zero, so no rows are requested.
     */
    private List<GetStoreCategoryGoods.ResultBean.DataBean> mDataBeen;
    private final Context mContext;
    /**
     * Sent as storeCode in every request body built below.
     */
    private String mStoreCode;

    public TakeoutProductAdapter(Context context, String storeCode) {
        mContext = context;
        mStoreCode = storeCode;
    }

    @Override
    public int getCount() {
        return mDataBeen == null ? 0 : mDataBeen.size();
    }

    /**
     * Rows are not exposed through getItem or getItemId; getView and the click handlers read
     * mDataBeen directly.
     */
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_takeout_product, null);
            viewHolder = new ViewHolder(convertView);
            // The holder rides on the row view as its tag, so a recycled convertView reuses its
            // bound views instead of looking them up again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the click handlers below capture this row's product; a recycled row gets new
        // handlers on each call, replacing the old ones.
        final GetStoreCategoryGoods.ResultBean.DataBean dataBean = mDataBeen.get(position);
        // The small picture URL goes into the mBigPic view. A null or empty URL clears the view
        // instead, so a recycled row does not keep the previous product's picture.
        String bigPic = dataBean.getSmallPic();
        if (bigPic != null && !"".equals(bigPic)) {
            Picasso.with(mContext).load(bigPic).into(viewHolder.mBigPic);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.mBigPic);
            viewHolder.mBigPic.setImageDrawable(null);
        }

        int status = dataBean.getStatus();

        // The label follows the same status grouping that SetGoodsStatus uses: status 0 or 1 gets
        // one label, 3 gets the other, and any other status gets a blank label.
        if (status == 0 || status == 1) {
            viewHolder.mTextView1.setText("上架");
        } else if (status == 3) {
            viewHolder.mTextView1.setText("下架");
        } else {
            viewHolder.mTextView1.setText("");
        }

        double changeStocks = dataBean.getChangeStocks();

        // Zero hides the change view; otherwise the double is shown with Java's default
        // formatting, so 5 appears as (+5.0).
        if (changeStocks == 0) {
            viewHolder.mChangeStocks.setVisibility(View.GONE);
        } else {
            viewHolder.mChangeStocks.setVisibility(View.VISIBLE);
            viewHolder.mChangeStocks.setText("(+" + changeStocks + ")");
        }

        viewHolder.mName.setText(dataBean.getName().trim());
        String stocksText = "库存数:" + dataBean.getStocks();
        viewHolder.mStocks.setText(stocksText);
        String priceText = "线上价:" + dataBean.getPrice();
        viewHolder.mPrice.setText(priceText);

        // Drops any checked-change listener before setChecked, so restoring this product's state
        // on a recycled box fires none.
        viewHolder.mCheckBox.setOnCheckedChangeListener(null);
        viewHolder.mCheckBox.setChecked(dataBean.isIsAutoSyncPrice());

        // The request sends the inverse of the product's stored flag, not the box's new state; the
        // bean itself is left unchanged here.
        viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = !dataBean.isIsAutoSyncPrice();
                SetAutoSyncStockFlag(true, dataBean.getId(), flag);
            }
        });
        // Passes the product's current status; SetGoodsStatus turns it into the status to send.
        viewHolder.mTextView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetGoodsStatus(true, dataBean.getId(), dataBean.getStatus());
            }
        });
        // The two other text views open input dialogs for the stock and the price of this
        // product's id.
        viewHolder.mTextView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDialog2(dataBean.getId());
            }
        });
        viewHolder.mTextView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDialog3(dataBean.getId());
            }
        });
        return convertView;
    }

    /**
     * 设置商品自动同步库存标志
     */
    private void SetAutoSyncStockFlag(boolean isShowDialog, int id, boolean flag) {
        // A response code of 0 posts an event and prefixes the server message; any other code
        // shows the server message as it is. Failures reach onError, which shows the code and the
        // message separated by two spaces.
        SubscriberOnNextListener<TakeoutSetGoods> subscriberOnNextListener = new SubscriberOnNextListener<TakeoutSetGoods>() {
            @Override
            public void onNext(TakeoutSetGoods bean) {
                String errorMsg = bean.getErrorMsg();
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post("SetAutoSyncStockFlag");
                    errorMsg = "自动同步库存" + errorMsg;
                }
                ToastUtil.showToast(mContext, errorMsg);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mContext, code + "  " + message);
            }
        };
        // The body is built by string concatenation with unquoted keys: store code S1, id 42 and
        // flag true give {storeCode:"S1",goodsId:42,autoSync:true}.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",goodsId:" + id + ",autoSync:" + flag + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        // isShowDialog goes to ProgressSubscriber, and every caller in this class passes true. The
        // service name string selects the remote operation, and the response is parsed as
        // TakeoutSetGoods.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, isShowDialog)
                , "MyjTakeout.Service.SetAutoSyncStockFlag", tbBiz, TakeoutSetGoods.class);
    }

    /**
     * 设置商品上下架状态
     */
    private void SetGoodsStatus(boolean isShowDialog, int id, int status) {

        // Maps the displayed status to the one sent: 0 or 1 are sent as 1, 3 as 0, and any other
        // value unchanged. A product with status 3 produces status:0 in the body.
        if (status == 0 || status == 1) {
            status = 1;
        } else if (status == 3) {
            status = 0;
        }
        SubscriberOnNextListener<TakeoutSetGoods> subscriberOnNextListener = new SubscriberOnNextListener<TakeoutSetGoods>() {
            @Override
            public void onNext(TakeoutSetGoods bean) {
                String errorMsg = bean.getErrorMsg();
                if (bean.getCode() == 0) {
                    // Posts the same event string as the auto-sync method, so a subscriber to it
                    // reacts to all four update actions alike.
                    EventBus.getDefault().post("SetAutoSyncStockFlag");
                    errorMsg = "设置商品上下架" + errorMsg;
                }

                ToastUtil.showToast(mContext, errorMsg);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mContext, code + "  " + message);
            }
        };
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",goodsId:" + id + ",status:" + status + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, isShowDialog)
                , "MyjTakeout.Service.SetGoodsStatus", tbBiz, TakeoutSetGoods.class);
    }

    /**
     * 设置门店商品库存
     */
    private void SetStoreGoodsStocks(boolean isShowDialog, int id, String stocks) {
        SubscriberOnNextListener<TakeoutSetGoods> subscriberOnNextListener = new SubscriberOnNextListener<TakeoutSetGoods>() {
            @Override
            public void onNext(TakeoutSetGoods bean) {
                String errorMsg = bean.getErrorMsg();
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post("SetAutoSyncStockFlag");
                    errorMsg = "商品库存设置" + errorMsg;
                }
                ToastUtil.showToast(mContext, errorMsg);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mContext, code + "  " + message);
            }
        };
        // stocks is the dialog text inserted verbatim without quotes, so an entry of 12 gives
        // stocks:12. The text is not checked for being a number here.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",goodsId:" + id + ",stocks:" + stocks + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, isShowDialog)
                , "MyjTakeout.Service.SetStoreGoodsStocks", tbBiz, TakeoutSetGoods.class);
    }

    /**
     * 设置门店商品线上价格
     */
    private void SetStoreGoodsPrice(boolean isShowDialog, int id, String price) {
        SubscriberOnNextListener<TakeoutSetGoods> subscriberOnNextListener = new SubscriberOnNextListener<TakeoutSetGoods>() {
            @Override
            public void onNext(TakeoutSetGoods bean) {
                String errorMsg = bean.getErrorMsg();
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post("SetAutoSyncStockFlag");
                    errorMsg = "商品价格设置" + errorMsg;
                }
                ToastUtil.showToast(mContext, errorMsg);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mContext, code + "  " + message);
            }
        };
        // price comes from the price dialog, which keeps at most one digit after the decimal
        // point; an entry of 9.5 gives price:9.5.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",goodsId:" + id + ",price:" + price + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mContext, isShowDialog)
                , "MyjTakeout.Service.SetStoreGoodsPrice", tbBiz, TakeoutSetGoods.class);
    }


    /**
     * Each field is filled by ButterKnife from the row view through the matching ViewBinder, which
     * requires every id to exist in the inflated item_takeout_product row.
     */
    static class ViewHolder {
        @Bind(R.id.CheckBox)
        CheckBox mCheckBox;
        @Bind(R.id.TextView1)
        TextView mTextView1;
        @Bind(R.id.TextView2)
        TextView mTextView2;
        @Bind(R.id.TextView3)
        TextView mTextView3;
        @Bind(R.id.Name)
        TextView mName;
        @Bind(R.id.Stocks)
        TextView mStocks;
        @Bind(R.id.ChangeStocks)
        TextView mChangeStocks;
        @Bind(R.id.Price)
        TextView mPrice;
        @Bind(R.id.bigPic)
        ImageView mBigPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setList(List<GetStoreCategoryGoods.ResultBean.DataBean> dataBeen) {
        // Keeps the caller's list reference rather than a copy, then redraws so getCount and
        // getView see the new data.
        mDataBeen = dataBeen;
        notifyDataSetChanged();
    }

    /**
     * 设置库存
     */
    private void editTextDialog2(final int id) {
        // Inflates a standalone layout for the dialog. Confirming sends the raw text as the new
        // stock value, and the negative button only dismisses the dialog.
        final LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.takeout_product_edittext, null);
        final EditText editText = (EditText) view.findViewById(R.id.editText_takeout_store);
        new AlertDialog.Builder(mContext)
                .setTitle("请输入需要调整的库存数量")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String stocks = editText.getText().toString();
                        SetStoreGoodsStocks(true, id, stocks);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 设置价格
     */
    private void editTextDialog3(final int id) {
        // Uses a different layout from the stock dialog, but its EditText has the same id.
        final LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.takeout_store_edittext, null);
        final EditText editText = (EditText) view.findViewById(R.id.editText_takeout_store);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps at most one digit after the first dot. For 12.345 the dot is at index 2 and
            // the length 6 exceeds 4, so the text becomes 12.3. The setText call re-enters this
            // method, where length 4 no longer exceeds 4, so the recursion stops. setSelection
            // then moves the cursor to the end.
            @Override
            public void afterTextChanged(Editable editable) {
                String newtext = editable.toString();
                if (newtext.contains(".")) {
                    int i = newtext.indexOf(".");
                    if (newtext.length() > i + 2) {
                        String text = newtext.substring(0, i + 2);
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                }
            }
        });
        new AlertDialog.Builder(mContext)
                .setTitle("请输入需要调整的价格")
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The price is sent as typed once the dialog is confirmed.
                        String price = editText.getText().toString();
                        SetStoreGoodsPrice(true, id, price);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
