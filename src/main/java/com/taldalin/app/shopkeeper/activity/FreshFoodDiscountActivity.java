/*
 * Lists fresh-food promotions for the current store page by page, and lets the user filter by
 * title and a begin-date range, sign up for a promotion and preview its image. Every list request
 * goes through one shared SubscriberOnNextListener built in initData. Its onNext replaces the list
 * when PageIndex is 1 or appends to it otherwise, then advances PageIndex. Pull-to-refresh resets
 * PageIndex to 1, while load-more reuses the current value. The adapter calls back into apply and
 * img with a row position, and both look that row up in the data list.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.FreshFoodDiscountAdapter;
import com.taldalin.app.shopkeeper.bean.AddPromosSignUpBean;
import com.taldalin.app.shopkeeper.bean.SearchLengXianPromosBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FreshFoodDiscountActivity extends BaseActivity implements FreshFoodDiscountAdapter.Btnlisten {

    @Bind(R.id.find_back_frozen_bread_baohuo)
    FrameLayout findBack;
    @Bind(R.id.tv_shop_code)
    TextView tvShopCode;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.btn_search)
    Button btnSearch;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;

    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.refreshLayout_frozen_bread_baohuo)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.tv_record)
    TextView mTvRecord;
    /**
     * Created by initData and reused by the search button, so the search relies on onCreate having
     * called initData first.
     */
    private SubscriberOnNextListener<SearchLengXianPromosBean> mSubscriberOnNextListener;
    /**
     * Shared with the adapter; onNext may swap it for the server's row list, after which
     * adapter.setData points the adapter at the new list.
     */
    private List<SearchLengXianPromosBean.DataBean.RowsBean> data = new ArrayList<>();
    private FreshFoodDiscountAdapter adapter;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Last date picked in either picker; the text views, not this field, feed the requests.
     */
    private String mDate = "";
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, which could
     * otherwise be collected before the image arrives.
     */
    private Target mTarget;
    private ProgressDialog mProgressDialog;
    /**
     * 1-based number of the next page to request; it moves on only after a page that shows rows.
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_food_discount);
        // Binding must come before initView and initData, which read the bound views; initView
        // must also come before initData because onNext uses the adapter.
        ButterKnife.bind(this);
        initView();
        initData(true);
        initRefresh();
        AddUserOpLogUtil.addUserOpLog(FreshFoodDiscountActivity.this, "鲜食促销");
    }

    private void date() {
        Calendar c = Calendar.getInstance();
        // Today's date seeds both date pickers; mMonth stays zero-based as Calendar returns it,
        // which is what DatePickerDialog expects.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * show is handed to ProgressSubscriber as its third argument; the first load passes true,
     * while refresh and load-more pass false.
     */
    private void initData(final boolean show) {
        mSubscriberOnNextListener = new SubscriberOnNextListener<SearchLengXianPromosBean>() {
            @Override
            public void onNext(SearchLengXianPromosBean searchLengXianPromosBean) {

                if (searchLengXianPromosBean.isIsError()) {
                    Toast.makeText(FreshFoodDiscountActivity.this, searchLengXianPromosBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    List<SearchLengXianPromosBean.DataBean.RowsBean> rows = searchLengXianPromosBean.getData().getRows();

                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                    // An empty first page switches to the empty-state text and hides the list,
                    // leaving PageIndex at 1.
                    if (PageIndex == 1 && rows.size() == 0) {
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);

                        // Example: page 1 returns 20 rows, so data becomes that list and PageIndex
                        // becomes 2; load-more then fetches page 2, and 5 rows there give 25 rows
                        // and PageIndex 3. An empty later page only shows a toast and returns, so
                        // PageIndex and the adapter stay as they were.
                        if (PageIndex > 1) {
                            if (rows.size() == 0) {
                                ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                return;
                            }
                            data.addAll(data.size(), rows);
                        } else {
                            data = rows;
                        }
                        PageIndex++;
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                Toast.makeText(FreshFoodDiscountActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };
        // The filter fields go into the JSON text as typed, so an empty title or a cleared date is
        // sent as an empty string; PageSize is sent as the string 20, the same size onLoadMore
        // tests against.
        String requestData = "{\"Page\":" + PageIndex +
                ",\"PageSize\":\"20\"," +
                "\"SortName\":\"PromosBeginDate\"," +
                "\"SortOrder\":\"DESC\"," +
                "\"ShopCode\":\"" + mStoreCode + "\"," +
                "\"CLS\":\"鲜食\"," +
                "\"PromosName\":\"" + etTitle.getText().toString() + "\"," +
                "\"PromosBeginDateBeg\":\"" + tvStartTime.getText().toString() + "\"," +
                "\"PromosBeginDateEnd\":\"" + tvEndTime.getText().toString() + "\"" +
                "}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(mSubscriberOnNextListener, this, show), requestData, "LengXian/SearchLengXianPromos", SearchLengXianPromosBean.class);
    }

    /**
     * Signs the store up for one promotion row and, on success, opens FreshFoodBaoHuoActivity for
     * that order.
     */
    private void AddPromosSignUp(final SearchLengXianPromosBean.DataBean.RowsBean row) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AddPromosSignUpBean>() {
            @Override
            public void onNext(AddPromosSignUpBean addPromosSignUpBean) {
                // A null response and an error flag both end in an APIException carrying the
                // message to report, rather than in a toast here.
                if (null == addPromosSignUpBean) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (addPromosSignUpBean.isIsError()) {
                    throw new APIException("", addPromosSignUpBean.getMessage());

                } else {
                    // The row is marked applied and the list redrawn before the new screen opens,
                    // so the applied extra is always true.
                    row.setApply(true);
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(getApplicationContext(), FreshFoodBaoHuoActivity.class);
                    intent.putExtra("applied", row.isApply());
                    intent.putExtra("OrderID", row.getOrderID());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // The request carries the row's OrderID and QiHao, the store code, the user id and the
        // device IP from SystemUtils.
        String tbBiz = "{\"OrderID\":\"" + row.getOrderID() + "\",\"QiHao\":\"" + row.getQiHao() + "\",\"ShopCode\":\"" + mStoreCode + "\"," +
                "\"UserID\":\"" + mUserId + "\",\"UserIP\":\"" + SystemUtils.getIPAddress(this) + "\"}";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, true),
                tbBiz, "LengXian/AddPromosSignUp", AddPromosSignUpBean.class);

    }


    private void initView() {
        // The adapter gets the same list object as data, and this activity as its button listener,
        // so apply and img arrive here with row positions.
        adapter = new FreshFoodDiscountAdapter(this, data, this);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        tvShopCode.setText("门店信息：" + mStoreCode);
        date();
    }

    private void initRefresh() {
        // A BezierLayout replaces the default pull-down header.
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // only full pages of 20 rows can have a next page
                if (data != null && data.size() % 20 == 0) {
                    // An empty list also passes, as 0 % 20 is 0, and requests page PageIndex.
                    initData(false);
                } else {
                    // When no request is sent, the load-more indicator has to be closed here,
                    // since no response will arrive to close it.
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FreshFoodDiscountActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh resets to page 1, so onNext replaces the list instead of appending to
                // it.
                PageIndex = 1;
                initData(false);
            }
        });
    }

    @Override
    public void apply(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认报名?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row is looked up when confirm is pressed, not when the dialog opens.
                AddPromosSignUp(data.get(position));
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    @Override
    public void img(int position) {
        // The progress dialog stays up until the image fails, is written and handed to the
        // preview, or the write throws.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();

        mTarget = new Target() {

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(FreshFoodDiscountActivity.this, "图片打开失败");
            }

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing and writing the bitmap run off the main thread; the PNG goes to the
                // cache directory, named by the current time in milliseconds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<Image>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            // The same one-item list is passed as both image lists; mTarget is
                            // released only once the hand-off succeeds.
                            ImagePreviewActivity.startPreview(true, FreshFoodDiscountActivity.this, images, images, 1, 0);
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(FreshFoodDiscountActivity.this, "图片打开失败");
                        }
                        mProgressDialog.dismiss();
                    }
                }).start();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Picasso reports no failure for a missing address (null loads nothing, a blank one
        // throws), so that poster fails here and the dialog closes.
        String imgUrl = data.get(position).getImgUrl();
        if (imgUrl == null || imgUrl.trim().length() == 0) {
            mTarget.onBitmapFailed(null);
        } else {
            Picasso.with(this).load(imgUrl).into(mTarget);
        }
    }

    /**
     * Receives clicks from the five views wired in the binder and branches on the view id.
     */
    @OnClick({R.id.find_back_frozen_bread_baohuo, R.id.btn_search, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_back_frozen_bread_baohuo:
                finish();
                break;
            case R.id.btn_search:
                // Resetting PageIndex to 1 makes the shared onNext replace the list with the first
                // page of the new filter; the request text matches initData's, with Page fixed at
                // 1.
                data.clear();
                PageIndex = 1;
                String tbInterfaceCode = "{" +
                        " \"Page\": 1," +
                        " \"PageSize\": \"20\"," +
                        " \"SortName\": \"PromosBeginDate\"," +
                        " \"SortOrder\": \"DESC\"," +
                        " \"ShopCode\": \"" + mStoreCode + "\"," +
                        " \"CLS\": \"鲜食\"," +
                        " \"PromosName\": \"" + etTitle.getText().toString() + "\"," +
                        " \"PromosBeginDateBeg\": \"" + tvStartTime.getText().toString() + "\"," +
                        " \"PromosBeginDateEnd\": \"" + tvEndTime.getText().toString() + "\"" +
                        " }";
                retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(mSubscriberOnNextListener, this, true), tbInterfaceCode, "LengXian/SearchLengXianPromos", SearchLengXianPromosBean.class);
                break;
            case R.id.tv_start_time:
                datePickerDialog(tvStartTime);
                break;
            case R.id.tv_end_time:
                datePickerDialog(tvEndTime);
                break;
            case R.id.tv_record:
                Intent intent = new Intent(this, FreshFoodDiscountRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a date picker on today's date and writes the pick, formatted by DateUtil, into the
     * given text view, which later feeds the begin-date filter.
     */
    private void datePickerDialog(final TextView view) {

        DatePickerDialog picker = new DatePickerDialog(FreshFoodDiscountActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based here, as the picker reports it, and is passed
                        // on unchanged.
                        mDate = DateUtil.format(year, monthOfYear, dayOfMonth);
                        view.setText(mDate);
                    }

                }, mYear, mMonth, mDay) {
            // onStop is overridden with an empty body, so stopping the dialog runs none of
            // DatePickerDialog's own stop handling.
            @Override
            protected void onStop() {
            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        // The neutral button empties the field, which removes that bound from the next request.
        picker.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.setText("");
            }
        });
        picker.show();
    }
}
