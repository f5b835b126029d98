/*
 * Lets a store list the logistics box borrow and return bills and the difference bills, and act on
 * them. The four tab containers set ONCLICK_TAG, and netWorkData picks the request from it;
 * results go into mDataBox or the difference lists and are shown in one ListView through
 * mBoxAdapter or mChaYiAdapter. A tap on a row opens a dialog chosen by bill type and state. The
 * dialog callbacks send create, confirm or state-change requests through retrofitUtil and then
 * reload through netWorkData. Every request body is a JSON object whose jsonRequest value is
 * itself JSON text, built by string concatenation.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.is.activity.ImagePreviewActivity;
import com.is.model.Image;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.BorrowReturnBoxAdapter;
import com.taldalin.app.shopkeeper.adapter.BorrowReturnChaYiAdapter;
import com.taldalin.app.shopkeeper.bean.BillBorrowStateUpdateBean;
import com.taldalin.app.shopkeeper.bean.BillReturnStateUpdateBean;
import com.taldalin.app.shopkeeper.bean.BorrowReturnBoxOrdersBean;
import com.taldalin.app.shopkeeper.bean.BoxsBillBorrowAddBean;
import com.taldalin.app.shopkeeper.bean.BoxsBillDiffGetBean;
import com.taldalin.app.shopkeeper.bean.BoxsIsAddBean;
import com.taldalin.app.shopkeeper.bean.BoxsSurplusNumBean;
import com.taldalin.app.shopkeeper.bean.ConfrimBorrowBoxsbyStoreBean;
import com.taldalin.app.shopkeeper.bean.ConfrimReturnBoxsbyStoreBean;
import com.taldalin.app.shopkeeper.bean.ReturnBoxsTipsBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.BorrowBoxApplyDialog;
import com.taldalin.app.shopkeeper.widget.BorrowBoxConfirmDialog;
import com.taldalin.app.shopkeeper.widget.BorrowReturnBoxChaYiDialog;
import com.taldalin.app.shopkeeper.widget.ReturnBoxApplyDialog;
import com.taldalin.app.shopkeeper.widget.ReturnBoxConfirmDialog;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the four tab containers registered in initListener; the
 * back, borrow and status controls use their own anonymous listeners.
 */
public class BorrowReturnBoxActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab modes held in ONCLICK_TAG. They are the values that netWorkData, changeViewAndData and
     * onClick switch on, and they are passed to mBoxAdapter.setData along with the rows.
     */
    public static final int ALL = 0x00;
    public static final int JIE_KUANG = 0x01;
    public static final int HUANG_KUANG = 0x02;
    public static final int CHA_YI = 0x03;
    /**
     * Current tab. It starts as JIE_KUANG to match initView, which highlights the borrow tab.
     * Response handlers read it when the response arrives, not when the request was sent.
     */
    private int ONCLICK_TAG = JIE_KUANG;

    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.jieKuang_tag_name)
    TextView mJieKuangTagName;
    @Bind(R.id.jieKuang_tag)
    TextView mJieKuangTag;
    @Bind(R.id.jieKuang)
    LinearLayout mJieKuang;
    @Bind(R.id.huanKuang_tag_name)
    TextView mHuanKuangTagName;
    @Bind(R.id.huanKuang_tag)
    TextView mHuanKuangTag;
    @Bind(R.id.huanKuang)
    LinearLayout mHuanKuang;
    @Bind(R.id.chaYi_tag_name)
    TextView mChaYiTagName;
    @Bind(R.id.chaYi_tag)
    TextView mChaYiTag;
    @Bind(R.id.chaYi)
    LinearLayout mChaYi;
    @Bind(R.id.all_tag_name)
    TextView mAllTagName;
    @Bind(R.id.all_tag)
    TextView mAllTag;
    /**
     * This id comes from com.raldavik.sdgapi.R, not the app's R. onClick matches on the same class,
     * so both must change together.
     */
    @Bind(com.raldavik.sdgapi.R.id.all)
    LinearLayout mAll;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.error)
    TextView mError;
    @Bind(R.id.btn_borrowBox)
    TextView mBtnBorrowBox;
    @Bind(R.id.tv_Status)
    TextView mTvStatus;
    @Bind(R.id.LinearLayout_chaYi)
    LinearLayout mLinearLayoutChaYi;

    private BorrowBoxApplyDialog mBorrowBoxApplyDialog;    //申请借筐对话框
    private ReturnBoxApplyDialog mReturnBoxApplyDialog;    //申请还筐对话框
    private BorrowBoxConfirmDialog mBorrowBoxConfirmDialog;    //确认借筐对话框
    private ReturnBoxConfirmDialog mReturnBoxConfirmDialog;    //确认还筐对话框
    /**
     * Replaced by a new instance on every difference-detail lookup in
     * showBorrowReturnBoxChaYiDialog.
     */
    private BorrowReturnBoxChaYiDialog mBorrowReturnBoxChaYiDialog;

    private BorrowReturnBoxAdapter mBoxAdapter;

    private int mColor;    //没选中颜色
    private int mSelectColor;    //选中颜色
    /**
     * mSelectTagView and mSelectTagNameView hold the currently highlighted tab pair so setView can
     * un-highlight it. Both are set in initView before any tab click can reach setView.
     */
    private TextView mSelectTagView;    //被选中的view
    private TextView mSelectTagNameView;    //被选中的view

    /**
     * Names of the list interfaces. INTERFACE_JIEKUANG and INTERFACE_HUANKUANG also serve
     * single-bill detail lookups when an Id key is added to the request.
     */
    public static final String INTERFACE_JIEKUANG = "SmartStoreMP.Service.BoxsBillBorrowGet";
    public static final String INTERFACE_CHAYI = "SmartStoreMP.Service.BoxsBillDiffGet";
    public static final String INTERFACE_HUANKUANG = "SmartStoreMP.Service.BoxsBillReturnGet";
    /**
     * Rows for the all, borrow and return tabs. In ALL mode it first receives the return bills,
     * and the borrow bills are then appended to the same list. onClick, onRefresh and initData
     * clear it before a fresh fetch.
     */
    private List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> mDataBox;
    /**
     * Full, unfiltered difference list from the last successful fetch; the popup entry 全部 puts it
     * back into the adapter.
     */
    private List<BoxsBillDiffGetBean.ResultBean> mDataChaYi;

    /**
     * 差异单状态筛选弹窗
     */
    private PopupWindow mPopupWindow;
    /**
     * 差异单PopupWindow选择框的内容
     */
    private final String[] mStrings = new String[]{"全部", "借筐差异", "还筐差异", "超时还筐"};

    /**
     * setContentView must come before ButterKnife.bind, which finds the bound views in that
     * layout. initView, initData and initListener then run in that order: initListener sets a
     * listener on mChaYiAdapter, which initData creates, and initView sets the selected-tab fields
     * that setView needs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_return_box);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
        // Writes one operation-log entry each time the screen is created.
        AddUserOpLogUtil.addUserOpLog(this,"物流筐借还");
    }

    private void initView() {
        // Unselected and selected tab text colors; setView switches tab names between these two.
        mColor = Color.parseColor("#414141");
        mSelectColor = Color.parseColor("#0099FF");
        // Marks the borrow tab as selected, matching the JIE_KUANG default of ONCLICK_TAG.
        mJieKuangTag.setVisibility(View.VISIBLE);
        mSelectTagView = mJieKuangTag;
        mJieKuangTagName.setTextColor(mSelectColor);
        mSelectTagNameView = mJieKuangTagName;

        // The empty-state text and the difference filter bar stay hidden until a response or a
        // switch to the difference tab shows them.
        mError.setVisibility(View.GONE);
        mLinearLayoutChaYi.setVisibility(View.GONE);//差异状态框隐藏

        initRefresh();

        // setCompoundDrawables uses the drawable's own bounds, so the arrow gets an explicit
        // square of x20dp per side before it is placed to the right of the status text.
        Drawable drawable = getResources().getDrawable(R.drawable.daosanjiao);
        int padding = (int) getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, padding, padding);
        //设置状态
        mTvStatus.setCompoundDrawables(null, null, drawable, null);
    }

    private void initData() {
        /*初始化数据,默认是借筐,所以有借筐的申请和确认图标*/
        ONCLICK_TAG = JIE_KUANG;

        // Created here rather than later because initListener sets its item listener right after
        // initData returns.
        mChaYiAdapter = new BorrowReturnChaYiAdapter(this);
        mBoxAdapter = new BorrowReturnBoxAdapter(this, new BorrowReturnBoxAdapter.OnClickListener() {
            @Override
            public void onClickListener(BorrowReturnBoxOrdersBean.ResultBean.TableBean bean, int position) {
                // Rows are routed first by bill type and then by state code. Borrow bill: "1"
                // offers to cancel the application, "4" and "5" open the confirm-borrow dialog.
                // Return bill: "0" previews the attached images, "1" starts the return
                // application, "2" opens the confirm-return dialog. Every other state, and every
                // other type, does nothing.
                if (BILL_BORROW.equals(bean.getType())) {//借筐单
                    switch (bean.getState()) {
                        case "0":// 标识已关闭
                            break;
                        case "1":// 标识【申请借筐】
                            // Passes BILL_BORROW_UPDATX_BORROW_CANCEL, the state value "2"; the
                            // dialog only asks for confirmation before billBorrowStateUpdate sends
                            // it.
                            showCancelApplyDialog(BILL_BORROW_UPDATX_BORROW_CANCEL, bean.getId());
                            break;
                        case "2":// 标识提交申请,等待物流审核
                            break;
                        case "3":// 标识通过申请/驳回申请,等待物流确认
                            break;
                        case "4":// 标识物流确认,等待门店确认
                            // States 4 and 5 open the same dialog with getApplyBoxs and
                            // getWMSAuditBoxs; its submit goes to ConfrimBorrowBoxsbyStore.
                            showBorrowBoxConfirmDialog(bean.getId(), bean.getApplyBoxs(), bean.getWMSAuditBoxs());
                            break;
                        case "5":// 标识门店已确认
                            showBorrowBoxConfirmDialog(bean.getId(), bean.getApplyBoxs(), bean.getWMSAuditBoxs());
                            break;
                    }
                } else if (BILL_RETURN.equals(bean.getType())) {//还筐单
                    switch (bean.getState()) {
                        case "0":// 已关闭
                            // Collects up to three image links in a fixed order (borrow, return,
                            // owe), skipping null or empty ones. The title list is kept parallel
                            // to the URL list. Example: if only the return and owe images are set,
                            // the result is two URLs with the titles 还筐单 and 欠筐单.
                            List<String> urlList = new ArrayList<String>();
                            List<String> imageTitleList = new ArrayList<String>();
                            String imageBorrowBill = bean.getImageBorrowBill();
                            if (imageBorrowBill != null && !imageBorrowBill.isEmpty()) {
                                urlList.add(imageBorrowBill);
                                imageTitleList.add("借筐单");
                            }
                            String  imageReturnBill= bean.getImageReturnBill();
                            if (imageReturnBill != null && !imageReturnBill.isEmpty()) {
                                urlList.add(imageReturnBill);
                                imageTitleList.add("还筐单");
                            }
                            String  imageOweBill= bean.getImageOweBill();
                            if (imageOweBill != null && !imageOweBill.isEmpty()) {
                                urlList.add(imageOweBill);
                                imageTitleList.add("欠筐单");
                            }
                            // 判断链接是否为空
                            if (urlList.size() > 0) {
                                // The progress dialog is created once and reused. It cannot be
                                // cancelled with Back, so it stays up until downloadImage
                                // dismisses it on completion or failure.
                                if (mProgressDialog == null) {
                                    mProgressDialog = new ProgressDialog(BorrowReturnBoxActivity.this);
                                    mProgressDialog.setCancelable(false); // 设置是否可以通过点击Back键取消
                                    mProgressDialog.setMessage("正在打开图片,请稍候...");
                                }
                                if (!mProgressDialog.isShowing())
                                    mProgressDialog.show();
                                // images is shared across previews, so it is emptied before the
                                // chain starts at index 0; otherwise the previous bill's pictures
                                // would show again.
                                images.clear();//清除上次保存的数据
                                downloadImage(0, urlList, imageTitleList);
                            }
                            break;
                        case "1":// 首次申请还筐
                            // Opens step 1 of the two-step return application. Every "T" in
                            // getFreeUseDate is replaced with a space for display, and the call
                            // needs a non-null FreeUseDate.
                            showReturnBoxApplyDialog(bean.getId(),bean.getFreeUseDate().replace("T"," "),1);
                            break;
                        case "2":// 提交申请,等待物流审核
                            // The confirm dialog shows getActualBorrowBoxs and getCreateDate. Its
                            // submit goes to ConfrimReturnBoxsbyStore and its cancel goes to
                            // BillReturnStateUpdate.
                            showReturnBoxConfirmDialog(bean.getId(),bean.getActualBorrowBoxs(),bean.getCreateDate());
                            break;
                        case "3":// 通过申请/驳回,等待物流确认
                            break;
                        case "4":// 物流确认,等待门店确认
                            break;
                        case "5":// 门店确认
                            break;
                    }
                }
            }
        });


        // Drops any old rows, then loads the default borrow tab with a progress dialog.
        if (mDataBox != null)
            mDataBox.clear();
        netWorkData(true);

        // The borrow/return adapter comes first; onClick installs mChaYiAdapter only for the
        // difference tab.
        mListView.setAdapter(mBoxAdapter);

        // The return tip is requested only when the value stored under mStoreCode differs from the
        // current DateUtil.stringDateUtil1() value, or when nothing is stored yet. ReturnBoxsTips
        // stores that value, so the tip appears once per value per store.
        String addDate = mSharedPreferences.getString(mStoreCode, "");
        if (!addDate.equals(DateUtil.stringDateUtil1())) {
            ReturnBoxsTips();
        }

    }

    /**
     * Local file paths of the images downloaded for the current preview. downloadImage fills it,
     * partly from worker threads, and reads it when the chain reaches the end.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private ProgressDialog  mProgressDialog;

    /**
     * Downloads the URLs one after another by recursing with index + 1. Each non-empty URL is
     * fetched on a new thread, and that thread starts the next step, so downloads never overlap.
     * When index equals the list size, the dialog is dismissed and the preview opens at position 0
     * with all collected images. Example: two URLs run two threads in turn, then the call with
     * index 2 opens the preview with images.size() of 2. A null file or any exception ends the
     * chain with a toast and no preview.
     */
    private void downloadImage(final int index, final List<String> positionPics, final List<String> imageTitles) {
        if (index == positionPics.size()) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            ImagePreviewActivity.startPreview(true, BorrowReturnBoxActivity.this, images, images, images.size(), 0, imageTitles);
        } else {
            final String url = positionPics.get(index);
            // A null or empty URL is skipped on the current thread without adding an image.
            if (url != null && !url.isEmpty()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // get() blocks until Glide has the file, which is why this call runs
                            // on a worker thread and not on the main thread.
                            File file = Glide.with(BorrowReturnBoxActivity.this).load(url).downloadOnly(1000, 1000).get();
                            if (file != null) {
                                images.add(new Image(file.getPath(), 0));
                                downloadImage(index + 1, positionPics, imageTitles);
                            } else {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                                ToastUtil.showToast(getApplicationContext(), "图片打开失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            ToastUtil.showToast(getApplicationContext(), "图片打开失败");
                        }
                    }
                }).start();

            } else {
                downloadImage(index + 1, positionPics, imageTitles);
            }
        }
    }

    /**
     * 差异单详情Dialog
     *
     * @param tableBean
     */
    private void showBorrowReturnBoxChaYiDialog(BorrowReturnBoxOrdersBean.ResultBean.TableBean tableBean) {
        // Each lookup builds a new dialog and drops the reference to the previous one.
        mBorrowReturnBoxChaYiDialog = new BorrowReturnBoxChaYiDialog(this);
        mBorrowReturnBoxChaYiDialog.show(tableBean);
    }

    /**
     * 申请借筐Dialog
     *
     * @param number 可申请借筐的个数
     */
    private void showBorrowBoxApplyDialog(int number) {
        // Submit runs client-side checks before any network call. A non-zero surplusNum blocks the
        // application. ApplyBoxs must parse as an int between 15 and 50 inclusive. Example: "15"
        // and "50" pass, while "14", "51" and "abc" all show the 15-50 message. A passing count
        // goes to boxsIsAdd, which asks the server and then calls boxsBillBorrowAdd.
        mBorrowBoxApplyDialog = new BorrowBoxApplyDialog(this, new BorrowBoxApplyDialog.OnClickListener() {
            @Override
            public void onClickListener(int surplusNum, String ApplyBoxs, String BorrowReason, String RequireReachDate) {
                //申请借筐个数app限制提醒
                if (surplusNum != 0) {
                    numberBeyondDialog("未还筐数不为0时,不能申请借筐");
                } else {
                    try {
                        int integer = Integer.parseInt(ApplyBoxs);
                        if (integer >= 15 && integer <= 50) {
                            boxsIsAdd(true, ApplyBoxs, BorrowReason, RequireReachDate);//是否可以申请借筐
                        } else {
                            numberBeyondDialog("抱歉,仅限申请15-50个筐");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        numberBeyondDialog("抱歉,仅限申请15-50个筐");
                    }

                }
            }

        });
        // number is getSurplusNum from the BoxsSurplusNum response.
        mBorrowBoxApplyDialog.show(number);
    }

    /**
     * 首次申请还筐Dialog
     *
     * @param id
     * @param date
     * @param type
     */
    private void showReturnBoxApplyDialog(String id, String date, int type) {
        // Two-step flow. The listener closes the current dialog, then type 1 reopens this method
        // as type 2 with an empty date, and type 2 sends BILL_RETURN_UPDATX_RETURN ("2"). The
        // listener's id parameter shadows the method's id, so the id the dialog reports back is
        // the one used. The nested call reassigns mReturnBoxApplyDialog to the step-2 dialog.
        mReturnBoxApplyDialog = new ReturnBoxApplyDialog(this, new ReturnBoxApplyDialog.OnClickListener() {
            @Override
            public void onClickListener(String id, int type) {
                if (mReturnBoxApplyDialog != null) {
                    mReturnBoxApplyDialog.dismiss();
                }
                if (type == 1) {
                    showReturnBoxApplyDialog(id, "", 2);
                } else if (type == 2) {
                    BillReturnStateUpdate(true, BILL_RETURN_UPDATX_RETURN, id);
                }
            }
        });
        mReturnBoxApplyDialog.show(id, date, type);

    }

    /**
     * 确认还筐Dialog
     *
     * @param id
     */
    private void showReturnBoxConfirmDialog(final String id, int actualBorrowBoxs, String createDate) {
        // Submit sends the entered return and loss counts and the arrival date to
        // ConfrimReturnBoxsbyStore. Cancel instead sends BILL_RETURN_UPDATX_OVERTIME ("1") for the
        // same bill. id is final so both callbacks can capture it.
        mReturnBoxConfirmDialog = new ReturnBoxConfirmDialog(this, new ReturnBoxConfirmDialog.OnClickListener() {
            @Override
            public void onSubmitClickListener(String returnBoxs, String loseBoxs, String mActualReachDate) {
                ConfrimReturnBoxsbyStore(true, id, returnBoxs, loseBoxs, mActualReachDate);
            }

            @Override
            public void onCancelClickListener() {
                BillReturnStateUpdate(true, BILL_RETURN_UPDATX_OVERTIME, id);
            }
        });
        mReturnBoxConfirmDialog.show(actualBorrowBoxs, createDate);
    }

    /**
     * 确认借筐Dialog
     */
    private void showBorrowBoxConfirmDialog(final String id, int applyBoxs, int WMSAuditBoxs) {
        // The dialog is not closed here; ConfrimBorrowBoxsbyStore dismisses it only after the
        // server returns code 0.
        mBorrowBoxConfirmDialog = new BorrowBoxConfirmDialog(this, new BorrowBoxConfirmDialog.OnClickListener() {
            @Override
            public void onClickListener(String number, String ConfirmReachDate) {
                ConfrimBorrowBoxsbyStore(true, id, number, ConfirmReachDate);
            }
        });
        mBorrowBoxConfirmDialog.show(applyBoxs, WMSAuditBoxs);
    }

    /**
     * 是否可以申请借筐
     *
     * @param isShowDialog
     * @param ApplyBoxs
     * @param BorrowReason
     * @param RequireReachDate
     */
    private void boxsIsAdd(boolean isShowDialog, final String ApplyBoxs, final String BorrowReason, final String RequireReachDate) {
        // Server-side check before creating the application. Code 0 passes the same three values
        // on to boxsBillBorrowAdd. Any other code shows the server's msg, and the apply dialog
        // stays open. A null body shows the generic data-error toast.
        SubscriberOnNextListener<BoxsIsAddBean> subscriberOnNextListener = new SubscriberOnNextListener<BoxsIsAddBean>() {
            @Override
            public void onNext(BoxsIsAddBean boxsIsAddBean) {
                if (boxsIsAddBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else {
                    if (boxsIsAddBean.getCode() != 0) {
                        ToastUtil.showToast(getApplicationContext(), boxsIsAddBean.getMsg());
                    } else {
                        boxsBillBorrowAdd(true, ApplyBoxs, BorrowReason, RequireReachDate);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        // The body is a JSON object whose only value, jsonRequest, is a string holding JSON, so
        // inner quotes appear as \\\" in the Java source. For StoreCode S the text sent is
        // {"jsonRequest":"{\"StoreCode\":\"S\"}"}.
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"StoreCode\\\":" +
                "\\\""+mStoreCode+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_BoxsIsAdd,
                jsonRequest, BoxsIsAddBean.class);
    }

    /**
     * 初始化申请借筐
     *
     * @param isShowDialog
     */
    private void BoxsSurplusNum(boolean isShowDialog) {
        // First step of the borrow application, started by mBtnBorrowBox. On code 0 it opens the
        // apply dialog with the surplus count from the result. Other codes show msg.
        SubscriberOnNextListener<BoxsSurplusNumBean> subscriberOnNextListener = new SubscriberOnNextListener<BoxsSurplusNumBean>() {
            @Override
            public void onNext(BoxsSurplusNumBean boxsSurplusNumBean) {
                if (boxsSurplusNumBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else {
                    if (boxsSurplusNumBean.getCode() != 0) {
                        ToastUtil.showToast(getApplicationContext(), boxsSurplusNumBean.getMsg());
                    } else {
                        showBorrowBoxApplyDialog(boxsSurplusNumBean.getResult().getSurplusNum());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        // Key spelling differs between interfaces (storecode here, StoreCode in boxsIsAdd), so
        // keep each request's keys as written.
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"companycode\\\":" +
                "\\\""+mCompanyCode+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_BoxsSurplusNum,
                jsonRequest, BoxsSurplusNumBean.class);
    }

    /**
     * 门店确认借筐
     *
     * @param isShowDialog
     * @param Id
     * @param count
     * @param date
     */
    private void ConfrimBorrowBoxsbyStore(boolean isShowDialog, final String Id, final String count, final String date) {
        // On code 0 the confirm dialog is closed and successDialog shows, and its button reloads
        // the list. On other codes or on errors only a toast appears, and the dialog stays open
        // for another try.
        SubscriberOnNextListener<ConfrimBorrowBoxsbyStoreBean> subscriberOnNextListener = new SubscriberOnNextListener<ConfrimBorrowBoxsbyStoreBean>() {
            @Override
            public void onNext(ConfrimBorrowBoxsbyStoreBean confrimBorrowBoxsbyStoreBean) {
                if (confrimBorrowBoxsbyStoreBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else {
                    if (confrimBorrowBoxsbyStoreBean.getCode() != 0) {
                        ToastUtil.showToast(getApplicationContext(), confrimBorrowBoxsbyStoreBean.getMsg());
                    } else {
                        if (mBorrowBoxConfirmDialog != null) {
                            mBorrowBoxConfirmDialog.dismiss();
                        }
                        successDialog("确认成功");
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        // count is written without quotes, so it goes out as a JSON number and must be numeric
        // text; Id, date and UserId (from mPhone) are quoted. Example: count "20" becomes
        // \"count\":20 in the inner JSON.
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"Id\\\":" +
                "\\\""+Id+"\\\"," +
                "\\\"count\\\":" +
                ""+count+"," +
                "\\\"date\\\":" +
                "\\\""+date+"\\\"," +
                "\\\"UserId\\\":" +
                "\\\""+mPhone+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_ConfrimBorrowBoxsbyStore,
                jsonRequest, ConfrimBorrowBoxsbyStoreBean.class);
    }

    /**
     * 门店确认还筐
     *
     * @param isShowDialog
     * @param Id
     * @param returncount
     * @param losecount
     * @param date
     */
    private void ConfrimReturnBoxsbyStore(boolean isShowDialog, final String Id, final String returncount, final String losecount, final String date) {
        SubscriberOnNextListener<ConfrimReturnBoxsbyStoreBean> subscriberOnNextListener = new SubscriberOnNextListener<ConfrimReturnBoxsbyStoreBean>() {
            @Override
            public void onNext(ConfrimReturnBoxsbyStoreBean confrimReturnBoxsbyStoreBean) {
                if (confrimReturnBoxsbyStoreBean == null){
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else{
                    if (confrimReturnBoxsbyStoreBean.getCode() != 0) {
                        ToastUtil.showToast(getApplicationContext(), confrimReturnBoxsbyStoreBean.getMsg());
                    } else {
                        if (mReturnBoxConfirmDialog != null) {
                            mReturnBoxConfirmDialog.dismiss();
                        }
                        successDialog("确认成功");
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        // returncount is unquoted, so it is sent as a number, while losecount is quoted and sent
        // as a string.
        String jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"Id\\\":" +
                "\\\""+Id+"\\\"," +
                "\\\"returncount\\\":" +
                ""+returncount+"," +
                "\\\"losecount\\\":" +
                "\\\""+losecount+"\\\"," +
                "\\\"date\\\":" +
                "\\\""+date+"\\\"," +
                "\\\"UserId\\\":" +
                "\\\""+mPhone+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_ConfrimReturnBoxsbyStore,
                jsonRequest, ConfrimReturnBoxsbyStoreBean.class);
    }

    /**
     * //借筐单状态修改
     * * 门店申请借筐后:门店在借筐单列表内可进行操作取消申请
     */
    private static final String BILL_BORROW_UPDATX_BORROW_CANCEL = "2";
    /**
     * Sends a borrow-bill state change. Only the cancel state "2" has a visible success path: a
     * successDialog whose button reloads the list. Any other state that succeeds shows nothing.
     * The switch can use these fields as case labels because they are compile-time String
     * constants.
     */
    private void billBorrowStateUpdate(boolean isShowDialog, final String state, final String Id) {
        SubscriberOnNextListener<BillBorrowStateUpdateBean> subscriberOnNextListener = new SubscriberOnNextListener<BillBorrowStateUpdateBean>() {
            @Override
            public void onNext(BillBorrowStateUpdateBean billBorrowStateUpdateBean) {
                if (billBorrowStateUpdateBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else {
                    if (billBorrowStateUpdateBean.getCode() == 0) {
                        switch (state) {
                            case BILL_BORROW_UPDATX_SHOPER_CONFIRM ://门店确认借筐
                                break;
                            case BILL_BORROW_UPDATX_BORROW_CANCEL ://取消申请
                                successDialog("取消成功");
                                break;
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), billBorrowStateUpdateBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"state\\\":" +
                "\\\""+state+"\\\"," +
                "\\\"Id\\\":" +
                "\\\""+Id+"\\\"," +
                "\\\"UserId\\\":" +
                "\\\""+mPhone+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),INTERFACE_BillBorrowStateUpdate,
                jsonRequest, BillBorrowStateUpdateBean.class);
    }

    /**
     * //筐还单状态修改
     * *门店申请还筐后:门店在还筐单列表内可进行操作第一次点击填写预计还筐时间
     * *门店申请还筐后:门店在还筐单列表内可进行操作第二次点击实际还筐数量，实际丢筐数量，实际到货日期（还筐数量、丢筐数量、预计还筐日期由物流认可测试数量）
     */
    private static final String BILL_RETURN_UPDATX_RETURN = "2";//第一次点击,填写预计还筐时间
    private static final String BILL_RETURN_UPDATX_OVERTIME = "1";//第二次点击实际还筐数量，实际丢筐数量，实际到货日期（还筐数量、丢筐数量、预计还筐日期由物流认可测试数量）
    /**
     * Unlike billBorrowStateUpdate, success for either state reloads the current tab right away
     * with a progress dialog, and no confirmation dialog is shown.
     */
    private void BillReturnStateUpdate(boolean isShowDialog, final String state, final String id) {
        SubscriberOnNextListener<BillReturnStateUpdateBean> subscriberOnNextListener = new SubscriberOnNextListener<BillReturnStateUpdateBean>() {
            @Override
            public void onNext(BillReturnStateUpdateBean billReturnStateUpdateBean) {
                if (billReturnStateUpdateBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else {
                    if (billReturnStateUpdateBean.getCode() == 0) {
                        switch (state) {
                            case BILL_RETURN_UPDATX_OVERTIME:
                            case BILL_RETURN_UPDATX_RETURN:
                                netWorkData(true);//刷新界面
                                break;
                        }
                    } else {
                        ToastUtil.showToast(getApplicationContext(), billReturnStateUpdateBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"state\\\":" +
                "\\\""+state+"\\\"," +
                "\\\"Id\\\":" +
                "\\\""+id+"\\\"," +
                "\\\"UserId\\\":" +
                "\\\""+mPhone+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog),INTERFACE_BillReturnStateUpdate,
                jsonRequest, BillReturnStateUpdateBean.class);
    }

    /**
     * 对嵌套在jsonRequest字符串中的文本做两层JSON转义
     */
    private static String escapeJsonValue(String value) {
        // null is returned as is and then concatenated into the request as the text "null".
        if (value == null) {
            return null;
        }
        // First pass escapes for the inner JSON: backslash, quote, CR and LF. Backslashes are
        // replaced first so the backslashes added for quotes are not doubled again.
        String inner = value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\r", "\\r").replace("\n", "\\n");
        // Second pass escapes once more for the outer string value, again backslashes before
        // quotes. Example: a"b becomes a\"b after the first pass and a\\\"b after the second.
        return inner.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * app申请借筐
     *
     * @param isShowDialog
     */
    private void boxsBillBorrowAdd(boolean isShowDialog, final String ApplyBoxs, final String BorrowReason, final String RequireReachDate) {
        // Last step of the application chain: button, BoxsSurplusNum, apply dialog, boxsIsAdd,
        // then this call. On code 0 the apply dialog closes and successDialog reports that the
        // request awaits logistics review.
        SubscriberOnNextListener<BoxsBillBorrowAddBean> subscriberOnNextListener = new SubscriberOnNextListener<BoxsBillBorrowAddBean>() {
            @Override
            public void onNext(BoxsBillBorrowAddBean boxsBillBorrowAddBean) {
                if (boxsBillBorrowAddBean == null) {
                    ToastUtil.showToast(getApplicationContext(), "数据异常");
                } else {
                    if (boxsBillBorrowAddBean.getCode() == 0) {
                        if (mBorrowBoxApplyDialog != null) {
                            mBorrowBoxApplyDialog.dismiss();
                        }
                        successDialog("申请成功,等待物流审核");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), boxsBillBorrowAddBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), msg + "");
            }
        };
        // BorrowReason is free text, so it goes through escapeJsonValue to keep both JSON layers
        // well formed when it contains quotes, backslashes or line breaks. ApplyBoxs is sent
        // quoted, as a string.
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"CompanyCode\\\":" +
                "\\\""+mCompanyCode+"\\\"," +
                "\\\"StoreCode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"CreateUser\\\":" +
                "\\\""+mPhone+"\\\"," +
                "\\\"ApplyBoxs\\\":" +
                "\\\""+ApplyBoxs+"\\\"," +
                "\\\"BorrowReason\\\":" +
                "\\\""+escapeJsonValue(BorrowReason)+"\\\"," +
                "\\\"RequireReachDate\\\":" +
                "\\\""+RequireReachDate+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_BoxsBillBorrowAdd,
                jsonRequest, BoxsBillBorrowAddBean.class);
    }

    /**
     * 直接还筐号接口提醒
     */
    private void ReturnBoxsTips() {
        // Shows an optional reminder with a return bill number and tips. The marker value is
        // stored at the start of onNext whatever the response code, so the request is not repeated
        // until DateUtil.stringDateUtil1() changes. onError stores nothing and shows nothing, so a
        // failed request is tried again on the next onCreate.
        SubscriberOnNextListener<ReturnBoxsTipsBean> subscriberOnNextListener = new SubscriberOnNextListener<ReturnBoxsTipsBean>() {
            @Override
            public void onNext(ReturnBoxsTipsBean returnBoxsTipsBean) {

                mEdit.putString(mStoreCode,DateUtil.stringDateUtil1()).commit();

                if (returnBoxsTipsBean != null && returnBoxsTipsBean.getCode() == 0) {
                    final ReturnBoxsTipsBean.ResultBean result = returnBoxsTipsBean.getResult();
                    if (result != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BorrowReturnBoxActivity.this);
                        builder.setTitle("温馨提示:");
                        // Confirming starts the return flow for result.getId() with
                        // BILL_RETURN_UPDATX_RETURN, the same update that step 2 of the return
                        // apply dialog sends. result is final so the button listener can capture
                        // it.
                        builder.setMessage("还筐单号:" + result.getDanhao() + "\r\n" + result.getTips() + "\r\n\r\n" + "是否发起还筐流程?");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick( DialogInterface dialog, int which) {
                                        BillReturnStateUpdate(true, BILL_RETURN_UPDATX_RETURN, result.getId());
                                    }
                                });
                        // A null listener only closes the dialog.
                        builder.setNegativeButton("取消", null);
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        };
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"companycode\\\":" +
                "\\\""+mCompanyCode+"\\\"," +
                "\\\"userid\\\":" +
                "\\\"\\\"" +
                "}\"" +
                "}";
        // Runs without a progress dialog; initData starts it after the first list request.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), INTERFACE_ReturnBoxsTips,
                jsonRequest, ReturnBoxsTipsBean.class);
    }

    /**
     * 申请成功Dialog
     */
    private void successDialog(String message) {
        // Cannot be cancelled, so the OK button is the only way out, and that button reloads the
        // current tab with a progress dialog. The borrow application, both store confirmations and
        // the borrow cancel all end here.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(BorrowReturnBoxActivity.this);
        builder.setTitle("提示")
                .setMessage(message)
                .setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick( DialogInterface dialog, int id) {
                netWorkData(true);
            }
        });
        builder.create().show();
    }

    /**
     * 可申请借筐个数Dialog
     *
     */
    private void numberBeyondDialog(String message) {
        // Shows the apply dialog's client-side rejections. OK only closes this dialog; the apply
        // dialog is not dismissed on this path.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(BorrowReturnBoxActivity.this);
        builder.setTitle("提示")
                .setMessage(message)
                .setCancelable(false);
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    /**
     * 取消申请Dialog
     *
     * @param state 'remark':"可用:['0':已关闭(审核不通过),'2':取消申请]",
     * @param Id
     */
    private void showCancelApplyDialog(final String state, final String Id) {
        // Cannot be cancelled by touching outside. 取消申请 sends the given state for Id through
        // billBorrowStateUpdate, and 退出 closes with no request.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(BorrowReturnBoxActivity.this);
        builder.setTitle("提示")
                .setMessage("物流审核中,表示物流正在审核." +
                        "如果您需要取消本次申请,请点击下方的<取消申请>按钮,完成取消." +
                        "一旦审核通过后,将无法取消.").setCancelable(false);//能否取消,点击空白处
        builder.setPositiveButton("取消申请", new DialogInterface.OnClickListener() {
                    public void onClick( DialogInterface dialog, int id) {
                        billBorrowStateUpdate(true, state, Id);
                    }
                })
                .setNegativeButton("退出", null);

        builder.create().show();
    }


    /**
     * The four tab containers share this activity's onClick.
     */
    private void initListener() {
        mAll.setOnClickListener(this);
        mJieKuang.setOnClickListener(this);
        mHuanKuang.setOnClickListener(this);
        mChaYi.setOnClickListener(this);
        mFindBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnBorrowBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the borrow application chain by first fetching the surplus count.
                BoxsSurplusNum(true);
            }
        });

        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new PopupWindow at the status view's current measured width,
                // and it replaces mPopupWindow.
                initStatusPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });

        // Difference rows open a detail dialog through a second lookup by the row's Id. Return
        // differences and overdue returns query the return-bill interface, and borrow differences
        // query the borrow-bill interface. Any other type is ignored.
        mChaYiAdapter.setOnItemClickListener(new BorrowReturnChaYiAdapter.OnItemClickListener() {
            @Override
            public void onclick(BoxsBillDiffGetBean.ResultBean tableBean) {
                String type = tableBean.getType();
                if ("还筐差异".equals(type) || "超时还筐".equals(type)) {
                    getChaYiOrderHuanKuangData(true, tableBean.getId());
                } else if ("借筐差异".equals(type)) {
                    getChaYiOrderJieKuangData(true, tableBean.getId());
                }
            }
        });
    }

    private BorrowReturnChaYiAdapter mChaYiAdapter;

    /**
     * Pull-to-refresh uses a Bezier header with load-more turned off. A pull clears mDataBox and
     * reloads the current tab with no progress dialog, since the header already shows progress.
     * Each tab's final response handler calls finishRefreshing to retract the header.
     */
    private void initRefresh() {
        final BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setEnableLoadmore(false);//禁止加载更多
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (mDataBox != null) {
                    mDataBox.clear();
                }
                netWorkData(false);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }

        });

    }


    /**
     * The one dispatcher for reloading the current tab, used by the first load, tab switches,
     * pulls, success dialogs and return state updates. For CHA_YI it first resets the label to
     * mStrings[0] (全部), because getChaYiData shows the fresh data unfiltered.
     */
    private void netWorkData(boolean isShowDialog) {
        switch (ONCLICK_TAG) {
            case ALL:
                getAllData_HuanKuang(isShowDialog);
                break;
            case JIE_KUANG:
                getJieKuangData(isShowDialog);
                break;
            case HUANG_KUANG:
                getHuanKuangData(isShowDialog);
                break;
            case CHA_YI:
                mTvStatus.setText(mStrings[0]);
                getChaYiData(isShowDialog);
                break;
        }
    }

    /**
     * First half of the ALL tab: fetches return bills and, when a result is present, replaces
     * mDataBox with them. It then chains getAllData_JieKuang even after an error, so the borrow
     * bills still load. The chained call passes true, so a progress dialog shows even when a pull
     * started the refresh.
     */
    private void getAllData_HuanKuang(final boolean isShowDialog) {
        SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener = new SubscriberOnNextListener<BorrowReturnBoxOrdersBean>() {
            @Override
            public void onNext(final BorrowReturnBoxOrdersBean borrowReturnBoxOrdersBean) {
                if (borrowReturnBoxOrdersBean != null && borrowReturnBoxOrdersBean.getResult() != null) {
                    mDataBox = borrowReturnBoxOrdersBean.getResult().getTable();
                }
                getAllData_JieKuang(true);
            }

            @Override
            public void onError(String code, String msg) {
                getAllData_JieKuang(true);
            }

        };
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"companycode\\\":" +
                "\\\""+mCompanyCode+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_HUANKUANG, jsonRequest, BorrowReturnBoxOrdersBean.class);
    }

    private void getAllData_JieKuang(final boolean isShowDialog) {
        SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener = new SubscriberOnNextListener<BorrowReturnBoxOrdersBean>() {
            @Override
            public void onNext(final BorrowReturnBoxOrdersBean borrowReturnBoxOrdersBean) {
                // Retracts the pull header for the whole ALL sequence; the first request leaves it
                // running.
                mRefreshLayout.finishRefreshing();
                if (borrowReturnBoxOrdersBean != null && borrowReturnBoxOrdersBean.getResult() != null) {
                    if (borrowReturnBoxOrdersBean.getResult().getTable() != null) {
                        List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> result = borrowReturnBoxOrdersBean.getResult().getTable();
                        // Appends to the return rows stored by the first half, or takes the borrow
                        // list as is when mDataBox is still null. Example: 3 return rows and then
                        // 2 borrow rows give 5 rows, with the returns first.
                        if (mDataBox == null)
                            mDataBox = result;
                        else
                            mDataBox.addAll(result);
                    }
                }
                // The list is shown when either half added rows; the empty text appears only when
                // mDataBox ends up null or empty.
                if (mDataBox != null && mDataBox.size() != 0) {
                    mError.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    mBoxAdapter.setData(mDataBox, ONCLICK_TAG);
                } else {
                    mError.setText("无订单,下拉重新获取");
                    mError.setVisibility(View.VISIBLE);
                    mBoxAdapter.setData(null, ONCLICK_TAG);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The error path still shows whatever the return half stored, so one failed half
                // does not hide the other half's rows.
                mRefreshLayout.finishRefreshing();
                if (mDataBox != null && mDataBox.size() != 0) {
                    mError.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mBoxAdapter.setData(mDataBox, ONCLICK_TAG);
                } else {
                    mError.setText("无订单,下拉重新获取");
                    mError.setVisibility(View.VISIBLE);
                    mBoxAdapter.setData(null, ONCLICK_TAG);
                }
            }

        };
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"companycode\\\":" +
                "\\\""+mCompanyCode+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_JIEKUANG, jsonRequest, BorrowReturnBoxOrdersBean.class);
    }


    /**
     * Looks up one borrow bill by Id through the borrow list interface with an extra Id key, and
     * shows the first returned row in the difference detail dialog. An empty table gives a toast
     * instead.
     */
    private void getChaYiOrderJieKuangData(final boolean isShowDialog, final String Id) {
        SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener = new SubscriberOnNextListener<BorrowReturnBoxOrdersBean>() {
            @Override
            public void onNext(BorrowReturnBoxOrdersBean borrowReturnBoxOrdersBean) {
                if (borrowReturnBoxOrdersBean.getCode() != 0) {
                    ToastUtil.showToast(getApplicationContext(), borrowReturnBoxOrdersBean.getMsg());
                } else {
                    List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> result = borrowReturnBoxOrdersBean.getResult().getTable();
                    if (result.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "未获取到详情数据");
                    } else {
                        showBorrowReturnBoxChaYiDialog(result.get(0));
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + msg);
            }
        };
        /*差异单,借筐单详情 SmartStoreMP.Service.BoxsBillDiffGet   SmartStoreMP.Service.BoxsBillBorrowGet*/
        String jsonRequest = "{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\"" + mStoreCode + "\\\"," +
                "\\\"companycode\\\":" +
                "\\\"" + mCompanyCode + "\\\"," +
                "\\\"Id\\\":" +
                "\\\"" + Id + "\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_JIEKUANG,
                jsonRequest, BorrowReturnBoxOrdersBean.class);//借筐订单
    }

    /**
     * Same as getChaYiOrderJieKuangData but against the return-bill interface; used for both
     * return differences and overdue returns.
     */
    private void getChaYiOrderHuanKuangData(final boolean isShowDialog, final String Id) {
        SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener = new SubscriberOnNextListener<BorrowReturnBoxOrdersBean>() {
            @Override
            public void onNext(BorrowReturnBoxOrdersBean borrowReturnBoxOrdersBean) {
                if (borrowReturnBoxOrdersBean.getCode() != 0) {
                    ToastUtil.showToast(getApplicationContext(), borrowReturnBoxOrdersBean.getMsg());
                } else {
                    List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> result = borrowReturnBoxOrdersBean.getResult().getTable();
                    if (result.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "未获取到详情数据");
                    } else {
                        showBorrowReturnBoxChaYiDialog(result.get(0));
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), code + "  " + msg);
            }
        };
        /*差异单,还筐单详情 SmartStoreMP.Service.BoxsBillDiffGet   SmartStoreMP.Service.BoxsBillReturnGet*/
        String jsonRequest = "{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\"" + mStoreCode + "\\\"," +
                "\\\"companycode\\\":" +
                "\\\"" + mCompanyCode + "\\\"," +
                "\\\"Id\\\":" +
                "\\\"" + Id + "\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_HUANKUANG,
                jsonRequest, BorrowReturnBoxOrdersBean.class);//还筐订单
    }


    /**
     * The borrow and return tabs differ only in the interface name and share the response handling
     * of subscriberOnNextListener().
     */
    private void getJieKuangData(final boolean isShowDialog) {
        SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener = subscriberOnNextListener();
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"companycode\\\":" +
                "\\\""+mCompanyCode+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_JIEKUANG,
                jsonRequest, BorrowReturnBoxOrdersBean.class);
    }

    private void getHuanKuangData(final boolean isShowDialog) {
        SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener = subscriberOnNextListener();
        String  jsonRequest="{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\""+mStoreCode+"\\\"," +
                "\\\"companycode\\\":" +
                "\\\""+mCompanyCode+"\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_HUANKUANG,
                jsonRequest, BorrowReturnBoxOrdersBean.class);
    }

    /**
     * Loads the difference list and splits it by type into the three filter lists the status popup
     * uses, clearing each one first. Example: types [借筐差异, 还筐差异, 借筐差异] put 2 rows in
     * mDataChaYiJie, 1 in mDataChaYiHuan and none in mDataChaYiChaoShi. A type matching none of
     * the three shows only under 全部.
     */
    private void getChaYiData(final boolean isShowDialog) {
        SubscriberOnNextListener<BoxsBillDiffGetBean> subscriberOnNextListener = new SubscriberOnNextListener<BoxsBillDiffGetBean>() {
            @Override
            public void onNext(final BoxsBillDiffGetBean boxsBillDiffGetBean) {
                mRefreshLayout.finishRefreshing();
                if (boxsBillDiffGetBean.getCode() == 0) {
                    List<BoxsBillDiffGetBean.ResultBean> result = boxsBillDiffGetBean.getResult();
                    // On an empty result the adapter is cleared, mDataChaYi takes the empty list
                    // and all three filters are emptied, so no filter can show rows from an
                    // earlier fetch.
                    if (result.size() == 0) {
                        mError.setText("无订单,下拉重新获取");
                        mError.setVisibility(View.VISIBLE);
                        mChaYiAdapter.setData(null);
                        mDataChaYi = result;
                        mDataChaYiHuan.clear();
                        mDataChaYiJie.clear();
                        mDataChaYiChaoShi.clear();
                    } else {
                        mError.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mDataChaYi = result;
                        mChaYiAdapter.setData(mDataChaYi);

                        mDataChaYiHuan.clear();
                        mDataChaYiJie.clear();
                        mDataChaYiChaoShi.clear();
                        for (BoxsBillDiffGetBean.ResultBean resultBean : result) {
                            if (BILL_DIFF_TYPE2.equals(resultBean.getType())) {
                                mDataChaYiHuan.add(resultBean);
                            } else if (BILL_DIFF_TYPE1.equals(resultBean.getType())) {
                                mDataChaYiJie.add(resultBean);
                            } else if (BILL_DIFF_TYPE3.equals(resultBean.getType())) {
                                mDataChaYiChaoShi.add(resultBean);
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), boxsBillDiffGetBean.getMsg());
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefreshLayout.finishRefreshing();
                // On error the lists and adapter keep their earlier contents; only the prompt text
                // and a toast with code and msg change.
                mError.setVisibility(View.VISIBLE);
                mError.setText("下拉重新获取");
                ToastUtil.showToast(getApplicationContext(), code + "  " + msg);
            }
        };
        String jsonRequest = "{\"jsonRequest\":" +
                "\"{" +
                "\\\"storecode\\\":" +
                "\\\"" + mStoreCode + "\\\"," +
                "\\\"companycode\\\":" +
                "\\\"" + mCompanyCode + "\\\"" +
                "}\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), INTERFACE_CHAYI,
                jsonRequest, BoxsBillDiffGetBean.class);
    }

    /**
     * Shared handler for the borrow and return tabs, with a new instance for each request. On code
     * 0 with rows, mDataBox is replaced by the response list and shown. With no rows the adapter
     * is cleared and mDataBox is left as it was.
     */
    @NonNull
    private SubscriberOnNextListener<BorrowReturnBoxOrdersBean> subscriberOnNextListener() {
        return new SubscriberOnNextListener<BorrowReturnBoxOrdersBean>() {
            @Override
            public void onNext(final BorrowReturnBoxOrdersBean borrowOrdersBean) {
                mRefreshLayout.finishRefreshing();
                if (borrowOrdersBean.getCode() != 0) {
                    ToastUtil.showToast(getApplicationContext(), borrowOrdersBean.getMsg());
                } else {
                    List<BorrowReturnBoxOrdersBean.ResultBean.TableBean> result = borrowOrdersBean.getResult().getTable();
                    if (result.size() == 0) {
                        mError.setText("无订单,下拉重新获取");
                        mError.setVisibility(View.VISIBLE);
                        mBoxAdapter.setData(null, ONCLICK_TAG);
                    } else {
                        mError.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mDataBox = result;
                        mBoxAdapter.setData(mDataBox, ONCLICK_TAG);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefreshLayout.finishRefreshing();
                mError.setVisibility(View.VISIBLE);
                mError.setText("下拉重新获取");
                ToastUtil.showToast(getApplicationContext(), code + "  " + msg);
            }
        };
    }

    /**
     * Tab switch. Tapping the current tab returns early and fetches nothing. Leaving CHA_YI puts
     * mBoxAdapter back; entering CHA_YI installs mChaYiAdapter and shows the filter bar.
     * mBtnBorrowBox is shown only on the borrow tab. Then the highlight moves, the list scrolls to
     * the top, mDataBox is cleared and the new tab loads with a progress dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.raldavik.sdgapi.R.id.all:
                if (ONCLICK_TAG == ALL) return;
                else if (ONCLICK_TAG == CHA_YI) {
                    mListView.setAdapter(mBoxAdapter);
                }
                ONCLICK_TAG = ALL;
                mBtnBorrowBox.setVisibility(View.GONE);
                mLinearLayoutChaYi.setVisibility(View.GONE);
                break;
            case R.id.jieKuang:
                if (ONCLICK_TAG == JIE_KUANG) return;
                else if (ONCLICK_TAG == CHA_YI) {
                    mListView.setAdapter(mBoxAdapter);
                }
                ONCLICK_TAG = JIE_KUANG;
                mBtnBorrowBox.setVisibility(View.VISIBLE);
                mLinearLayoutChaYi.setVisibility(View.GONE);
                break;
            case R.id.huanKuang:
                if (ONCLICK_TAG == HUANG_KUANG) return;
                else if (ONCLICK_TAG == CHA_YI) {
                    mListView.setAdapter(mBoxAdapter);
                }
                ONCLICK_TAG = HUANG_KUANG;
                mBtnBorrowBox.setVisibility(View.GONE);
                mLinearLayoutChaYi.setVisibility(View.GONE);
                break;
            case R.id.chaYi:
                if (ONCLICK_TAG == CHA_YI) return;
                mListView.setAdapter(mChaYiAdapter);
                ONCLICK_TAG = CHA_YI;
                mTvStatus.setText(mStrings[0]);
                mBtnBorrowBox.setVisibility(View.GONE);
                mLinearLayoutChaYi.setVisibility(View.VISIBLE);
                break;
        }
        // Must run after ONCLICK_TAG is updated, because changeViewAndData reads it to pick the
        // tab to highlight.
        changeViewAndData();

        mListView.setSelection(0);
        if (mDataBox != null)
            mDataBox.clear();
        netWorkData(true);
    }

    /**
     * Maps ONCLICK_TAG to its marker and name views for setView; a value outside the four modes
     * leaves the highlight unchanged.
     */
    private void changeViewAndData() {
        switch (ONCLICK_TAG) {
            case ALL:
                setView(mAllTag, mAllTagName);
                break;
            case JIE_KUANG:
                setView(mJieKuangTag, mJieKuangTagName);
                break;
            case HUANG_KUANG:
                setView(mHuanKuangTag, mHuanKuangTagName);
                break;
            case CHA_YI:
                setView(mChaYiTag, mChaYiTagName);
                break;
        }
    }

    //差异单数据
    private List<BoxsBillDiffGetBean.ResultBean> mDataChaYiJie = new ArrayList<>();
    /**
     * Together with mDataChaYiJie, these lists are filtered views of the last difference fetch:
     * getChaYiData rebuilds them and the status popup selects one. They are created once and then
     * only cleared and refilled.
     */
    private List<BoxsBillDiffGetBean.ResultBean> mDataChaYiHuan = new ArrayList<>();
    private List<BoxsBillDiffGetBean.ResultBean> mDataChaYiChaoShi = new ArrayList<>();

    /**
     * Type strings that getChaYiData and the difference-row listener compare against. They equal
     * the popup labels in mStrings, which onItemClick also matches by text, so keep the two sets
     * identical.
     */
    private static final String BILL_DIFF_TYPE1 = "借筐差异";
    private static final String BILL_DIFF_TYPE2 = "还筐差异";
    private static final String BILL_DIFF_TYPE3 = "超时还筐";

    /**
     * Bill types compared with TableBean.getType() in the row-tap router; a row of any other type
     * does nothing when tapped.
     */
    private static final String BILL_BORROW = "借筐单";
    private static final String BILL_RETURN = "还筐单";

    //还筐单状态修改
    private static final String INTERFACE_BillReturnStateUpdate = "SmartStoreMP.Service.BillReturnStateUpdate";
    //直接还筐号接口提醒
    private static final String INTERFACE_ReturnBoxsTips = "SmartStoreMP.Service.ReturnBoxsTips";

    //借筐单状态修改
    private static final String INTERFACE_BillBorrowStateUpdate = "SmartStoreMP.Service.BillBorrowStateUpdate";
    private static final String BILL_BORROW_UPDATX_SHOPER_CONFIRM = "5";//门店确认状态修改
    //申请借筐
    private static final String INTERFACE_BoxsBillBorrowAdd = "SmartStoreMP.Service.BoxsBillBorrowAdd";
    //当筐数量不够时，提示剩余可借数量
    private static final String INTERFACE_BoxsSurplusNum = "SmartStoreMP.Service.BoxsSurplusNum";

    // 门店确认时填接收数量、接收时间、接收人
    private static final String INTERFACE_ConfrimBorrowBoxsbyStore = "SmartStoreMP.Service.ConfrimBorrowBoxsbyStore";
    private static final String INTERFACE_ConfrimReturnBoxsbyStore = "SmartStoreMP.Service.ConfrimReturnBoxsbyStore";

    /**
     * Checked by boxsIsAdd before each borrow application is created.
     */
    private static final String INTERFACE_BoxsIsAdd = "SmartStoreMP.Service.BoxsIsAdd";

    /**
     * Moves the highlight. The old marker becomes INVISIBLE, which keeps its layout space so the
     * tab bar does not shift, and its name returns to mColor. The new pair is then shown in
     * mSelectColor and stored for the next switch. Passing the pair that is already highlighted
     * hides it and shows it again, so it stays highlighted.
     */
    private void setView(TextView tag, TextView tagName) {
        mSelectTagView.setVisibility(View.INVISIBLE);
        mSelectTagNameView.setTextColor(mColor);
        tag.setVisibility(View.VISIBLE);
        tagName.setTextColor(mSelectColor);
        mSelectTagView = tag;
        mSelectTagNameView = tagName;
    }

    /**
     * Builds the filter dropdown that lists mStrings. The focusable flag and the background
     * drawable let it close on an outside touch or on Back. The touch listener returns false, so
     * touches are not consumed.
     */
    private void initStatusPopupWindow(int Width) {
        /*布局文件*/
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        /*PopupWindow 高度包裹内容 可获取焦点*/
        mPopupWindow = new PopupWindow(popupWindowView, Width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);  //背景颜色
        mPopupWindow.setBackgroundDrawable(dw);
        /*触摸 获取焦点*/
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // mStrings is final and initialised with four entries, so the count is always
                // four.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int position) {
                // The click handler reads mStrings by position directly, so getItem and getItemId
                // are never used for filtering.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;

                // Row views are inflated once with their TextView cached in a ViewHolder tag, and
                // are then reused for later positions.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.text.setText(mStrings[position]);

                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The filter is chosen by label text, so changing an entry in mStrings requires
                // changing the matching comparison below. A tap only switches which prefilled list
                // the adapter shows and scrolls to the top; no request is sent.
                String label = mStrings[position];
                mTvStatus.setText(label);
                mPopupWindow.dismiss();
                mListView.setSelection(0);
                if ("还筐差异".equals(label)) {
                    mChaYiAdapter.setData(mDataChaYiHuan);
                } else if ("借筐差异".equals(label)) {
                    mChaYiAdapter.setData(mDataChaYiJie);
                } else if ("全部".equals(label)) {
                    mChaYiAdapter.setData(mDataChaYi);
                } else if ("超时还筐".equals(label)) {
                    mChaYiAdapter.setData(mDataChaYiChaoShi);
                }
            }

        });
    }
}
