/*
 * Shows the shop's feedback questions as a paged pull-to-refresh list, and lets the merchant
 * submit a new question from an input box placed as the list's header. onCreate builds the views,
 * loads page 1 through refresh(), and only then wires the submit button. The page field is shared
 * state. Pull down resets it to 1, pull up increments it, a successful submit resets it to 1, and
 * refresh() sends whatever value it holds. Both network calls show the one shared progress dialog,
 * and their success and failure callbacks dismiss it, then update the list or show a toast.
 */
package com.taldalin.app.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.adapter.IncomeFeeBackAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.IncomeFeeBackEntity;
import com.taldalin.app.util.TimeUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.activity.CommonActivity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class IncomeFeedbackActivity extends CommonActivity<O2oApplication> implements
        PullToRefreshBase.OnRefreshListener<ListView> {

    // 页码 一页多少条记录
    private int page = 1, perpage = 10;
    /**
     * The inner ListView taken from the pull-to-refresh wrapper; the header view and the adapter
     * are attached to it, not to the wrapper.
     */
    private ListView feebackListView = null;
    private PullToRefreshListView pullToRefreshListView = null;

    private IncomeFeeBackAdapter incomeFeebackAdapter;
    /**
     * refresh() changes this list in place and then notifies the adapter that was given this same
     * instance in initView().
     */
    private List<IncomeFeeBackEntity> incomeFeeBackList = new ArrayList<IncomeFeeBackEntity>();
    private LinearLayout incomeFeedbackHeadLayout = null;

    private EditText ask_message = null;
    private Button ask_update_button = null;

    /**
     * One dialog is reused for both loading and submitting; each use first sets its message and
     * makes it non-cancelable before showing it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);

        // mTintManager is not declared here, so it comes from CommonActivity; it is configured
        // after setContentView so the bar applies to the inflated layout.
        mTintManager.setStatusBarTintEnabled(true);
        resetBarLayoutParameter();
        mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
        // initView must run before initInfo, because refresh() uses the dialog and adapter created
        // there; initLis needs the submit button found there.
        initView();
        initInfo();
        initLis();
    }

    private void initView() {
        initHeadBar();
        progressDialog = new ProgressDialog(IncomeFeedbackActivity.this);

        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.income_feedback_refresh_list_view);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setPullLoadEnabled(true);
        pullToRefreshListView.setScrollLoadEnabled(false);
        feebackListView = pullToRefreshListView.getRefreshableView();
        // 输入框和提交按钮作为列表头部
        incomeFeedbackHeadLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.income_feedback_head_layout, feebackListView, false);
        // The header is added before setAdapter; on older Android versions addHeaderView throws if
        // the adapter is already set.
        feebackListView.addHeaderView(incomeFeedbackHeadLayout);
        feebackListView.setScrollbarFadingEnabled(true);
        feebackListView.setScrollingCacheEnabled(true);
        feebackListView.setVerticalScrollBarEnabled(true);

        incomeFeebackAdapter = new IncomeFeeBackAdapter(this, incomeFeeBackList);
        feebackListView.setAdapter(incomeFeebackAdapter);
        // The input and the submit button live inside the inflated header, so they are looked up
        // on it rather than on the activity.
        ask_message = (EditText) incomeFeedbackHeadLayout.findViewById(R.id.ask_message);
        ask_update_button = (Button) incomeFeedbackHeadLayout.findViewById(R.id.ask_update_button);
    }

    private void initHeadBar() {
        TextView headTextView = (TextView) findViewById(R.id.center_head_textview);
        headTextView.setText("问题反馈");
        headTextView.setVisibility(View.VISIBLE);

        final View view = findViewById(R.id.left_head_image);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initInfo() {
        refresh();
    }

    private void initLis() {

        ask_update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; text made only of spaces passes this
                // check and is sent as typed.
                if (ask_message.getText().toString().equals("")) {
                    Toast.makeText(IncomeFeedbackActivity.this, "请输入您要反馈的信息。",
                            Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.setMessage("正在提交反馈信息……");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Sends the shop id read from shared preferences together with the typed text.
                    AppAction.getInstance().asksAdd(IncomeFeedbackActivity.this,
                            O2oApplication.getO2oApplicationSPF().readShopId(), ask_message.getText().toString(),
                            new HttpResponseHandler() {
                                @Override
                                public void onResponesefinish() {

                                }

                                @Override
                                public void onResponeseSucess(int successCode,
                                        BaseJsonEntity baseJsonEntity) {
                                    progressDialog.dismiss();
                                    Toast.makeText(IncomeFeedbackActivity.this, "您的反馈信息已经成功提交，请耐心等待。",
                                            Toast.LENGTH_SHORT).show();
                                    // After a successful submit the input is cleared and the list
                                    // reloads from page 1, so the current rows are replaced rather
                                    // than appended to.
                                    ask_message.setText("");
                                    page = 1;
                                    refresh();
                                }

                                @Override
                                public void onResponeseFail(Throwable failCode, String errorContent) {
                                    progressDialog.dismiss();
                                    Toast.makeText(IncomeFeedbackActivity.this, errorContent,
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
    }

    /**
     * Requests the page held in page, with perpage (10) records at a time, for the stored shop id.
     * On success, page 1 replaces the list and later pages append to it. A response with no
     * records marks the list as having no more data. onResponesefinish stops both pull indicators
     * and stamps the update time.
     */
    private void refresh() {
        progressDialog.setMessage("获取反馈信息……");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AppAction.getInstance().getAsksList(this, O2oApplication.getO2oApplicationSPF().readShopId(), page,
                perpage, new HttpResponseHandler() {

                    @Override
                    public void onResponesefinish() {

                        pullToRefreshListView.onPullDownRefreshComplete();
                        pullToRefreshListView.onPullUpRefreshComplete();
                        pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());

                    }

                    @Override
                    public void onResponeseSucess(int successCode, BaseJsonEntity baseJsonEntity) {
                        // The response's obj payload is parsed into feedback entities by
                        // FastJsonUtils.
                        List<IncomeFeeBackEntity> incomeFeebackEntitys = FastJsonUtils
                                .getObjectsList(baseJsonEntity.getObj(), IncomeFeeBackEntity.class);
                        // The adapter is told its data is invalid before the list is cleared or
                        // extended, and is told it changed once the list is final.
                        incomeFeebackAdapter.notifyDataSetInvalidated();
                        // Example: after two pull ups, page is 3 and 20 rows are shown; a success
                        // with 10 records appends them for 30 rows, while an empty result keeps
                        // the 20 and shows the no-more-data toast.
                        if (page == 1) {
                            incomeFeeBackList.clear();
                        }
                        if (incomeFeebackEntitys.size() > 0) {
                            incomeFeeBackList.addAll(incomeFeebackEntitys);
                            pullToRefreshListView.setHasMoreData(true);
                        } else {
                            pullToRefreshListView.setHasMoreData(false);
                            Toast.makeText(IncomeFeedbackActivity.this, "没有更多数据了",
                                    Toast.LENGTH_SHORT).show();
                        }
                        incomeFeebackAdapter.notifyDataSetChanged();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponeseFail(Throwable failCode, String errorContent) {
                        // On failure the list is left as it was, and a later page goes back so
                        // the next pull up asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        // The dialog is dismissed on failure as well, since it was shown as
                        // non-cancelable.
                        progressDialog.dismiss();
                        Toast.makeText(IncomeFeedbackActivity.this, errorContent, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull down restarts at page 1, which makes refresh() clear the list before adding the new
        // rows.
        page = 1;
        refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull up advances the page first, so refresh() asks for the next page; a failed request
        // steps it back in onResponeseFail.
        page++;
        refresh();
    }
}
