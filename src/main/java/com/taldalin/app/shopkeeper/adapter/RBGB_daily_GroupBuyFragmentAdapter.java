/*
 * Shows group-buy products one row each and handles the quantity a shop enters to report for a
 * product. setData stores the row list that binding, the +/− and submit handlers, and the
 * one-second timer all read or write. The activity gets submits and refresh requests back through
 * OnItemClickListener. onBindViewHolder fills image, text, progress colour and which controls
 * show; mSearchOPT chooses between mode 1, which has report controls and an ending countdown, and
 * the starting-countdown mode. Submitting checks the typed quantity against zero, the min/max
 * limits and the allocation unit before passing it on.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.bean.GroupBuysProductBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SaleProgressView;
import com.sylanix.takeout.merchant.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 团购报货列表Fragment——Adapter
 */

public class RBGB_daily_GroupBuyFragmentAdapter extends RecyclerView.Adapter<RBGB_daily_GroupBuyFragmentAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. The timer changes rows in place, and the click handlers look
     * rows up by current adapter position. Null until setData is called; getItemCount then reports
     * 0.
     */
    private List<GroupBuysProductBean.DataBean.RowsBean> list;
    private final DailyHotActivity mActivity;
    /**
     * Created lazily by startTime and kept for the adapter's life. cancelTimer stops it but leaves
     * the field set.
     */
    private Timer mTimer;
    private OnItemClickListener onItemClickListener; //条目的点击监听
    /**
     * 1 selects the mode with the report controls and the "until end" label; any other value shows
     * the "until start" label.
     */
    private int mSearchOPT; // 当前team

    /**
     * Neither the data nor the listener is set here. setData and setOnItemClickListener must be
     * called before rows appear or actions reach the activity.
     */
    public RBGB_daily_GroupBuyFragmentAdapter(DailyHotActivity activity, int searchOPT) {
        this.mActivity = activity;
        this.mSearchOPT = searchOPT;
    }

    /**
     * Runs a task every 1000 ms starting now. The Timer thread posts its work to the UI thread, so
     * list edits and notifyItemChanged happen on the main thread, the same thread as binding.
     */
    private void startTime() {

        // Only the first call creates and schedules a timer. Later calls do nothing, including
        // calls after cancelTimer, because the field stays set.
        if (mTimer == null) {
            mTimer = new Timer();
            //时间定时器刷新数据 每秒一次通知适配器更新数据
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    GroupBuysProductBean.DataBean.RowsBean itemBean = list.get(i);
                                    long surplusTimeMillis = itemBean.getSurplusTimeMillis();
                                    // Each row whose remaining value is above 1 drops by 1 and is
                                    // rebound. The first row at 1 or less asks the listener for
                                    // fresh data, and the break skips the remaining rows for this
                                    // tick. For example, with values 5, 1, 9 only the first row is
                                    // decremented.
                                    if(surplusTimeMillis > 1){
                                        surplusTimeMillis -= 1;
                                        itemBean.setSurplusTimeMillis(surplusTimeMillis);
                                        notifyItemChanged(i);
                                    }else{
                                        //需要刷新数据
                                        if(onItemClickListener!=null){
                                            onItemClickListener.refreshData();
                                        }
                                        break;
                                    }
                                }

                            }
                        }
                    });
                }
            }, 0, 1000);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.item_fragment_daily_rbgb_group_buy, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Replaces the reference without notifying the adapter, so the caller must trigger a redraw.
     */
    public void setData(List<GroupBuysProductBean.DataBean.RowsBean> list) {
        this.list = list;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //view需要重复使用等=false 防止RV回收重用holder的时候 显示上一个holder的item的数据
        holder.setIsRecyclable(false);

        // position is below getItemCount, which is 0 while list is null, so list is non-null here.
        GroupBuysProductBean.DataBean.RowsBean rowsBean = list.get(position);

        //1. 设置图片
        Glide.with(mActivity).load(rowsBean.getThumbnailAddress()).into(holder.mImageView);
        //2. 设置商品名称 String
        holder.mTvProductName.setText(rowsBean.getNAME());
        //3. 设置商品编号 String
        holder.mTvProductCode.setText(rowsBean.getCODE());
        //4. 设置配货单位 int
        holder.mTvALCQTY.setText(String.valueOf(rowsBean.getALCQTY()));
        //5. 设置NowPrc
        holder.mTvNOWPRC.setText("￥" + rowsBean.getNOWPRC());
        //6. 设置商品备注
        holder.mTvNOTE.setText(String.valueOf(rowsBean.getNOTE()));
        //7. 设置剩余时间
        holder.mTvDay.setText(rowsBean.getSurplusDay());
        holder.mTvHour.setText(rowsBean.getSurplusHour());
        holder.mTvMin.setText(rowsBean.getSurplusMinute());

        //8. 设置团购进度 int
        int groupNeedProgress = rowsBean.getGroupNeedProgress();
        //设置总进度     --- 设置当前进度
        holder.mSaleProgressView.setTotalAndCurrentCount(100, groupNeedProgress);
        //设置百分比文本进度
        if (groupNeedProgress < 33.3) {
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#84D2FD")); //设置字体颜色 蓝
        } else if (groupNeedProgress < 66.6) {
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#FD9E0D")); //设置字体颜色 橙
        } else {
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#e02c1f")); //设置字体颜色 红
        }
        holder.mTvGroupNeedProgress.setText((groupNeedProgress) + "%");

        //9. 设置团购距离开始结束时间&&加减View   int
        //先全部隐藏
        holder.mLinearLayout.setVisibility(View.GONE);
        //根据条件显示
        if (mSearchOPT == 1) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            int groupNeedQty = rowsBean.getGroupNeedQty();
            // A remaining quantity of zero or less shows mBtnNone and mTextView1 in place of the
            // report button and mLinearLayout1. A positive quantity does the reverse and fills in
            // the count.
            if (groupNeedQty <= 0) {  //小于=0
                holder.mBtnNone.setVisibility(View.VISIBLE);
                holder.mBtnBaoHuo.setVisibility(View.GONE);
                holder.mLinearLayout1.setVisibility(View.GONE);
                holder.mTextView1.setVisibility(View.VISIBLE);
            } else {
                holder.mBtnBaoHuo.setVisibility(View.VISIBLE);
                holder.mBtnNone.setVisibility(View.GONE);
                holder.mLinearLayout1.setVisibility(View.VISIBLE);
                holder.mTextView1.setVisibility(View.GONE);
                holder.mTvGroupNeedQty.setText(String.valueOf(rowsBean.getGroupNeedQty()));
            }

            holder.mTextView.setText("距离结束还有:");

        } else {
            holder.mTextView.setText("距离开始还有:");
            // The count text is set in this mode too, but mLinearLayout1's visibility is left as
            // it was last set.
            holder.mTvGroupNeedQty.setText(String.valueOf(rowsBean.getGroupNeedQty()));
        }

        //10. 设置报货数量
        int baoHuoNum = rowsBean.getBaoHuoNum(); //int
        if (baoHuoNum == 0) {  //等于0，不显示
            holder.mLlBaoHuoNum.setVisibility(View.GONE);
        } else {  //显示
            holder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            holder.mTvBaoHuoNum.setText(String.valueOf(baoHuoNum));
        }

        //11. 设置监听
        initListener(holder);
    }

    /**
     * Wires the row's step buttons, submit button and quantity field. All handlers read the
     * current text of mValue, so typing and the buttons share one value.
     */
    private void initListener(final ViewHolder viewHolder) {

        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at click time, so the handler
                // follows the item even if rows have shifted since binding.
                GroupBuysProductBean.DataBean.RowsBean result = list.get(viewHolder.getAdapterPosition());

                String val = viewHolder.mValue.getText().toString();

                if ("".equals(val)) {
                    val = "0";
                }

                // Anything but an int, such as a number too long for one, shows a toast. Empty text
                // is mapped to 0 above.
                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                int ALCQTY = result.getALCQTY();

                //1. 先向下取整到配货单位的倍数，再加一个配货单位
                value = (value / ALCQTY);
                viewHolder.mValue.setText(String.valueOf((value + 1) * ALCQTY));
            }
        });

        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupBuysProductBean.DataBean.RowsBean result = list.get(viewHolder.getAdapterPosition());

                String val = viewHolder.mValue.getText().toString();

                if ("".equals(val)) {
                    val = "0";
                }

                int value;
                try {
                    value = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }

                int ALCQTY = result.getALCQTY();

                //小于配货单位时置为0
                if (value < ALCQTY) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    value = (value / ALCQTY);
                    viewHolder.mValue.setText(String.valueOf((value - 1) * ALCQTY));
                }
            }
        });

        viewHolder.mBtnBaoHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and each failure shows a toast and stops: empty, not
                // an int, zero, below a positive minQty, above a positive maxQty, not a multiple
                // of ALCQTY. A limit of 0 or less means no limit on that side. For example, with
                // minQty 6, maxQty 0 and ALCQTY 3, entering 9 passes.
                String baoHuoNum = viewHolder.mValue.getText().toString();

                //报货数量判断
                if ("".equals(baoHuoNum)) {
                    ToastUtil.showToast(mActivity, "报货数量不能为空");
                    return;
                }

                GroupBuysProductBean.DataBean.RowsBean result = list.get(viewHolder.getAdapterPosition());
                int baoHuoNum2;
                try {
                    baoHuoNum2 = Integer.parseInt(baoHuoNum);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                if (baoHuoNum2 == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                    return;
                }
                int minQty = result.getMinQty();
                int maxQty = result.getMaxQty();
                if (minQty > 0 && baoHuoNum2 < minQty) {  //报货数量小于最小报货量
                    ToastUtil.showToast(mActivity, "您好！此商品限最小报货量" + minQty + "，请修改您的报货数量再提交，谢谢！");
                    return;
                }
                if (maxQty > 0 && baoHuoNum2 > maxQty) {  //报货数量大于最大报货量
                    ToastUtil.showToast(mActivity, "您好！此商品限最大报货量" + maxQty + "，请修改您的报货数量再提交，谢谢！");
                    return;
                }
                if (baoHuoNum2 % result.getALCQTY() != 0) { //必须是配货单位的整倍数
                    ToastUtil.showToast(mActivity, "您好！商品报货数量必须为配货单位的整倍数，请修改您的报货数量再提交，谢谢！");
                    return;
                }

                if (onItemClickListener != null) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // The listener gets the text as typed, not the parsed number, so "09" is
                    // passed on as "09" even though it was checked as 9.
                    onItemClickListener.onClickBaoHuo(adapterPosition, baoHuoNum);
                }
            }
        });

        viewHolder.mValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置文本框光标为文本尾部...
                viewHolder.mValue.setSelection(s.length());
            }
        });

        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 取消时间定时器
     */
    public void cancelTimer() {
        // Does nothing when no timer was started; the field is not cleared afterwards.
        if (mTimer != null)
            mTimer.cancel();
    }

    /**
     * 设置时间
     */
    private void setTime(ViewHolder holder, int position) {

        //1. 获取剩余时间，不足1秒时显示0
        long surplusTimeMillis = list.get(position).getSurplusTimeMillis();
        // Values up to 1000 ms show all zeros. Larger values are cut to whole seconds before
        // formatting; for example, 1999 becomes 1.
        if (surplusTimeMillis > 1000) {
            surplusTimeMillis = surplusTimeMillis / (1000);
        } else {
            holder.mTvDay.setText("0");
            holder.mTvHour.setText("0");
            holder.mTvMin.setText("0");
            return;
        }

        setTimeShow(surplusTimeMillis, holder);
    }

    /**
     * 时间展示
     *
     * @param surplusTimeMillis 剩余秒数
     */
    private void setTimeShow(long surplusTimeMillis, ViewHolder holder) {

        /* *
         * 转换成对应的天数
         * hours=surplusTimeMillis/3600%24
         * minutes=surplusTimeMillis/60%60
         * seconds=surplusTimeMillis%60
         * days=surplusTimeMillis/3600/24
         */
        int hour = (int) (surplusTimeMillis / 3600 % 24);
        int min = (int) (surplusTimeMillis / 60 % 60);
        int second = (int) (surplusTimeMillis % 60);
        int day = (int) (surplusTimeMillis / 3600 / 24);

        // Steps back one second, borrowing from minutes and then hours. For example, 3600 gives
        // hour 1, min 0, second 0, and the decrement turns it into hour 0, min 59, second 59,
        // shown as day "0", hour "00", min "59".
        second--;

        if (second < 0) {
            min = min - 1;
            if (min < 0) {
                hour = hour - 1;
                min = 59;
            }
            second = 59;
        }

        String mHour = "";
        String mMin = "";
        String mSecond = "";
        String mDay = "";

        // Hour and minute are padded to two digits; day is not padded.
        if (hour < 10) { //1-9需要保留0
            mHour = "0" + hour;
        } else {
            //其它数字直接显示
            mHour = "" + hour;
        }
        if (min < 10) {
            mMin = "0" + min;
        } else {
            mMin = "" + min;
        }
        if (second < 10) {
            mSecond = "0" + second;
        } else {
            mSecond = "" + second;
        }
        mDay = day + "";

        holder.mTvDay.setText(mDay);
        holder.mTvHour.setText(mHour);
        holder.mTvMin.setText(mMin);
    }

    @Override
    public int getItemCount() {

        // Returns 0 until setData supplies a list, so binding never reads a null list.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_isoperate)
        ImageView mIvIsoperate;
        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.tv_ProductName)
        TextView mTvProductName;
        @Bind(R.id.tv_ProductCode)
        TextView mTvProductCode;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.TextView1)
        TextView mTextView1;
        @Bind(R.id.tv_ALCQTY)
        TextView mTvALCQTY;
        @Bind(R.id.tv_NOWPRC)
        TextView mTvNOWPRC;
        @Bind(R.id.tv_NOTE)
        TextView mTvNOTE;
        @Bind(R.id.tv_GroupNeedProgress)
        TextView mTvGroupNeedProgress;
        @Bind(R.id.SaleProgressView)
        SaleProgressView mSaleProgressView;
        @Bind(R.id.tv_GroupNeedQty)
        TextView mTvGroupNeedQty;
        @Bind(R.id.LinearLayout1)
        LinearLayout mLinearLayout1;
        @Bind(R.id.TextView)
        TextView mTextView;
        @Bind(R.id.tv_Day)
        TextView mTvDay;
        @Bind(R.id.tv_Hour)
        TextView mTvHour;
        @Bind(R.id.tv_Min)
        TextView mTvMin;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        EditText mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.btn_none)
        Button mBtnNone;
        @Bind(R.id.btn_baoHuo)
        Button mBtnBaoHuo;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_BaoHuoNum)
        TextView mTvBaoHuoNum;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;

        ViewHolder(View view) {
            super(view);
            // Finds this holder's binder and fills every @Bind field from view. After this, all
            // fields are non-null.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 设置当前查询状态
     *
     * @param searchOPT
     */
    public void setSearchOPT(int searchOPT) {
        // Affects only rows bound afterwards; the caller must notify the adapter to redraw
        // existing rows.
        mSearchOPT = searchOPT;
    }

    /**
     * 设置条目的点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // May stay null; each place in this adapter that calls the listener checks for null first.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 条目的监听
     */
    public interface OnItemClickListener {
        //条目点击
        void onClickItem(int position);

        //点击报货
        void onClickBaoHuo(int position, String baoHuoNum);

        //刷新数据
        void refreshData();
    }
}
