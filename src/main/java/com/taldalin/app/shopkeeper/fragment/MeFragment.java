/*
 * Builds the shop owner's "Me" screen: a lazily loaded fragment that fetches the current shop's
 * profile, a server-supplied list of H5 settings pages and the shop's points balance, and shows
 * them in its views. The views are looked up once in initView, and the first visible load then
 * fires the three requests in initInfo, whose callbacks write straight into those views. Outside
 * code can clear the screen with reSet, refresh the open/closed label through upDateTakeOut, and
 * push a picked image to the server as the new avatar with upLoadAvatar. The H5 list is held in
 * one list that the inner adapter reads directly.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.SettingInfoActivity;
import com.taldalin.app.shopkeeper.activity.WaimaiActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.bean.GetStoreCurrScore;
import com.taldalin.app.shopkeeper.entity.H5SettingUrl;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.ShopInfo2;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.CircleImageView;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.utils.Utils;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;
import com.obveria.o2omerchant.application.O2oApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

/**
 * Kept as a single shared instance through getInstance, although the public constructor still
 * allows other instances.
 */
public class MeFragment extends BaseFragment {

    public WebView mWebView;
    /**
     * Set to 1 or 0 by the take-out switch's click handler, matching the switch's checked state
     * after the tap.
     */
    private int business_status;
    private ProgressDialog progressDialog;
    private static MeFragment instance = null;

    private static final int DECODE_FROM_IMAGE = 10002;

    private CircleImageView mAvatar;
    private TextView mShopName;
    private TextView mShopPoint;
    private TextView mWorkerCount;
    private TextView mBuusinessStuts;
    private TextView mBusinessTimes;
    private TextView mDistributionStuts;
    private ListView h5setting_listview;
    /**
     * Created once in initView and only cleared and refilled afterwards, so the adapter keeps
     * reading the same list object.
     */
    private List<H5SettingUrl> mH5SettingUrls;
    private TextView integral;
    private RelativeLayout rl_takeout_switch;
    private SwitchButton mStopTakeOutSwitchButton;
    private H5SettingListviewAdapter h5SettingListviewAdapter;
    private SharedPreferences sharedPreferences;
    private TextView titleView;
    private TextView shop_sell_info_text;
    private Toolbar toolbar;

    /**
     * Filled together by initShopInfo: status is the label for the current state and un_status the
     * label for the opposite one.
     */
    private String status;
    private String un_status;
    /**
     * Root view inflated in onCreateView; every findViewById in initView searches it, so it must
     * be set before initView runs.
     */
    private View container;


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Creates the instance on first call under a class-level lock and returns that same object on
     * later calls.
     */
    public static MeFragment getInstance() {
        if (instance == null) {
            synchronized (MeFragment.class) {
                if (instance == null) {
                    instance = new MeFragment();
                }
            }
        }
        return instance;
    }

    private LinearLayout llBusiness;

    public MeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root must be stored before initView, which looks up all child views through
        // this field.
        this.container = inflater.inflate(R.layout.me_fragment_layout, container, false);
        // Marks the views as ready, so the lazyLoad call below can pass its first check once the
        // fragment is also visible.
        isPrepared = true;
        initView();
        lazyLoad();

        //缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) this.container.getParent();
        // When the cached root still belongs to a previous parent, it is detached here before
        // being returned.
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;

    }

    @Override
    protected void lazyLoad() {
        // The load runs at most once per fragment: it needs inflated views and visibility, and
        // mHasLoadedOnce, set below, blocks every repeat.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;
    }


    private TextView mTitle;

    /**
     * Runs once per onCreateView and needs container set; it binds views, wires click handlers and
     * restores the switch state from the "mdj" preferences.
     */
    @Override
    protected void initView() {
        toolbar = (Toolbar) container.findViewById(R.id.toolbar);
        mTitle = (TextView) container.findViewById(R.id.toolbar_title);
        mAvatar = (CircleImageView) container.findViewById(R.id.me_avatar);
        mShopName = (TextView) container.findViewById(R.id.shop_name);
        mShopPoint = (TextView) container.findViewById(R.id.shop_points_content);

        mWorkerCount = (TextView) container.findViewById(R.id.worker_count_content);
        mBuusinessStuts = (TextView) container.findViewById(R.id.business_stuts);
        mBusinessTimes = (TextView) container.findViewById(R.id.business_times);
        mDistributionStuts = (TextView) container.findViewById(R.id.distribution_stuts);
        shop_sell_info_text = (TextView) container.findViewById(R.id.shop_sell_info_text);

        h5setting_listview = (ListView) container.findViewById(R.id.h5setting_listview);
        rl_takeout_switch = (RelativeLayout) container.findViewById(R.id.rl_takeout_switch);
        integral = (TextView) container.findViewById(R.id.integral_content);
        llBusiness = (LinearLayout) container.findViewById(R.id.ll_business);
        mH5SettingUrls = new ArrayList<>();
        h5SettingListviewAdapter = new H5SettingListviewAdapter();
        h5setting_listview.setAdapter(h5SettingListviewAdapter);


        // Toolbar title reads "Me".
        mTitle.setText("我的");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A stored job name equal to "投资者" (investor) hides the business section; any other value,
        // including the empty default, shows it.
        String workName = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE).getString("JobName", "");
        if (workName.equals("投资者")) {
            llBusiness.setVisibility(View.GONE);
        } else {
            llBusiness.setVisibility(View.VISIBLE);
        }

        rl_takeout_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WaimaiActivity.class);
                startActivity(intent);
            }
        });
        container.findViewById(R.id.fl_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**用户操作日志记录*/
                AddUserOpLogUtil.addUserOpLog(getContext(),"设置");

                Intent intent = new Intent(MainActivity.getInstance(), SettingInfoActivity.class);
                startActivity(intent);
            }
        });

        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mStopTakeOutSwitchButton = (SwitchButton) container.findViewById(R.id.business_status_btn);
        // The same "mdj" preferences file that JobName is read from; IsWaimaiMusic is stored here.
        sharedPreferences = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);

        mStopTakeOutSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read inside the click handler, so it already reflects the state
                // after the tap: checked stores true and status 1, unchecked stores false and
                // status 0.
                if (mStopTakeOutSwitchButton.isChecked()) {
                    sharedPreferences.edit().putBoolean("IsWaimaiMusic", true).apply();
                    business_status = 1;
                } else {
                    sharedPreferences.edit().putBoolean("IsWaimaiMusic", false).apply();
                    business_status = 0;
                }

            }
        });

        // With no stored value the default is true, so a first run shows the switch checked.
        if (sharedPreferences.getBoolean("IsWaimaiMusic", true)) {
            mStopTakeOutSwitchButton.setChecked(true);
        } else {
            mStopTakeOutSwitchButton.setChecked(false);
        }

    }

    /**
     * 获取门店基本信息
     */
    @Override
    public void initInfo() {
        // All three requests below use the shop selected in ShopManager; its shop id also serves
        // as the shopCode for the points query.
        ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        String shopId = shopInfo.getShopId();
        String userId = shopInfo.getUserId();
        // Loads the shop profile; the response is JSON whose "Result" string is parsed again as
        // ShopInfo2.
        ShopAction.getInstance().getShopInfo(getContext(), userId, shopId, new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {
                // Errors are shown only while the fragment is attached, because the toast needs a
                // valid context.
                if (MeFragment.this.isAdded()) {
                    ToastUtils.i(getContext(), error);
                }
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(), response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String result = obj.getString("Result");
                    LogUtils2.d(result);
                    final ShopInfo2 shopInfo2 = JsonManager.getInstance().getJson().fromJson(result, ShopInfo2.class);
                    loadAvatar(shopInfo2.getAvatarUrl());

                    String shopName = shopInfo2.getStoreName();
                    // Adds the "店" (shop) suffix only when it is missing, so it never appears
                    // twice; a null store name throws here and ends in the catch below.
                    if (!shopName.endsWith("店")) {
                        shopName = shopName + "店";
                    }
                    // The store code goes in front of the name; for example, code "A01" and name
                    // "Central" give "A01Central店".
                    String finalShopName = shopInfo2.getStoreCode() + shopName;
                    mShopName.setText(finalShopName);
                    mWorkerCount.setText(String.valueOf(shopInfo2.getEmployeeCnt()));
                    mBuusinessStuts.setText(shopInfo2.getBusinessStatus());
                    // Shown as begin time, a dash, then end time, for example "08:00-22:00".
                    mBusinessTimes.setText(shopInfo2.getBusinessBeginTime() + "-" + shopInfo2.getBusinessEndTime());
                    mDistributionStuts.setText(shopInfo2.getDistributeStatus());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or field error, including a missing "Result" key, takes the same
                    // path as a network failure and shows a data format error toast.
                    onFailure("数据格式错误");
                }

            }
        });

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        // Fetches the H5 settings menu; unlike the profile call, this response body is a JSON
        // array parsed directly into H5SettingUrl items.
        ShopAction.getInstance().getH5SettingUrl(getContext(), 1, new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    List<H5SettingUrl> h5SettingUrls = JsonManager.getInstance().getJson().fromJson(response, new TypeToken<List<H5SettingUrl>>() {
                    }.getType());
                    // A null or empty result leaves the current list and its rows unchanged, so an
                    // earlier menu stays on screen.
                    if (h5SettingUrls != null && h5SettingUrls.size() > 0) {
                        LogUtils2.d("h5SettingUrls=>" + h5SettingUrls.toString());
                        // Replaces the contents rather than the list object, because the adapter
                        // reads mH5SettingUrls directly.
                        mH5SettingUrls.clear();
                        mH5SettingUrls.addAll(h5SettingUrls);
                        h5SettingListviewAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure("数据格式错误");
                }
            }
        });

        //加载积分
        getIntegral(shopId);
    }


    /**
     * 获取积分
     */
    private void getIntegral(String shopId) {

        SubscriberOnNextListener<GetStoreCurrScore> getDataOnNextListener = new SubscriberOnNextListener<GetStoreCurrScore>() {
            @Override

            public void onNext(GetStoreCurrScore bean) {
                // Only a response with code "0" updates the points text; other codes are ignored
                // silently, while transport errors reach onError as a toast.
                if (bean != null && "0".equals(bean.getCode())) {
                    String integral_str = String.valueOf(bean.getResult());
                    integral.setText(integral_str);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }


        };


        //数据一级结构
        String tbBiz = "{shopCode:\"" + shopId + "\"}";
        // The payload is a JSON-style object that carries the shop id under shopCode and is sent
        // to the GetStoreCurrScore service through the shared Retrofit helper.
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        //数据二级结构
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(getDataOnNextListener, getActivity(), false), "ShopApp.Service.GetStoreCurrScore", tbBiz, GetStoreCurrScore.class);

    }


    /**
     * 获取店铺信息
     */
    private void getData() {
        // A stored shop id of 0 means no shop is saved, and then no request is sent.
        int shopId = O2oApplication.getO2oApplicationSPF().readShopId();
        if (shopId != 0) {
            AppAction.getInstance().getShopInfo(getActivity(), shopId, new HttpResponseHandler() {
                @Override
                public void onResponeseSucess(int statusCode, BaseJsonEntity responeString) {
                    // The parsed shop is cached in the application preferences, the take-out row
                    // is shown, and the open/closed label is refreshed.
                    ShopEntity shop = FastJsonUtils.parseObject(responeString.getObj(), ShopEntity.class);
                    O2oApplication.getO2oApplicationSPF().setShop(shop);
                    rl_takeout_switch.setVisibility(View.VISIBLE);
                    initShopInfo(shop);

                }

                @Override
                public void onResponeseFail(Throwable error, String responeString) {
                }
            });
        }
    }

    private void initShopInfo(ShopEntity shop) {

        // A business_status of 0 shows "打烊" (closed), with "营业中" (open) as the opposite label; any
        // other value swaps the two.
        if (shop.getBusiness_status() == 0) {
            status = "打烊";
            un_status = "营业中";
            shop_sell_info_text.setText(status);
        } else {
            status = "营业中";
            un_status = "打烊";
            shop_sell_info_text.setText(status);
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Expects an Intent carrying an "outputList" string array of image paths and uses only the
     * first path.
     */
    public void upLoadAvatar(Intent data) {
        ArrayList<String> imagesPath = data.getStringArrayListExtra("outputList");
        if (imagesPath.isEmpty()) return;
        String bitmapPath = imagesPath.get(0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size, without loading pixels, so the sample size
        // can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        // Integer division targets a height of about 400 px: a 1200 px image gives 3, and a 300 px
        // image gives 0, which the next line raises to 1.
        options.inSampleSize = options.outHeight / 400;
        if (options.inSampleSize <= 0) options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath, options);
        // The compressed bitmap bytes are Base64-encoded to an ASCII string so they can be sent as
        // a text field.
        byte[] byteAvatar = Utils.bmpToByteArray(bitmap, true);
        byte[] avatarData = Base64.encodeBase64(byteAvatar);
        String avatarStringData = new String(avatarData);
        ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        LogUtils2.d("shopInfo" + shopInfo.toString());
        // The user id must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException on anything else.
        int memberId = Integer.valueOf(shopInfo.getUserId());
        LogUtils2.d("memberId: " + memberId);

        LogUtils2.d("", true);
        // The dialog stays up for the whole request and is closed in onFinish.
        final ProgressDialog upLoadAvatarDialog = new ProgressDialog(getContext());
        upLoadAvatarDialog.setMessage(getString(R.string.uploading_avatar));
        upLoadAvatarDialog.show();
        ShopAction.getInstance().updateShopInfo(getContext(), shopInfo.getShopId(), memberId, avatarStringData, new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {
                if (MeFragment.this.isAdded()) {
                    ToastUtils.i(getContext(), error);
                }
            }

            @Override
            public void onResponse(String response) {
                // The success toast appears before the body is parsed, so it shows even when
                // parsing later fails.
                ToastUtils.i(getContext(), getString(R.string.uploading_avatar_success));
                try {
                    JSONObject obj = new JSONObject(response);
                    String result = obj.getString("Result");
                    final ShopInfo2 shopInfo2 = JsonManager.getInstance().getJson().fromJson(result, ShopInfo2.class);
                    // The avatar path is used only when the "Result" string parses to an object.
                    if (shopInfo2 != null) {
                        loadAvatar(shopInfo2.getAvatarUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure("数据格式错误");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissing here closes the dialog after a success and after a failure alike.
                upLoadAvatarDialog.dismiss();
            }
        });

    }

    private void loadAvatar(String adv_url) {
        // Empty values and the literal text "null" are both treated as missing, and no request is
        // made.
        if (adv_url != null && !adv_url.equals("") && !adv_url.equals("null")) {
            // Double slashes in the relative path are collapsed before it is joined to the
            // file-server base.
            String url = "http://images.example/MicroMallFileServer/" + adv_url.replace("//", "/");
            LogUtils2.d("url:" + url);
            // The response and any error are only written to the log; the avatar view is not
            // changed here.
            VolleyHttpUtil.getInstance().post(url, new VolleyHttpCallback(getContext()) {
                @Override
                public void onFailure(String error) {
                    LogUtils2.d(error);
                }

                @Override
                public void onResponse(String response) {
                    LogUtils2.d(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LogUtils2.d("onFinish()");
                }
            });
        }

    }

    /**
     * Puts the displayed shop values back to placeholders and empties the H5 menu, but leaves the
     * take-out label and switch as they are.
     */
    public void reSet() {
        mShopName.setText("");
        mWorkerCount.setText("0");
        mBuusinessStuts.setText("");
        // Placeholder in the same begin-end shape that initInfo writes.
        mBusinessTimes.setText("0-0");
        mDistributionStuts.setText("");
        mH5SettingUrls.clear();
        h5SettingListviewAdapter.notifyDataSetChanged();

        integral.setText("");
    }

    /**
     * Refreshes only the stored shop and the open/closed label through getData; the rest of the
     * screen is not reloaded.
     */
    public void upDateTakeOut() {
        getData();
    }

    /**
     * Reads mH5SettingUrls directly, so changes show only after notifyDataSetChanged.
     */
    private class H5SettingListviewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns the list size, or 0 when the list is null.
            return mH5SettingUrls == null ? 0 : (mH5SettingUrls.size() > 0 ? mH5SettingUrls.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on each call and fills it from the item at this position.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.h5setting_item, parent, false);
            TextView setting_item_name = (TextView) view.findViewById(R.id.setting_item_name);
            final H5SettingUrl h5SettingUrl = mH5SettingUrls.get(position);
            setting_item_name.setText(h5SettingUrl.getMenuName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the item's menu URL in WebViewActivity, passed under the "url" extra.
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", h5SettingUrl.getMenuUrl());
                    getContext().startActivity(intent);
                }
            });
            return view;
        }
    }
}
