/*
 * Lets the user switch the current shop by entering a shop code and a role. Both fields must be
 * non-blank before the code goes to the company code lookup. A successful reply builds a ShopInfo,
 * which becomes ShopManager's current shop and is saved to the mdj preferences. GetNavInfo then
 * fetches and stores navigation data, and a successful commit closes the screen. Each finish,
 * including the toolbar back arrow, also starts MainActivity.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetCompanyCode;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import org.json.JSONObject;

import rx.Subscriber;

public class ChooseShop extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_save)
    TextView mToolbarSave;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.shop_id)
    EditText mShopId;
    @Bind(R.id.job_name)
    EditText mJobName;
    @Bind(R.id.change_shop_btn)
    Button mChangeShopBtn;
    /**
     * Preferences file "mdj" receives storeCode, JobName and ShopGid for the chosen shop. editor
     * is shared by the lookup callback and GetNavInfo.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooseshop);
        // ButterKnife.bind must follow setContentView, because the views are looked up in the
        // layout just set, and initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        sp = getSharedPreferences("mdj", MODE_PRIVATE);
        editor = sp.edit();

        /** 设置toolbar支持 */
        mToolbarTitle.setText("切换门店");
        mToolbar.setNavigationIcon(R.drawable.backpre);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseShop.this.finish();
            }
        });

        mChangeShopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is tested, so a field of only spaces counts as empty. The shop code
                // is checked first, so at most one toast shows per tap.
                if ("".equals(mShopId.getText().toString().trim())) {
                    Toast.makeText(ChooseShop.this, "店号不能为空" , Toast.LENGTH_SHORT).show();
                } else if ("".equals(mJobName.getText().toString().trim())) {
                    Toast.makeText(ChooseShop.this, "角色不能为空" , Toast.LENGTH_SHORT).show();
                } else {
                    final String shopid = mShopId.getText().toString().trim();
                    final String jobName = mJobName.getText().toString().trim();

                    // Errors from the company code lookup show a toast. A response flagged as an
                    // error does nothing, so the screen stays open. JSONObject.quote escapes the
                    // shop code as a JSON string.
                    retrofitUtil.GetCompanyCode(new Subscriber<GetCompanyCode>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(getApplicationContext(), "门店切换失败,请稍后再试!");
                        }

                        @Override
                        public void onNext(GetCompanyCode getCompanyCode) {
                            if (!getCompanyCode.isIsError()) {
                                // The gid is that of the user's shop with this code in the shop
                                // list kept at login; 0 when the list has no such shop.
                                int shopGid = 0;
                                // Every listed shop is compared, and a later match overwrites an
                                // earlier one. Example: two listed shops with this code and gids 5
                                // then 9 give 9.
                                for (ShopInfo listed : ShopManager.getInstance().getShopList()) {
                                    if (shopid.equals(listed.getShopId())) {
                                        shopGid = listed.getShopGid();
                                    }
                                }
                                ShopInfo shopInfo = new ShopInfo(shopGid, "1", shopid, shopid, jobName,0,0,"",0,0,"","");
                                shopInfo.setCompanyId(getCompanyCode.getData().getCompanyCode());
                                Log.d("lcx","CompanyCode: "+getCompanyCode.getData().getCompanyCode());
                                ShopManager.getInstance().setCurrentShop(shopInfo);

                                // These puts are only staged until the commit below, and
                                // GetNavInfo's callback commits the same editor again.
                                editor.putString("storeCode", shopInfo.getShopId());
                                editor.putString("JobName", shopInfo.getJobName());
                                editor.putInt("ShopGid", shopInfo.getShopGid());

                                GetNavInfo(shopInfo.getShopId());

                                editor.commit();
                            }
                        }
                    }, "{ShopCode: " + JSONObject.quote(shopid) + "}");

                }
            }
        });
    }

    /**
     * A null reply throws APIException with a timeout message instead of saving. Otherwise the
     * navigation JSON goes under "GetNavInfo" through mEdit, a separate editor. The screen closes
     * only if committing editor returns true, so a failed write leaves it open.
     */
    private void GetNavInfo(String shopcode) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                if (s == null) {
                    throw new APIException( "", "连接超时，请重试");
                }
                mEdit.putString("GetNavInfo", s).commit();
                if (editor.commit()) {
                    finish();
                }
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(getApplicationContext(), "门店切换失败,请稍后再试!");
            }
        };
        String json = "{shopcode:" + JSONObject.quote(shopcode) + "}";
        Log.d("modBaoHuoRecord", "netWorkData: "+json);
        retrofitUtil.getHttpBean(new ProgressSubscriber(onNextListener, this,true), "ShopApp.Service.GetNavInfo", json);
    }

    /**
     * Example: back arrow calls ChooseShop.this.finish(), which reaches this override, closes the
     * screen and starts MainActivity. The default back key path goes through finish as well.
     */
    @Override
    public void finish() {
        super.finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
