/*
 * Presents a list of ShopInfo entries and hands the tapped shop object to a callback. The
 * constructor keeps the context and the list. onCreate inflates select_shop_dialog, finds the
 * ListView by id and builds a SelectShopAdapter over the stored list. Item taps look the shop up
 * through the adapter, and the dialog stays open afterwards.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taldalin.app.shopkeeper.adapter.SelectShopAdapter;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * 选择门店条目
 */
public class SelectShopDialog extends Dialog {

    //门店列表
    private ListView shop_list;
    //门店条目适配器
    private SelectShopAdapter mSelectShopAdapter;

    private Context context;
    private List<ShopInfo> mlist;

    //接口回调对象
    private SelectShopNameClickListener mselectShopNameClickListener;


    public SelectShopDialog(Context context, List<ShopInfo> list, SelectShopNameClickListener selectShopNameClickListener) {


        super(context, R.style.agree_dialog);
        mselectShopNameClickListener = selectShopNameClickListener;
        this.context = context;
        this.mlist = list;

        // With this set, a tap outside the dialog closes it without reaching the shop listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_shop_dialog);
        shop_list = (ListView) findViewById(R.id.shop_list);
        mSelectShopAdapter = new SelectShopAdapter(context, mlist);
        shop_list.setAdapter(mSelectShopAdapter);
        //添加监听器
        shop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mselectShopNameClickListener != null) {
                    // The shop is fetched by the tapped position through the adapter, so the
                    // callback receives whatever the adapter holds at that position.
                    mselectShopNameClickListener.onClickShopName(mSelectShopAdapter.getItem(position));
                }

            }
        });

    }

    /**
     * Returns null until onCreate has run, because the adapter is only created there.
     */
    public SelectShopAdapter getAdapter() {
        return mSelectShopAdapter;
    }

    public void setListener(SelectShopNameClickListener myselectShopNameClickListener) {
        this.mselectShopNameClickListener = myselectShopNameClickListener;
    }

    public interface SelectShopNameClickListener {
        void onClickShopName(ShopInfo shop);

    }

}
