/*
 * Shows the store's refund orders in a paged, pull-to-refresh list filtered by order number and
 * date, and lets the user add, open, print or delete an entry, or show a QR code for it.
 * onCreateView binds the view, and lazyLoad then builds the list, listeners and first request once
 * per view. netWorkData posts a hand-built JSON query through retrofitUtil and merges each reply
 * page into mData. The adapter shows mData, and item clicks index into it by position. PageIndex
 * is shared state: search, date pick, refresh, delete and a returning detail screen reset it to 1,
 * while each accepted page advances it.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiApplyRefundDetailActivity;
import com.taldalin.app.shopkeeper.adapter.QuYuZhiPeiApplyRefundFragmentAdapter;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationDeleteRefuseOrderBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationRefuseOrderBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.QuYuZhiPeiApplyRefundFragmentQRCodeDialog;
import com.quavitia.frame.dept.scan.encoding.EncodingUtils;
import com.sylanix.takeout.merchant.R;

import java.util.Calendar;
import java.util.List;

public class QuYuZhiPeiApplyRefundFragment extends QuYuZhiPeiBaseFragment {

    @Bind(R.id.edt_number)
    EditText mEdtNumber;
    @Bind(R.id.btn_add)
    Button mBtnAdd;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * 1-based number of the next page to request; onNext advances it only after a page is
     * accepted, so a load-more after page 1 succeeds sends Page 2.
     */
    private int PageIndex = 1;
    /**
     * Rows per page; onLoadMore also uses it to judge whether another page may exist.
     */
    private int PageSize = 20;

    /**
     * Set once lazyLoad has run for the current view and cleared in onDestroyView, so a recreated
     * view initializes again.
     */
    private boolean isInitInfo;
    /**
     * True only between onCreateView binding the views and onDestroyView unbinding them; lazyLoad
     * checks it so it never touches unbound fields.
     */
    private boolean isPrepared;
    private QuYuZhiPeiActivity mActivity;
    private QuYuZhiPeiApplyRefundFragmentAdapter mAdapter;
    /**
     * Rows shown by the adapter, in list order; item callbacks use adapter positions as indexes
     * into it. Null until the first page arrives.
     */
    private List<StoreAllocationRefuseOrderBean.DataBean.RowsBean> mData;
    /**
     * Date last picked, or today, used to open the picker; the month is 0-based as in Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Created on the first QR click and reused afterwards.
     */
    private QuYuZhiPeiApplyRefundFragmentQRCodeDialog mQrCodeDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_qu_yu_zhi_pei_apply_refund, container, false);
        // Fields must be filled before lazyLoad, which reads them.
        ButterKnife.bind(this, inflate);
        // The cast requires the host to be QuYuZhiPeiActivity, which supplies the company and
        // store codes and the icon size.
        mActivity = (QuYuZhiPeiActivity) getActivity();
        isPrepared = true;
        // Loads here only if the fragment is already visible; otherwise lazyLoad returns and
        // nothing is fetched yet.
        lazyLoad();
        return inflate;
    }


    /**
     * Order matters: initView creates mAdapter, initListener registers a listener on it, and
     * initData sends the request whose reply fills that adapter.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        initView();
        initListener();
        initData();
        isInitInfo = true;
    }

    /**
     * Seeds the picker with today's date but leaves the date field as it is, so the first query
     * sends that field's text as CreateAt. It then loads page 1 with the progress dialog.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DATE);
        PageIndex = 1;
        netWorkData(true);
    }

    /**
     * One close icon is sized from the activity's dimension, because setCompoundDrawables draws
     * with the bounds already set. It is placed at the right end of both the date and number
     * fields, where the touch listeners detect taps. Change animations are turned off so rows
     * updated by setData redraw without a crossfade.
     */
    protected void initView() {
        initRefresh();

        Drawable close = getContext().getResources().getDrawable(R.drawable.dish_close);
        close.setBounds(0, 0, mActivity.getDimenSaoMiao(), mActivity.getDimenSaoMiao());
        mTvDate.setCompoundDrawables(null, null, close, null);
        mEdtNumber.setCompoundDrawables(null, null, close, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter = new QuYuZhiPeiApplyRefundFragmentAdapter(mActivity));

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full last page is read as a sign that more rows may exist. With PageSize 20,
                // 40 rows leave remainder 0 and fetch page PageIndex, while 35 rows leave 15 and
                // stop with a toast. An empty list also gives 0 and fetches; a null list means no
                // first page has arrived yet.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(mActivity, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the shown rows at once, then reloads page 1 without the progress dialog,
                // since the refresh header already shows progress.
                if (mData != null) {
                    mData.clear();
                    mAdapter.setData(mData);
                }
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 网络请求
     */
    private void netWorkData(boolean isShowDialog) {
        // The query below escapes backslashes before quotes; the other order would double the
        // backslashes just added for quotes. Each reply stops both refresh animations, then
        // replaces mData (page 1) or appends to it, and only then advances PageIndex. An empty
        // later page therefore leaves PageIndex unchanged, and the next load-more asks for the
        // same page again.
        SubscriberOnNextListener<StoreAllocationRefuseOrderBean> listener = new SubscriberOnNextListener<StoreAllocationRefuseOrderBean>() {
            @Override
            public void onNext(StoreAllocationRefuseOrderBean bean) {
                // The view may be gone by the time the response arrives; it reloads when recreated.
                if (mRefreshLayout == null) {
                    return;
                }
                // A null reply or a missing data object becomes an APIException carrying the
                // message to show.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                StoreAllocationRefuseOrderBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", bean.getMessage() + "");
                }
                List<StoreAllocationRefuseOrderBean.DataBean.RowsBean> result = data.getRows();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // PageIndex still holds the number of the page just requested, so a value above 1
                // means this is a load-more reply.
                if (PageIndex > 1) {
                    if (result.size() == 0) {
                        ToastUtil.showToast(mActivity, "没有更多数据了");
                        return;
                    }
                    mData.addAll(mData.size(), result);
                } else {
                    mData = result;
                }
                PageIndex++;
                mAdapter.setData(mData);
            }

            @Override
            public void onError(String code, String message) {
                // Stops the animations only while the view is still bound, since the fields are
                // null after unbind.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                }
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };

        //组装json格式，单号中的反斜杠和引号需转义
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"StoreCode\":\"" + mActivity.getStoreCode() +
                "\",\"OrderNo\":\"" + mEdtNumber.getText().toString().trim().replace("\\", "\\\\").replace("\"", "\\\"") +
                "\",\"CreateAt\":\"" + mTvDate.getText().toString().trim() +
                "\",\"SortName\":\"" + "CreateAt" +
                "\",\"SortOrder\":\"" + "desc" +
                "\",\"Page\":" + PageIndex +
                ",\"PageSize\":" + PageSize +
                "}";

        //调用接口请求
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(listener, mActivity, isShowDialog),
                "HDStoreApp.Service.StoreAllocationRefuseOrder",
                tbBiz,
                StoreAllocationRefuseOrderBean.class
        );
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        // Clears the date when an ACTION_UP lands in the right-end strip that holds the close
        // icon. With a 400 px width, 10 px right padding and a 30 px dimension, any release past x
        // = 360 clears it. Returning true consumes that release, so the click listener that opens
        // the picker does not fire; other touches return false and are handled as usual.
        mTvDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mTvDate.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP &&
                        event.getX() > mTvDate.getWidth()
                                - mTvDate.getPaddingRight()
                                - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                    mTvDate.setText("");
                    return true;
                }
                return false;
            }
        });

        // Same right-end clear zone for the order number; only the text is cleared, and no new
        // query is sent.
        mEdtNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mEdtNumber.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP &&
                        event.getX() > mEdtNumber.getWidth()
                                - mEdtNumber.getPaddingRight()
                                - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                    mEdtNumber.setText("");
                    return true;
                }
                return false;
            }
        });

        // The new and detail screens share request code 100, so onActivityResult reloads page 1
        // after either returns RESULT_OK.
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, QuYuZhiPeiApplyRefundDetailActivity.class);
                intent.putExtra("title", "新增");
                startActivityForResult(intent, 100);
            }
        });

        // Search restarts from page 1 using the current number and date fields.
        mImgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageIndex = 1;
                netWorkData(true);
            }
        });

        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog();
            }
        });

        mAdapter.setOnItemClickListener(new QuYuZhiPeiApplyRefundFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Intent intent = new Intent(mActivity, QuYuZhiPeiApplyRefundDetailActivity.class);
                // position indexes mData directly, so it must match the adapter's current list.
                StoreAllocationRefuseOrderBean.DataBean.RowsBean rowsBean = mData.get(position);
                intent.putExtra("rowsBean", rowsBean);
                intent.putExtra("title", "详情");
                startActivityForResult(intent, 100);
            }

            @Override
            public void onClickQRCode(int position) {
                // The bitmap encodes the current time in milliseconds, uses the x300dp dimension
                // for both sides, and is set after the dialog is shown.
                if (mQrCodeDialog == null) {
                    mQrCodeDialog = new QuYuZhiPeiApplyRefundFragmentQRCodeDialog(mActivity);
                }
                mQrCodeDialog.show();
                //生成二维码
                Bitmap bitmap = EncodingUtils.createQRCode(
                        "" + System.currentTimeMillis(),
                        (int) getResources().getDimension(R.dimen.x300dp),
                        (int) getResources().getDimension(R.dimen.x300dp),
                        null);
                mQrCodeDialog.setData(bitmap);
            }

            @Override
            public void onClickInput(int position) {
                StoreAllocationRefuseOrderBean.DataBean.RowsBean rowsBean = mData.get(position);
                // Sends the row's ID as Num to the print service.
                print(rowsBean.getID());
            }

            @Override
            public void onClickDelete(int position) {
                final StoreAllocationRefuseOrderBean.DataBean.RowsBean rowsBean = mData.get(position);
                deleteRefuseOrder(rowsBean.getID());
            }
        });
    }

    /**
     * Deletes by ID and, when the reply is non-null with isIsError false, reloads page 1 with the
     * progress dialog; a null or error reply throws APIException with its message.
     */
    private void deleteRefuseOrder(String id) {
        SubscriberOnNextListener<StoreAllocationDeleteRefuseOrderBean> listener = new SubscriberOnNextListener<StoreAllocationDeleteRefuseOrderBean>() {
            @Override
            public void onNext(StoreAllocationDeleteRefuseOrderBean bean) {
                if (bean == null) {
                    throw new APIException("", "请稍后再试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                ToastUtil.showToast(mActivity, "保存成功!");
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        //组装json格式
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"StoreCode\":\"" + mActivity.getStoreCode() +
                "\",\"ID\":\"" + id +
                "\"}";
        //调用接口请求
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(listener, mActivity, true),
                "HDStoreApp.Service.StoreAllocationDeleteRefuseOrder",
                tbBiz,
                StoreAllocationDeleteRefuseOrderBean.class
        );
    }

    /**
     * The print request nests its fields: requestParams holds a quoted string, so the inner quotes
     * are written escaped and the inner keys are unquoted. The reply's message is shown as a
     * toast.
     */
    private void print(String id) {
        SubscriberOnNextListener<PrintBean> listener = new SubscriberOnNextListener<PrintBean>() {
            @Override
            public void onNext(PrintBean o) {
                ToastUtil.showToast(mActivity, o.getMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        //组装json格式
        String tbBiz = "{requestParams:\"{CompanyCode:\\\"" + mActivity.getCompanyCode() +
                "\\\",ShopCode:\\\"" + mActivity.getStoreCode() +
                "\\\",PTCode:\\\"" + "2" +
                "\\\",Num:\\\"" + id +
                "\\\",srcOrg:\\\"" + "" +
                "\\\"}\"}";
        //调用接口请求
        retrofitUtil.getHttpBean(
                new ProgressSubscriber(listener, mActivity, true),
                "MPosApp.Service.BillsPrint",
                tbBiz,
                PrintBean.class
        );
    }

    /**
     * Opens on mYear, mMonth and mDay. Picking a date writes it as year-month-day, stores it for
     * the next opening and reloads page 1. Cancelling or tapping outside closes the picker without
     * a query.
     */
    private void datePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String date = format(year, monthOfYear, dayOfMonth);
                mTvDate.setText(date);
                //记录年月日
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                PageIndex = 1;
                netWorkData(true);
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                //不执行父类的onStop
            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK reloads; other returns leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            PageIndex = 1;
            netWorkData(true);
        }
    }

    /**
     * Converts Calendar's 0-based month and pads month and day to two digits, so format(y, 8, 7)
     * gives y + "-09-07".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset before unbinding, so a later lazyLoad waits for the next
        // onCreateView. The fields are null afterwards, which the null check in onNext relies on.
        isInitInfo = false;
        isPrepared = false;
        ButterKnife.unbind(this);
    }
}
