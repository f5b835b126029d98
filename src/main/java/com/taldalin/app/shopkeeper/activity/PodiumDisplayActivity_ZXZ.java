/*
 * Shows the shop's display-stand records page by page, lets the user filter, pull to refresh, load
 * more and sort them, and registers a new photo for a chosen record. netWorkData loads a page into
 * mData, then calls getPlanProductDT to mark the rows the plan service knows about. An
 * EventBusDTUploadImg event stores the chosen record, gets a location and opens the camera.
 * onActivityResult shrinks the picture, the path-based DTUploadImg sends the file, and the
 * boolean-based DTUploadImg registers the returned picture and reloads page 1. PageIndex, mData,
 * the filter fields and the current-record fields are shared between these steps.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.company.sdk.util.GsonUtil;
import com.is.activity.ImageSelectorActivity2;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PodiumDisplayAdapter_ZXZ;
import com.taldalin.app.shopkeeper.bean.DTUploadImg;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDuiTouimplementNew;
import com.taldalin.app.shopkeeper.bean.GetNoUploadDT;
import com.taldalin.app.shopkeeper.bean.PlanProductDTBean;
import com.taldalin.app.shopkeeper.bean.UploadImage;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.FileUtil;
import com.taldalin.app.shopkeeper.utils.ImgCompressor;
import com.taldalin.app.shopkeeper.utils.LocationUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.PodiumDisplayDialog;
import com.taldalin.app.shopkeeper.widget.PodiumDisplayShaiXuanDialog_ZXZ;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 堆头陈列
 */

public class PodiumDisplayActivity_ZXZ extends BaseActivity implements View.OnClickListener {
    //----------------------------------------------Field---------------------------------------------------------------
    //pageIndex
    private int PageIndex = 1;
    //pageSize
    private int PageSize = 100;
    //全局数据源
    private List<GetDuiTouimplementNew.ResultBean> mData;
    //主数据源适配器
    private PodiumDisplayAdapter_ZXZ mAdapter;
    //进度对话框
    private ProgressDialog mProgressDialog;

    //筛选参数（堆头名称）
    private String mDTname = "";
    //筛选参数（拍照日期，结束）
    private String mIMGendTime = "";
    //筛选参数
    private String mCLBegTime = "";
    //筛选参数（拍照日期，开始）
    private String mIMGbegTime = "";
    //筛选参数
    private String mCLTEndTime = "";
    //筛选参数
    private String mCLEBegTime = "";
    //筛选参数
    private String mCLendTime = "";
    //筛选参数（关键堆头）
    private Integer mIsKeyDisplays = null;

    //当前编辑dt月份
    private String mDTmonth;
    //当前编辑dt编号
    private String mDTnumber;
    //当前编辑dt ID
    private int mID;
    //当前编辑dt 检查图片ID
    private int mCheckPicId;

    //登记对话框
    private PodiumDisplayDialog mPodiumDisplayDialog;
    //筛选对话框
    private PodiumDisplayShaiXuanDialog_ZXZ mShaiXuanDialog;

    //----------------------------------------------View---------------------------------------------------------------
    //返回键
    @Bind(R.id.find_back_podium_display_zxz)
    FrameLayout mFindBack;
    //门店编号
    @Bind(R.id.tv_menDian_podium_display_zxz)
    TextView mTvMenDian;
    //提示信息
    @Bind(R.id.tv_hint_podium_display_zxz)
    TextView mTvHint;
    //主列表
    @Bind(R.id.lv_podium_display_zxz)
    ListView mLvPodiumDisplay;
    //刷新布局
    @Bind(R.id.refreshLayout_podium_display_zxz)
    TwinklingRefreshLayout mRefreshLayout;
    //没有数据时
    @Bind(R.id.textView_error)
    TextView mTvError;
    //筛选按钮
    @Bind(R.id.tv_shaiXuan_podium_display_zxz)
    TextView mTvShaiXuan;
    //温馨提示
    @Bind(R.id.tv_warmHint_podium_display_zxz)
    TextView mTvWarmHint;
    //登记布局
    @Bind(R.id.ll_register_podium_display_zxz)
    LinearLayout mLlRegister;
    //----------------------------------------------lifeCircle----------------------------------------------------------
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podium_display_zxz);

        // Paired with the unregister in onDestroy; while registered, EventBus delivers
        // EventBusDTUploadImg posts to onEventMainThread.
        EventBus.getDefault().register(this);
        // Binding has to come before initData and initListener, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);

        // initData creates mAdapter, which the dialog callbacks built in initListener later call.
        initData();
        initListener();

        //记录操作  堆头陈列(执行中)
        AddUserOpLogUtil.addUserOpLog(PodiumDisplayActivity_ZXZ.this, "堆头陈列(执行中)");
    }

    //----------------------------------------------Listener------------------------------------------------------------
    private void initListener() {
        //返回键
        mFindBack.setOnClickListener(this);

        //提示信息
        mTvHint.setOnClickListener(this);

        //筛选按钮
        mTvShaiXuan.setOnClickListener(this);

        //温馨提示
        mTvWarmHint.setOnClickListener(this);

        //登记布局
        mLlRegister.setOnClickListener(this);

        //筛选对话框
        mShaiXuanDialog = new PodiumDisplayShaiXuanDialog_ZXZ(this, new PodiumDisplayShaiXuanDialog_ZXZ.PodiumDisplayZXZInteface() {
            @Override
            public void setSure(String DTname, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime, String IMGbegTime, String IMGendTime, Integer isKeyDisplays) {
                // These values stay in the fields and are sent by every later netWorkData call, so
                // pull-to-refresh and load-more keep the chosen filter.
                mDTname = DTname;
                mCLBegTime = CLBegTime;
                mCLendTime = CLendTime;
                mCLEBegTime = CLEBegTime;
                mCLTEndTime = CLTEndTime;
                mIMGbegTime = IMGbegTime;
                mIMGendTime = IMGendTime;
                mIsKeyDisplays = isKeyDisplays;
                // Clearing the adapter and resetting PageIndex to 1 makes the response replace
                // mData instead of appending to it.
                mAdapter.setData(null, mStoreCode);
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        });

        //登记对话框
        mPodiumDisplayDialog = new PodiumDisplayDialog(this, new PodiumDisplayDialog.PodiumDisplayOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                mPodiumDisplayDialog.dismiss();
                // Tags 0 and 2 open another activity and close this one; tag 1 reloads the first
                // page without a progress dialog; any other tag only closes the dialog.
                switch (tag) {
                    case 0:
                        startActivity(new Intent(PodiumDisplayActivity_ZXZ.this, PodiumDisplayActivity_BM.class));
                        finish();
                        break;
                    case 1:
                        PageIndex = 1;
                        netWorkData(false);
                        break;
                    case 2:
                        startActivity(new Intent(PodiumDisplayActivity_ZXZ.this, PodiumDisplayActivity_Record.class));
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }
    //----------------------------------------------initData------------------------------------------------------------
    private void initData() {
        // The same dialog is handed to the adapter and is reused for the compress, locate and
        // upload messages below.
        mProgressDialog = new ProgressDialog(this);
        //设置门店编号
        mTvMenDian.setText(mStoreCode);
        //设置适配器
        mLvPodiumDisplay.setAdapter(mAdapter = new PodiumDisplayAdapter_ZXZ(this, mProgressDialog));
        //设置上传情况提示
        String number = mSharedPreferences.getString("NoUploadDTNumber", "");
        // The count is the one getNoUploadDT last stored under NoUploadDTNumber. Until one is
        // stored, the empty default leaves no number in the text.
        mTvHint.setText("您有" + number + "个堆头图片未上传");

        //获取网络数据
        PageIndex = 1;
        // The first load shows the progress dialog; refreshes and load-more pass false.
        netWorkData(true);
        //初始化刷新
        initRefresh();
    }

    //----------------------------------------------netWorkData---------------------------------------------------------
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<GetDuiTouimplementNew> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouimplementNew>() {
            @Override
            public void onNext(GetDuiTouimplementNew bean) {
                // A null body, a code other than "0" and a null result list are all thrown as
                // APIException instead of being shown here.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if (!"0".equals(bean.getCode())) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                } else {
                    List<GetDuiTouimplementNew.ResultBean> result = bean.getResult();
                    if (result == null) {
                        throw new APIException(bean.getCode(), bean.getMsg());
                    } else {
                        // Both animations are stopped because this handler serves the first load,
                        // pull-to-refresh and load-more alike.
                        mRefreshLayout.finishLoadmore();
                        mRefreshLayout.finishRefreshing();
                        // An empty first page swaps the list for the no-data text and leaves mData
                        // untouched.
                        if (PageIndex == 1 && result.size() == 0) {
                            //没有数据
                            mTvError.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mTvError.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            //有数据
                            if (PageIndex > 1) {
                                // Returning here skips PageIndex++, so the next load-more asks for
                                // the same page again.
                                if (result.size() == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                                    return;
                                }
                                mData.addAll(mData.size(), result);
                            } else {
                                // Page 1 takes the returned list object as mData; later pages are
                                // added onto it.
                                mData = result;
                            }
                            // Example: after a first page of 100 rows PageIndex becomes 2, and the
                            // next load-more requests page 2.
                            PageIndex++;
                            //向适配器交付数据
                            mAdapter.setData(mData, mStoreCode);
                            //记录当前页面dt编号
                            List<String> list = new ArrayList<>();
                            // Only this page's numbers are sent, each wrapped in double quotes so
                            // that getPlanProductDT can write the list as a JSON array.
                            for (GetDuiTouimplementNew.ResultBean datum : result) {
                                list.add("\"" + datum.getDTnumber() + "\"");
                            }
                            getPlanProductDT(false, list);
                        }
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                // Failures also stop both animations, and mData and PageIndex stay as they were.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // requestParams is serialized to a JSON string first and stored as the string value of the
        // requestParams key, so the body sent is JSON holding an encoded JSON string.
        Map<String, Object> map = new HashMap<>();

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("ShopCode", mStoreCode);
        requestParams.put("SortName", "ID");
        requestParams.put("SortOrder", "DESC");
        // PageIndex is read at send time; the response handler advances it only after a non-empty
        // page arrives.
        requestParams.put("PageIndex", PageIndex);
        requestParams.put("PageSize", PageSize);
        requestParams.put("Recommend", "");
        requestParams.put("DTname", mDTname);
        requestParams.put("CLBegTime", mCLBegTime);
        requestParams.put("CLendTime", mCLendTime);
        requestParams.put("CLEBegTime", mCLEBegTime);
        requestParams.put("CLTEndTime", mCLTEndTime);
        requestParams.put("IMGbegTime", mIMGbegTime);
        requestParams.put("IMGendTime", mIMGendTime);
        requestParams.put("PicSituation", "");
        requestParams.put("DTnumber", "");
        //版本号
        requestParams.put("Version", "1");
        //关键堆头，仅在已筛选时传递
        if (mIsKeyDisplays != null) {
            requestParams.put("IsKeyDisplays", mIsKeyDisplays);
        }

        map.put("requestParams", GsonUtil.getGsonInstance().toJson(requestParams));

        // isShowDialog is passed on to ProgressSubscriber, and the parsed GetDuiTouimplementNew
        // reaches onNext above.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetDuiTouimplementNew", GsonUtil.getGsonInstance().toJson(map), GetDuiTouimplementNew.class);
    }

    /**
     * 标记堆头是否是激生用品，并设置相关数值
     */
    private void getPlanProductDT(boolean isShowDialog, List<String> list) {
        SubscriberOnNextListener<PlanProductDTBean> subscriberOnNextListener = new SubscriberOnNextListener<PlanProductDTBean>() {
            @Override
            public void onNext(PlanProductDTBean bean) {
                // As in netWorkData, a null body or an error flag is thrown as APIException.
                if (bean == null) {
                    throw new APIException("", "获取失败,请稍后再试");
                } else if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                } else {
                    List<PlanProductDTBean.DataBean> data = bean.getData();

                    // Each returned entry is matched by number against the whole of mData, not
                    // only the page just loaded, so matching rows from earlier pages are updated
                    // too.
                    for (PlanProductDTBean.DataBean datum : data) {
                        for (GetDuiTouimplementNew.ResultBean resultBean : mData) {
                            if (datum.getDyNumber().equals(resultBean.getDTnumber())) {
                                resultBean.setJiShengYongPin(true);
                                resultBean.setMonthImportGood(datum.getMonthImportGood());
                                resultBean.setMonthExportGood(datum.getMonthExportGood());
                                resultBean.setMonthTarGet(datum.getMonthTarGet());
                            }
                        }
                    }
                }
                // Runs after the loops, so any flags or monthly values set above show up in the
                // list.
                mAdapter.notifyDataSetChanged();
            }

            // Failures are dropped without a message, and the list keeps the data netWorkData
            // delivered.
            @Override
            public void onError(String code, String message) {
            }
        };

        // Example: page numbers A1 and B2 give list.toString() as ["A1", "B2"], which makes
        // dtNumber a JSON array of two strings inside jsonRequest.
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtNumber\":" + list.toString() + "}}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.PlanProductDT", tbBiz, PlanProductDTBean.class);

    }


    //----------------------------------------------tool----------------------------------------------------------------
    private void sort() {
        // mData stays null until the first non-empty page arrives, so a tap before that does
        // nothing.
        if (mData == null) {
            return;
        }
        // Rows with a position picture whose custom picture is null or empty are ranked before
        // the other rows. This is reached by tapping the hint text.
        Collections.sort(mData, new Comparator<GetDuiTouimplementNew.ResultBean>() {
            @Override
            public int compare(GetDuiTouimplementNew.ResultBean lhs, GetDuiTouimplementNew.ResultBean rhs) {
                // Ranks are 0 or 1, so the difference is -1, 0 or 1. Collections.sort is stable,
                // so rows of equal rank keep their loaded order.
                return missingPicRank(lhs) - missingPicRank(rhs);
            }
        });
        // Sorting reorders mData in place, and notifying the adapter redraws the rows in the new
        // order.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 as soon as one position picture has a null or empty custom picture, otherwise 1; a
     * row with an empty picture list also gets 1. Example: custom pictures "a.jpg" and "" give 0.
     */
    private int missingPicRank(GetDuiTouimplementNew.ResultBean bean) {
        List<GetDuiTouimplementNew.ResultBean.PositionPicsBean> positionPics = bean.getPositionPics();
        for (GetDuiTouimplementNew.ResultBean.PositionPicsBean positionPic : positionPics) {
            String customPic = positionPic.getCustomPic();
            if (customPic == null || customPic.isEmpty()) {
                return 0;
            }
        }
        return 1;
    }

    //初始化刷新
    private void initRefresh() {
        // The Bezier header replaces the refresh layout's default pull-down header.
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //当前数据是整页时才可能有下一页
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    // The footer animation has to be ended by hand here, because no request is
                    // made to end it.
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Same reset as after filtering, but without the progress dialog.
                mAdapter.setData(null, mStoreCode);
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    //获取未上传图片堆头
    private void getNoUploadDT(boolean isShowDialog) {
        SubscriberOnNextListener<GetNoUploadDT> subscriberOnNextListener = new SubscriberOnNextListener<GetNoUploadDT>() {
            @Override
            public void onNext(GetNoUploadDT bean) {
                // Only a "0" code is acted on, and its msg field carries the count. Other codes
                // are ignored without a message.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else if ("0".equals(bean.getCode())) {
                    mTvHint.setText("您有" + bean.getMsg() + "个堆头图片未上传");
                    // The stored count is what initData shows the next time this screen opens.
                    mEdit.putString("NoUploadDTNumber", bean.getMsg()).commit();
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, code + "  " + message);
            }
        };

        // Unlike netWorkData, this body is built by string concatenation around the store code.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",Version:\"1\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.GetNoUploadDT", tbBiz, GetNoUploadDT.class);

    }

    //----------------------------------------------onClick-------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Each clickable view registered in initListener is dispatched by its id.
        switch (v.getId()) {
            case R.id.find_back_podium_display_zxz:
                //返回键
                finish();
                break;
            case R.id.tv_shaiXuan_podium_display_zxz:
                //筛选按钮
                mShaiXuanDialog.show();
                break;
            case R.id.tv_warmHint_podium_display_zxz:
                //跳转网页 温馨提示
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://shop.example/shop/web.html#/web/commontips?ModelName=DTmanage&ShopId=0198";

                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_register_podium_display_zxz:
                //登记布局
                mPodiumDisplayDialog.show();

                break;
            case R.id.tv_hint_podium_display_zxz:
                sort();
                break;
            default:
                break;
        }
    }

    //--------------------------------------------图片处理start--------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed to ImageSelectorActivity2.startCamera in
        // onEventMainThread.
        if (resultCode == RESULT_OK && requestCode == 100) {
            // A missing isDone extra counts as true.
            if (data.getBooleanExtra("isDone", true)) {
                Bundle bundle = data.getExtras();
                // shootAddr stays empty when the result has no extras. It is copied into a final
                // local so the compress listener can use it.
                String shootAddrTemp = "";
                if (bundle != null) {
                    shootAddrTemp = bundle.getString("shootAddr");
                }
                final String shootAddr = shootAddrTemp;
                Log.d("1111111111111", "onActivityResult: " + shootAddr);
                ArrayList<String> strings = data.getStringArrayListExtra("outputList");
                // Only the first output path is used.
                String path = strings.get(0);
                Log.d("1111111111111", "path: " + path);

                File file = new File(path);
                //图片小于512字节时不压缩，直接上传
                if (file.length() < 512 * 1) {
                    mProgressDialog.setMessage("图片上传中,请稍后...");
                    mProgressDialog.show();
                    DTUploadImg(path, shootAddr);
                } else {

                    //根据图片像素进行压缩
                    int width = 0;
                    int height = 0;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;

                    // 只获取bitmap宽高，不占用内存
                    BitmapFactory.decodeFile(path, options);
                    options.inJustDecodeBounds = false;
                    // The scale is chosen from the longer side: up to 1000 keeps the size,
                    // 1001-2000 halves it, 2001-3999 divides by 3, and 4000 or more divides by 4.
                    // Example: a 4000x3000 photo has inSize 4000 and is asked for 1000x750.
                    int inSize = options.outWidth > options.outHeight ? options.outWidth : options.outHeight;
                    if (inSize <= 1000) {
                        width = options.outWidth;
                        height = options.outHeight;
                    } else if (inSize > 1000 && inSize <= 2000) {

                        width = options.outWidth / 2;
                        height = options.outHeight / 2;
                    } else if (inSize > 2000 && inSize < 4000) {

                        width = options.outWidth / 3;
                        height = options.outHeight / 3;
                    } else if (inSize >= 4000) {

                        width = options.outWidth / 4;
                        height = options.outHeight / 4;
                    }

                    // The listener runs the upload only after compression ends, and compression
                    // starts when starCompress is called at the end of this chain.
                    ImgCompressor.getInstance(this).withListener(new ImgCompressor.CompressListener() {
                        @Override
                        public void onCompressStart() {
                            mProgressDialog.setMessage("图片压缩中,请稍后...");
                            mProgressDialog.show();
                        }

                        @Override
                        public void onCompressEnd(ImgCompressor.CompressResult imageOutPath) {
                            // Status 0 sends the compressed file at getOutPath; any other status
                            // closes the dialog and stops.
                            if (imageOutPath.getStatus() == 0) {
                                File file = new File(imageOutPath.getOutPath());
                                long length = file.length();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;

                                // 只获取bitmap宽高，不占用内存
                                BitmapFactory.decodeFile(imageOutPath.getOutPath(), options);
                                options.inJustDecodeBounds = false;
                                // The dialog stays open with a new message, and both upload
                                // callbacks dismiss it.
                                mProgressDialog.setMessage("图片上传中,请稍后...");
                                DTUploadImg(imageOutPath.getOutPath(), shootAddr);
                            } else {
                                mProgressDialog.dismiss();
                                ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, "图片压缩失败");
                            }
                        }

                    }).starCompress(path, width, height, 512);
                }
            }
        }
    }

    /**
     * Sends the picture as a multipart request with three parts: the file under the name image, a
     * fixed text value, and a prefix string built from the current record.
     */
    private void DTUploadImg(String path, String shootAddr) {
        //记录操作  上传堆头图片
        AddUserOpLogUtil.addUserOpLog(PodiumDisplayActivity_ZXZ.this, "上传堆头图片");

        final File file = new File(path);
        RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //图片文件参数
        MultipartBody.Part photo = MultipartBody.Part.createFormData("image", file.getName(), fbody);
        //其他文本参数
        RequestBody DTImage = RequestBody.create(MediaType.parse("multipart/form-data"), "DTImage_New_SY");
        // Example: store S1, mID 7, phone P, number D9 and address X give DTImage_S1_7_P_D9_X. mID
        // and mDTnumber come from the last onEventMainThread call.
        String prefixStr = "DTImage_" + mStoreCode + "_" + mID + "_" + mPhone + "_" + mDTnumber + "_" + shootAddr;
        AddUserOpLogUtil.addUserOpLog(PodiumDisplayActivity_ZXZ.this, "堆头陈列(执行中)：" + prefixStr);
        Log.d("1111111111111", "DTUploadImg: " + prefixStr);

        RequestBody prefix = RequestBody.create(MediaType.parse("multipart/form-data"), prefixStr);

        // The Retrofit call runs asynchronously. On Android its callbacks return on the main
        // thread, which is where the dialog and toasts are touched.
        Call<UploadImage> call = retrofitUtil.apiService.getDTImageHttpResult(DTImage, prefix, photo);
        Callback<UploadImage> callback = new Callback<UploadImage>() {
            @Override
            public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                UploadImage uploadImage = response.body();

                mProgressDialog.dismiss();

                // Success needs a body, code "0" and a non-empty result, and that result is passed
                // as picSituation to the registering overload.
                if (uploadImage != null && "0".equals(uploadImage.getCode()) && !"".equals(uploadImage.getResult())) {
                    //上传成功
                    DTUploadImg(false, uploadImage.getResult());
                } else {
                    // A null body or an empty msg falls back to the generic failure toast.
                    String msg = uploadImage == null ? "" : uploadImage.getMsg();
                    if ("".equals(msg)) {
                        ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, "图片上传失败,请稍候再试");
                    } else {
                        ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, msg);
                    }
                }
                // The local file is handed to FileUtil.deleteDir after every response, and
                // onFailure does the same.
                FileUtil.deleteDir(file);
            }

            @Override
            public void onFailure(Call<UploadImage> call, Throwable t) {
                mProgressDialog.dismiss();
                FileUtil.deleteDir(file);
                ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, "图片上传失败,请稍候再试");
            }
        };

        call.enqueue(callback);
    }

    /**
     * A "showIMG" event only shows a waiting dialog; any other event names a record to photograph.
     */
    public void onEventMainThread(EventBusDTUploadImg result) {
        Log.d("1111111111111", "onEventMainThread: ");
        if (result != null) {
            Log.d("netWorkData", result.getdTnumber());
            if ("showIMG".equals(result.getdTnumber())) {
                mProgressDialog.setMessage("正在打开图片,请稍候...");
                mProgressDialog.show();
            } else {
                // These fields must hold the chosen record before the camera returns, because both
                // DTUploadImg overloads read them.
                mDTmonth = result.getdTmonth();
                mDTnumber = result.getdTnumber();
                mID = result.getID();
                mCheckPicId = result.getCheckPicId();

                mProgressDialog.setMessage("正在定位，请稍候...");
                mProgressDialog.show();
                LocationUtil.getLocation(getApplicationContext(), new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        mProgressDialog.dismiss();
                        // An AMap error code of 0 means the fix succeeded. The address is put in
                        // the bundle given to the camera screen, and onActivityResult reads
                        // shootAddr from the result extras.
                        if (location != null && location.getErrorCode() == 0) {
                            String shootAddr = location.getAddress();
                            Bundle bundle = new Bundle();
                            bundle.putString("shootAddr", shootAddr);
                            // Request code 100 is the one onActivityResult checks.
                            ImageSelectorActivity2.startCamera(PodiumDisplayActivity_ZXZ.this, true, 100, false, false, bundle);
                        } else {
                            String sb = "定位失败";
                            if (location != null) {
                                // On failure, the toast adds code, info and detail when a location
                                // object exists.
                                sb += "，" + location.getErrorCode() + "，" + location.getErrorInfo() + "，" + location.getLocationDetail();
                            }
                            ToastUtil.showToast(getApplicationContext(), sb);
                        }
                    }
                });

            }
        }
    }

    /**
     * Registers an uploaded picture against the current record, then reloads page 1 and the
     * not-uploaded count on success.
     */
    private void DTUploadImg(boolean isShowDialog, String picSituation) {
        SubscriberOnNextListener<DTUploadImg> subscriberOnNextListener = new SubscriberOnNextListener<DTUploadImg>() {
            @Override
            public void onNext(DTUploadImg bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    mProgressDialog.dismiss();
                    ToastUtil.showToast_LONG(PodiumDisplayActivity_ZXZ.this, bean.getMsg());
                    // The server's msg is shown either way; only code "0" triggers the reload, the
                    // count refresh and the task log.
                    if ("0".equals(bean.getCode())) {
                        mAdapter.setData(null, mStoreCode);
                        PageIndex = 1;
                        netWorkData(true);
                        getNoUploadDT(false);
                        //记录操作  堆头陈列  成功完成功能
                        taskInput_AddLog("MB0010", 1);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                mProgressDialog.dismiss();
                ToastUtil.showToast(PodiumDisplayActivity_ZXZ.this, code + "  " + message);
            }
        };

        // usID is filled with the store code, the record fields come from the last
        // onEventMainThread event, and picSituation is the result string from the file upload.
        String tbBiz = "{\"shopCode\":\"" + mStoreCode + "\",\"dTnumber\":\"" + mDTnumber + "\",\"usID\":\""
                + mStoreCode + "\",\"dTmonth\":\"" + mDTmonth + "\",\"picSituation\":\""
                + picSituation + "\",\"checkPicId\":\"" + mCheckPicId + "\",\"Version\":\"1\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),
                "ShopApp.Service.DTUploadImgV2", tbBiz, DTUploadImg.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
