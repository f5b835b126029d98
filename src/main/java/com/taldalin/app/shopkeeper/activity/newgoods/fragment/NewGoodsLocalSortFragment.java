/*
 * Fragment that lists new products in local sort order (sort 1 in the NewProductSortOrder
 * request). It displays the rows through LocalAndAreaAdapter and then merges BaoHuoNum values from
 * one BatchQuery_ShopCartNumber call into those row beans. It listens on EventBus: a SortPosBean
 * with pos 0 reloads the list, and a FuckNumberBean patches the row at the index saved under
 * "clickl". Loading starts from initView, which the base class runs from onActivityCreated once
 * Butter Knife has bound packageBaohuoBackLv.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.newgoods.adapter.LocalAndAreaAdapter;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.FuckNumberBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.LocalAndAreaBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.SortPosBean;
import com.taldalin.app.shopkeeper.bean.BatchQuery_ShopCartNumberBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewGoodsLocalSortFragment extends BaseNewGoodsSortFragment implements AdapterView.OnItemClickListener {


    @Bind(R.id.package_baohuo_back_lv)
    ListView packageBaohuoBackLv;
    @Bind(R.id.textView_daily_specials_baohuo)
    TextView textViewDailySpecialsBaohuo;
    private LocalAndAreaAdapter mAdapter;
    /**
     * Holds the rows of the latest successful list response. The merge callback and the
     * FuckNumberBean handler update its elements in place and then notify the adapter.
     */
    private List<LocalAndAreaBean.DataBean.ResultBean.MainBean> mData = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // The adapter receives the shop, company and user values loaded in onAttach. It is stored
        // in mAdapter before the request starts because both response callbacks call it.
        packageBaohuoBackLv.setAdapter(mAdapter = new LocalAndAreaAdapter(getActivity(), mShopCode, mCompanyCode, mUserId));
        netWorkData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localsort;
    }

    /**
     * flag goes to ProgressSubscriber unchanged. Both callers here pass true, while the quantity
     * query uses false.
     */
    private void netWorkData(boolean flag) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<LocalAndAreaBean>() {
            @Override
            public void onNext(LocalAndAreaBean localAndAreaBean) {
                // Converts a null response into an APIException with a retry message, and a
                // missing main list into one saying there is no data.
                if (localAndAreaBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                LocalAndAreaBean.DataBean data = localAndAreaBean.getData();
                mData = data.getResult().getMain();
                if (mData == null) {
                    throw new APIException("", "暂无数据");
                }
                // Rows are shown at once with whatever BaoHuoNum they carry. Quantities are filled
                // in when getBaohuoNum's response arrives.
                mAdapter.setData(mData);
                if (!mData.isEmpty()) {
                    String[] Gdcodes = new String[mData.size()];
                    Log.d("netWorkData", "Gdcodes length: " + Gdcodes.length);
                    for (int i = 0; i < mData.size(); i++) {
                        // Codes are trimmed and wrapped as \"code\" because the array is later
                        // written inside a quoted JSON string. For example, "B2 " becomes \"B2\".
                        Gdcodes[i] = "\\\"" + mData.get(i).getCODE().trim() + "\\\"";
                    }
                    getBaohuoNum(Gdcodes);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        // sort 1 asks for the local ordering, and the area fragment sends 2. The codes are
        // inserted as raw text with no escaping.
        String tbBiz = "{\"jsonRequest\": {" +
                "\"shopCode\": \"" + mShopCode + "\"," +
                "\"companyCode\": \"" + mCompanyCode + "\"," +
                "\"sort\": 1" +
                "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), flag), "HDStoreApp.Service.NewProductSortOrder", tbBiz, LocalAndAreaBean.class);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates fragment_localsort, then Butter Knife fills the @Bind fields
        // from that root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance and unregistered in onDestroy, which keeps the two
        // calls balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, packageBaohuoBackLv and textViewDailySpecialsBaohuo are null.
        ButterKnife.unbind(this);
    }

    /**
     * Main-thread EventBus handler. pos 0 reloads this local list, and other positions are left to
     * the area fragment.
     */
    public void onEventMainThread(SortPosBean bean) {
        if (bean != null) {
            if (bean.getPos() == 0) {//刷新本地
                Log.d("lcx", "onEventMainThread:>>>>>>>>>>>>>>>>>>1111111111111 ");
                netWorkData(true);
            }
        }
    }

    private void getBaohuoNum(String[] gids) {
        // No codes means no quantity request.
        if (gids.length == 0) {
            return;
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<BatchQuery_ShopCartNumberBean>() {
            @Override
            public void onNext(BatchQuery_ShopCartNumberBean shortTipRecordBean) {
                if (!shortTipRecordBean.isIsError()) {
                    List<BatchQuery_ShopCartNumberBean.DataBean.RowsBean> rows = shortTipRecordBean.getData().getRows();
                    // For each row, the first response entry whose product code equals the trimmed
                    // row code supplies BaoHuoNum, and the inner loop stops there.
                    // notifyDataSetChanged runs after every match.
                    for (LocalAndAreaBean.DataBean.ResultBean.MainBean mainBean : mData) {
                        for (BatchQuery_ShopCartNumberBean.DataBean.RowsBean rowsBean : rows) {
                            Log.d("lcx", "code1: " + mainBean.getCODE().trim() + "\r\n code2: " + rowsBean.getProductCode());
                            if (mainBean.getCODE().trim().equals(rowsBean.getProductCode())) {
                                int baoHuoNum = rowsBean.getBaoHuoNum();
                                Log.d("lcx", "num: " + baoHuoNum);
                                try {
                                    mainBean.setBaoHuoNum(baoHuoNum);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    break;
                                }

                            }
                        }
                    }
                }
            }

            // Errors from the quantity query are dropped without feedback, leaving current values
            // in place.
            @Override
            public void onError(String code, String message) {

            }
        };
        // Builds {"": "<escaped JSON>"} where the inner object holds CompanyCode, ShopCode and
        // GoodList. GoodList comes from Arrays.toString, so two codes give [\"A1\", \"B2\"] with a
        // comma and space between them.
        String tbBiz = "{\"\":" + "\"{" +
                "\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"," +
                "\\\"ShopCode\\\":\\\"" + mShopCode + "\\\"," +
                "\\\"GoodList\\\":" + Arrays.toString(gids) +
                "}\"" + "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, getActivity(), false), "HDStoreApp.Service.BatchQuery_ShopCartNumber", tbBiz, BatchQuery_ShopCartNumberBean.class);

    }

    public void onEventMainThread(FuckNumberBean bean) {
        // The saved row index is text read through SpUtils, defaulting to "" when nothing is
        // stored.
        String posString = SpUtils.getString(getActivity(), "clickl", "");
        if (bean != null) {
            if (posString != null && posString.length() > 0) {
                // Throws NumberFormatException when the saved text is not an integer.
                int pos = Integer.parseInt(posString);
                // Applies the update only when the saved index is inside the current list and that
                // row's trimmed code matches the event's product. For example, index 5 on a
                // three-row list is ignored.
                if (pos >= 0 && pos < mData.size() && mData.get(pos).getCODE().trim().equals(bean.getProductCode())) {
                    // The quantity arrives as a string and is parsed with Integer.valueOf before
                    // being stored on the row.
                    mData.get(pos).setBaoHuoNum(Integer.valueOf(bean.getBaoHuoNumber()));
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
