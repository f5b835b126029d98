package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taldalin.app.shopkeeper.adapter.EveryWeekCheckAdapter;
import com.taldalin.app.shopkeeper.bean.GetDayCheckListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * First step of the self check: the daily items, i.e. the short shelf-life goods ("短保商品类"),
 * each to be ticked. The weekly dialog shows the other categories except supplies, which the
 * monthly dialog shows. "Next" passes the whole bean on without dismissing.
 */
public class EveryDayCheckDialog extends Dialog {

    static final String DAY_CATEGORY = "短保商品类";

    private final buttonListen listen;
    private final GetDayCheckListBean getDayCheckListBean;

    public EveryDayCheckDialog(Context context, GetDayCheckListBean getDayCheckListBean, buttonListen listen) {
        super(context, R.style.check_dialog);
        this.listen = listen;
        this.getDayCheckListBean = getDayCheckListBean;
        setContentView(R.layout.everyweek_check_dialog);
        bindCategory(this, context, getDayCheckListBean, DAY_CATEGORY);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.btnNext(EveryDayCheckDialog.this.getDayCheckListBean);
            }
        });
    }

    /** Shows the items of one check category, grouped as the weekly dialog groups them. */
    static void bindCategory(Dialog dialog, Context context, GetDayCheckListBean bean, String category) {
        Map<String, List<GetDayCheckListBean.DataBean>> map = new HashMap<>();
        if (bean.getData() != null) {
            for (GetDayCheckListBean.DataBean data : bean.getData()) {
                if (category.equals(data.getCheckupName())) {
                    List<GetDayCheckListBean.DataBean> list = map.get(category);
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(category, list);
                    }
                    list.add(data);
                }
            }
        }
        RecyclerView rlv = (RecyclerView) dialog.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(new EveryWeekCheckAdapter(context, map));
    }

    public interface buttonListen {
        void btnNext(GetDayCheckListBean getDayCheckListBean);
    }
}
