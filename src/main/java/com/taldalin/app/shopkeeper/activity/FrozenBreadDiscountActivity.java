/*
 * Lists the store's refrigerated-bread promotions from the server in pages of ten, filtered by a
 * title and a start-date range picked with date dialogs. onCreate binds views, sets up the
 * adapter, sends the first request and installs pull-to-refresh. Search, refresh and load-more all
 * share PageIndex and the data list. Each successful response lands in one callback, which either
 * replaces the list (page 1) or appends to it (later pages), then advances PageIndex. Tapping a
 * row's image in the adapter calls img, which downloads the poster, saves it to the cache
 * directory and opens a full-screen preview.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.taldalin.app.shopkeeper.adapter.FrozenBreadDiscountAdapter;
import com.taldalin.app.shopkeeper.bean.SearchLengXianPromosBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 冷藏面包促销查询
 */
public class FrozenBreadDiscountActivity extends BaseActivity implements FrozenBreadDiscountAdapter.Btnlisten {
    @Bind(R.id.find_back_frozen_bread_baohuo)
    FrameLayout findBackFrozenBreadBaohuo;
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
    /**
     * The list shown by the adapter. It is replaced by the first page's rows and extended by later
     * pages.
     */
    private List<SearchLengXianPromosBean.DataBean.RowsBean> data = new ArrayList<SearchLengXianPromosBean.DataBean.RowsBean>();
    private FrozenBreadDiscountAdapter adapter;
    private int mMonth;
    private int mDay;
    private String mDate = "";
    private int mYear;
    /**
     * The next page to request, starting at 1. It advances only after a page with rows has been
     * applied.
     */
    private int PageIndex = 1;
    private SubscriberOnNextListener<SearchLengXianPromosBean> mSubscriberOnNextListener;
    private Target mTarget;
    private ProgressDialog mProgressDialog;

    /**
     * ButterKnife.bind must come before initView and initData, since both read the bound views and
     * would otherwise hit null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_bread_discount);
        ButterKnife.bind(this);
        initView();
        initData(true);
        initRefresh();
    }


    /**
     * Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so mMonth can be
     * passed to the dialog unchanged.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH);//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
    }

    // Escapes text for use inside a JSON string literal
    private static String jsonText(String text) {
        // JSONObject.quote returns the escaped text inside double quotes, which are cut off here.
        // For input a"b, quote gives "a\"b" and the result is a\"b, ready to be placed inside a
        // literal.
        String quoted = JSONObject.quote(text);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Replaces the shared response listener on each call, then requests page PageIndex with the
     * current filters.
     */
    private void initData(boolean showDialog) {
        mSubscriberOnNextListener = new SubscriberOnNextListener<SearchLengXianPromosBean>() {
            @Override
            public void onNext(SearchLengXianPromosBean searchLengXianPromosBean) {
                // Both the refresh and the load-more animations are stopped on every path, because
                // the same callback serves pull-to-refresh, load-more and search.
                if (searchLengXianPromosBean.isIsError()) {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                    Toast.makeText(FrozenBreadDiscountActivity.this, searchLengXianPromosBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<SearchLengXianPromosBean.DataBean.RowsBean> rows = searchLengXianPromosBean.getData().getRows();
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    // An empty first page hides the whole list and shows textView2 in its place.
                    if (PageIndex == 1 && rows.size() == 0) {  //没有数据
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                        return;
                    }
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    // On an empty later page PageIndex is left unchanged, so the next load-more
                    // asks for the same page again.
                    if (PageIndex > 1) {
                        if (rows.size() == 0) {
                            ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                            return;
                        } else {
                            data.addAll(data.size(), rows);
                        }
                    } else {
                        // Page 1 replaces the list with the response's own rows list, so the
                        // adapter has to be given the new reference below.
                        data = rows;
                    }
                    // Example: after page 1 is applied PageIndex becomes 2, so the next load-more
                    // sends "Page": 2.
                    PageIndex++;
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                Toast.makeText(FrozenBreadDiscountActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Only the title is escaped. The dates are sent as displayed, which is an empty string
        // after the dialog's clear button. PageSize is fixed at 10, which the load-more check in
        // initRefresh relies on.
        String tbBiz = "{ \"Page\": " + PageIndex + ", \"PageSize\": \"10\", \"SortName\": \"PromosBeginDate\", \"SortOrder\": \"DESC\", " +
                "\"ShopCode\": \"" + mStoreCode + "\", \"CLS\": \"冷藏面包\", " + "\"PromosName\": \""
                + jsonText(etTitle.getText().toString()) + "\", \"PromosBeginDateBeg\": \"" + tvStartTime.getText().toString()
                + "\", \"PromosBeginDateEnd\": \"" + tvEndTime.getText().toString() + "\" }";
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(mSubscriberOnNextListener, this, true),
                tbBiz, "LengXian/SearchLengXianPromos", SearchLengXianPromosBean.class);
    }

    /**
     * The activity passes itself as the adapter's Btnlisten, which is how image taps reach img.
     * date() seeds the pickers with today's date.
     */
    private void initView() {
        adapter = new FrozenBreadDiscountAdapter(this, data, this);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        tvShopCode.setText("门店信息：" + mStoreCode);
        date();
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Only a multiple of ten rows suggests another page. Example: 20 rows passes and
                // requests page 3, while 15 rows stops here. An empty list also passes, since 0 %
                // 10 is 0.
                if (data != null && data.size() % 10 == 0) {
                    initData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FrozenBreadDiscountActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                PageIndex = 1;
                initData(false);
            }
        });
    }


    /**
     * Shows a progress dialog, then loads the poster of the row at position into mTarget. The
     * target writes the bitmap to a file that ImagePreviewActivity can open.
     */
    @Override
    public void img(int position) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在打开图片,请稍候...");
        mProgressDialog.show();
        mTarget = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // PNG compression and the file write happen on a new thread, away from the main
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The current time in milliseconds names the file, so each opened
                            // image gets its own cache file.
                            String imageName = String.valueOf(System.currentTimeMillis()) + ".png";
                            File dcimFile = new File(getCacheDir(), imageName);
                            FileOutputStream ostream = new FileOutputStream(dcimFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                            ostream.close();
                            ArrayList<Image> images = new ArrayList<>();
                            images.add(new Image(dcimFile.getPath(), 0));
                            ImagePreviewActivity.startPreview(true, FrozenBreadDiscountActivity.this, images, images, 1, 0);
                            // The target is released only after a successful save. On failure the
                            // field keeps it until the next img call replaces it.
                            mTarget = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(FrozenBreadDiscountActivity.this, "图片打开失败");
                        }
                        // Runs after both success and failure, so the progress dialog is always
                        // closed once the thread ends.
                        mProgressDialog.dismiss();//加载完毕后关闭ProgressDialog
                    }
                }).start();//启动线程
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(FrozenBreadDiscountActivity.this, "图片打开失败");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // The target is kept in a field because Picasso holds Target objects only weakly. Without
        // the field, it could be collected before the image arrives. Picasso reports no failure
        // for a missing address (null loads nothing, a blank one throws), so that poster fails here.
        String imgUrl = data.get(position).getImgUrl();
        // A null or blank address skips Picasso and goes straight to the failure path, which
        // closes the dialog and shows a toast.
        if (imgUrl == null || imgUrl.trim().length() == 0) {
            mTarget.onBitmapFailed(null);
        } else {
            Picasso.with(this).load(imgUrl).into(mTarget);
        }
    }

    /**
     * The same handler serves the four views that ButterKnife wires, told apart by view ID.
     */
    @OnClick({R.id.btn_search, R.id.tv_start_time, R.id.find_back_frozen_bread_baohuo, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_back_frozen_bread_baohuo:
                finish();
                break;

            case R.id.tv_start_time:
                datePickerDialog(tvStartTime);
                break;
            case R.id.tv_end_time:
                datePickerDialog(tvEndTime);
                break;
            case R.id.btn_search:
                // A search starts again from the first page. Its request body is built the same
                // way as in initData, but with "Page" written as 1.
                data.clear();
                PageIndex = 1;
                String tbBiz = "{ \"Page\": 1, \"PageSize\": \"10\", \"SortName\": \"PromosBeginDate\", \"SortOrder\": \"DESC\", " +
                        "\"ShopCode\": \"" + mStoreCode + "\", \"CLS\": \"冷藏面包\", " +
                        "\"PromosName\": \"" + jsonText(etTitle.getText().toString()) + "\", " +
                        "\"PromosBeginDateBeg\": \"" + tvStartTime.getText().toString() + "\", " +
                        "\"PromosBeginDateEnd\": \"" + tvEndTime.getText().toString() + "\" }";

                // The response goes to the listener created in the last initData call, which sees
                // PageIndex 1 and replaces the list.
                retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(mSubscriberOnNextListener, this, true),
                        tbBiz, "LengXian/SearchLengXianPromos", SearchLengXianPromosBean.class);

                break;
        }
    }


    /**
     * Opens at the date stored by date() when the view was set up. That date is not updated by
     * later picks, so each dialog starts there.
     */
    private void datePickerDialog(final TextView view) {
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The month from the dialog is zero-based and is passed to DateUtil.format as
                // received.
                mDate = DateUtil.format(year, monthOfYear, dayOfMonth);
                view.setText(mDate);
            }
        }, mYear, mMonth, mDay) {

            @Override
            protected void onStop() {
            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        // The neutral button empties the field, so that date bound is sent as an empty string in
        // the next request.
        picker.setButton(DialogInterface.BUTTON_NEUTRAL, "清除", new
                DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.setText("");
            }
        });
        picker.show();
    }
}
