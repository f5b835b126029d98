/*
 * Shows a store's allocation confirm number as text and as a QR code, fetched from the
 * StoreAllocationConfirmNum service with the activity's company and store codes. Becoming visible
 * or a manual refresh removes any queued GET_QR_CODE message and requests with a progress dialog.
 * Every response, success or error, queues GET_QR_CODE again 60 seconds later on mHandler, which
 * makes a silent request, so the code keeps renewing itself. onInvisible and onDestroyView remove
 * the queued message, and isPrepared stops callbacks from touching views after onDestroyView.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.bean.StoreAllocationConfirmNumBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.quavitia.frame.dept.scan.encoding.EncodingUtils;
import com.sylanix.takeout.merchant.R;

/**
 * 区域直配 - 二维码
 */

public class QuYuZhiPeiQRCodeFragment extends QuYuZhiPeiBaseFragment {

    /**
     * Set once the view is inflated and bound, and cleared in onDestroyView. Both network
     * callbacks return at once while it is false, because the views are null then.
     */
    private boolean isPrepared;
    /**
     * Makes lazyLoad's init steps run at most once per created view. onDestroyView resets it.
     */
    private boolean isInitInfo;
    private QuYuZhiPeiActivity mActivity;

    @Bind(R.id.TextView)
    TextView mTextView;
    @Bind(R.id.ImageView)
    ImageView mImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qu_yu_zhi_pei_qr_code, container, false);
        ButterKnife.bind(this, view);
        mActivity = (QuYuZhiPeiActivity) getActivity();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the view is bound, the fragment is visible and this view has not been
        // initialised yet. onCreateView calls it right after binding.
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        initView();
        initListener();
        initData();

        isInitInfo = true;
    }

    private void initData() {

    }

    // 定时更新图片
    private static final int GET_QR_CODE = 1000;
    /**
     * 60000 ms, so one automatic refresh per minute after each response.
     */
    private static final long delayMillis = 60000;

    /**
     * The no-argument Handler uses the Looper of the thread that builds the fragment, so
     * handleMessage runs there. A GET_QR_CODE message triggers a request with no dialog.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_QR_CODE:
                    getQrcode(false);
                    break;
            }
        }
    };

    protected void initView() {
    }

    // 网络请求
    private void getQrcode(boolean isShowDialog) {
        SubscriberOnNextListener<StoreAllocationConfirmNumBean> httpBean = new SubscriberOnNextListener<StoreAllocationConfirmNumBean>() {
            @Override
            public void onNext(StoreAllocationConfirmNumBean bean) {
                if (!isPrepared) {
                    return;
                }
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                StoreAllocationConfirmNumBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", bean.getMessage() + "");
                }
                // The next refresh is queued before the bitmap is built, so it stays queued even
                // if encoding or display below throws.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(GET_QR_CODE, ""), delayMillis);
                // Concatenating with "" yields a String whatever type the getter returns. The same
                // text is both encoded and displayed.
                String confirmNum = data.getConfirmNum() + "";
                // The QR is square. Its side is the x300dp dimension in pixels, truncated to int.
                Bitmap qrCode = EncodingUtils.createQRCode(confirmNum, (int) getResources().getDimension(R.dimen.x300dp), (int) getResources().getDimension(R.dimen.x300dp), null);
                mImageView.setImageBitmap(qrCode);
                mTextView.setText(confirmNum);
            }

            @Override
            public void onError(String code, String message) {
                if (!isPrepared) {
                    return;
                }
                // Errors also queue the next refresh, so polling continues after a failure. The
                // image and text are blanked so an old code is not left on screen.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(GET_QR_CODE, ""), delayMillis);
                ToastUtil.showToast(mActivity, code + "  " + message);
                mImageView.setImageBitmap(null);
                mTextView.setText("");
            }
        };
        // Request body JSON holding only the activity's company and store codes.
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"StoreCode\":\"" + mActivity.getStoreCode() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(httpBean, mActivity, isShowDialog), "HDStoreApp.Service.StoreAllocationConfirmNum", tbBiz, StoreAllocationConfirmNumBean.class);
    }

    protected void initListener() {

    }

    /**
     * The queued message is removed first; the response then queues a fresh one 60 seconds after
     * this request instead of keeping the old timer.
     */
    public void onClickRefresh() {
        mHandler.removeMessages(GET_QR_CODE);
        getQrcode(true);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //移除定时消息
        mHandler.removeMessages(GET_QR_CODE);
        getQrcode(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //移除定时消息
        mHandler.removeMessages(GET_QR_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //移除定时消息
        mHandler.removeMessages(GET_QR_CODE);
        isInitInfo = false;
        isPrepared = false;
        ButterKnife.unbind(this);
    }
}
