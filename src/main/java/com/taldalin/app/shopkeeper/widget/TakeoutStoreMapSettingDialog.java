/*
 * Shows a dialog of five fixed instruction lines. onCreate inflates the layout, binds the five
 * TextViews to it through ButterKnife, and then copies each tip string into its matching view; the
 * fields are null until that binding step.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TakeoutStoreMapSettingDialog extends Dialog {

    /**
     * initData shows these strings verbatim, one per TextView, in the order their leading numbers
     * give.
     */
    private String tip1 = "1.如果图形类型为圆形，需要先点击【绘制配送范围】按钮，自动生成一个带节点(空心圆)的矩形。如果已经是多边形，则看第2步";
    private String tip2 = "2.鼠标放置在任意一个节点，通过拖拽改变来改变图形，按照实际的配送范围多次拖拽后，即可在地图上形成同等大小的配送范围。";
    private String tip3 = "3.拖拽时，相邻的两条连接线如果不是直线即出现了折角，则会自动生成一个新的可拖拽节点，以方便更细粒度的区域边界的绘制。";
    private String tip4 = "4.配送范围或费用修改后，需点击【提交】方可生效。";
    private String tip5 = "5.绘制的区域图形中连线间不可有交叉";

    @Bind(R.id.TextView1)
    TextView mTextView1;
    @Bind(R.id.TextView2)
    TextView mTextView2;
    @Bind(R.id.TextView3)
    TextView mTextView3;
    @Bind(R.id.TextView4)
    TextView mTextView4;
    @Bind(R.id.TextView5)
    TextView mTextView5;

    public TakeoutStoreMapSettingDialog(Context context) {
        super(context, R.style.agree_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because binding looks up the five ids in this layout and fails
        // if any is missing.
        setContentView(R.layout.takeout_store_map_setting_dialog);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mTextView1.setText(tip1);
        mTextView2.setText(tip2);
        mTextView3.setText(tip3);
        mTextView4.setText(tip4);
        mTextView5.setText(tip5);
    }

    private void initListener() {

    }

    private void initView() {
        ButterKnife.bind(this);
    }

}
