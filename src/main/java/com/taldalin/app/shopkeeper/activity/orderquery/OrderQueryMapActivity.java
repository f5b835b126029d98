/*
 * Shows one order's receiving summary, a logistics list and a driving route on a Baidu map, and
 * lets the shop confirm that the goods arrived. onCreate binds the views and calls initView, which
 * reads the intent extras, fills the header and creates the map controller and route search.
 * initData then sends two requests: one fills the list, and the other returns points that feed a
 * driving-route search whose listener draws the first route returned. The confirm dialog leads to
 * orderQuery2Sure, and a successful reply hides the button and posts a status event on EventBus.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderQueryMapAdapter;
import com.taldalin.app.shopkeeper.bean.OrderDriveLineBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryDetailHeadBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryLogistics;
import com.taldalin.app.shopkeeper.bean.OrderQueryReceiveStatusBean;
import com.taldalin.app.shopkeeper.bean.OrderQuerySure2Bean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.overlayutil.DrivingRouteOverlay;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * retrofitUtil, mCompanyCode, mStoreCode and mJobName are not declared here, so they come from
 * BaseActivity and must be ready by the time initData and orderQuery2Sure build their requests.
 */
public class OrderQueryMapActivity extends BaseActivity{
    /**
     * The bound fields are package-private rather than private because the ViewBinder in this
     * package assigns them directly.
     */
    @Bind(R.id.orderquerydetail_back)
    FrameLayout mOrderquerydetailBack;
    @Bind(R.id.orderquerydetail_tv_name)
    TextView mOrderquerydetailTvName;
    @Bind(R.id.orderquerydetail_top)
    RelativeLayout mOrderquerydetailTop;
    @Bind(R.id.orderquerydetail_tv_logic)
    TextView mOrderquerydetailTvLogic;
    @Bind(R.id.orderquerydetail_tv_arricetime)
    TextView mOrderquerydetailTvArricetime;
    @Bind(R.id.orderquerydetail_top2)
    LinearLayout mOrderquerydetailTop2;
    @Bind(R.id.orderquerydetail_type2)
    TextView mOrderquerydetailType2;
    @Bind(R.id.orderquerydetail_num2)
    TextView mOrderquerydetailNum2;
    @Bind(R.id.orderquerydetail_sumnum2)
    TextView mOrderquerydetailSumnum2;
    @Bind(R.id.orderquerydetail_num4)
    TextView mOrderquerydetailNum4;
    @Bind(R.id.btn_confirm)
    TextView mBtnConfirm;
    @Bind(R.id.rlv)
    RecyclerView mRlv;
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.tv_plan)
    TextView mTvPlan;
    @Bind(R.id.iv_zhankai)
    ImageView mIvZhankai;
    @Bind(R.id.ll_zhankai)
    LinearLayout mLlZhankai;
    /**
     * Stays null until Map() runs in initView; the route reply in initData depends on it already
     * being set.
     */
    BaiduMap mBaiduMap=null;
    /**
     * Created and given its listener in Map(), then released in onDestroy.
     */
    private RoutePlanSearch mSearch;//路径搜索
    /**
     * Route points from the GetDriverLuShu reply. Index 0 is the route start, the last index is
     * the end, and any points in between become pass-by nodes.
     */
    private List<OrderDriveLineBean.DataBean.ResultBean> data=new ArrayList<>();
    private int falg=0;
    /**
     * Order number from the "num" extra, sent in all three requests.
     */
    private String num;
    private OrderQueryLogistics.DataBean.ResultBean.RowsBean bean;
    private OrderQueryMapAdapter adapter;
    private OrderQueryDetailHeadBean.DataBean.ResultBean result;
    private DrivingRouteOverlay overlay;
    /**
     * Read from the "stat" extra; 0 shows the confirm button, and it becomes 1 once a confirmation
     * succeeds.
     */
    private int stat;
    /**
     * A single event object, reused each time a confirmation succeeds.
     */
    private OrderQueryReceiveStatusBean mOrderQueryReceiveStatusBean;
    /**
     * Sent as CW in the route request, and as fsrcorg in the confirm payload, where it goes in
     * without quotes.
     */
    private String wmsnum;


    /**
     * initView has to run before initData because initData's callbacks use mBaiduMap and mSearch,
     * which are created inside initView through Map().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_query_map);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        stat = getIntent().getIntExtra("stat",0);
        num = getIntent().getStringExtra("num");
        wmsnum = getIntent().getStringExtra("wmsnum");
// When the "stat" extra is missing it defaults to 0, so the confirm button is shown.
if (stat==0){
    mBtnConfirm.setVisibility(View.VISIBLE);
}else {
    mBtnConfirm.setVisibility(View.INVISIBLE);

}
         mOrderQueryReceiveStatusBean = new OrderQueryReceiveStatusBean();
         // setHeadInfo reads this object without a null check, so the caller has to supply the
         // "head" extra.
         result = (OrderQueryDetailHeadBean.DataBean.ResultBean) getIntent().getSerializableExtra("head");
        setHeadInfo(result);
        // Toggles the details panel: hiding it shows the up arrow, and showing it shows the down
        // arrow.
        mIvZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLlZhankai.getVisibility() == View.VISIBLE) {
                    mIvZhankai.setImageResource(R.drawable.uparrow);
                    mLlZhankai.setVisibility(View.GONE);
                } else {
                    mIvZhankai.setImageResource(R.drawable.downarrow);
                    mLlZhankai.setVisibility(View.VISIBLE);
                }
            }
        });
        Map();


    }

    /**
     * Sends two independent requests; the order in which their replies arrive does not matter,
     * since each one fills different views.
     */
    private void initData() {
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderQueryLogistics>() {
            @Override
            public void onNext(OrderQueryLogistics orderQueryLogistics) {
                if (!orderQueryLogistics.isIsError()){

                        // Only the first row is used. An empty rows list leaves the RecyclerView
                        // without an adapter.
                        if (orderQueryLogistics.getData().getResult().getRows().size()!=0){
                            bean = orderQueryLogistics.getData().getResult().getRows().get(0);
                            adapter = new OrderQueryMapAdapter(OrderQueryMapActivity.this, bean);
                            mRlv.setLayoutManager(new LinearLayoutManager(OrderQueryMapActivity.this));
                            mRlv.setAdapter(adapter);
                        }

                }else {
                    Toast.makeText(OrderQueryMapActivity.this,orderQueryLogistics.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        },OrderQueryMapActivity.this,true),"StoreOrder.Service.GetOrderSelectSJLine","{\"num\":\""+num+"\",\"companycode\":\""+mCompanyCode+"\",\"shopcode\":\""+mStoreCode+"\"}",OrderQueryLogistics.class);
        // Besides the keys the first request sends, this request also sends wmsnum as CW.
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderDriveLineBean>() {
            @Override
            public void onNext(OrderDriveLineBean orderDriveLineBean) {
                if (!orderDriveLineBean.isIsError()){

                        // Each point stores its coordinates as strings, which are parsed with
                        // Double.valueOf when a LatLng is built.
                        data.addAll(orderDriveLineBean.getData().getResult());
                        Log.i("ym","data长度"+data.size());
                        List<PlanNode> passList=new ArrayList<>();
                        // Fewer than two points cannot form a route, so only a toast is shown and
                        // no search starts.
                        if (data.size() < 2) {
                            Toast.makeText(OrderQueryMapActivity.this,"返回的坐标信息有误",Toast.LENGTH_SHORT).show();
                        } else if (data.size() == 2) {
                            MapStatus.Builder builder=new MapStatus.Builder();
                            builder.target(new LatLng(Double.valueOf(data.get(data.size()-1).getMapLatitude()),Double.valueOf(data.get(data.size()-1).getMapLongitude()))).zoom(18);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            PlanNode stNode= PlanNode.withLocation(new LatLng(Double.valueOf(data.get(0).getMapLatitude()),Double.valueOf(data.get(0).getMapLongitude())));
                            PlanNode enNode= PlanNode.withLocation(new LatLng(Double.valueOf(data.get(data.size()-1).getMapLatitude()),Double.valueOf(data.get(data.size()-1).getMapLongitude())));
                            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

                        } else {
                            // Collects the points between the first and the last. For example,
                            // with five points, indices 1, 2 and 3 become pass-by nodes, while 0
                            // and 4 are the start and the end.
                            for (int i = 0; i < data.size(); i++) {
                                if (i > 0 && i <= data.size() - 2) {
                                    PlanNode planNode = PlanNode.withLocation(new LatLng(Double.valueOf(data.get(i).getMapLatitude()),Double.valueOf(data.get(i).getMapLongitude())));
                                    passList.add(planNode);
                                }
                            }
                            // A marker with the drivers2 icon is placed on the second-to-last
                            // point, and the camera centres there; with five points that is index
                            // 3.
                            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.drivers2);
                            mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(Double.valueOf(data.get(data.size()-2).getMapLatitude()),Double.valueOf(data.get(data.size()-2).getMapLongitude()))).icon(icon));
                            MapStatus.Builder builder=new MapStatus.Builder();
                            builder.target(new LatLng(Double.valueOf(data.get(data.size()-2).getMapLatitude()),Double.valueOf(data.get(data.size()-2).getMapLongitude()))).zoom(18);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                                Log.d("ym", "passlist长度: "+passList.size());
                            PlanNode stNode= PlanNode.withLocation(new LatLng(Double.valueOf(data.get(0).getMapLatitude()),Double.valueOf(data.get(0).getMapLongitude())));
                            PlanNode enNode= PlanNode.withLocation(new LatLng(Double.valueOf(data.get(data.size()-1).getMapLatitude()),Double.valueOf(data.get(data.size()-1).getMapLongitude())));
                            // The search runs asynchronously, and its result arrives in
                            // onGetDrivingRouteResult, which was set up in Map().
                            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).passBy(passList).to(enNode));


                        }
                }else {
                    Toast.makeText(OrderQueryMapActivity.this,orderDriveLineBean.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                // Failures of this request show the server's message, while failures of the
                // logistics request show nothing.
                Toast.makeText(OrderQueryMapActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        },this,false),"StoreOrder.Service.GetDriverLuShu","{\"num\":\""+num+"\",\"companycode\":\""+mCompanyCode+"\",\"shopcode\":\""+mStoreCode+"\",\"CW\":\""+wmsnum+"\"}",OrderDriveLineBean.class);
    }

    /**
     * Gets the map controller and registers the route listener; only driving results are handled,
     * and the other route types are ignored.
     */
    private void Map() {
        //获取地图控制器
        mBaiduMap = mMapView.getMap();
        //初始化监听
        OnGetRoutePlanResultListener listener=new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A new overlay is created for each result and replaces the field, so only the
                // latest one is kept in overlay.
                overlay = new DrivingRouteOverlay(mBaiduMap);
                // A null or empty list of route lines draws nothing. Otherwise only the first line
                // is added to the map.
                if (drivingRouteResult.getRouteLines()!=null&&drivingRouteResult.getRouteLines().size()>0){
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap(false,false);
                    Log.d("ym", "onGetDrivingRouteResult: "+falg+"----"+drivingRouteResult.getRouteLines().get(0).getStarting().getLocation().latitude+"---"+drivingRouteResult.getRouteLines().get(0).getStarting().getLocation().longitude);
                    Log.d("ym", "onGetDrivingRouteResult: "+falg+"----"+drivingRouteResult.getRouteLines().get(0).getTerminal().getLocation().latitude+"---"+drivingRouteResult.getRouteLines().get(0).getTerminal().getLocation().longitude);

                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        //初始化检索实例
        mSearch=RoutePlanSearch.newInstance();
        //设置检索监听
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Each header field shows its text when it is non-null and non-empty, and an empty string
     * otherwise. The arrival time is the exception: it falls back to six spaces instead.
     */
    private void setHeadInfo(OrderQueryDetailHeadBean.DataBean.ResultBean result) {

        // 1查询编号
        if (result.getNum() != null && result.getNum().length() > 0) {

            mOrderquerydetailTvLogic.setText(String.valueOf(result.getNum()));

        } else {
            mOrderquerydetailTvLogic.setText("");
        }
        // 2预计码速时间
        if (result.getYuJiReceiveShopTime() != null
                && result.getYuJiReceiveShopTime().length() > 0) {
            mOrderquerydetailTvArricetime.setText(String.valueOf(result
                    .getYuJiReceiveShopTime()));

        } else {
            mOrderquerydetailTvArricetime.setText("      ");
        }
        // 3品类数量
        if (result.getProductSortCount() != null
                && result.getProductSortCount().length() > 0) {
            mOrderquerydetailType2.setText(String.valueOf(result
                    .getProductSortCount()));
        } else {
            mOrderquerydetailType2.setText("");
        }
//		4 商品总量
        if (result.getProductSumCount() != null
                && result.getProductSumCount().length() > 0) {
            mOrderquerydetailSumnum2.setText(String.valueOf(result
                    .getProductSumCount()));
        } else {
            mOrderquerydetailSumnum2.setText("");
        }
        // 5筐数
        if (result.getFchests() != null && result.getFchests().length() > 0) {
            // The two count fields go through OrderQueryDetailActivity.removeTrim before being
            // displayed; the other fields are shown as they are.
            mOrderquerydetailNum2.setText(OrderQueryDetailActivity.removeTrim(result.getFchests()));

        } else {
            mOrderquerydetailNum2.setText("");

        }
        // 6框数
        if (result.getFqtystr() != null && result.getFqtystr().length() > 0) {
            mOrderquerydetailNum4.setText(OrderQueryDetailActivity.removeTrim(result.getFqtystr()));

        } else {
            mOrderquerydetailNum4.setText("");

        }

    }

    /**
     * Reached through the ViewBinder's debounced listeners. Confirm asks for approval in a dialog,
     * and back closes the activity.
     */
    @OnClick({R.id.btn_confirm, R.id.orderquerydetail_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                AlertDialog.Builder ab = new AlertDialog.Builder(OrderQueryMapActivity.this);
                final View rootView = View.inflate(OrderQueryMapActivity.this, R.layout.dialog_style_clean, null);
                ab.setView(rootView);
                final AlertDialog dialog = ab.create();
                dialog.show();
                // The dialog can only be closed with its own two buttons, not by tapping outside
                // it.
                dialog.setCanceledOnTouchOutside(false);
                rootView.findViewById(R.id.bt_dialog_cancel).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Dismisses the dialog before sending, so the request runs with the dialog already
                // gone.
                rootView.findViewById(R.id.bt_dialog_sure).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        orderQuery2Sure();
                    }
                });

                break;
            case R.id.orderquerydetail_back:
                finish();
                break;
        }
    }

    /**
     * The outer JSON object has one field, jsonRequest, whose value is itself a JSON string, which
     * is why its quotes are escaped. For example, ShopCode S1, num N1, wmsnum 7 and job J give
     * {"jsonRequest":"{\"ShopCode\": \"S1\",\"num\": \"N1\",\"fsrcorg\": 7,...,\"userId\":
     * \"App_J\"}"}.
     */
    private void orderQuery2Sure() {
        String biz = "{\"jsonRequest\":\"{\\\"ShopCode\\\": \\\"" + mStoreCode + "\\\",\\\"num\\\": \\\"" +
                num + "\\\",\\\"fsrcorg\\\": " + wmsnum + "" +
                ",\\\"src\\\": \\\"来货确认单\\\",\\\"userId\\\": \\\"App_" + mJobName + "\\\"}\"}";


        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<OrderQuerySure2Bean>() {
            @Override
            public void onNext(OrderQuerySure2Bean orderQuerySureBean) {
                // A null reply is thrown as an APIException carrying a retry message, instead of
                // being read further.
                if (orderQuerySureBean==null){throw new APIException("","连接超时，请重试");}
                // Only code "-1" counts as a failure; any other code is treated as success.
                if (!orderQuerySureBean.getCode().equals("-1")) {
                    TastyToast.makeText(OrderQueryMapActivity.this, "" + orderQuerySureBean.getMsg(), TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                    // Sets stat and hides the button so the page cannot send a second
                    // confirmation.
                    stat = 1;
                    mBtnConfirm.setVisibility(View.INVISIBLE);
                    mOrderQueryReceiveStatusBean.setReceive("订单确认收货");
                    // Posts the shared status object so that subscribers elsewhere can react to
                    // the receipt.
                    EventBus.getDefault().post(mOrderQueryReceiveStatusBean);
                } else {
                    TastyToast.makeText(OrderQueryMapActivity.this, "" + orderQuerySureBean.getMsg(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
            }

            @Override
            public void onError(String code, String message) {
                TastyToast.makeText(OrderQueryMapActivity.this, "请求数据异常  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);

            }
        }, OrderQueryMapActivity.this, true), "SmartStoreMP.Service.SubmitBillGoodsConfirm", biz, OrderQuerySure2Bean.class);

    }


    /**
     * The MapView is given the activity's lifecycle calls so it can resume and pause its rendering
     * along with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearch.destroy();
        mMapView.onDestroy();
    }
}
