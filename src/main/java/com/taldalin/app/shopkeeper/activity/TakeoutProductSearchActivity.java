/*
 * Runs a takeout product search screen. The typed keyword, the store code and a category id go to
 * a paged search service that returns ten items per page, and the results fill a list inside a
 * pull-to-refresh layout. A search click or a pull-down resets PageIndex to 1 and replaces mData;
 * a pull-up asks for the next page and appends to it, and PageIndex moves on after each non-empty
 * success. Each row can toggle a sync flag, change the listing status, or take a new stock count
 * or price from a dialog. Every successful change reruns the search from page 1, so the list shows
 * what the server now holds.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.bean.SearchGoods;
import com.taldalin.app.shopkeeper.bean.TakeoutSetGoods;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * mData and PageIndex are the paging state shared by the search callback, the refresh listener and
 * the adapter, which reads mData directly; both button clicks go through onClick.
 */
public class TakeoutProductSearchActivity extends BaseActivity implements View.OnClickListener{



    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.edt_product_code)
    EditText mEdtProductCode;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.error)
    TextView mError;
    private TakeoutProductSearchAdapter mAdapter;
    /**
     * Null until the first non-empty page arrives. Page 1 replaces it and later pages append to
     * it, and the adapter reads it for every row.
     */
    private List<SearchGoods.ResultBean.DataBean> mData;
    /**
     * Next page to request, where 1 means a fresh search. It moves only after a page with items
     * arrives, so a failed or empty load-more asks for the same page again.
     */
    private int PageIndex=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_product_search);
        // Binding has to follow setContentView so the views exist, and the init calls after it all
        // use the bound fields. No search runs here, so the list stays empty until the search
        // button is pressed.
        ButterKnife.bind(this);
        initRefresh();
        initData();
        initListener();

        //记录日志
        AddUserOpLogUtil.addUserOpLog(this, "外卖-商品搜索");

    }

    private void initListener() {
        mBack.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
    }

    private void initData() {
        mAdapter = new TakeoutProductSearchAdapter();
        mListView.setAdapter(mAdapter);
    }

    /**
     * Fetches one page for the current keyword and PageIndex. showDialog goes to
     * ProgressSubscriber: it is true for button searches and for reloads after a change, and false
     * for pull-down and pull-up.
     */
    private void netWorkData(boolean showDialog) {

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SearchGoods>() {

            @Override
            public void onNext(SearchGoods bean) {

                // A null bean is not read any further; it is turned into an APIException that
                // carries a timeout message.
                if (bean == null) {

                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (bean.getCode() == 0) {

                        List<SearchGoods.ResultBean.DataBean> data = bean.getResult().getData();
                        // Both spinners stop whichever gesture started the request, because
                        // refresh and load-more share this one callback.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        // An empty first page replaces the list with the error text. mData and
                        // PageIndex stay as they were.
                        if (PageIndex==1&&data.size()==0){
                            mError.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }else {
                            mError.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // Example: 10 items are shown and PageIndex is 2. A load-more that
                            // returns 4 items appends them, giving 14, and PageIndex becomes 3. An
                            // empty page 2 only shows the no-more-data toast and leaves PageIndex
                            // at 2.
                            if (PageIndex>1){
                                if (data.size()==0){

                                    ToastUtil.showToast(TakeoutProductSearchActivity.this,"没有更多数据了");
                                    return ;
                                }
                                //加载更多的数据
                                mData.addAll(mData.size(), data);

                            }else{
                                // 这是刷新新数据

                                mData = data;
                            }
                            PageIndex++;
                            mAdapter.notifyDataSetChanged();
                        }




                    }  else if (bean.getCode() != 0) {
                        // Any non-zero code is thrown again as an APIException built from the code
                        // and the server's message.
                        throw new APIException(String.valueOf(bean.getCode()), bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // On failure both spinners stop and the code and message are shown. PageIndex is
                // unchanged, so the next pull-up asks for the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(TakeoutProductSearchActivity.this, code+"  "+message);
            }
        };

        // 转义反斜杠和引号，避免关键字破坏请求参数的结构
        String KeyWord = mEdtProductCode.getText().toString().trim().replace("\\", "\\\\").replace("\"", "\\\"");

        // Example: the keyword a"b is sent as a\"b inside the quotes. pageSize 10 is what the
        // remainder check in onLoadMore relies on. The category id comes from preferences and goes
        // in unquoted, and pageNum is the current PageIndex.
        String proParams = "{storeCode:\"" + mStoreCode + "\",keyword:\"" + KeyWord + "\",pageSize:10"+",goosType:"+mSharedPreferences.getString("Takeout_CategoryId", "") + ",pageNum:" + PageIndex  + "}";

        Log.d("netWorkData", "netWorkData: "+proParams);

        //进行网络请求
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, showDialog), "MyjTakeout.Service.SearchGoods", proParams, SearchGoods.class);

    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when the list holds a whole number of 10-item
                // pages. For example, 20 items ask for the next page, while 17 means the last page
                // was short, so the spinner stops and the no-more-data toast shows. A null mData,
                // before any results, also ends up in the else branch.
                if (mData!=null&&mData.size()%10==0){
                    netWorkData(false);
                }else{
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(TakeoutProductSearchActivity.this,"没有更多数据了");
                }






            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down starts again from page 1, so the callback replaces mData instead of
                // appending to it.
                PageIndex=1;
                netWorkData(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A new search starts from page 1 and shows the progress dialog.
            case R.id.btn_search:
                PageIndex=1;
                netWorkData(true);
                break;

            case R.id.back:
                finish();
                break;


        }
    }

    /**
     * Rows read mData on every call, so the activity only needs notifyDataSetChanged after
     * replacing or extending the list. Each row also carries the per-item actions, which call the
     * server and then rerun the search.
     */
    private class TakeoutProductSearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData==null?0:mData.size();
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
            ViewHolder viewHolder = null;
            // Rows are recycled. A new view gets a ViewHolder stored in its tag and a reused view
            // hands its holder back, so every field below has to be set again for the current
            // item.
            if (convertView == null) {

                convertView = LayoutInflater.from(TakeoutProductSearchActivity.this).inflate(R.layout.item_takeout_product, null);

                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) convertView.getTag();

            }

            // 获取当前的数据

            final SearchGoods.ResultBean.DataBean dataBean = mData.get(position);

            String smallPic = dataBean.getSmallPic();
            // When an item has no picture, any pending load for this recycled image view is
            // cancelled and the image cleared, so an earlier item's picture cannot appear here.
            if (smallPic!=null&&!"".equals(smallPic)){
                Picasso.with(TakeoutProductSearchActivity.this).load(smallPic).into(viewHolder.mBigPic);
            }else{
                Picasso.with(TakeoutProductSearchActivity.this).cancelRequest(viewHolder.mBigPic);
                viewHolder.mBigPic.setImageDrawable(null);
            }
            int status = dataBean.getStatus();
            // Status 0 or 1 and status 3 get different action labels. Any other status leaves the
            // label's current text as it is.
            if (status==0||status==1){
                viewHolder.mTextView1.setText("上架");
            }else if(status==3){
                viewHolder.mTextView1.setText("下架");
            }

            double changeStocks = dataBean.getChangeStocks();
            // Example: a changeStocks of 5 shows as (+5.0), because a double is joined into the
            // string. A value of exactly zero hides the view.
            if (changeStocks==0){
                viewHolder.mChangeStocks.setVisibility(View.GONE);
            }else{
                viewHolder.mChangeStocks.setVisibility(View.VISIBLE);
                viewHolder.mChangeStocks.setText("(+"+changeStocks+")");
            }
            viewHolder.mName.setText(dataBean.getName().trim());
            String Stocks="库存数:"+dataBean.getStocks();
            viewHolder.mStocks.setText(Stocks);
            String price="线上价:"+(dataBean.getPrice());
            viewHolder.mPrice.setText(price);
            // The checkbox shows the item's stored auto-sync flag. A click sends the opposite of
            // that stored flag, and the reload after success redraws the row from the server's
            // data.
            viewHolder.mCheckBox.setChecked(dataBean.isIsAutoSyncPrice());

            viewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SetAutoSyncStockFlag(true,dataBean.getId(),!dataBean.isIsAutoSyncPrice());
                }
            });
            viewHolder.mTextView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status currently shown is passed in, and SetGoodsStatus turns it into
                    // the value to send.
                    SetGoodsStatus(true, dataBean.getId(), dataBean.getStatus());
                }
            });
            viewHolder.mTextView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stock and price are typed into dialogs and checked before anything is sent.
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
         * Sends the new auto-sync value for one goods id. On code 0 the search reruns from page 1
         * with the dialog and the toast gets a prefix; any other code only shows the server's
         * message.
         */
        private void SetAutoSyncStockFlag(boolean showDialog,int id,boolean status) {



            SubscriberOnNextListener subscriberOnNextListener1  = new SubscriberOnNextListener<TakeoutSetGoods>() {

                @Override
                public void onNext(TakeoutSetGoods bean) {

                    String errorMsg = bean.getErrorMsg();

                    if (bean.getCode()==0){
                        PageIndex=1;
                        netWorkData(true);
                        errorMsg="自动同步库存"+errorMsg;
                    }
                    ToastUtil.showToast(TakeoutProductSearchActivity.this,errorMsg);
                }

                @Override
                public void onError(String code, String message) {

                    ToastUtil.showToast(TakeoutProductSearchActivity.this,code + "  " + message);

                }
            };


            String proParams="{storeCode:\""+mStoreCode+"\""+",goodsId:"+id+",autoSync:"+status+"}";

            Log.d("netWorkData", "netWorkData: "+proParams);
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener1, TakeoutProductSearchActivity.this, showDialog), "MyjTakeout.Service.SetAutoSyncStockFlag", proParams, TakeoutSetGoods.class);


        }





        private void SetGoodsStatus(boolean showDialog,int id, int status) {

            // Maps the shown status to the one sent. 0 or 1 becomes 1, since case 0 falls through
            // into case 1, which sets the same value. 3 becomes 0, and any other value is sent
            // unchanged.
            switch (status){
                case 0:
                    status=1;
                case 1:
                    status=1;
                    break;
                case 3:
                    status=0;
                    break;

            }



            // On success this reloads page 1 with the dialog and prefixes the toast, the same way
            // as the other setters.
            SubscriberOnNextListener subscriberOnNextListener1  = new SubscriberOnNextListener<TakeoutSetGoods>() {

                @Override
                public void onNext(TakeoutSetGoods bean) {

                    String errorMsg = bean.getErrorMsg();

                    if (bean.getCode()==0){
                        PageIndex=1;
                        netWorkData(true);
                        errorMsg="设置商品上下架"+errorMsg;
                    }
                    ToastUtil.showToast(TakeoutProductSearchActivity.this,errorMsg);
                }

                @Override
                public void onError(String code, String message) {

                    ToastUtil.showToast(TakeoutProductSearchActivity.this,code + "  " + message);

                }
            };


            String proParams="{storeCode:\""+mStoreCode+"\""+",goodsId:"+id+",status:"+status+"}";

            Log.d("netWorkData", "netWorkData: "+proParams);
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener1, TakeoutProductSearchActivity.this, showDialog), "MyjTakeout.Service.SetGoodsStatus", proParams, TakeoutSetGoods.class);


        }






        /**
         * Sends the stock value as typed in the dialog, unquoted in the parameter string, once it
         * has been checked to be a number.
         */
        private void SetStoreGoodsStocks(boolean showDialog,int id, String stocks) {



            SubscriberOnNextListener subscriberOnNextListener1  = new SubscriberOnNextListener<TakeoutSetGoods>() {

                @Override
                public void onNext(TakeoutSetGoods bean) {

                    String errorMsg = bean.getErrorMsg();

                    if (bean.getCode()==0){
                        PageIndex=1;
                        netWorkData(true);
                        errorMsg="商品库存设置"+errorMsg;
                    }
                    ToastUtil.showToast(TakeoutProductSearchActivity.this,errorMsg);
                }

                @Override
                public void onError(String code, String message) {

                    ToastUtil.showToast(TakeoutProductSearchActivity.this,code + "  " + message);

                }
            };


            stocks = stocks.trim();
            // Accepted: 12, -3 and 2.5. Rejected: empty text, 2., .5 and 1e3. The check runs after
            // the listener is built but before any request, so a rejected value only shows the
            // toast.
            if (!stocks.matches("-?\\d+(\\.\\d+)?")){
                ToastUtil.showToast(TakeoutProductSearchActivity.this,"请输入正确的库存数量");
                return;
            }
            String proParams="{storeCode:\""+mStoreCode+"\""+",goodsId:"+id+",stocks:"+stocks+"}";

            Log.d("netWorkData", "netWorkData: "+proParams);
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener1, TakeoutProductSearchActivity.this, showDialog), "MyjTakeout.Service.SetStoreGoodsStocks", proParams, TakeoutSetGoods.class);


        }





        private void SetStoreGoodsPrice(boolean showDialog,int id, String price) {



            SubscriberOnNextListener subscriberOnNextListener1  = new SubscriberOnNextListener<TakeoutSetGoods>() {

                @Override
                public void onNext(TakeoutSetGoods bean) {

                    String errorMsg = bean.getErrorMsg();

                    if (bean.getCode()==0){
                        PageIndex=1;
                        netWorkData(true);
                        errorMsg="商品价格设置"+errorMsg;
                    }
                    ToastUtil.showToast(TakeoutProductSearchActivity.this,errorMsg);
                }

                @Override
                public void onError(String code, String message) {

                    ToastUtil.showToast(TakeoutProductSearchActivity.this,code + "  " + message);

                }
            };


            price = price.trim();
            // Unlike the stock check, this allows no minus sign but does allow a trailing dot. So
            // 12, 12.5 and 12. pass, while -1, .5 and empty text fail.
            if (!price.matches("\\d+(\\.\\d*)?")){
                ToastUtil.showToast(TakeoutProductSearchActivity.this,"请输入正确的价格");
                return;
            }
            String proParams="{storeCode:\""+mStoreCode+"\""+",goodsId:"+id+",price:"+price+"}";

            Log.d("netWorkData", "netWorkData: "+proParams);
            retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener1, TakeoutProductSearchActivity.this, showDialog), "MyjTakeout.Service.SetStoreGoodsPrice", proParams, TakeoutSetGoods.class);


        }




        /**
         * Holds a row's child views so a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            CheckBox mCheckBox;
            ImageView mBigPic;
            TextView mName;
            TextView mStocks;
            TextView mPrice;
            TextView mTextView1;
            TextView mTextView2;
            TextView mTextView3;
            TextView mChangeStocks;

            ViewHolder(View view) {
                mCheckBox = (CheckBox) view.findViewById(R.id.CheckBox);
                mBigPic = (ImageView) view.findViewById(R.id.bigPic);
                mName = (TextView) view.findViewById(R.id.Name);
                mStocks = (TextView) view.findViewById(R.id.Stocks);
                mPrice = (TextView) view.findViewById(R.id.Price);
                mTextView1 = (TextView) view.findViewById(R.id.TextView1);
                mTextView2 = (TextView) view.findViewById(R.id.TextView2);
                mTextView3 = (TextView) view.findViewById(R.id.TextView3);
                mChangeStocks = (TextView) view.findViewById(R.id.ChangeStocks);

            }
        }

        /**
         * The text is passed on exactly as typed; SetStoreGoodsStocks trims and checks it.
         */
        private void editTextDialog2(final int id) {
            LinearLayout editTextView2 = (LinearLayout) LayoutInflater.from(TakeoutProductSearchActivity.this).inflate(R.layout.takeout_product_edittext, null);
            final EditText editText = (EditText) editTextView2.findViewById(R.id.editText_takeout_store);

            new AlertDialog.Builder(TakeoutProductSearchActivity.this)
                    .setTitle("请输入需要调整的库存数量").setView(editTextView2)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String stocks = editText.getText().toString();

                            SetStoreGoodsStocks(true,id,stocks);

                        }
                    })
                    .setNegativeButton("取消", null).show();

        }

        private void editTextDialog3(final int id) {
            LinearLayout editTextView2 = (LinearLayout) LayoutInflater.from(TakeoutProductSearchActivity.this).inflate(R.layout.takeout_store_edittext, null);
            final EditText editText = (EditText) editTextView2.findViewById(R.id.editText_takeout_store);
            //限制价格输入：小数点后只保留一位
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    //得到小数点第一次出现的位置
                    int posDot = text.indexOf(".");

                    // Example: typing 12.34 leaves 12.3. The setText call runs this watcher again,
                    // but the shortened text is no longer than posDot+2, so it stops there;
                    // setSelection puts the cursor back at the end.
                    if (posDot>=0){
                        if (text.length()>posDot+2){
                            text=text.substring(0,posDot+2);
                            editText.setText(text);
                            editText.setSelection(text.length());
                        }
                    }


                }
            });
            new AlertDialog.Builder(TakeoutProductSearchActivity.this)
                    .setTitle("请输入需要调整的价格").setView(editTextView2)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The watcher lets at most one decimal digit through, but
                            // SetStoreGoodsPrice still trims and checks the value.
                            String price = editText.getText().toString();
                            SetStoreGoodsPrice(true, id, price);

                        }
                    })
                    .setNegativeButton("取消", null).show();

        }

    }
}
