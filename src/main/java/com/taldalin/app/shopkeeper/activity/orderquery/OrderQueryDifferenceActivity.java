/*
 * Lets the user build and submit a list of goods differences for one logistics number that arrives
 * as an intent extra. Products are added by typing or scanning a code, which is looked up on the
 * server and appended once per code. Each row needs a quantity and a remark chosen from a fixed
 * list. Saving sends all rows as JSON and, when printing is asked for, sends a second print
 * request using the id returned by the save. The data list is shared with the adapter, and Search,
 * SelectRemark and Delete all change it and then refresh the adapter.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.ApplyDifferenceAdapter;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.bean.SaveDifferenceBean;
import com.taldalin.app.shopkeeper.bean.SearchDifferenceProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 配货差异申请
 */

public class OrderQueryDifferenceActivity extends BaseActivity implements ApplyDifferenceAdapter.SelectRemarkListen {
    @Bind(R.id.orderquery_back)
    FrameLayout mOrderqueryBack;
    @Bind(R.id.orderquery_tv_name)
    TextView mOrderqueryTvName;
    @Bind(R.id.orderquery_top)
    RelativeLayout mOrderqueryTop;
    @Bind(R.id.tv_WMSName)
    TextView mTvWMSName;
    @Bind(R.id.tv_wmsNum)
    TextView mTvWmsNum;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.tv_scan)
    TextView mTvScan;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_print)
    TextView mTvPrint;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    /**
     * Logistics number from the "num" extra; it is shown on screen, sent with every product lookup
     * and saved as FrcNum.
     */
    private String num;
    /**
     * The same list instance is passed to the adapter, so any change here must be followed by
     * notifyDataSetChanged to keep the list view in step.
     */
    private List<SearchDifferenceProductBean.DataBean.ResultBean> data =new ArrayList<>();
    private ApplyDifferenceAdapter adapter;
    /**
     * Saved as LogisticsMode in the save request.
     */
    private String wmsName;
    /**
     * Choices offered by the remark dialog; the chosen text itself, not its index, is stored on
     * the row.
     */
    private String[] mReasons={"质量问题（变质）","质量问题（漏气）","质量问题（异物）"
            ,"包装问题（残旧）","包装问题（变形）","包装问题（破损）"
        ,"近期","少货","错货","无赠品"};
    /**
     * Set from Column1 of the first data entry in a successful save response and sent as Num in
     * the print request.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderquerydifference);
        // Must run after setContentView and before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        num = getIntent().getStringExtra("num");
        wmsName = getIntent().getStringExtra("WMSName");
        mTvWMSName.setText("物流:"+wmsName);
        mTvWmsNum.setText("物流单号:"+num);
        // The activity is passed as the listener, so the adapter's remark and delete actions call
        // back into SelectRemark and Delete.
        adapter = new ApplyDifferenceAdapter(this, data,this);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mRlv.setAdapter(adapter);
    }

    private void initData() {

    }


    @OnClick({R.id.tv_scan, R.id.orderquery_back, R.id.tv_add, R.id.tv_save, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                Intent intent = new Intent(OrderQueryDifferenceActivity.this, CaptureActivity.class);
                intent.putExtra("from_where", "OrderQuery");
                // The scanner's answer comes back through onActivityResult, which fills the code
                // field and runs the lookup.
                startActivityForResult(intent, 1);
                break;
            case R.id.orderquery_back:
                finish();
                break;
            case R.id.tv_add:
                Search(mEtCode.getText().toString());
                break;
            case R.id.tv_save:
                // Save and print share one path; the flag only decides what happens after a
                // successful save.
                save(false);
                break;
            case R.id.tv_print:
                save(true);
                break;
        }
    }

    /**
     * Validation stops at the first failing row and scrolls to it; for rows A (quantity 2, remark
     * chosen) and B (quantity 0), it shows the quantity message and scrolls to position 1.
     */
    private void save(final boolean print) {
        if(data.size()==0){
            Toast.makeText(this, "请录入商品后再进行保存", Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getNumber()==0){
                Toast.makeText(this, "请填写数量", Toast.LENGTH_SHORT).show();
                mRlv.scrollToPosition(i);
                return;
            }
            // "请选择" is the placeholder each new row gets in Search, so a row whose remark was
            // never picked is rejected here.
            if(data.get(i).getRemark().equals("请选择")){
                Toast.makeText(this, "请选择备注", Toast.LENGTH_SHORT).show();
                mRlv.scrollToPosition(i);
                return;
            }
        }

        // Rows become JSON objects joined by commas with none after the last; two rows give
        // "{...},{...}", which is wrapped in brackets as SingProductModels below. ProductName has
        // backslashes and quotes escaped so names containing them keep the string value intact.
        StringBuilder builder =new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if(i==data.size()-1){
                builder.append("{\n"+
                        "\"ProductCode\": \""+data.get(i).get_CODE()+"\","+"\n"+
                        "\"ProductName\": \""+String.valueOf(data.get(i).get_NAME()).replace("\\", "\\\\").replace("\"", "\\\"")+"\","+"\n"+
                        "\"company\": \""+data.get(i).get_company()+"\","+"\n"+
                        "\"Unit\": \""+data.get(i).get_MUNIT()+"\","+"\n"+
                        "\"DifferencesNum\": "+data.get(i).getNumber()+","+"\n"+
                        "\"Price\":"+data.get(i).get_WHSPRC()+","+"\n"+
                        "\"ReceiptQty\": "+data.get(i).get_ALCQTY()+","+"\n"+
                        "\"Remark\": \""+data.get(i).getRemark()+"\""+"\n"+
                        "}");
            }else{
                builder.append("{\n"+
                        "\"ProductCode\": \""+data.get(i).get_CODE()+"\","+"\n"+
                        "\"ProductName\": \""+String.valueOf(data.get(i).get_NAME()).replace("\\", "\\\\").replace("\"", "\\\"")+"\","+"\n"+
                        "\"company\": \""+data.get(i).get_company()+"\","+"\n"+
                        "\"Unit\": \""+data.get(i).get_MUNIT()+"\","+"\n"+
                        "\"DifferencesNum\": "+data.get(i).getNumber()+","+"\n"+
                        "\"Price\":"+data.get(i).get_WHSPRC()+","+"\n"+
                        "\"ReceiptQty\": "+data.get(i).get_ALCQTY()+","+"\n"+
                        "\"Remark\": \""+data.get(i).getRemark()+"\""+"\n"+
                        "},");
            }
        }
        // The response's error flag decides the outcome: when it is false, the screen shows
        // success, posts a refresh event, stores the new id and then prints or closes; when it is
        // true, the server message is shown and the screen stays open with the list kept for
        // another try.
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<SaveDifferenceBean>() {


            @Override
            public void onNext(SaveDifferenceBean saveDifferenceBean) {
                if (!saveDifferenceBean.isIsError()) {
                    Toast.makeText(OrderQueryDifferenceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // Posts a plain string event on the default EventBus after the save has
                    // succeeded.
                    EventBus.getDefault().post("刷新配货差异数据");
                    id = saveDifferenceBean.getData().get(0).getColumn1();
                    if (print){
                        // The print body is a JSON object whose single jsonRequest value is itself
                        // JSON text, so the inner quotes are escaped; the company code X appears
                        // in the sent text as \"CompanyCode\":\"X\".
                        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<PrintBean>() {

                            @Override
                            public void onNext(PrintBean printBean) {
                                // The screen closes whether printing succeeds or fails, because
                                // the save has already gone through at this point.
                                Toast.makeText(OrderQueryDifferenceActivity.this, printBean.getMsg(), Toast.LENGTH_SHORT).show();
                                OrderQueryDifferenceActivity.this.finish();
                            }

                            @Override
                            public void onError(String code, String message) {
                                Toast.makeText(OrderQueryDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                                OrderQueryDifferenceActivity.this.finish();
                            }
                        }, OrderQueryDifferenceActivity.this, false), "SmartStoreMP.Service.PrintReturnOrder",
                                "{\"jsonRequest\":\"{\n" +
                                        "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\",\n" +
                                        "\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\n" +
                                        "\\\"PTCode\\\":\\\"5\\\",\n" +
                                        "\\\"Num\\\":\\\"" + id + "\\\",\n" +
                                        "\\\"srcOrg\\\":\\\"\\\"\n" +
                                        "}\"}", PrintBean.class);
                    }else {
                        OrderQueryDifferenceActivity .this.finish();
                    }
                } else {
                    Toast.makeText(OrderQueryDifferenceActivity.this, saveDifferenceBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(OrderQueryDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "StoreOrder.Service.SaveSing",
                "{"+
                        "\n"+"\"StoreCode\": \""+mStoreCode+"\","+
                        "\n"+"\"State\": \"0\","+
                        "\n"+"\"LogisticsMode\": \""+wmsName+"\","+
                        "\n"+"\"AddUser\": \""+mPhone+"\","+
                        "\n"+"\"AddTime\": \""+ DateUtil.stringDateUtil1()+"\","+
                        "\n"+"\"begintime\": \""+DateUtil.stringDateUtil1()+"\","+
                        "\n"+"\"AddIp\": \""+SystemUtils.getIPAddress(this)+"\","+
                        "\n"+"\"Remark\": \"APP做单\","+
                        "\n"+"\"company\": \""+mCompanyCode+"\","+
                        "\n"+"\"FrcNum\": \""+num+"\","+
                        "\n"+"\"SingProductModels\": ["+builder.toString()+"]"+
                        "\n"+"}", SaveDifferenceBean.class);
    }


    /**
     * The empty check reads the text field, not productCode, so a caller must put the code into
     * mEtCode first, as onActivityResult does.
     */
    private void Search(String productCode) {
        if (mEtCode.length()==0){
            Toast.makeText(this, "请输入商品代码", Toast.LENGTH_SHORT).show();
        }else {
            // escape the typed code so it stays a single JSON string value
            String safeCode = productCode.replace("\\", "\\\\").replace("\"", "\\\"");
            retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<SearchDifferenceProductBean>() {


                @Override
                public void onNext(SearchDifferenceProductBean searchDifferenceProductBean) {
                    if (!searchDifferenceProductBean.isIsError()) {
                        // The code field is cleared on every outcome (added, duplicate, server
                        // error, failed call) so the next code can be entered at once.
                        mEtCode.setText(null);
                        // Duplicates are detected by product code; looking up a code already in
                        // the list shows a message and adds nothing.
                        for (SearchDifferenceProductBean.DataBean.ResultBean bean : data) {
                            if (bean.get_CODE().equals(searchDifferenceProductBean.getData().getResult().get_CODE())){
                                Toast.makeText(OrderQueryDifferenceActivity.this, "此商品已在列表中", Toast.LENGTH_SHORT).show();
                                mEtCode.setText(null);
                                return;
                            }
                        }
                        // A new row starts with quantity 1, the price parsed from the wholesale
                        // price text by Double.valueOf, which throws NumberFormatException if that
                        // text is not numeric, and the "请选择" remark placeholder that save rejects
                        // until a remark is chosen.
                        data.add(new SearchDifferenceProductBean.DataBean.ResultBean(searchDifferenceProductBean.getData().getResult().get_CODE(),
                                searchDifferenceProductBean.getData().getResult().get_NAME(),
                                searchDifferenceProductBean.getData().getResult().get_WHSPRC(),
                                searchDifferenceProductBean.getData().getResult().get_ALCQTY(),
                                searchDifferenceProductBean.getData().getResult().get_company(),
                                1, Double.valueOf(searchDifferenceProductBean.getData().getResult().get_WHSPRC()),
                                "请选择",
                                searchDifferenceProductBean.getData().getResult().get_MUNIT()
                        ));
                        adapter.notifyDataSetChanged();
                    } else {
                        mEtCode.setText(null);
                        Toast.makeText(OrderQueryDifferenceActivity.this, searchDifferenceProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String code, String message) {
                    Toast.makeText(OrderQueryDifferenceActivity.this, message, Toast.LENGTH_SHORT).show();
                    mEtCode.setText(null);
                }


            }, this, true), "StoreOrder.Service.getproduct",
                    "{\"companycode\":\"" + mCompanyCode + "\",\"shopcode\":\"" + mStoreCode + "\",\"goodscode\":\"" + safeCode + "\",\"num\":\"" + num + "\"}", SearchDifferenceProductBean.class);
        }
    }

    /**
     * 选择备注
     */
    @Override
    public void SelectRemark(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择备注");

        //    指定下拉列表的显示数据
        //    设置一个下拉的列表选择项
        builder.setSingleChoiceItems(mReasons, 0, new DialogInterface.OnClickListener() {
                  @Override
                public void onClick(DialogInterface dialog, int which) {
                      // Uses the position captured when the dialog was opened to choose which row
                      // to update.
                      data.get(position).setRemark(mReasons[which]);
                      adapter.notifyDataSetChanged();
                      dialog.dismiss();
                  }
              }
        );
        builder.show();
    }

    @Override
    public void Delete(final int pisition) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("确定删除这条数据吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removal shifts the rows after it, and notifyDataSetChanged redraws the
                        // whole list so the positions shown match the data again.
                        data.remove(pisition);
                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
    /**
     * Any result with an intent is treated as a scan: the code comes back under the "OrderQuery"
     * extra and is searched when it is not empty. With no intent, the code field is cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null){
            String result = data.getStringExtra("OrderQuery");
            // The code is put into the field before Search runs because Search checks the field's
            // length.
            mEtCode.setText(result);
            if (result.length()!=0)
                Search(result);
        }else {
            mEtCode.setText(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
