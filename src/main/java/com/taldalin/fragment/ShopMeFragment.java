/*
 * Shows the merchant's shop profile page (name, icon, hours, opened services, open/closed state,
 * app version, printer state) and sends each row's click to another screen or a dialog. Shop data
 * is the copy cached in O2oApplicationSPF. getData refetches it through AppAction when the saved
 * update flag is set or nothing is cached, then draws it with initShopInfo. lazyLoad, onVisible
 * and onResume all call getData, so the page refreshes each time it is shown. A confirmed
 * business-state change sets the update flag on success, and the exit button clears saved flags,
 * stops push and ends the app.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.trinea.android.common.util.ToastOnly;

import com.ImageLoaderUtil;
import com.android.widget.image.RoundImageView;
import com.gprinter.aidl.GpService;
import com.kyleduo.switchbutton.SwitchButton;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.DateTimePickDialogUtil;
import com.taldalin.app.activity.MainActivity;
import com.taldalin.app.activity.PrinterSettingActivity;
import com.taldalin.app.activity.ShopChangePasswordActivity;
import com.taldalin.app.activity.ShopInfoActivity;
import com.taldalin.app.activity.ShopSettingMoneyActivity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.entity.UpdateAppEntity;
import com.taldalin.app.widget.Business_Status_Dialog;
import com.taldalin.app.widget.CallServerPhoneDialog;
import com.taldalin.app.widget.SystemExitDialog;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.SystemUtil;
import com.obveria.o2omerchant.activity.AppManager;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

/**
 * 商店个人
 */
public class ShopMeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Single shared instance handed out by getInstance and cleared in onDestroy only when it is
     * the instance being destroyed.
     */
    private static ShopMeFragment shopme = null;
    private View container;
    // 是否已经初始化好
    private boolean isPrepared;
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
    /**
     * Read once when the fragment is constructed, so it can be null before any fetch has stored a
     * shop; getData fetches when it is null and replaces it with each server result.
     */
    private ShopEntity shop = o2oApplicationSPF.getShop();
    private DisplayImageOptions options = null;
    private RoundImageView shop_me_image;
    private Button exitSystem_btn;
    private RelativeLayout shop_info_relayout,
            shop_sell_time_relayout, shop_send_money_relayout, shop_change_password_relayoutS,
            shop_to_server_relayout, shop_update_app_relayout;

    private TextView shop_name_text, shop_services_open_text,
            shop_sell_time_text, shop_sell_info_text;
    private TextView get_app_version, get_phone_num;
    private UpdateAppEntity mUpdateAppEntity = new UpdateAppEntity();
    private SwitchButton switchButton;
    /**
     * status is the label of the current business state and un_status is its opposite;
     * initShopInfo and the status-change callback keep them in step, and un_status is the text the
     * confirmation dialog shows.
     */
    private String status, un_status;
    /**
     * Requested state sent to the server: 1 when the switch is checked at confirmation, 0
     * otherwise; the success callback reads it back to pick the label and toast.
     */
    private int business_status;
    /**
     * Created in initInfo, which lazyLoad runs together with initListener, so it exists before any
     * click handler that shows it can fire.
     */
    private ProgressDialog progressDialog;
    /**
     * Application context taken in onCreateView and used for push calls, the control broadcast and
     * app exit, so those do not depend on the fragment's Activity.
     */
    private Context context;
    private TextView mConnectedPrinterTextView;
    /**
     * Contains the printer settings.
     */
    private RelativeLayout mPrinterSettingLayout;

    private TextView mPrinterSettingTextView;

    /**
     * Double-checked locking: the outer test skips the lock once an instance exists, and the inner
     * test keeps two racing callers from each creating one.
     */
    public static ShopMeFragment getInstance() {
        if (shopme == null) {
            synchronized (ShopMeFragment.class) {
                if (shopme == null) {
                    shopme = new ShopMeFragment();
                }
            }
        }
        return shopme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.to_shop_me, container, false);
        isPrepared = true;
        context = getContext().getApplicationContext();
        options = ImageLoaderUtil.getOptions();
        initView();
        // lazyLoad runs setup only if the base class already reports the fragment visible;
        // otherwise setup waits for a later lazyLoad call.
        lazyLoad();
        // A View can have only one parent, so if the inflated view is already attached somewhere
        // it is detached before the framework attaches it to this fragment's container.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    /**
     * Each time the base class reports the fragment visible after the view is built, shop data is
     * refetched or redrawn from the cache.
     */
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            getData();
        }
    }

    @Override
    protected void lazyLoad() {
        // There is no loaded-once flag here, so setup and listeners are applied again each time
        // this test passes.
        if (isPrepared && isVisible) {
            initInfo();
            initListener();
            getData();
        }
    }

    /**
     * Calls the server only when the saved update flag is true or no shop is cached; otherwise it
     * draws the cached shop with no request. For example, after a successful state change sets the
     * flag, the next call refetches and clears it.
     */
    private void getData() {
        if (o2oApplicationSPF.readIsUpdate() || shop == null) {
            // The flag is cleared before the request, so later calls draw the cache instead of
            // fetching again. A failed request leaves the flag cleared, and the failure only
            // toasts the server message.
            o2oApplicationSPF.saveIsUpdate(false);
            AppAction.getInstance().getShopInfo(getActivity(), o2oApplicationSPF.readShopId(),
                    new HttpResponseHandler() {

                        @Override
                        public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
                            shop = FastJsonUtils.parseObject(baseJson.getObj(), ShopEntity.class);
                            // Saved back to shared storage so other screens, and the next
                            // construction of this fragment, read the fresh copy.
                            o2oApplicationSPF.setShop(shop);
                            initShopInfo(shop);
                        }

                        @Override
                        public void onResponeseFail(Throwable reason, String e) {
                            ToastOnly.show(getActivity(), e, Toast.LENGTH_LONG);
                        }
                    });
        } else {
            // shop can only be non-null here, because the branch above handles null.
            if (shop != null) {
                initShopInfo(shop);
            }
        }
    }

    /**
     * Fills the header views from one shop, so initView must already have found them.
     */
    private void initShopInfo(ShopEntity shop) {
        ImageLoader.getInstance().displayImage(shop.getShop_icon_url(), shop_me_image,
                ImageLoaderUtil.getHeadIconOptions());
        shop_name_text.setText(shop.getShop_name() + "");
        shop_sell_time_text.setText(shop.getBusiness_start() + "~" + shop.getBusiness_end());

        // Only 0 counts as closed; any other business_status value shows open with the switch
        // checked. status and un_status are set to match so the dialog later offers the opposite
        // state.
        if (shop.getBusiness_status() == 0) {
            status = "打烊";
            un_status = "营业中";
            shop_sell_info_text.setText("打烊");
            switchButton.setChecked(false);
        } else {
            status = "营业中";
            un_status = "打烊";
            shop_sell_info_text.setText("营业中");
            switchButton.setChecked(true);
        }

        // Joins the opened services with "、" placed only between items: ["A","B","C"] gives
        // "A、B、C", a one-item array gives just that item, and an empty array shows the prefix
        // alone. When the array is null the text view keeps what it showed before.
        String service_opened_str = "";
        if (shop.getServices_opened() != null) {

            String[] services_opened = shop.getServices_opened();
            for (int i = 0; i < services_opened.length; i++) {
                service_opened_str += services_opened[i];
                if (i < services_opened.length - 1) {
                    service_opened_str += "、";
                }
            }
            shop_services_open_text.setText("已开通：" + service_opened_str);
        }
    }

    @Override
    protected void initView() {
        shop_me_image = (RoundImageView) container.findViewById(R.id.shop_me_image);

        exitSystem_btn = (Button) container.findViewById(R.id.exitSystem_btn);
        shop_info_relayout = (RelativeLayout) container.findViewById(R.id.shop_info_relayout);
        shop_sell_time_relayout = (RelativeLayout) container
                .findViewById(R.id.shop_sell_time_relayout);
        shop_send_money_relayout = (RelativeLayout) container
                .findViewById(R.id.shop_send_money_relayout);
        shop_change_password_relayoutS = (RelativeLayout) container
                .findViewById(R.id.shop_change_password_relayoutS);
        shop_to_server_relayout = (RelativeLayout) container
                .findViewById(R.id.shop_to_server_relayout);
        shop_update_app_relayout = (RelativeLayout) container
                .findViewById(R.id.shop_update_app_relayout);

        shop_name_text = (TextView) container.findViewById(R.id.shop_name_text);
        shop_services_open_text = (TextView) container
                .findViewById(R.id.shop_services_open_text);
        shop_sell_time_text = (TextView) container.findViewById(R.id.shop_sell_time_text);
        shop_sell_info_text = (TextView) container.findViewById(R.id.shop_sell_info_text);
        get_phone_num = (TextView) container.findViewById(R.id.get_phone_num);
        switchButton = (SwitchButton) container.findViewById(R.id.business_status_btn);
        mPrinterSettingLayout = (RelativeLayout)container.findViewById(R.id.rl_shop_printer_setting);
        mPrinterSettingTextView = (TextView)container.findViewById(R.id.tv_shop_printer_setting);
        get_app_version = (TextView) container.findViewById(R.id.get_app_version);
        // Found by the same id as mPrinterSettingTextView, so both fields refer to one view.
        mConnectedPrinterTextView = (TextView)container.findViewById(R.id.tv_shop_printer_setting);
        // Printer state is read once, when the view is built, from the service held by
        // MainActivity's shared instance. Status 3 sets the connected label, 0 clears it, and any
        // other value leaves the text as laid out. If the service is absent or the remote call
        // throws, the label is left untouched.
        GpService gpService = MainActivity.getInstance().mGpService;
        if(gpService!=null){
            try {
                int printerStatus = gpService.getPrinterConnectStatus(0);
                if(printerStatus == 3){
                    mConnectedPrinterTextView.setText("已连接打印机");
                }
                if(printerStatus == 0){
                    mConnectedPrinterTextView.setText("");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initInfo() {
        // Built with the fragment's own Context rather than the application context, because a
        // dialog needs an Activity window to show in.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        get_app_version.setText(SystemUtil.getVersion(getContext()));
    }

    @Override
    protected void initListener() {
        // Installed from lazyLoad, so rows do not respond to taps until the fragment has been
        // prepared and visible once.
        shop_info_relayout.setOnClickListener(this);
        shop_sell_time_relayout.setOnClickListener(this);
        shop_send_money_relayout.setOnClickListener(this);
        shop_change_password_relayoutS.setOnClickListener(this);
        shop_to_server_relayout.setOnClickListener(this);
        shop_update_app_relayout.setOnClickListener(this);
        exitSystem_btn.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        mPrinterSettingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shop_info_relayout) {
            // Opens only after shop data has loaded; before the first successful fetch the tap
            // does nothing.
            if (shop != null) {
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                startActivity(intent);
            }

        } else if (id == R.id.shop_sell_time_relayout) {
            /**
             * 营业时间选择
             */
            if (shop != null) {
                // The picker is seeded with the shop's current start and end times and given
                // shop_sell_time_text as its target view.
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(getActivity(),
                        shop.getBusiness_start(), shop.getBusiness_end());
                dateTimePicKDialog.dateTimePicKDialog(shop_sell_time_text);
            }
        } else if (id == R.id.shop_send_money_relayout) {
            Intent intent = new Intent(getActivity(), ShopSettingMoneyActivity.class);
            startActivity(intent);
        } else if (id == R.id.shop_change_password_relayoutS) {
            Intent intent = new Intent(getActivity(), ShopChangePasswordActivity.class);
            startActivity(intent);
        } else if (id == R.id.business_status_btn) {
            Business_Status_Dialog mBusiness_Status_Dialog = new Business_Status_Dialog(getActivity(),
                    new Business_Status_Dialog.OnItemClickListener() {

                        @Override
                        public void onBusinessStatusClick() {

                            // The switch's checked state at confirmation is taken as the requested
                            // state. Cancel and failure both flip the switch back, so the code
                            // treats the tap as having already toggled it.
                            if (switchButton.isChecked()) {
                                business_status = 1;
                            } else {
                                business_status = 0;
                            }

                            progressDialog.setMessage("正在修改中……");
                            // Not cancelable, so the progress dialog stays up until the request
                            // calls back.
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            AppAction.getInstance().setShopStatus(getActivity(), o2oApplicationSPF.readShopId(), business_status, new HttpResponseHandler() {

                                @Override
                                public void onResponeseSucess(int code, BaseJsonEntity baseJson) {
                                    progressDialog.dismiss();
                                    if (business_status == 1) {
                                        shop_sell_info_text.setText("营业中");
                                        status = "营业中";
                                        un_status = "打烊";
                                        ToastOnly.show(getActivity(), "成功设置商店营业中!", Toast.LENGTH_LONG);
                                    } else {
                                        status = "打烊";
                                        un_status = "营业中";
                                        shop_sell_info_text.setText("打烊");
                                        ToastOnly.show(getActivity(), "成功设置商店打烊!", Toast.LENGTH_LONG);
                                    }
                                    // The cached shop's business_status no longer matches the
                                    // server, so the flag makes the next getData refetch it.
                                    o2oApplicationSPF.saveIsUpdate(true);
                                }

                                @Override
                                public void onResponeseFail(Throwable reason, String e) {
                                    ToastOnly.show(getActivity(), e, Toast.LENGTH_LONG);
                                    progressDialog.dismiss();
                                    // Inverts whatever state the switch is in, undoing the toggle
                                    // made by the tap, since the server kept the old state.
                                    if (switchButton.isChecked()) {
                                        switchButton.setChecked(false);
                                    } else {
                                        switchButton.setChecked(true);
                                    }
                                }
                            });

                        }

                        @Override
                        public void oncancelBusinessStatusClick() {
                            // Declining sends nothing to the server, so the switch is flipped back
                            // the same way as on failure.
                            if (switchButton.isChecked()) {
                                switchButton.setChecked(false);
                            } else {
                                switchButton.setChecked(true);
                            }
                        }

                        @Override
                        public void SetTextInfo(TextView text) {
                            // un_status holds the opposite of the current state, so the dialog
                            // names the state the shop is about to enter.
                            text.setText("您的商店即将进入：" + un_status);
                        }
                    });
            mBusiness_Status_Dialog.show();

        } else if (id == R.id.shop_to_server_relayout) {

            /**
             * 调用服务器电话
             */
            CallServerPhoneDialog mCallServerPhoneDialog = new CallServerPhoneDialog(getActivity(),
                    new CallServerPhoneDialog.OnItemClickListener() {

                        @Override
                        public void setTextInfo(TextView strTextView) {
                            strTextView.setText("联系客服:400-0000000");
                        }

                        @Override
                        public void onCallPhoneClick() {
                            // The number dialled is read from get_phone_num on this page and
                            // trimmed of surrounding spaces. ACTION_CALL places the call without a
                            // dialer confirmation and requires the CALL_PHONE permission.
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + get_phone_num.getText().toString().trim()));
                            startActivity(intent);
                        }
                    });
            mCallServerPhoneDialog.show();

        } else if (id == R.id.shop_update_app_relayout) {
            new SystemUtil();
            SystemUtil.checkUpdateApp(getActivity());

        } else if (id == R.id.exitSystem_btn) {
            SystemExitDialog mSystemExitDialog = new SystemExitDialog(getActivity(),
                    new SystemExitDialog.OnItemClickListener() {

                        @Override
                        public void onExitSysClick() {
                            progressDialog.setMessage("正在退出系统……");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // Login and notification flags are cleared before push is stopped, so
                            // the next start finds the user logged out.
                            o2oApplicationSPF.saveIsLogin(false);
                            o2oApplicationSPF.saveIsUpdate(false);
                            o2oApplicationSPF.saveISINCOME(false);
                            o2oApplicationSPF.saveISSEVEN(false);
                            o2oApplicationSPF.saveISORDER(false);
                            o2oApplicationSPF.saveNEWORDERJPUSH(false);
                            JPushInterface.clearAllNotifications(context);
                            JPushInterface.stopPush(context);
                            // Command 2 goes out as the "command" extra of the control broadcast.
                            sendBroadcastOnCommand(2);
                            progressDialog.dismiss();
                            // The app is killed only if push reports stopped; otherwise the app
                            // stays open with the login flag already cleared.
                            if (JPushInterface.isPushStopped(context)) {
                                AppManager.getAppManager().KillExitApp(context);
                            }
                        }
                    });
            mSystemExitDialog.show();
        }else if(id == R.id.rl_shop_printer_setting){
            Intent printerSettingIntent = new Intent(getContext(), PrinterSettingActivity.class);
            getContext().startActivity(printerSettingIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Refreshes before the base class resume runs; getData itself chooses between a server
        // fetch and the cache.
        getData();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only if it still points at this instance, so destroying an older
        // instance does not drop a newer one that getInstance already handed out.
        synchronized (ShopMeFragment.class) {
            if (shopme == this) {
                shopme = null;
            }
        }
    }

    /**
     * 向OrderService发送指令broadcast
     */
    private void sendBroadcastOnCommand(int cmd) {
        // Implicit broadcast keyed by the action string; receivers registered for that action get
        // the command as an int extra named "command".
        Intent intent = new Intent("OrderService.ACTION_CONTROL");
        intent.putExtra("command", cmd);

        switch (cmd) {
            default:
                break;
        }

        context.sendBroadcast(intent);

    }

    /**
     * Exposes the printer label so other code can update the connection text after the view is
     * built; it is null until initView has run.
     */
    public TextView getConnectedPrinterTextView(){
        return mConnectedPrinterTextView;
    }
}
