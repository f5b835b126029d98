/*
 * A RecyclerView adapter that shows group-buy product rows from a list passed in through setData
 * and lets the user enter and submit a quantity for each row. onBindViewHolder fills a row from
 * its RowsBean and colours the progress text by band. When mSearchOPT is 1 it also shows the
 * quantity area and picks the submit button or the alternate button from getGroupNeedQty.
 * initListener then wires the plus and minus controls, which step the EditText by multiples of
 * ALCQTY, and the submit button, which validates the text before handing position and text to the
 * OnItemClickListener.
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
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.bean.GroupBuysProductBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.SaleProgressView;
import com.sylanix.takeout.merchant.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RBGB_GroupBuyFragmentAdapter extends RecyclerView.Adapter<RBGB_GroupBuyFragmentAdapter.ViewHolder> {
    /**
     * Serves as the Context for inflating rows, for Glide requests and for toasts.
     */
    private final RushBuy_GroupBuyActivity mActivity;
    /**
     * Holds whatever reference setData received and is null until then, in which case getItemCount
     * reports 0 rows.
     */
    private List<GroupBuysProductBean.DataBean.RowsBean> list;
    /**
     * A value of 1 shows the quantity and submit area and uses the end-countdown label. Any other
     * value hides that area and uses the start-countdown label.
     */
    private int mSearchOPT;
    private Timer mTimer;


    /**
     * searchOPT can be changed later through setSearchOPT, but rows only reflect the new value
     * when they are bound again.
     */
    public RBGB_GroupBuyFragmentAdapter(RushBuy_GroupBuyActivity activity, int searchOPT) {
        mActivity = activity;
        mSearchOPT = searchOPT;
    }

    private void startTime() {
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    GroupBuysProductBean.DataBean.RowsBean rowsBean = list.get(i);
                                    long useTime = rowsBean.getSurplusTimeMillis();
                                    if (useTime > 1) {
                                        useTime = useTime - 1;
                                        rowsBean.setSurplusTimeMillis(useTime);
                                        notifyItemChanged(i);
                                    } else {
                                        if (onItemClickListener != null) {
                                            onItemClickListener.refreshData();
                                        }
                                        return;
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
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_rbgb_group_buy, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only swaps the reference and calls no notify method, so the caller must refresh the
     * RecyclerView.
     */
    public void setData(List<GroupBuysProductBean.DataBean.RowsBean> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder is never put back in the recycled pool, so a quantity typed into mValue is
        // not carried over to a row at another position.
        holder.setIsRecyclable(false);
        final GroupBuysProductBean.DataBean.RowsBean rowsBean = list.get(position);

        // Glide.with(Activity) ties the image request to the activity's lifecycle, and the image
        // arrives asynchronously.
        Glide.with(mActivity).load(rowsBean.getThumbnailAddress()).into(holder.mImageView);

        holder.mTvProductName.setText(rowsBean.getNAME());
        holder.mTvProductCode.setText(rowsBean.getCODE());
        holder.mTvALCQTY.setText(String.valueOf(rowsBean.getALCQTY()));
        holder.mTvNOWPRC.setText("￥" + rowsBean.getNOWPRC());
        holder.mTvNOTE.setText(String.valueOf(rowsBean.getNOTE()));

        holder.mTvDay.setText(rowsBean.getSurplusDay());
        holder.mTvHour.setText(rowsBean.getSurplusHour());
        holder.mTvMin.setText(rowsBean.getSurplusMinute());


        // Because the int progress is compared against doubles, the bands fall on whole numbers.
        // For example, 33 is below 33.3 and gets the first colour, 34 to 66 get the second, and 67
        // or more get the third. The progress view is given a total of 100, so the value is read
        // as a percentage.
        int progress = rowsBean.getGroupNeedProgress();
        holder.mSaleProgressView.setTotalAndCurrentCount(100, progress);
        if (progress < 33.3) {
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#84D2FD"));
        } else if (progress < 66.6) {
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#FD9E0D"));
        } else {
            holder.mTvGroupNeedProgress.setTextColor(Color.parseColor("#e02c1f"));
        }
        holder.mTvGroupNeedProgress.setText(progress + "%");

        // The area is hidden first and then shown again only in mode 1, so every bind sets its
        // visibility explicitly.
        holder.mLinearLayout.setVisibility(View.GONE);
        if (mSearchOPT == 1) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // A quantity of 0 or less shows mBtnNone and mTextView1 and hides the submit button
            // and quantity line. For example, 0 shows the alternate button, while 5 shows submit
            // with the text "5".
            if (rowsBean.getGroupNeedQty() <= 0) {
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
            // Outside mode 1, only the label changes and the quantity text is still written, even
            // though mLinearLayout is hidden.
            holder.mTextView.setText("距离开始还有:");
            holder.mTvGroupNeedQty.setText(String.valueOf(rowsBean.getGroupNeedQty()));
        }

        int baoHuoNum = rowsBean.getBaoHuoNum();
        // Only exactly 0 hides the count line; any other value, negatives included, is shown.
        if (baoHuoNum == 0) {
            holder.mLlBaoHuoNum.setVisibility(View.GONE);
        } else {
            holder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            holder.mTvBaoHuoNum.setText(String.valueOf(baoHuoNum));
        }

        initListener(holder);
    }

    /**
     * setOnClickListener replaces any earlier listener, but addTextChangedListener adds one, so
     * each call puts another TextWatcher on mValue. Every click handler looks up the row with
     * getAdapterPosition at click time, not the position from when it was bound.
     */
    private void initListener(final ViewHolder viewHolder) {
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0. Any other text that is not an int shows a toast.
                GroupBuysProductBean.DataBean.RowsBean result = list.get(viewHolder.getAdapterPosition());
                String value = viewHolder.mValue.getText().toString();
                if ("".equals(value)) {
                    value = "0";
                }
                int num;
                try {
                    num = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                int ALCQTY = result.getALCQTY();
                // Integer division rounds down to a whole step, and then one step is added. With
                // ALCQTY 6: "10" gives 1 and then 12; "12" gives 2 and then 18; an empty field
                // gives 0 and then 6.
                num = num / ALCQTY;
                viewHolder.mValue.setText(String.valueOf((num + 1) * ALCQTY));
            }
        });

        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupBuysProductBean.DataBean.RowsBean result = list.get(viewHolder.getAdapterPosition());
                String value = viewHolder.mValue.getText().toString();
                if ("".equals(value)) {
                    value = "0";
                }
                int num;
                try {
                    num = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                int ALCQTY = result.getALCQTY();
                // Below one step the field resets to 0; otherwise the value is rounded down to a
                // whole step and one step is removed. With ALCQTY 6: "4" gives 0, "10" gives 0,
                // and "13" gives 2 steps, which becomes 6.
                if (num < ALCQTY) {
                    viewHolder.mValue.setText(String.valueOf(0));
                } else {
                    num = num / ALCQTY;
                    viewHolder.mValue.setText(String.valueOf((num - 1) * ALCQTY));
                }

            }
        });

        viewHolder.mBtnBaoHuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //报货数量为空?
                String value = viewHolder.mValue.getText().toString();
                // The checks run in order: empty, zero, minimum, maximum, then multiple of
                // ALCQTY. The first failure shows a toast and stops the submit.
                if ("".equals(value)) {
                    ToastUtil.showToast(mActivity, "报货数量不能为空");
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mActivity, "报货数量不正确");
                    return;
                }
                // Zero is rejected before the row is looked up, so this check needs no RowsBean.
                if (num == 0) {
                    ToastUtil.showToast(mActivity, "报货数量不能为0");
                    return;
                }

                GroupBuysProductBean.DataBean.RowsBean result = list.get(viewHolder.getAdapterPosition());

                // A limit of 0 or less means that side is unchecked. With minQty 10 and maxQty
                // 100, 8 and 120 are both rejected, and 50 moves on to the next check.
                int minQty = result.getMinQty();
                int maxQty = result.getMaxQty();
                //判断是否小于最小报货量
                if (minQty > 0 && num < minQty) {
                    ToastUtil.showToast(mActivity, "您好！此商品限最小报货量" + minQty + "，请修改您的报货数量再提交，谢谢！");
                    return;
                }
                //判断是否大于最大报货量
                if (maxQty > 0 && num > maxQty) {
                    ToastUtil.showToast(mActivity, "您好！此商品限最大报货量" + maxQty + "，请修改您的报货数量再提交，谢谢！");
                    return;
                }

                //判断是否为配货单位的整数倍
                int ALCQTY = result.getALCQTY();
                // A value inside the limits can still fail here. With ALCQTY 6, 14 is rejected and
                // 18 passes.
                if (num % ALCQTY != 0) {
                    ToastUtil.showToast(mActivity, "您好！商品报货数量必须为配货单位的整倍数，请修改您的报货数量再提交，谢谢！");
                    return;
                }

                //至此证明 报货条件正确
                if (onItemClickListener != null) {
                    // The raw text is passed on rather than the parsed int, so input such as "012"
                    // reaches the listener unchanged. With no listener set, a valid submit does
                    // nothing.
                    onItemClickListener.onClickBaoHuo(viewHolder.getAdapterPosition(), value);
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
                // Moves the cursor to the end after each edit, including the setText calls from
                // the plus and minus handlers. Changing only the selection does not edit the text,
                // so this does not trigger the watcher again.
                viewHolder.mValue.setSelection(s.length());
            }
        });

        viewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void setTime(ViewHolder holder, int position) {
        GroupBuysProductBean.DataBean.RowsBean rowsBean = list.get(position);
        long useTime = rowsBean.getSurplusTimeMillis();
        if (useTime > 1000) {
            useTime = useTime / 1000;
            setTimeShow(useTime, holder);
        } else {
            holder.mTvDay.setText("0");
            holder.mTvHour.setText("0");
            holder.mTvMin.setText("0");
        }
    }

    private void setTimeShow(long useTime, ViewHolder holder) {
        int s = (int) (useTime % 60);// 秒
        int m = (int) (useTime / 60 % 60);// 分
        int h = (int) (useTime / 60 / 60 % 24);// 时
        int day = (int) (useTime / 60 / 60 / 24);// 天
        String days;
        String hours;
        String minus;
        String seconds;
        s -= 1;
        if (s < 0) {
            s = 59;
            m -= 1;
            if (m < 0) {
                m = 59;
                h -= 1;
            }
        }

        if (h < 10) {
            hours = "0" + h;
        } else {
            hours = h + "";
        }
        if (m < 10) {
            minus = "0" + m;
        } else {
            minus = m + "";
        }
        if (s < 10) {
            seconds = "0" + s;
        } else {
            seconds = s + "";
        }
        days = "" + day;

        holder.mTvDay.setText(days);
        holder.mTvHour.setText(hours);
        holder.mTvMin.setText(minus);

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list.
        return list != null ? list.size() : 0;
    }

    /**
     * Like setData, this calls no notify method, so rows already on screen keep the old mode until
     * they are rebound.
     */
    public void setSearchOPT(int searchOPT) {
        mSearchOPT = searchOPT;
    }

    /**
     * The fields are filled through ButterKnife.bind in the constructor, which throws if the
     * inflated layout lacks any of these ids or a view has a different type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ImageView)
        ImageView mImageView;
        @Bind(R.id.iv_isoperate)
        ImageView mIvIsoperate;
        @Bind(R.id.RelativeLayout)
        RelativeLayout mRelativeLayout;
        @Bind(R.id.tv_ProductName)
        TextView mTvProductName;
        @Bind(R.id.tv_ProductCode)
        TextView mTvProductCode;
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
        @Bind(R.id.LinearLayout1)
        LinearLayout mLinearLayout1;
        @Bind(R.id.tv_GroupNeedQty)
        TextView mTvGroupNeedQty;
        @Bind(R.id.TextView1)
        TextView mTextView1;
        @Bind(R.id.TextView)
        TextView mTextView;
        @Bind(R.id.tv_Day)
        TextView mTvDay;
        @Bind(R.id.tv_Hour)
        TextView mTvHour;
        @Bind(R.id.tv_Min)
        TextView mTvMin;
        @Bind(R.id.tv_BaoHuoNum)
        TextView mTvBaoHuoNum;
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jian)
        TextView mJian;
        @Bind(R.id.value)
        EditText mValue;
        @Bind(R.id.jia)
        TextView mJia;
        @Bind(R.id.btn_baoHuo)
        Button mBtnBaoHuo;
        @Bind(R.id.btn_none)
        Button mBtnNone;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional. While it is null, submit still validates input and shows toasts but passes nothing
     * on.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int ID);

        /**
         * position is the holder's adapter position at the moment of the click, and value is the
         * unparsed text that passed every check in the submit handler.
         */
        void onClickBaoHuo(int position, String value);

        void refreshData();
    }
}
