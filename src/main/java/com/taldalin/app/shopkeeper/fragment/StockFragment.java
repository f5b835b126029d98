/*
 * Shows the current shop's weekly check sheets in a pull-to-refresh list, gated by a navigation
 * permission entry and the user's job name. onCreateView binds the views, then initView builds the
 * adapter, the refresh handler and the shared response listener. lazyLoad then runs initInfo and
 * initData once, which send the sheet request and the confirmation status request. The sheet
 * response keeps only sheets whose end date is still ahead and refills the list the adapter was
 * built with. The status response fills a bean the adapter also holds and toggles mTvLaihuo, and
 * the adapter calls print to request a sheet printout.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.PandianJiluActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.adapter.PandianAdapter;
import com.taldalin.app.shopkeeper.bean.ClickPanDianStatusBean;
import com.taldalin.app.shopkeeper.bean.GetNavInfo;
import com.taldalin.app.shopkeeper.bean.PandianListBean;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.bean.ShopConfirmBean;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.JsonUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockFragment extends BaseFragment implements PandianAdapter.RecycleClickListener,PandianAdapter.BtnListener {
    private static StockFragment instance = null;

    /**
     * The unlocked test skips locking once the instance exists. The second test, inside the class
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static StockFragment getInstance() {
        if (instance == null) {
            synchronized (StockFragment.class) {
                if (instance == null) {
                    instance = new StockFragment();
                }
            }
        }
        return instance;
    }

    private View container;

    SubscriberOnNextListener pandian;
    private PandianAdapter adapter;
    ShopInfo shopInfo;
    SharedPreferences sharedPreferences;

    @Bind(R.id.swip)
    SwipeRefreshLayout mSwip;
    @Bind(R.id.no_permission)
    TextView mNoPermission;
    @Bind(R.id.tv_shop)
    TextView mTvShop;
    @Bind(R.id.tv_tishi)
    TextView mTvTishi;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Bind(R.id.tv_laihuo)
    TextView mTvLaihuo;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    /**
     * This is the same object handed to PandianAdapter in initView, and it is only cleared and
     * refilled, never reassigned.
     */
    private List<PandianListBean.ResultBean> data = new ArrayList<>();

    /**
     * Passed to the adapter at construction; shopIfConfirm later writes the confirmation status
     * into this same object.
     */
    private ClickPanDianStatusBean mClickPanDianStatusBean = new ClickPanDianStatusBean();

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Last confirmation status received: "0" hides mTvLaihuo, "1" shows it, and any other value
     * leaves its visibility as it was.
     */
    private String confirmStatus = "0";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("clearnumber",SpUtils.getString(getActivity(),"loginPhoneNum","")+"StockFragment-------------");
        this.container = inflater.inflate(R.layout.stock_fragment_layout_new, container, false);
        // lazyLoad does nothing until this flag and the base class's visibility flag are both set.
        isPrepared = true;
        AddUserOpLogUtil.addUserOpLog(getContext(),"盘点");
         // Binding must come before initView, which reads mTvShop, mRlv and mSwip.
         ButterKnife.bind(this, this.container);

        // initView must run before lazyLoad because it sets sharedPreferences and the pandian
        // listener that initData uses; without it both would be null.
        initView();
        lazyLoad();
        return this.container;
    }

    /**
     * Reads the navigation info stored as JSON under GetNavInfo in the mdj preferences, and any
     * parse failure becomes an APIException with code 40002. Among the result entries, the last
     * one with id 2 decides access. A nonzero status shows mNoPermission and stops, while status 0
     * or no such entry lets loading continue.
     */
    private void initData() {
        String getNavInfoStr = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE).getString("GetNavInfo", "");
        Log.d("initData", "initData:------ " + getNavInfoStr);
        GetNavInfo getNavInfo;
        try {
            getNavInfo = JsonUtil.jsonToObject(getNavInfoStr, GetNavInfo.class);
        }catch (Exception e){
            throw new APIException("40002","数据异常");
        }
        GetNavInfo.ResultBean pandianError = null;

        if (getNavInfo.getResult()!=null) {
            for (GetNavInfo.ResultBean resultBean : getNavInfo.getResult()) {
                if (resultBean.getId()==2){
                    pandianError = resultBean;
                }
            }
        }
        if (pandianError!=null){
            if (pandianError.getStatus()!=0) {
                mNoPermission.setVisibility(View.VISIBLE);
                return;
            }else {
                mNoPermission.setVisibility(View.GONE);
            }
        }
        shopInfo = ShopManager.getInstance().getCurrentShop();
        mTvShop.setText("当前门店：" + shopInfo.getShopId());
        Date pandianJurUseDate = DateUtil.dateUtil("2018/08/01 00:00:00");
        // Once the current time is past a fixed cutoff, a JobName that contains neither 店主 nor 店长
        // hides the search, tip and list views. It then returns before any request is sent.
        if (new Date().after(pandianJurUseDate)&&!sharedPreferences.getString("JobName","").contains("店主")&&!sharedPreferences.getString("JobName","").contains("店长")){
            mTvShop.setText("非门店员工不能进行盘点");
            mTvSearch.setVisibility(View.GONE);
            mTvTishi.setVisibility(View.GONE);
            mSwip.setVisibility(View.GONE);
            return;
        }
        mTvSearch.setVisibility(View.VISIBLE);
        mTvTishi.setVisibility(View.VISIBLE);
            if (mSwip.isRefreshing()) {
            mSwip.setRefreshing(true);
        } else {
            mSwip.setRefreshing(false);
        }
        mRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
            mTvShop.setText("当前门店：" + shopInfo.getShopId());
        // Both requests are issued here, each with its own listener.
        shopIfConfirm();
        // Asks for page 1 with up to 100 sheets for this shop, Status -1, sorted by CreateDate
        // descending. The inner JSON is escaped twice because requestParams carries it as a string
        // inside the outer object.
        retrofitUtil.getHttpBean(new ProgressSubscriber(pandian, getActivity(),true), "ShopApp.Service.GetShopWeekCheckSheet", "{requestParams:\"{ShopCode:\\\"" + shopInfo.getShopId() + "\\\",Status:-1,Cls:\\\"每周一盘\\\",SortName:\\\"CreateDate\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:100}\"}", PandianListBean.class);

    }


    @Override
    protected void lazyLoad() {
        // Runs once per fragment instance. The flag is set before loading, so a later call returns
        // even if initInfo throws.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
        initInfo();
        initListener();
    }

    @Override
    protected void initView() {
        sharedPreferences = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);
        shopInfo = ShopManager.getInstance().getCurrentShop();
            mTvShop.setText("当前门店：" + shopInfo.getShopId());
        // The fragment is passed twice, as the item click listener and as the button listener,
        // which is why print is overridden here.
        adapter = new PandianAdapter(MainActivity.getInstance(), data, this,mClickPanDianStatusBean,this);
        mRlv.setAdapter(adapter);
        mRlv.setLayoutManager(new LinearLayoutManager(MainActivity.getInstance()));
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the sheet request from initData, but skips the permission and job
                // checks and the confirmation request.
                retrofitUtil.getHttpBean(new ProgressSubscriber(pandian, getContext(),true), "ShopApp.Service.GetShopWeekCheckSheet", "{requestParams:\"{ShopCode:\\\"" + shopInfo.getShopId() + "\\\",Status:-1,Cls:\\\"每周一盘\\\",SortName:\\\"CreateDate\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:100}\"}", PandianListBean.class);
            }
        });

        // Shared by initData and the refresh handler, so both paths render results the same way.
        pandian = new SubscriberOnNextListener<PandianListBean>() {

            @Override
            public void onNext(PandianListBean pandianListBean) {
                // Replaces the whole list on each response, keeping a sheet only if now is before
                // its EndDate. For example, if three sheets come back and one has ended, two are
                // shown.
                data.clear();
                mSwip.setRefreshing(false);
                Date nowDate = new Date();
                for (int i = 0; i < pandianListBean.getResult().size(); i++) {
                    if (nowDate.before(DateUtil.dateUtil(pandianListBean.getResult().get(i).getEndDate()))) {
                        data.add(pandianListBean.getResult().get(i));
                    }
                        }
                adapter.notifyDataSetChanged();
                mSwip.setRefreshing(false);

            }

            @Override
            public void onError(String code,String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                mSwip.setRefreshing(false);
            }
        };
    }


    @Override
    public void initInfo() {
        // Stale rows are cleared first, so if initData denies access the list stays empty.
        data.clear();
        initData();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated binder's unbind, which sets the seven view fields to null.
        ButterKnife.unbind(this);
    }

    /**
     * Reached through the binder's debounced listeners. The search label opens PandianJiluActivity
     * and the tip label opens a fixed tip page in WebViewActivity.
     */
    @OnClick({R.id.tv_search, R.id.tv_tishi,})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_search:
                intent = new Intent(MainActivity.getInstance(), PandianJiluActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_tishi:
                intent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                intent.putExtra("url", "https://shopapp.example/shop/web.html#/web/shopweekchecktip");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void itemClick(View view, int position) {

    }


    /**
     * Requests the shop's confirmation status. On success it stores the result, copies it into the
     * shared bean and updates mTvLaihuo; on failure it only shows the message and keeps the
     * previous status.
     */
    private void shopIfConfirm() {
        SubscriberOnNextListener<ShopConfirmBean> subscriberOnNextListener = new SubscriberOnNextListener<ShopConfirmBean>() {
            @Override
            public void onNext(ShopConfirmBean o) {
                confirmStatus = o.getResult();
                mClickPanDianStatusBean.setStatus(confirmStatus);
                shopConfirmSoftMess();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };

        final String SHOPCONFIRM = "ShopApp.Service.GetShopUnReceiceCount";
        String tbBiz = "{storecode:\"" + shopInfo.getShopId() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(),true), SHOPCONFIRM, tbBiz, ShopConfirmBean.class);
    }

    private void shopConfirmSoftMess() {
        Log.d("shopMessOnResume", confirmStatus);
        if ("0".equals(confirmStatus)) {
            mTvLaihuo.setVisibility(View.GONE);
        } else if ("1".equals(confirmStatus)) {
            mTvLaihuo.setVisibility(View.VISIBLE);
            // The listener is attached only when the status is "1". It opens a fixed page whose
            // host is rewritten by jump2WaitTask.
            mTvLaihuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String outSideUrl="https://shopapp.example/shop/web.html#/web/shqrd";
                    jump2WaitTask(outSideUrl);
                }
            });
        }
    }

    /**
     * Opens outSideUrl in WebViewActivity, first pointing it at the server stored as baseUri in
     * the mdj preferences when that value is non-empty. Any exception along the way is caught and
     * shown as a toast instead of opening the page.
     */
    private void jump2WaitTask(String outSideUrl) {
        try{
            String url = outSideUrl;
            SharedPreferences mdj= getContext().getSharedPreferences("mdj", Context.MODE_PRIVATE);
            if(mdj.getString("baseUri","")!=null && mdj.getString("baseUri","").length()>0){
                String serurl =mdj.getString("baseUri","");

                // 只截掉协议头之后的最后一段路径
                if(serurl.lastIndexOf("/")!=-1){
                    // For an https base, the scheme and its two slashes take indexes 0 to 7, so
                    // only a slash past them counts. A trailing /api after the port is cut, while
                    // a base with no path after the host is kept whole.
                    if(serurl.lastIndexOf("/")>7){
                        serurl = serurl.substring(0,serurl.lastIndexOf("/"));
                    }
                }

                // Matches a host that ends in one of the listed suffixes and is followed by a
                // colon and a port number. This decides between replacing host and port, or the
                // host only.
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)");
                Matcher m = p.matcher(serurl);
                if(m.find()){
                    // 服务地址里有端口：分割出域名和端口，并替换跳转地址的域名和端口号
                    String port = null;
                    String base ="";
                    if(serurl.indexOf(":")!=-1){
                        String[] split =  serurl.split(":");
                        if(split.length>2 && split[2]!=null && split[2].length()>0){
                            port = split[2];
                        }
                        if(split[0]!=null && split[0].length()>0
                                && split[1]!=null && split[1].length()>0 ){
                            base = split[0]+":"+split[1];
                        }

                        // Host and port are replaced only when both were found; otherwise the
                        // fixed URL is opened unchanged.
                        if(base.length()>0 && port!=null && port.length()>0){
                            url = SystemUtils.replaceDomainAndPort(url,base,port);
                        }
                    }
                }else{
                    // 服务地址不带端口，只替换域名
                    url = SystemUtils.replaceDomainAndPort(url, serurl, null);
                }
                Intent intent = new Intent(MainActivity.getInstance(),WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }else{
                // With no baseUri stored, the fixed URL is opened unchanged.
                Intent intent = new Intent(MainActivity.getInstance(),WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            Log.d("webview", "jump2WaitTask: "+url);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast(getContext(), "页面打开失败，请稍候再试");
        }
    }

    /**
     * Called by the adapter with a sheet number. It sends a print request carrying the company
     * code, the shop code, fixed PTCode 10 and srcOrg values, and that number. The result is a
     * toast with the server's message, or with the error code and message.
     */
    @Override
    public void print(String pdNumber) {
        SubscriberOnNextListener<PrintBean> subscriberOnNextListener = new SubscriberOnNextListener<PrintBean>() {
            @Override
            public void onNext(PrintBean o) {
                ToastUtil.showToast(getContext(), o.getMsg());
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getContext(), "连接服务器失败,错误代码:" + code + "  " + message);
            }
        };
        String tbBiz = "{requestParams:\"{CompanyCode:\\\"" + shopInfo.getCompanyId() + "\\\",ShopCode:\\\"" + shopInfo.getShopId() + "\\\",PTCode:\\\"10\\\",Num:\\\"" + pdNumber + "\\\",srcOrg:\\\"szpt\\\"}\"}";

        Log.d("netWorkData",tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getContext(), true), "MPosApp.Service.BillsPrint", tbBiz, PrintBean.class);
    }
}
