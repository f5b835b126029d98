/*
 * Shows the goods on one shelf of a rack and lets the user change a row's quantity or take a row
 * down. onCreate reads the shelf bean and rack id from the intent and keeps the shelf number. It
 * gives the shelf's own goods list to the adapter, so both work on the same list, and a notify
 * after a change is enough to redraw it. The three listener methods get a row position: inputNum
 * only changes the local quantity, confirm sends the row's current quantity to the server, and
 * productDown asks first and then sends a take-down request whose success removes the row.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.ProductManagerDetailAdapter;
import com.taldalin.app.shopkeeper.bean.RackProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one shelf location, opened from ProductManagerAdapter with the location's goods in
 * the "product" extra and the rack in "RackId". In edit mode each row's quantity can be changed
 * and confirmed; any row can be taken down.
 */
public class ProductManagerDetailActivity extends BaseActivity implements ProductManagerDetailAdapter.ProductManagerListener {

    /**
     * Shares mList with the activity; setData and notifyDataSetChanged make it redraw after the
     * edit toggle or a change.
     */
    private ProductManagerDetailAdapter mAdapter;
    private TextView mEdit;
    private TextView mNone;
    /**
     * Starts empty so the screen still works when the intent has no shelf or the shelf has no
     * goods list; otherwise it is replaced by the shelf's own list, not a copy.
     */
    private List<RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean> mList = new ArrayList<>();
    private String mRackId;
    /**
     * Stays 0 when no shelf bean arrives, and is then sent as "0" in both requests.
     */
    private int mShelfNo;
    /**
     * False until the edit button is first tapped; inputNum ignores taps while it is false.
     */
    private boolean mIsEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager_detail);
        // A missing extra gives null, which the check below handles by keeping the empty list and
        // shelf 0.
        RackProductBean.DataBean.ShelfGoodsListBean product = (RackProductBean.DataBean.ShelfGoodsListBean) getIntent().getSerializableExtra("product");
        mRackId = getIntent().getStringExtra("RackId");
        if (product != null) {
            mShelfNo = product.getShelfNo();
            if (product.getLocationGoodsList() != null) {
                mList = product.getLocationGoodsList();
            }
        }
        ((TextView) findViewById(R.id.product_manager_detail_title)).setText("货架" + mRackId + "-第" + mShelfNo + "层");
        mNone = (TextView) findViewById(R.id.product_manager_detail_none);
        // Set here for the starting list; the take-down success handler is the other place that
        // shows or hides it.
        mNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mEdit = (TextView) findViewById(R.id.product_manager_detail_edit);
        RecyclerView rlv = (RecyclerView) findViewById(R.id.product_manager_detail_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductManagerDetailAdapter(this, mList, this);
        rlv.setAdapter(mAdapter);

        findViewById(R.id.product_manager_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the action of the next tap, so it reads the "done" text while
                // editing; the adapter gets the new mode together with the same list.
                mIsEdit = !mIsEdit;
                mEdit.setText(mIsEdit ? "完成" : "编辑");
                mAdapter.setData(mList, mIsEdit);
            }
        });
    }

    /**
     * In edit mode, asks for the new quantity of the row; it is sent by the row's confirm button.
     */
    @Override
    public void inputNum(final int position) {
        // Outside edit mode a row tap does nothing, so quantities only change after the edit
        // toggle.
        if (!mIsEdit) {
            return;
        }
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Pre-fills the current quantity, so pressing OK without typing keeps it.
        editText.setText(mList.get(position).getGoodsNum());
        new AlertDialog.Builder(this)
                .setTitle("修改数量")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the local bean changes; nothing is sent until confirm runs for this
                        // row and reads getGoodsNum back. The text is trimmed, so " 5 " is stored
                        // as "5", and an empty entry is stored as an empty string.
                        mList.get(position).setGoodsNum(editText.getText().toString().trim());
                        // The list size is unchanged, so a full redraw just shows the new quantity
                        // text.
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void confirm(int position) {
        // Reads the row when the call is made, so it sends whatever quantity inputNum last stored
        // for it.
        RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean goods = mList.get(position);
        // Builds the JSON by hand, with every value quoted as a string, so shelf number 2 goes out
        // as "2". The body then passes through FutureShopMainActivity.futureShopBiz before it is
        // sent.
        String content = "{\"StoreCode\":\"" + mStoreCode + "\",\"RackId\":\"" + mRackId + "\",\"ShelfNo\":\"" + mShelfNo
                + "\",\"GoodsId\":\"" + goods.getGoodsId() + "\",\"GoodsNum\":\"" + goods.getGoodsNum() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<RackProductBean>() {
            @Override
            public void onNext(RackProductBean bean) {
                // Code 0 counts as success; any other code shows the server's message. Neither
                // case changes the list.
                Toast.makeText(ProductManagerDetailActivity.this, bean.getCode() == 0 ? "修改成功" : bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(ProductManagerDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "FutureShop.Service.UpdateGoodsNum", FutureShopMainActivity.futureShopBiz(content), RackProductBean.class);
    }

    @Override
    public void productDown(final int position) {
        // Asks by goods name before anything is sent; cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定下架" + mList.get(position).getGoodsName() + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the bean rather than the position, so the removal after the
                        // answer does not depend on the row's index.
                        sendProductDown(mList.get(position));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void sendProductDown(final RackProductBean.DataBean.ShelfGoodsListBean.LocationGoodsListBean goods) {
        // The same body as in confirm, without GoodsNum.
        String content = "{\"StoreCode\":\"" + mStoreCode + "\",\"RackId\":\"" + mRackId + "\",\"ShelfNo\":\"" + mShelfNo
                + "\",\"GoodsId\":\"" + goods.getGoodsId() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<RackProductBean>() {
            @Override
            public void onNext(RackProductBean bean) {
                // A nonzero code leaves the row in place and shows the server's message.
                if (bean.getCode() != 0) {
                    Toast.makeText(ProductManagerDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Removes by object, so the list must still hold this bean. The empty note is
                // checked again, so taking down the last row shows it.
                mList.remove(goods);
                mAdapter.notifyDataSetChanged();
                mNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                Toast.makeText(ProductManagerDetailActivity.this, "下架成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(ProductManagerDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "FutureShop.Service.GoodsDown", FutureShopMainActivity.futureShopBiz(content), RackProductBean.class);
    }
}
