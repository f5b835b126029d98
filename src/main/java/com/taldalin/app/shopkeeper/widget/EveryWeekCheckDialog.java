/*
 * Shows a dialog that lists check items grouped by checkup name, with a close icon and a next
 * button. The constructor inflates and binds the layout, then groups the bean's data into map and
 * hands the map to the adapter that fills the RecyclerView. Close dismisses the dialog. Next
 * passes the whole bean, including the items left out of the list, to the buttonListen callback
 * and leaves the dialog open.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.adapter.EveryWeekCheckAdapter;
import com.taldalin.app.shopkeeper.bean.GetDayCheckListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryWeekCheckDialog extends Dialog {


    private buttonListen listen;

    /**
     * Converts dp to whole pixels, rounding to the nearest value: with density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.0, which casts to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    private EveryWeekCheckAdapter adapter;

    public EveryWeekCheckDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private GetDayCheckListBean getDayCheckListBean;

    /**
     * Maps each checkup name to its items, kept in data order within each group. As a HashMap it
     * sets no order between groups.
     */
    Map<String, List<GetDayCheckListBean.DataBean>> map = new HashMap<>();

    /**
     * Sets the content view and binds here rather than in onCreate, so rlv is already usable for
     * the adapter setup below.
     */
    public EveryWeekCheckDialog(@NonNull Context context, GetDayCheckListBean getDayCheckListBean, buttonListen listen) {
        this(context, R.style.check_dialog);
        setContentView(R.layout.everyweek_check_dialog);
        ButterKnife.bind(this);
        this.listen = listen;
        this.getDayCheckListBean = getDayCheckListBean;
        // Group check items by checkup name, leaving out two categories
        for (int i = 0; i < getDayCheckListBean.getData().size(); i++) {
            GetDayCheckListBean.DataBean data1 = getDayCheckListBean.getData().get(i);
            if (!data1.getCheckupName().equals("短保商品类") && !data1.getCheckupName().equals("用品类")) {
                // Get-or-create: the first item with a given name starts a new list and later ones
                // append to it. Calling put again is harmless because it stores the same list.
                List<GetDayCheckListBean.DataBean> list = map.get(data1.getCheckupName());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(data1);
                map.put(data1.getCheckupName(), list);
            }
        }

        adapter = new EveryWeekCheckAdapter(context, map);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_next:
                listen.btnNext(getDayCheckListBean);
                break;
        }
    }

    public interface buttonListen {
        void btnNext(GetDayCheckListBean getDayCheckListBean);
    }


}
