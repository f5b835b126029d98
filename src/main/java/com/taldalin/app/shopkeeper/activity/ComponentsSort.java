/*
 * Shows an editor for a shop's app icon list: a four-column grid of the chosen apps above a list
 * of the app groups returned by the server. onCreate sets up the views and the response handler
 * first, then requests the app list for the current shop, login user and role. When the response
 * arrives, the chosen list is read from preferences under the "AppSort" key, and is seeded with
 * the first eight apps on first use. Both adapters are given that one list, so removing an item
 * refreshes both. Long press drags an icon, and the save button writes the list back as JSON.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.adapter.NewSortIconAdapter;
import com.taldalin.app.shopkeeper.adapter.SortIconAdapter;
import com.taldalin.app.shopkeeper.bean.AppIconSortBean;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.fragment.IndexFragment;
import com.taldalin.app.shopkeeper.helper.MyItemTouchCallback;
import com.taldalin.app.shopkeeper.helper.OnRecyclerItemClickListener;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用图标分类排序
 */
public class ComponentsSort extends BaseGestureLoginActivity implements MyItemTouchCallback.OnDragListener {
    /**
     * Grid of the chosen apps; ButterKnife.bind in onCreate assigns it, so it is null before that
     * call.
     */
    @Bind(R.id.my_app_sort)
    RecyclerView mMyAppSort;
    /**
     * Vertical list that shows the server's app groups through NewSortIconAdapter.
     */
    @Bind(R.id.components)
    RecyclerView mComponents;

    /**
     * Drives drag reordering of the grid; it is created only when the response is handled.
     */
    private ItemTouchHelper itemTouchHelper;
    SubscriberOnNextListener<AppIconSortBean> appSortSubscriber;

    /**
     * Key under which the chosen app list is stored as JSON in the "myAppSort" preferences file.
     */
    private static final String myAppSort = "AppSort";
    private TextView saveView;
    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Login preferences from the "mdj" file, read only for the login phone; the app list lives in
     * mSharedPreferences instead.
     */
    private SharedPreferences mSp;
    SortIconAdapter mSortIconAdapter;
    /**
     * Scratch list that is filled only when no saved order exists yet.
     */
    List<AppIconSortBean.ResultBean.AppInfoListBean> spAppSort;
    /**
     * Chosen apps as read back from preferences; the grid adapter and NewSortIconAdapter both
     * receive this same list, and the save button writes it out. It stays null until a response is
     * handled.
     */
    List<AppIconSortBean.ResultBean.AppInfoListBean> mySpAppSort;
    Vibrator vibrator;
    NewSortIconAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_components_sort_layout);
        ButterKnife.bind(this);

        // Must run before the request: it creates appSortSubscriber, which the request is given,
        // and it sets mSharedPreferences, mEdit and spAppSort, which the response handler uses.
        initView();

        ShopInfo currentShop = ShopManager.getInstance().getCurrentShop();
        String jobName = currentShop.getJobName();
        O2oApplication app = (O2oApplication) getApplication();
        int roleId = app.getRole(jobName);
        mSp = getSharedPreferences("mdj", Context.MODE_PRIVATE);
        // Request body built by hand from the shop code, the login phone with every 'M' and 'm'
        // removed, and the numeric role; e.g. phone "M13800" with role 2 gives userid "13800" and
        // role:2.
        String tbBiz = "{shopcode:\"" + currentShop.getShopId() + "\",userid:\"" + mSp.getString("login_phone", "").replace("M", "").replace("m", "") + "\",role:" + roleId + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(appSortSubscriber, this, true), "ShopApp.Service.GetAppSortV2", tbBiz, AppIconSortBean.class);

    }

    private void initView() {



        appSortSubscriber = new SubscriberOnNextListener<AppIconSortBean>() {
            @Override
            public void onNext(AppIconSortBean appIconSortBean) {

                Gson gson = new Gson();
                if (null != appIconSortBean) {
                    //指定用户增加销售查询
                    List<AppIconSortBean.ResultBean> result = appIconSortBean.getResult();
                    // Only when the result has at least one group and the login phone, upper-cased
                    // with 'M' removed, is in IndexFragment.mUserIds is an extra sales-query entry
                    // added.
                    if (result != null && !result.isEmpty() && IndexFragment.mUserIds.contains(mSp.getString("login_phone", "").toUpperCase().replace("M", ""))) {
                        AppIconSortBean.ResultBean.AppInfoListBean appInfoListBean = new AppIconSortBean.ResultBean.AppInfoListBean();
                        appInfoListBean.setAccountGroup(222);
                        appInfoListBean.setAppName("销售查询");
                        appInfoListBean.setIconUrl("https://shopapp2.shop.example/shop/upload/Apply/xiaoshouchaxun.20160728102647.png");
                        appInfoListBean.setId(13);
                        appInfoListBean.setIsCustomerDel(0);
                        appInfoListBean.setLink("http://www.shop.example:8686/web/report/dailysale.html?mdcode=ShopId");
                        appInfoListBean.setRoles("0;1;2");
                        appInfoListBean.setSort(1);
                        appInfoListBean.setStatus(1);
                        appInfoListBean.setTypeGroupName("常用功能");
                        appInfoListBean.setTypeGroupSort(2);

                        // The entry goes to the front of the first group whose name equals its
                        // type group name; if none matches, it goes to the front of the first
                        // group, which the non-empty check above guarantees.
                        boolean addedToGroup = false;
                        for (AppIconSortBean.ResultBean resultBean : result) {
                            if (TextUtils.equals(resultBean.getGroupName(), appInfoListBean.getTypeGroupName())) {
                                resultBean.getAppInfoList().add(0, appInfoListBean);
                                addedToGroup = true;
                                break;
                            }
                        }
                        if (!addedToGroup) {
                            AppIconSortBean.ResultBean resultBean = result.get(0);
                            resultBean.getAppInfoList().add(0, appInfoListBean);
                        }
                    }

                    // 首次使用时默认取前8个应用
                    if (mSharedPreferences.getString(myAppSort, null) == null) {
                        // The outer loop keeps going after eight apps, but each later inner loop
                        // breaks at once, so only the first eight apps in group order are kept, or
                        // all of them if there are fewer. E.g. groups of 5 and 6 apps give all 5
                        // from the first and 3 from the second.
                        for (int i = 0; i < result.size(); i++) {
                            for (int j = 0; j < result.get(i).getAppInfoList().size(); j++) {
                                if (spAppSort.size() == 8) {
                                    break;
                                }
                                spAppSort.add(result.get(i).getAppInfoList().get(j));
                            }
                        }


                        // Stored so that later visits skip this seeding and read the saved order.
                        mEdit.putString(myAppSort, gson.toJson(spAppSort));
                        mEdit.commit();
                    }

                    // Read back from the stored JSON rather than taken from spAppSort, so the grid
                    // always starts from the stored order, whether it was just seeded or saved
                    // earlier.
                    mySpAppSort = gson.fromJson(mSharedPreferences.getString(myAppSort, null),//"AppSort"
                            new TypeToken<List<AppIconSortBean.ResultBean.AppInfoListBean>>() {
                            }.getType());
                    mSortIconAdapter = new SortIconAdapter(ComponentsSort.this, mySpAppSort,0);//已添加
                    mMyAppSort.setAdapter(mSortIconAdapter);
                    // Drag callbacks act on mSortIconAdapter, and this activity is told through
                    // onFinishDrag.
                    itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(mSortIconAdapter).
                            setOnDragListener(ComponentsSort.this));
                    itemTouchHelper.attachToRecyclerView(mMyAppSort);

                    // Receives the chosen list and the grid adapter as well as all groups.
                    adapter = new NewSortIconAdapter(ComponentsSort.this, result,0,mySpAppSort,mSortIconAdapter);//未添加
                    mComponents.setAdapter(adapter);

                }
            }

            // Errors are ignored, which leaves mySpAppSort null, so the save button then shows the
            // network error toast and closes the screen.
            @Override
            public void onError(String code, String msg) {
            }
        };

        mComponents.setLayoutManager(new LinearLayoutManager(ComponentsSort.this));
        mMyAppSort.setLayoutManager(new GridLayoutManager(ComponentsSort.this, 4));


        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        saveView = (TextView) findViewById(R.id.toolbar_save);
        saveView.setVisibility(View.VISIBLE);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // Null means no response has been handled yet, so nothing is saved and the screen
                // closes.
                if (null != mySpAppSort) {
                    mEdit.putString(myAppSort, gson.toJson(mySpAppSort));
                    mEdit.commit();
                    Toast.makeText(ComponentsSort.this, "保存成功", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(ComponentsSort.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
        titleView.setText("编辑应用");

        //将toolbar设为ActionBar
        setSupportActionBar(toolbar);

        //不显示默认标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.backpre);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 长按拖动排序，点击移除
        mMyAppSort.addOnItemTouchListener(new OnRecyclerItemClickListener(mMyAppSort) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Starts a manual drag of the pressed cell and vibrates for 100 ms as feedback.
                itemTouchHelper.startDrag(vh);
                vibrator.vibrate(100);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Removes the tapped app from the shared list at its adapter position; both
                // adapters are refreshed because both were given that list.
                mySpAppSort.remove(vh.getAdapterPosition());
                mSortIconAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });


        // These are set at the end of initView, which still comes before the request is sent in
        // onCreate, so the response handler always finds them ready.
        mSharedPreferences = getSharedPreferences("myAppSort", Context.MODE_PRIVATE);
        mEdit = mSharedPreferences.edit();

        spAppSort = new ArrayList<>();

    }

    /**
     * Nothing happens here when a drag ends.
     */
    @Override
    public void onFinishDrag() {
    }


}
