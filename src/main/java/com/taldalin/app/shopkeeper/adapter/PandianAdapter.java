/*
 * Shows a RecyclerView list of orders from PandianListBean results, each row with order number,
 * start time, item count, a status label and two buttons. Binding a row reads all locally stored
 * Pandian records through SqliteDAO and compares the first record's order number with the row's to
 * choose the status text for rows whose operate id is -1. A row click goes to RecycleClickListener
 * with the position kept in the row's tag, and the print button passes the order number to
 * BtnListener. The other button opens PandianContentActivity directly, or, when the shared
 * ClickPanDianStatusBean status is "1", first shows a dialog that can instead open a web page
 * built from a stored server address.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.PandianContentActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.bean.ClickPanDianStatusBean;
import com.taldalin.app.shopkeeper.bean.PandianListBean;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.db.Pandian;
import com.taldalin.db.SqliteDAO;
import com.sylanix.takeout.merchant.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PandianAdapter extends RecyclerView.Adapter<PandianAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<PandianListBean.ResultBean> list;
    private RecycleClickListener recycleClickListener;
    private SqliteDAO dao;
    private BtnListener listener;
    /**
     * Replaced by the constructor argument; its status is read when the button is clicked, not at
     * bind time, so later changes to that same object still decide whether the dialog appears.
     */
    private ClickPanDianStatusBean mBean = new ClickPanDianStatusBean();

    public PandianAdapter(Context context, List<PandianListBean.ResultBean> list, RecycleClickListener recycleClickListener, ClickPanDianStatusBean bean, BtnListener listener) {
        this.context = context;
        this.list = list;
        this.recycleClickListener = recycleClickListener;
        dao = new SqliteDAO(context);
        mBean = bean;
        this.listener = listener;
    }

    /**
     * Handles clicks on whole rows. The int cast relies on onBindViewHolder having stored the
     * position in itemView's tag, which it does for every bound row.
     */
    @Override
    public void onClick(View v) {
        if (recycleClickListener != null) {
            recycleClickListener.itemClick(v, (int) v.getTag());
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's layout_* attributes are ignored. The adapter itself is
        // the one click listener shared by all rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pandian_list, null);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);


        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mTvDanhao.setText("单号：" + list.get(position).getOrderno());
        holder.mTvTime.setText("时间：" + list.get(position).getBeginDate());
        holder.mTvNum.setText("盘点商品数：" + list.get(position).getDTLCount());
        // Runs the database query again for every bound row; only the first returned record takes
        // part in the comparison below.
        List<Pandian> pandianAll = dao.findPandianAll();
        // Restores the text, colour and visibility captured from the fresh layout, undoing the red
        // label and visible button a recycled holder may keep from an earlier row with operate id
        // -1.
        holder.mTvShenhe.setText(holder.mDefShenhe);
        holder.mTvShenhe.setTextColor(holder.mDefShenheColor);
        holder.mBtnPandian.setVisibility(holder.mDefPandianVis);

        // Only rows with operate id -1 change from the defaults. When records exist, the row whose
        // trimmed order number equals the first record's, e.g. "A1" against a stored "A1 ", gets
        // the label with the parenthesised suffix, and other -1 rows get the plain label. With no
        // records, every -1 row gets the plain label.
        if (pandianAll.size() != 0) {
            if (list.get(position).getOperateId() == -1 && list.get(position).getOrderno().trim().equals(pandianAll.get(0).getOrderno().trim())) {
                holder.mTvShenhe.setText("待盘点(已暂存)");
                holder.mTvShenhe.setTextColor(Color.RED);
                holder.mBtnPandian.setVisibility(View.VISIBLE);
            } else if (list.get(position).getOperateId() == -1) {
                holder.mTvShenhe.setText("待盘点");
                holder.mTvShenhe.setTextColor(Color.RED);
                holder.mBtnPandian.setVisibility(View.VISIBLE);
            }
        } else {
            if (list.get(position).getOperateId() == -1) {
                holder.mTvShenhe.setText("待盘点");
                holder.mTvShenhe.setTextColor(Color.RED);
                holder.mBtnPandian.setVisibility(View.VISIBLE);
            }
        }


        // Read back by onClick to report the row position.
        holder.itemView.setTag(position);
        holder.mBtnPandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(context, PandianContentActivity.class);

                final String status = mBean.getStatus();


                // Putting the constant first means a null status takes the else branch instead of
                // throwing.
                if ("1".equals(status)) {
                    AlertDialog.Builder abQueryExit = new AlertDialog.Builder(context);
                    // The positive button opens the web page through jump2WaitTask. The negative
                    // button starts the content activity with orderNo, ID and num, but without the
                    // flag extra that the direct path adds.
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.pandian_laihuo_item, null);
                    abQueryExit.setView(dialogView);

                    abQueryExit.setTitle("提示")
                            .setPositiveButton("确认收货", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳待收货页
                                    jump2WaitTask("https://shopapp.example/shop/web.html#/web/shqrd");

                                }
                            }).setNegativeButton("进行盘点", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            intent.putExtra("orderNo", list.get(position).getOrderno());
                            intent.putExtra("ID", list.get(position).getID());
                            intent.putExtra("num", list.get(position).getDTLCount());
                            context.startActivity(intent);
                        }
                    });
                    abQueryExit.create().show();
                } else {
                    intent.putExtra("orderNo", list.get(position).getOrderno());
                    intent.putExtra("ID", list.get(position).getID());
                    intent.putExtra("num", list.get(position).getDTLCount());
                    // Only the path without the dialog sets this extra.
                    intent.putExtra("flag", 0);
                    context.startActivity(intent);
                }


            }
        });

        holder.mBtnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The BtnListener given to the constructor must be non-null, or tapping print
                // throws here.
                listener.print(list.get(position).getOrderno());
            }
        });
    }

    /**
     * 按服务器地址替换域名和端口后打开待收货页面
     */
    private void jump2WaitTask(String outSideUrl) {
        // Starts from the given URL and, when a server address is stored, swaps in that address's
        // scheme and host, plus its port when one is found, before opening WebViewActivity with
        // the result.
        String url = outSideUrl;
        try {
            // A missing key and an empty value both yield "", which takes the else branch and
            // opens the URL unchanged.
            SharedPreferences preferences = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);

            if (preferences.getString("baseUri", "") != null && preferences.getString("baseUri", "").length() > 0) {

                String serurl = preferences.getString("baseUri", "");
                String basepath = "";
                if (serurl.lastIndexOf("/") != -1 && serurl.lastIndexOf("/") > 7) {
                    basepath = serurl.substring(0, serurl.lastIndexOf("/"));
                } else {
                    basepath = serurl;
                }
                /**
                 * 判断一个ＵＲＬ是否带端口号
                 */
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
                Matcher m = p.matcher(basepath);
                if (m.find()) {
                    String port = null;
                    String base = "";
                    if (basepath.indexOf(":") != -1) {
                        String[] split = basepath.split(":");
                        if (split.length > 2 && split[2] != null && split[2].length() > 0) {
                            port = split[2];
                        }
                        if (split[0] != null && split[0].length() > 0 && split[1] != null && split[1].length() > 0) {
                            base = split[0] + ":" + split[1];
                        }
                        if (base.length() > 0 && port != null && port.length() > 0) {
                            url = SystemUtils.replaceDomainAndPort(url, base, port);
                        }
                    }
                } else {
                    url = SystemUtils.replaceDomainAndPort(url, basepath, null);
                }
                // Both branches use MainActivity.getInstance() only as the Intent's package
                // context, and start the activity from this adapter's context.
                Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
            Log.d("lcxwebview", "jump2WaitTask: " + url);
        } catch (Exception e) {
            // On any failure the web page does not open, and a toast says so.
            e.printStackTrace();
            ToastUtil.showToast(context, "页面打开失败，请稍候再试");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Captures the status text, its colours and the button visibility right after ButterKnife
     * binds, before any row changes them, so every bind can restore them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_danhao)
        TextView mTvDanhao;
        @Bind(R.id.tv_zhou)
        TextView mTvZhou;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_num)
        TextView mTvNum;
        @Bind(R.id.tv_shenhe)
        TextView mTvShenhe;
        @Bind(R.id.btn_pandian)
        TextView mBtnPandian;
        @Bind(R.id.btn_print)
        TextView mBtnPrint;
        CharSequence mDefShenhe;
        ColorStateList mDefShenheColor;
        int mDefPandianVis;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefShenhe = mTvShenhe.getText();
            mDefShenheColor = mTvShenhe.getTextColors();
            mDefPandianVis = mBtnPandian.getVisibility();

        }

    }

    /**
     * Receives whole-row clicks with the position stored in the row's tag.
     */
    public interface RecycleClickListener {
        void itemClick(View v, int position);
    }


    /**
     * Receives the order number of the row whose print button was tapped.
     */
    public interface BtnListener {
        void print(String orderNo);
    }

}
