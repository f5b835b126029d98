/*
 * A search bar that inflates its own layout into itself and looks up its text field, icon area and
 * clear-button area. It lets callers change the hint and the text size, read the trimmed text, and
 * reach the text field and icon container to attach their own behaviour. A static helper converts
 * dp values to pixels.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

//综合搜索控件
//该控件主要用于综合搜索，由一个编辑和图片，两个按钮图片改变组成
public class SearchView extends RelativeLayout {

    private TextView mEtSearch = null;
    private ImageView mImgClearSearchText = null;
    private LinearLayout mSearchIcon = null;
    private LinearLayout mLayoutClearSearchText = null;
    private OnSubmitListener mOnSubmitListener;
    private OnTextChangedListener mOnTextChangedListener;
    private Context mContext;

    /**
     * Every constructor stores the context and calls initView, so the child views exist before any
     * setter can be called.
     */
    public SearchView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 设置控件提示
     */
    public void setHint(CharSequence text) {
        mEtSearch.setHint(text);
    }

    /**
     * 设置控件搜索字体大小
     * 单位应该是sp
     */
    public void setHintSize(float size) {
        // Sets the size of the field's text itself, so typed text changes along with the hint.
        mEtSearch.setTextSize(size);
    }

    /**
     * 获取控件搜索的内容
     */
    public String getText() {
        // Leading and trailing whitespace is removed, so input made only of spaces comes back as
        // an empty string.
        return mEtSearch.getText().toString().trim();
    }

    /**
     * 获取搜索的按钮
     */
    public LinearLayout getSearchIcon() {
        return mSearchIcon;
    }

    /**
     * 获取输入的控件
     */
    public TextView getEditText() {
        return mEtSearch;
    }

    private void initView() {
        // Attaches the layout with this view as parent, so the findViewById lookups below search
        // it; each cast fails if the layout's view has another type.
        inflate(getContext(), R.layout.search_view, this);

        mEtSearch = (TextView) findViewById(R.id.et_search);
        mImgClearSearchText = (ImageView) findViewById(R.id.btn_clear_search_text);
        mSearchIcon = (LinearLayout) findViewById(R.id.layout_search_icon);
        mLayoutClearSearchText = (LinearLayout) findViewById(R.id.layout_clear_search_text);
    }

    /**
     * 监听搜索编辑框变化
     */
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    /**
     * 监听搜搜按钮点击
     */
    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        mOnSubmitListener = onSubmitListener;
    }

    /**
     * dp 转 px
     *
     * @param context 上下文
     * @param dp      待转换的dp
     * @return 失败返回-1
     */
    public static float dpToPx(Context context, float dp) {
        // A null context returns -1 instead of a size.
        if (null == context) {
            return -1;
        }
        // density is pixels per dp, so with a density of 2.0 an input of 8 dp returns 16.
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * 搜索点击回调接口
     */
    public interface OnSubmitListener {
        void onSubmit(String keywords);
    }

    /**
     * 搜索内容变化时的回调接口
     */
    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }

    /**
     * 图标点击回调接口
     */
    public interface DrawableClickListener {
        /**
         * The side of the view whose drawable was clicked, passed to onClick.
         */
        public static enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

        void onClick(DrawablePosition target);
    }
}
