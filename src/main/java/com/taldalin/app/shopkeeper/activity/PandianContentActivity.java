/*
 * Shows the product lines of one stock-count order, lets the user enter counted quantities, and
 * sends them to the server. onCreate reads the order number, row count and mode flag from the
 * intent. initView builds the list and either restores a local SQLite draft of the same order or
 * loads the rows from the server; it also creates the response listeners. initData wires scanning,
 * barcode search and receipt printing. The difference button checks every row, posts all counts,
 * and only after that save succeeds asks the server to make the count take effect, then closes.
 * The data list is shared by the adapter, the local draft store and the request builder.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.PandianContentAdapter;
import com.taldalin.app.shopkeeper.bean.PandianContent;
import com.taldalin.app.shopkeeper.bean.PandianSubmit;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.db.Pandian;
import com.taldalin.db.SqliteDAO;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PandianContentActivity extends BaseActivity {


    /**
     * Local store that holds at most one order's draft, because every write deletes all stored
     * rows first; it is created in initView.
     */
    SqliteDAO dao;
    @Bind(R.id.iv_back_)
    FrameLayout mIvBack;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.tv_danhao)
    TextView mTvDanhao;
    @Bind(R.id.tv_shop_num)
    TextView mTvShopNum;
    @Bind(R.id.btn_clear)
    TextView mBtnClear;
    @Bind(R.id.btn_save)
    TextView mBtnSave;
    @Bind(R.id.btn_chayi)
    TextView mBtnChayi;
    @Bind(R.id.rlv_pandian)
    RecyclerView mRlvPandian;
    @Bind(R.id.et_saomiao_sousuo)
    EditText etSaomiaoSousuo;
    @Bind(R.id.btn_sousuo)
    Button btnSousuo;
    @Bind(R.id.btn_print)
    Button btnPrint;
    /**
     * The adapter is given this same list instance, so every change to it must be followed by
     * notifyDataSetChanged for the screen to match.
     */
    private List<PandianContent.ResultBean> data = new ArrayList<>();
    private PandianContentAdapter adapter;
    private String orderNo;
    /**
     * Used as the page size of a single page-1 request so all rows arrive at once, e.g. num 120
     * sends PageSize:120; it defaults to 0 when the extra is absent.
     */
    private int shopnum;
    private SubscriberOnNextListener<PandianContent> pandian;
    /**
     * Mode flag: 0 allows clearing, saving a draft and restoring one, 1 hides those buttons and
     * always loads from the server; any other value keeps the layout's visibility and loads
     * nothing.
     */
    private int pan;
    private String ID;

    /**
     * finishInventory handles the second request of a submit and is started only from submit's
     * success branch.
     */
    private SubscriberOnNextListener<PandianSubmit> finishInventory;
    private SubscriberOnNextListener<PandianSubmit> submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandian_content);
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        shopnum = getIntent().getIntExtra("num", 0);
        pan = getIntent().getIntExtra("flag", 0);
        ID = getIntent().getStringExtra("ID");
        if (pan == 0) {
            mBtnClear.setVisibility(View.VISIBLE);
            mBtnSave.setVisibility(View.VISIBLE);
        } else if (pan == 1) {
            mBtnClear.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.GONE);
        }


        // initView must run first because it creates dao, the adapter and the listeners that the
        // click handlers and search use.
        initView();

        initData();
    }

    private final String INVDTLTake = "";
    private void initData() {
        /**
         * 扫码图标监听
         */
        etSaomiaoSousuo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断扫码图标是否存在

                Drawable drawable = etSaomiaoSousuo.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }

                // Events other than finger-up return false so the EditText still handles them
                // itself, for example to place the cursor.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //判断是否点击图标
                    float x = event.getX();

                    // A tap counts as hitting the icon when it lies in the band at the right edge,
                    // e.g. width 600, right padding 20 and icon 48 open the scanner only for x
                    // above 532.
                    if (x > etSaomiaoSousuo.getWidth() - etSaomiaoSousuo.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        Intent intent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                        intent.putExtra("from_where", "baohuo");
                        // The scanned text comes back through onActivityResult, which does not
                        // check this request code.
                        startActivityForResult(intent, 1);
                        return true;
                    }
                }
                return false;
            }
        });


        /**
         * 条码搜索监听
         */


        btnSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed on unchanged; search does the empty and digit-format
                // checks.
                String keyword = etSaomiaoSousuo.getText().toString();
                search(keyword);

            }
        });

        /**
         * 小票打印
         */
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SubscriberOnNextListener<PrintBean> listener = new SubscriberOnNextListener<PrintBean>() {
                    @Override
                    public void onNext(PrintBean bean) {
                        ToastUtil.showToast(PandianContentActivity.this, bean.getMsg());
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        ToastUtil.showToast(PandianContentActivity.this, "连接服务器失败," + "错误代码:" + errCode + "  " + errMsg);
                    }
                };
                // The body is a JSON object whose requestParams value is itself a JSON string,
                // hence the doubly escaped quotes; the order number goes in as Num and PTCode is
                // fixed at 10.
                String tbBiz = "{requestParams:\"{CompanyCode:\\\"" + mCompanyCode
                        + "\\\",ShopCode:\\\"" + mStoreCode
                        + "\\\",PTCode:\\\"10\\\"," + "Num:\\\"" + orderNo + "\\\",srcOrg:\\\"" + "szpt" + "\\\"}\"}";
                Log.d("netWorkData", tbBiz);

                retrofitUtil.getHttpBean(new ProgressSubscriber(listener, PandianContentActivity.this, true), "MPosApp.Service.BillsPrint", tbBiz, PrintBean.class);

            }
        });
    }

    private void initView() {
        dao = new SqliteDAO(PandianContentActivity.this);
        // The adapter gets the same list that the server callback, draft restore, clear and search
        // all modify.
        adapter = new PandianContentAdapter(PandianContentActivity.this, data);
        mRlvPandian.setLayoutManager(new LinearLayoutManager(this));
        mRlvPandian.setAdapter(adapter);

        mTvShop.setText("门店：" + mStoreCode);
        mTvDanhao.setText("单号：" + orderNo);

        pandian = new SubscriberOnNextListener<PandianContent>() {
            @Override
            public void onNext(PandianContent pandianContent) {
                // Rows are appended rather than replaced, and the product count shown is the list
                // size after appending.
                data.addAll(pandianContent.getResult());
                mTvShopNum.setText("商品数：" + data.size());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(PandianContentActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };

        if (pan == 0) {
            List<Pandian> result = dao.findPandianAll();
            if (result.size() != 0) {
                // Only the first stored row's order number is compared, which is enough because
                // saving always replaces the whole draft with one order's rows.
                if (orderNo.equals(result.get(0).getOrderno().trim())) {//判断数据库存储的单号是否与当前单号一致
                    data.clear();
                    for (int i = 0; i < result.size(); i++) {
                        Pandian pandian = result.get(i);
                        // The counted flag is restored along with the quantity, so the save check
                        // still sees rows that were counted before the draft was stored.
                        data.add(new PandianContent.ResultBean(
                                pandian.getOrderno(),
                                pandian.getID(),
                                pandian.getProductCode(),
                                pandian.getNAME(),
                                pandian.getCODE2(),
                                pandian.getSPEC(),
                                pandian.getWHSPRC(),
                                pandian.getINV(),
                                pandian.getISPANDIAN(),
                                pandian.getISDISP()
                        ));
                    }
                    Toast.makeText(PandianContentActivity.this, "恢复数据成功", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                } else {
                    // A draft that belongs to another order is deleted before the new order is
                    // loaded, so it cannot be restored later.
                    dao.delPandianAll();
                    // Product filters are left empty so the whole order is fetched, sorted by Sort
                    // descending in one page sized to the expected row count.
                    retrofitUtil.getHttpBean(new ProgressSubscriber(pandian, PandianContentActivity.this, true), "ShopApp.Service.GetShopWeekCheckSheetProduct",
                            "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"\\\",ProductName:\\\"\\\"," +
                                    "ProductClass:\\\"\\\",OrderNo:\\\"" + orderNo + "\\\",SortName:\\\"Sort\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:" + shopnum + "}\"}", PandianContent.class);
                }
            } else {

                retrofitUtil.getHttpBean(new ProgressSubscriber(pandian, PandianContentActivity.this, true), "ShopApp.Service.GetShopWeekCheckSheetProduct",
                        "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"\\\",ProductName:\\\"\\\"," +
                                "ProductClass:\\\"\\\",OrderNo:\\\"" + orderNo + "\\\",SortName:\\\"Sort\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:" + shopnum + "}\"}", PandianContent.class);
            }


        } else if (pan == 1) {
            retrofitUtil.getHttpBean(new ProgressSubscriber(pandian, PandianContentActivity.this, true), "ShopApp.Service.GetShopWeekCheckSheetProduct",
                    "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"\\\",ProductName:\\\"\\\"," +
                            "ProductClass:\\\"\\\",OrderNo:\\\"" + orderNo + "\\\",SortName:\\\"Sort\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:" + shopnum + "}\"}", PandianContent.class);

        }


        finishInventory = new SubscriberOnNextListener<PandianSubmit>() {
            @Override
            public void onNext(PandianSubmit pandianContent) {
                // Code "0" marks success: the log entry is added and the screen closes; any other
                // code is thrown as an APIException with the server's code and message.
                if (pandianContent.getCode().equals("0")) {
                    taskInput_AddLog("MB0007", 1);
                    Toast.makeText(PandianContentActivity.this, "该盘点单已成功结束", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    throw new APIException(pandianContent.getCode(), pandianContent.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(PandianContentActivity.this, "结束盘点失败，请重试", Toast.LENGTH_SHORT).show();
            }
        };

        submit = new SubscriberOnNextListener<PandianSubmit>() {
            @Override
            public void onNext(PandianSubmit pandianContent) {
                if (pandianContent.getCode().equals("0")) {
                    // Second step of a submit, run only after the save call returns code 0; the
                    // user id is built as "app_a", job name, "_", phone, the same way getChange
                    // builds it.
                    String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",OrderNo:\\\"" + orderNo + "\\\",UserId:\\\"app_a" + mPandianJobName + "_" + mPhone + "\\\",UserIP:\\\"" + SystemUtils.getIPAddress(PandianContentActivity.this) + "\\\"}\"}";
                    retrofitUtil.getHttpBean(new ProgressSubscriber(finishInventory, PandianContentActivity.this, true), "ShopApp.Service.AdjustINVDTLTakeEffect", tbBiz, PandianSubmit.class);
                } else {
                    throw new APIException(pandianContent.getCode(), pandianContent.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toast.makeText(PandianContentActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @OnClick({R.id.iv_back_, R.id.btn_clear, R.id.btn_save, R.id.btn_chayi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();
                break;
            /**
             * 清空数据
             */
            case R.id.btn_clear:
                // Clearing resets every row to an empty count and the not-counted flag and deletes
                // the local draft; nothing is sent to the server.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setInv("");
                    data.get(i).setIsPandian(0);
                }
                dao.delPandianAll();

                adapter.notifyDataSetChanged();

                break;
            /**
             * 差异
             */
            case R.id.btn_chayi:
                //检验实盘数不能为空
                for (int i = 0; i < data.size(); i++) {
                    PandianContent.ResultBean resultBean = data.get(i);
                    if (TextUtils.isEmpty(resultBean.getInv())) {
                        mRlvPandian.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(PandianContentActivity.this, "还有商品未盘点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //检验实盘数不能大于3000
                for (int i = 0; i < data.size(); i++) {
                    PandianContent.ResultBean resultBean = data.get(i);
                    // intValue drops any fraction, so "3000.9" becomes 3000 and passes, while
                    // "3001" is rejected.
                    BigDecimal decimal=new BigDecimal( resultBean.getInv());
                    int inventoryCount = decimal.intValue();
                    if (inventoryCount > 3000) {
                        mRlvPandian.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(PandianContentActivity.this, "实盘数不能大于3000", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The body is built at click time from the current list, after both checks have
                // passed for every row.
                retrofitUtil.getHttpBean(new ProgressSubscriber(submit, PandianContentActivity.this, true),
                        "ShopApp.Service.AdjustINVDTLTakeSave", getChange(), PandianSubmit.class);
                break;
            /**
             * 暂存
             */
            case R.id.btn_save:
                // Saving needs at least one row marked as counted; rows that are not counted are
                // still stored with the others.
                boolean isSave = false;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsPandian() == 1) {
                        isSave = true;
                        break;
                    }
                }
                if (isSave) {
                    // The delete-then-add runs on the io thread and replaces the whole draft; the
                    // toast and finish run back on the main thread once it returns.
                    Observable.just(false).map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            dao.delPandianAll();
                            dao.AddPandian(data);
                            return true;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object o) {
                            Toast.makeText(PandianContentActivity.this, "暂存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            Toast.makeText(PandianContentActivity.this, msg, Toast.LENGTH_SHORT).show();

                        }
                    }, this, false));
                } else {
                    Toast.makeText(PandianContentActivity.this, "暂存数据不能为空", Toast.LENGTH_SHORT).show();

                }


                break;
        }
    }

    /**
     * Builds the save request: each row becomes {"ID":"…","INV":n} with INV left unquoted, so
     * every count must be numeric text. The difference button checks this before calling. With two
     * rows the array reads {\"ID\":\"A1\",\"INV\":5},{\"ID\":\"B2\",\"INV\":0}, and an empty list
     * gives InvGoods:[].
     */
    private String getChange() {
        String detailSheet = "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            PandianContent.ResultBean vm = data.get(i);
            builder.append("{\\\"ID\\\":\\\"").append(vm.getID().trim()).append("\\\",\\\"INV\\\":").append(vm.getInv()).append("},");
        }
        // Each entry is appended with a trailing comma, so the last character is dropped to keep
        // the array valid.
        if (builder.length() > 0) {
            detailSheet = builder.substring(0, builder.length() - 1);
        }

        return "{\"requestParams\":\"{\\\"CompanyCode\\\":" +
                "\\\"\\\",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"Orderno\\\":\\\"" + orderNo + "\\\"," +
                "\\\"UserID\\\":\\\"app_a" + mPandianJobName + "_" + mPhone + "\\\"" +
                ",\\\"UserIP\\\":\\\"" + SystemUtils.getIPAddress(PandianContentActivity.this) +
                "\\\",\\\"InvGoods\\\":[" + detailSheet + "]}\"}";
    }

    private void search(String trimNum) {
        if ("".equals(trimNum)) {
            ToastUtil.showToast(PandianContentActivity.this, "请输入商品代码");
        } else {
            // Only 6 to 14 digits are searched, e.g. "12345" is rejected and "1234567" is
            // searched; anything else gets the not-found message without a scan.
            if (trimNum.matches("[0-9]{6,14}")) {
                Observable.just(trimNum).map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String s) {
                        int position = -1;
                        // Rows are scanned in list order and the first row whose CODE2 or product
                        // code equals the input wins, so a later duplicate is never reached.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getCode2().equals(s)) {
                                position = i;
                                break;
                            }
                            if (data.get(i).getProductCode().equals(s)) {
                                position = i;
                                break;
                            }
                        }
                        // -1 is the not-found value that onNext checks for.
                        return position;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("InventoryInfoContent", e.toString());
                            }

                            @Override
                            public void onNext(final Integer i) {
                                if (i == -1) {
                                    Toast.makeText(PandianContentActivity.this, "未查询到商品.", Toast.LENGTH_SHORT).show();
                                    etSaomiaoSousuo.setText("");
                                } else {
                                    // The field is cleared in both branches so the next scan or
                                    // entry starts from an empty field.
                                    etSaomiaoSousuo.setText("");
                                    mRlvPandian.scrollToPosition(i);
                                    // The row's view exists only after the scroll's layout pass, so it is
                                    // looked up by its adapter position once that pass has run.
                                    mRlvPandian.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Focusing the row's quantity field lets the user type
                                            // the count right after a scan or search.
                                            EditText etNum = (EditText) mRlvPandian.getLayoutManager().findViewByPosition(i).findViewById(R.id.et_num);
                                            etNum.requestFocus();
                                        }
                                    });
                                }
                            }
                        });
            } else {
                etSaomiaoSousuo.setText("");
                Toast.makeText(PandianContentActivity.this, "未查询到商品.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent triggers a search with its "result" extra, whatever the request or
        // result code, so a scan fills the same path as typed input.
        if (data != null) {
            search(data.getStringExtra("result"));
        }

    }
}
