/*
 * Shows one goods-receipt document for counting: it loads the document head and its product lines
 * from the server, lets the user set a received quantity and tick each line, then sends the lines
 * back either as a save or as a final submit. A product is found by typing or scanning a code,
 * which a server lookup turns into a product code that is matched against the loaded lines and
 * opens the quantity dialog for that line. mData is the one list shared by the adapter, the
 * dialogs and the request builder, so edits made in a dialog reach the next save or submit
 * directly. isConfirmDetail, taken from the loaded head, switches the screen to read-only by
 * hiding save and submit and blocking the quantity dialog.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.adapter.DianHuoDetailAdapter;
import com.taldalin.app.shopkeeper.bean.GetProductByInputCodeBean;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsEditBean;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsGetDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.LogisticsCompanyUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import java.util.Collections;
import java.util.List;

/**
 * 点货详情的Activity
 *      扫码添加方式
 *      输入商品条码添加
 */
public class DianHuoDetailActivity extends BaseActivity implements DianHuoDetailAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.submit)
    TextView mSubmit;
    @Bind(R.id.save)
    TextView mSave;
    @Bind(R.id.num)
    TextView mNum;
    @Bind(R.id.STAT)
    TextView mTvSTAT;
    @Bind(R.id.fsrcorg)
    TextView mFsrcorg;
    @Bind(R.id.fchestnum)
    TextView mFchestnum;
    @Bind(R.id.fqtystr)
    TextView mFqtystr;
    @Bind(R.id.ProductCode)
    EditText mProductCode;
    @Bind(R.id.query)
    Button mQuery;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Document number from the "num" extra; it keys both the detail request and every saved line.
     */
    private String mDanHao;
    /**
     * Value of the "fsrcorg" extra, sent with the detail request and the save or submit head.
     */
    private String mWuLiuId;
    private ReceiptGoodsGetDetailBean.DataBean.HeadBean mDataListBean;
    /**
     * Product lines of the loaded document; the adapter shows this same list, so changes to its
     * beans show after notifyDataSetChanged.
     */
    private List<ReceiptGoodsGetDetailBean.DataBean.DetailBean> mData;
    private DianHuoDetailAdapter mAdapter;
    /**
     * True once the loaded head reports the document as confirmed; until the load returns it stays
     * false.
     */
    boolean isConfirmDetail = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_huo_detail);
        ButterKnife.bind(this);
        // initListener must run before initData, because it creates mAdapter and both network
        // callbacks call it.
        initView();
        initListener();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        mDanHao = intent.getStringExtra("num");
        mWuLiuId = intent.getStringExtra("fsrcorg");
        // The first load shows the progress dialog.
        netWorkData(true);
    }

    /**
     * The request string asks for up to 5000 lines of this document, sorted by product code
     * descending, with an empty product-code filter.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<ReceiptGoodsGetDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<ReceiptGoodsGetDetailBean>() {
            @Override
            public void onNext(ReceiptGoodsGetDetailBean result) {
                if (result.isIsError()) {
                    ToastUtil.showToast(getApplicationContext(), result.getMessage());
                } else {
                    ReceiptGoodsGetDetailBean.DataBean data = result.getData();
                    if (data == null) {
                        ToastUtil.showToast(getApplicationContext(), "data返回为空");
                    } else {
                        List<ReceiptGoodsGetDetailBean.DataBean.HeadBean> head = data.getHead();
                        // A reply whose head list is empty or null changes nothing on screen; only
                        // the first head is used.
                        if (head != null && head.size() != 0) {
                            mData = data.getDetail();
                            mDataListBean = head.get(0);
                            isConfirmDetail = mDataListBean.getIsConfirmDetail();
                            mNum.setText("单号:" + mDataListBean.getNum());
                            mFsrcorg.setText("物流: " + LogisticsCompanyUtils.getLogisticsCompanyName(mDataListBean.getFsrcorg()));
                            mFchestnum.setText("框数: " + mDataListBean.getFchests());
                            mFqtystr.setText("件数: " + mDataListBean.getFqtystr());
                            // A confirmed document is shown as submitted and loses its save and
                            // submit buttons, so its lines are left as the server sent them.
                            if (isConfirmDetail) {
                                mTvSTAT.setText("已提交");
                                mTvSTAT.setTextColor(Color.parseColor("#3D3DFF"));
                                mSave.setVisibility(View.GONE);
                                mSubmit.setVisibility(View.GONE);
                            } else {
                                // Lines with no received quantity yet start with the expected
                                // quantity and unticked; lines that already have one count as
                                // ticked. For example fqty 12 and frealqty null becomes frealqty
                                // 12, unchecked.
                                for (ReceiptGoodsGetDetailBean.DataBean.DetailBean bean : mData) {
                                    if (bean.getFrealqty() == null) {
                                        bean.setFrealqty(bean.getFqty());
                                        bean.setChecked(0);
                                    } else {
                                        bean.setChecked(1);
                                    }
                                }
                            }
                            mAdapter.setData(mData, isConfirmDetail);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // On a failed load the shown list is emptied instead of keeping stale lines.
                if (mData != null) {
                    mData.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        String TbBiz = "{sortname:\"productcode\",sortorder:\"DESC\",page:1,pagesize:5000," +
                "companycode:\"" + mCompanyCode
                + "\",shopcode:\"" + mStoreCode + "\"," +
                "num:\"" + mDanHao
                + "\",fsrcorg:\"" + mWuLiuId
                + "\",productcode:\"\"}";
        retrofitUtil.ReceiptGoodsGetDetail(new ProgressSubscriber<ReceiptGoodsGetDetailBean>(subscriberOnNextListener, this, isShowDialog), TbBiz);
    }

    //提交和保存采用此方法
    private void ReceiptGoodsEdit(String TbBiz, final int state) {
        // An empty request string means getNetWorkString found no lines and already showed a
        // toast, so no call is made.
        if (!"".equals(TbBiz)) {
            SubscriberOnNextListener<ReceiptGoodsEditBean> subscriberOnNextListener = new SubscriberOnNextListener<ReceiptGoodsEditBean>() {
                @Override
                public void onNext(ReceiptGoodsEditBean result) {
                    if (!result.isIsError()) {
                        // state 1 is the final submit, which returns RESULT_OK to the caller and
                        // closes the screen; state 0 is a save, which stays on this screen.
                        if (state == 1) {
                            ToastUtil.showToast(DianHuoDetailActivity.this, "收货确认成功");
                            Intent intent = new Intent();
                            DianHuoDetailActivity.this.setResult(Activity.RESULT_OK, intent);
                            DianHuoDetailActivity.this.finish();
                        } else if (state == 0) {
                            ToastUtil.showToast(DianHuoDetailActivity.this, "保存成功");
                        }
                    } else {
                        ToastUtil.showToast(DianHuoDetailActivity.this, result.getMessage() + "收货确认或保存失败,请重新提交!!");
                    }
                }

                @Override
                public void onError(String code, String message) {
                    ToastUtil.showToast(DianHuoDetailActivity.this, "连接服务器失败,错误代码 " + code + ", " + message);
                }
            };
            retrofitUtil.ReceiptGoodsEdit(new ProgressSubscriber<ReceiptGoodsEditBean>(subscriberOnNextListener, this, true), TbBiz);
        }
    }

    private void initView() {
        Drawable saomiao = getResources().getDrawable(R.drawable.saomiao);
        // The scan icon is sized to mDimenSaoMiao in both directions; its width is what the touch
        // test below uses for the tap zone.
        saomiao.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);
        mProductCode.setCompoundDrawables(null, null, saomiao, null);
        //扫码方式添加商品
        mProductCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                Drawable drawableRight = mProductCode.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return handled;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release counts as a tap on the icon only when its x lies in the
                        // rightmost strip of the icon's width inside the right padding; with width
                        // 600, right padding 20 and icon width 60, any x above 520 starts the
                        // scanner. Other touches return false so the field still gets focus and
                        // cursor moves.
                        if (event.getX() > mProductCode.getWidth() - mProductCode.getPaddingRight() - drawableRight.getBounds().width()) {
                            handled = true;
                            Intent scanIntent = new Intent(MainActivity.getInstance(), CaptureActivity.class);
                            scanIntent.putExtra("from_where", "orderquery");
                            // Request code 1 starts the scanner, whose code comes back in
                            // onActivityResult under the "orderquery" extra.
                            startActivityForResult(scanIntent, 1);
                        }
                    }
                }
                return handled;
            }
        });
    }

    private void initListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter = new DianHuoDetailAdapter(this));
        mAdapter.setOnItemClickListener(this);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save sends every line with state 0.
                ReceiptGoodsEdit(getNetWorkString(0), 0);
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit goes through a confirmation dialog, which also checks that every line is
                // ticked.
                showDialog("是否完成点货?");
            }
        });
        mQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button trims the input, unlike the Enter key path below, which sends the
                // text as typed.
                String productCode = mProductCode.getText().toString().trim();
                if (!"".equals(productCode)) {
                    GetProductGID(productCode);
                }
            }
        });

        mProductCode.setOnKeyListener(new View.OnKeyListener() {//输入框
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Enter is consumed on release even when the field is empty, so it never moves
                    // focus or adds a line break.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String productCode = mProductCode.getText().toString();
                        if (!"".equals(productCode)) {
                            GetProductGID(productCode);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    //输入商品代码，获得商品信息的方法
    private void GetProductGID(final String inputcode) {
        SubscriberOnNextListener<GetProductByInputCodeBean> subscriberOnNextListener = new SubscriberOnNextListener<GetProductByInputCodeBean>() {
            @Override
            public void onNext(GetProductByInputCodeBean bean) {
                if (bean == null) {
                    // A null reply is thrown as an APIException instead of being shown as a toast,
                    // so it goes to whatever ProgressSubscriber does with exceptions.
                    throw new APIException("", "获取商品代码失败");
                } else {
                    if (!bean.isIsError()) {
                        List<GetProductByInputCodeBean.DataBean> data = bean.getData();
                        if (data != null && data.size() != 0) {
                            inputSeek(data.get(0).getProductcode());
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "找不到此商品资料");
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getApplicationContext(), "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        retrofitUtil.getProductByInputCode(new ProgressSubscriber<GetProductByInputCodeBean>(subscriberOnNextListener, DianHuoDetailActivity.this, true), "{\"companycode\":\"" + mCompanyCode + "\",\"inputcode\":\"" + inputcode + "\"}");
    }

    /**
     * Holds the views of the quantity dialog layout; one is made for each dialog shown.
     */
    static class ViewHolder {
        @Bind(R.id.productcode)
        TextView mProductcode;
        @Bind(R.id.productname)
        TextView mProductname;
        @Bind(R.id.cb)
        CheckBox mCb;
        @Bind(R.id.alcqty)
        TextView mAlcqty;
        @Bind(R.id.fqty)
        TextView mFqty;
        @Bind(R.id.frealqty)
        EditText mFrealqty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 整理数组上传后台
     *
     * @return
     */
    private String getNetWorkString(int state) {
        String TbBiz = "";//请求参数
        if (mData == null || mData.size() == 0) {
            ToastUtil.showToast(getApplicationContext(), "单据中至少需要添加一个商品");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            stringBuilder.append("\"head\":");
            //根据单号，门店代码和物流编码去生成点货单据
            stringBuilder.append("[{" + "\"fstorecode\":\"" + mStoreCode
                    + "\",\"num\":\"" + mDanHao + "\",\"fsrcorg\":\"" + mWuLiuId + "\"}]");
            stringBuilder.append(",");
            stringBuilder.append("\"details\":[");
            for (int i = 0; i < mData.size(); i++) {
                ReceiptGoodsGetDetailBean.DataBean.DetailBean detailBean = mData.get(i);
                //最后一个对象无需拼接","
                if (i == mData.size() - 1) {
                    //如果isChecked=1
                    if (detailBean.getIsChecked() == 1) {
                        stringBuilder.append("{\"num\":\"" + detailBean.getNum()
                                + "\",\"frealqty\":\"" + detailBean.getFrealqty()
                                + "\",\"farticle\":\"" + detailBean.getFarticle()
                                + "\",\"fstorecode\":\"" + detailBean.getFstorecode()
                                + "\",\"fsrcorg\":\"" + detailBean.getFsrcorg() + "\"}");
                    } else {
                        stringBuilder.append("{\"num\":\"" + detailBean.getNum()
                                + "\",\"frealqty\":null" + ",\"farticle\":\"" + detailBean.getFarticle()
                                + "\",\"fstorecode\":\"" + detailBean.getFstorecode()
                                + "\",\"fsrcorg\":\"" + detailBean.getFsrcorg() + "\"}");
                    }
                } else {
                    // Every line except the last ends with a comma; the two branches differ only
                    // by that trailing comma.
                    if (detailBean.getIsChecked() == 1) {
                        stringBuilder.append("{\"num\":\"" + detailBean.getNum()
                                + "\",\"frealqty\":\"" + detailBean.getFrealqty()
                                + "\",\"farticle\":\"" + detailBean.getFarticle()
                                + "\",\"fstorecode\":\"" + detailBean.getFstorecode()
                                + "\",\"fsrcorg\":\"" + detailBean.getFsrcorg() + "\"},");
                    } else {
                        stringBuilder.append("{\"num\":\"" + detailBean.getNum()
                                + "\",\"frealqty\":null" + ",\"farticle\":\"" + detailBean.getFarticle()
                                + "\",\"fstorecode\":\"" + detailBean.getFstorecode()
                                + "\",\"fsrcorg\":\"" + detailBean.getFsrcorg() + "\"},");
                    }
                }
            }
            // The state key is written without quotes, after the details array closes.
            stringBuilder.append("],state:" + state + "}");
            TbBiz = stringBuilder.toString();
        }
        return TbBiz;
    }

    //提示的Dialog
    private void showDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("注意");
        dialog.setMessage(message);
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //1.判断是否全部框已经点了
                for (int i = 0; mData != null && i < mData.size(); i++) {
                    ReceiptGoodsGetDetailBean.DataBean.DetailBean detailBean = mData.get(i);
                    if (detailBean.getIsChecked() != 1) {
                        ToastUtil.showToast(getApplicationContext(), "还有商品未勾选审核，请全部勾选之后再确认提交！");
                        // On the first unticked line the list is re-sorted by the line bean's own
                        // ordering and redrawn, then submit stops; nothing is sent.
                        Collections.sort(mData);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                //2.提交数据
                ReceiptGoodsEdit(getNetWorkString(1), 1);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    //输入点货数量
    private void showNumDialog(final ReceiptGoodsGetDetailBean.DataBean.DetailBean bean) {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dianhuo, null);
        final AlertDialog ad1 = new AlertDialog.Builder(this).create();
        final ViewHolder holder = new ViewHolder(dialogView);
        String barcode = bean.getBarcode();
        // A line without a barcode shows its product code instead.
        if (barcode == null || barcode.isEmpty()) {
            barcode = bean.getProductcode();
        }
        holder.mProductcode.setText("商品代码: " + barcode);
        holder.mProductname.setText("名称及规格: " + bean.getProductname().trim() + bean.getFqtystr().trim());
        holder.mAlcqty.setText("配货单位: " + bean.getAlcqty());
        holder.mFqty.setText("数量: " + bean.getFqty());
        // The field starts with the current received quantity, selected in full below, so typing
        // replaces it.
        holder.mFrealqty.setText(String.valueOf(bean.getFrealqty()));
        if (isConfirmDetail) {
            holder.mCb.setVisibility(View.GONE);
        } else {
            holder.mCb.setVisibility(View.VISIBLE);
        }
        //设置默认选中
        if (bean.getIsChecked() == 1) {
            holder.mCb.setChecked(true);
        } else {
            holder.mCb.setChecked(false);
        }
        holder.mFrealqty.requestFocus();//获得焦点
        holder.mFrealqty.selectAll();//文本全选
        ad1.setView(dialogView);//设置Dialog布局
        //1.选择是否审核
        holder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking changes the bean at once, even if the dialog is later closed with Back
                // without entering a quantity.
                if (isChecked) {
                    bean.setChecked(1);
                } else {
                    bean.setChecked(0);
                }
            }
        });
        //2.editText的数量输入事件
        holder.mFrealqty.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Keys are handled on press, not on release as in the product-code field.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //确定键盘发送的事件
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String num = holder.mFrealqty.getText().toString();
                        if (num.equals("")) {
                            ToastUtil.showToast(getApplicationContext(), "收货数量不能为空");
                            return true;
                        } else {
                            try {
                                // Input that is not a whole number, or is too large for an int,
                                // lands in the catch below; a value above the expected quantity
                                // fqty is refused, so with fqty 10 an input of 12 clears the field
                                // while 8 becomes frealqty 8 and ticks the line.
                                int realQty = Integer.parseInt(num);
                                if (realQty > bean.getFqty()) {
                                    ToastUtil.showToast(getApplicationContext(), "收货数量不能大于来货数量");
                                    holder.mFrealqty.setText("");
                                    return true;
                                } else {
                                    // A valid quantity also clears the search field, ticks the
                                    // line and refreshes the list before the dialog closes.
                                    mProductCode.setText("");
                                    bean.setFrealqty(realQty);
                                    bean.setChecked(1);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                ToastUtil.showToast(getApplicationContext(), "收货数量输入有误");
                                holder.mFrealqty.setText("");
                                return true;
                            }
                            ad1.dismiss();
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mProductCode.setText("");
                        ad1.dismiss();
                    }
                }
                // Returning false after a valid Enter or Back lets the key event pass on after the
                // dialog is dismissed.
                return false;
            }
        });
        ad1.setCancelable(false);//设置Dialog外部点击无效
        ad1.show();
    }

    /**
     * 输入商品代码定位功能
     *
     * @param Productcode
     */
    private void inputSeek(String Productcode) {
        if (Productcode != null && !"".equals(Productcode)) {
            for (int i = 0; mData != null && i < mData.size(); i++) {
                ReceiptGoodsGetDetailBean.DataBean.DetailBean detailBean = mData.get(i);
                if (Productcode.equals(detailBean.getProductcode())) {
                    if (!isConfirmDetail) {
                        showNumDialog(detailBean);
                    }
                    mRecyclerView.scrollToPosition(i);
                    mProductCode.setText("");
                    return;
                }
            }
            mProductCode.setText("");
            ToastUtil.showToast(getApplicationContext(), "无该商品或输入有误,请重新输入");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A confirmed document ignores taps on its lines; position indexes mData directly, since
        // the adapter shows that list.
        if (!isConfirmDetail) {
            ReceiptGoodsGetDetailBean.DataBean.DetailBean detailBean = mData.get(position);
            showNumDialog(detailBean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are not checked; any result carrying data is read as a scanned
        // code and looked up.
        if (data != null) {
            String Productcode = data.getStringExtra("orderquery");
            if (!"".equals(Productcode)) {
                GetProductGID(Productcode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation before leaving, and super is not called, so only the dialog's
        // confirm button closes the screen; the back arrow in the layout closes it without asking.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请确认数据已保存成功，是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DianHuoDetailActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
