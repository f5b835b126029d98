package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldalin.app.shopkeeper.internet.APIFactory;

/**
 * Base of the two tabs of the return report screen. It inflates the page's layout; once the
 * page has bound its views (in its own onCreateView, after this one) it runs initData,
 * initListener and initView, in that order.
 */
public abstract class BaseReturnFragment extends Fragment {

    public static final APIFactory retrofitUtil = APIFactory.getInstance();

    protected Context context;
    /** The chosen store, as BaseActivity reads it ("mdj" storeCode). */
    protected String mShopCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mShopCode = context.getSharedPreferences("mdj", Context.MODE_PRIVATE).getString("storeCode", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        retrofitUtil.setContext(getContext());
        initData();
        initListener();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initView();

    /** A value inside a JSON string that is itself inside the request string: escaped twice. */
    protected static String escapeNested(String s) {
        if (s == null) {
            return s;
        }
        String inner = s.replace("\\", "\\\\").replace("\"", "\\\"");
        return inner.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
