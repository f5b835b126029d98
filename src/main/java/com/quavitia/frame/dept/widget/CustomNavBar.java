/*
 * Bottom navigation bar with four fixed slots, page1 to page4, each a text label over an icon.
 * Names and icons can come from XML attributes and are later replaced by nav entries that
 * AppManager delivers to update(). update() sorts the entries, fills the slots in order and
 * records each slot's NavBean in navBeanMap. loadUrl then highlights a slot and loads its URL into
 * the WebView given to setWebView. The first page loads once both a WebView and nav data exist,
 * whichever of them arrives second. A click goes through loadUrl before the OnPageClick listener
 * is told.
 */
package com.quavitia.frame.dept.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.NavBean;
import com.quavitia.frame.dept.utils.FastJsonUtils;
import com.quavitia.frame.dept.utils.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明: 自定义的底部导航条，支持http请求回来的url、展示文字
 * @p package com.quavitia.frame.dept.widget
 */
public final class CustomNavBar extends LinearLayout implements AppManager.NavUpdateListener, View.OnClickListener {

    public static final String TAG = CustomNavBar.class.getSimpleName();

    /**
     * Bar height in dp; onMeasure forces the bar to exactly this height, whatever the parent asks
     * for.
     */
    private static final int DEFAULT_BAR_HEIGHT          = 50;

    private ImageView mPage1Icon, mPage2Icon, mPage3Icon, mPage4Icon;
    private TextView  mPage1Text, mPage2Text, mPage3Text, mPage4Text;
    private OnPageClick mOnPageClick;
    /**
     * In sp, because TextView.setTextSize treats a plain float as sp.
     */
    private float mTextSize = 12.0F;
    private int mNormalColor = color(R.color.black);
    private int mSelectedColor = color(R.color.colorPrimary);
    /**
     * Maps a slot id (R.id.page1 to page4) to the NavBean filled into it. It stays null until the
     * first update, and loadUrl does nothing while it is null.
     */
    private Map<Integer, NavBean> navBeanMap;
    /**
     * Becomes true after the first URL load, so a later setWebView does not load page1 again.
     */
    private boolean isInit = false;
    private WebView mWebView;
    /**
     * Id of the slot whose URL is loaded. It starts at 0, which matches no slot, so the first
     * successful loadUrl always loads.
     */
    private int selected;

    public CustomNavBar(Context context) {
        this(context, null);
    }

    public CustomNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The views must be inflated before the attribute loop, because the setters it calls write
        // to them.
        initView();

        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomNavBar, defStyle, 0);
        int index;
        for (int i = 0; i < arr.getIndexCount(); i++) {
            index = arr.getIndex(i);
            if (index == R.styleable.CustomNavBar_page1Name) {
                setNavName(R.id.page1, arr.getString(index));
            } else if (index == R.styleable.CustomNavBar_page2Name) {
                setNavName(R.id.page2, arr.getString(index));
            } else if (index == R.styleable.CustomNavBar_page3Name) {
                setNavName(R.id.page3, arr.getString(index));
            } else if (index == R.styleable.CustomNavBar_page4Name) {
                setNavName(R.id.page4, arr.getString(index));
            } else if (index == R.styleable.CustomNavBar_page1Icon) {
                setIcon(R.id.page1, arr.getDrawable(index));
            } else if (index == R.styleable.CustomNavBar_page2Icon) {
                setIcon(R.id.page2, arr.getDrawable(index));
            } else if (index == R.styleable.CustomNavBar_page3Icon) {
                setIcon(R.id.page3, arr.getDrawable(index));
            } else if (index == R.styleable.CustomNavBar_page4Icon) {
                setIcon(R.id.page4, arr.getDrawable(index));
            } else if (index == R.styleable.CustomNavBar_phonetextSize) {
                // getDimensionPixelSize returns pixels, and dividing by scaledDensity turns that
                // back into sp. Example: 24 px at scaledDensity 2 gives 12 sp.
                setTextSize(arr.getDimensionPixelSize(index, 12) / getResources().getDisplayMetrics().scaledDensity);
            } else if (index == R.styleable.CustomNavBar_selectedColor_2) {
                mSelectedColor = arr.getColor(index, mNormalColor);
            } else if (index == R.styleable.CustomNavBar_normalColor) {
                setTextColor(arr.getColor(index, mSelectedColor));
            }
        }

        arr.recycle();
    }

    private void initView() {
        // Inflates with this bar as the parent, so the page views become the bar's children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_nav_bar, this);
        
        view.findViewById(R.id.page1).setOnClickListener(this);
        view.findViewById(R.id.page2).setOnClickListener(this);
        view.findViewById(R.id.page3).setOnClickListener(this);
        view.findViewById(R.id.page4).setOnClickListener(this);

        mPage1Text = ((TextView) view.findViewById(R.id.page1Text));
        mPage2Text = ((TextView) view.findViewById(R.id.page2Text));
        mPage3Text = ((TextView) view.findViewById(R.id.page3Text));
        mPage4Text = ((TextView) view.findViewById(R.id.page4Text));

        mPage1Icon = ((ImageView) view.findViewById(R.id.page1Icon));
        mPage2Icon = ((ImageView) view.findViewById(R.id.page2Icon));
        mPage3Icon = ((ImageView) view.findViewById(R.id.page3Icon));
        mPage4Icon = ((ImageView) view.findViewById(R.id.page4Icon));
        
        fixImageViewHeight();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    private void removeOnGlobalLayoutListener(ViewTreeObserver observer,
                                              ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }

    private void fixImageViewHeight() {
        // Icon height depends on the bar's measured height, which is known only after layout, so
        // it is set during the first global layout pass.
        mPage1Text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int count = 0;

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the sizing runs once.
                removeOnGlobalLayoutListener(mPage1Text.getViewTreeObserver(), this);
                if (count == 0) {
                    int barHeight = getMeasuredHeight();
                    int textViewHeight = mPage1Text.getMeasuredHeight();
                    // Half of the height left after the text. Example: a 100 px bar with 30 px
                    // text gives (100 - 30) / 2 = 35 px icons.
                    int imageHeight = (barHeight - textViewHeight) / 2;
                    // page1's params are applied to all four icons, so all of them take its
                    // height.
                    LinearLayout.LayoutParams params = ((LayoutParams) mPage1Icon.getLayoutParams());
                    params.height = imageHeight;
                    mPage1Icon.setLayoutParams(params);
                    mPage2Icon.setLayoutParams(params);
                    mPage3Icon.setLayoutParams(params);
                    mPage4Icon.setLayoutParams(params);
                    count++;
                }
            }
        });
    }

    private int color(int resId) {
        return ResourcesCompat.getColor(getResources(), resId, null);
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        updateTextView();
    }

    public void setTextColor(int color) {
        mNormalColor = color;
        updateTextView();
    }

    /**
     * selected is a slot id. Any other value, such as the 0 passed by the no-argument form, gives
     * all four labels the normal color.
     */
    private void updateTextView(int selected) {
        mPage1Text.setTextSize(mTextSize);
        mPage1Text.setTextColor(selected == R.id.page1 ? mSelectedColor : mNormalColor);

        mPage2Text.setTextSize(mTextSize);
        mPage2Text.setTextColor(selected == R.id.page2 ? mSelectedColor : mNormalColor);

        mPage3Text.setTextSize(mTextSize);
        mPage3Text.setTextColor(selected == R.id.page3 ? mSelectedColor : mNormalColor);

        mPage4Text.setTextSize(mTextSize);
        mPage4Text.setTextColor(selected == R.id.page4 ? mSelectedColor : mNormalColor);
    }

    private void updateTextView() {
        updateTextView(0);
    }

    private void updateImageView(int selected) {
        if (selected != R.id.page1 && selected != R.id.page2
                && selected != R.id.page3 && selected != R.id.page4) {
            selected = R.id.page1;
        }

        setIcon(R.id.page1, selected == R.id.page1 ? 
                navBeanMap.get(selected).getImg() :
                navBeanMap.get(selected).getDisImg());

        setIcon(R.id.page2, selected == R.id.page2 ?
                navBeanMap.get(selected).getImg() :
                navBeanMap.get(selected).getDisImg());

        setIcon(R.id.page3, selected == R.id.page3 ?
                navBeanMap.get(selected).getImg() :
                navBeanMap.get(selected).getDisImg());

        setIcon(R.id.page4, selected == R.id.page4 ?
                navBeanMap.get(selected).getImg() :
                navBeanMap.get(selected).getDisImg());
    }

    /**
     * Swaps icons: pre gets its unselected image and select gets its selected one. A pre outside
     * the four slots, such as the initial 0, is treated as page1. Both resulting ids need entries
     * in navBeanMap.
     */
    private void updateSelectImageView(int pre, int select) {
        if (pre != R.id.page1 && pre != R.id.page2
                && pre != R.id.page3 && pre != R.id.page4) {
            pre = R.id.page1;
        }

        setIcon(pre, navBeanMap.get(pre).getDisImg());
        setIcon(select, navBeanMap.get(select).getImg());
    }

    private void updateImageView() {
        updateImageView(0);
    }

    /**
     * description: 高亮选中页的文字和图标
     * params pageId 选中页的id
     * return void
     **/
    private void select(int pageId) {
        updateTextView(pageId);
        // Reads selected before loadUrl updates it, so the previous slot's icon is switched back.
        updateSelectImageView(selected, pageId);
    }

    public void setNavName(int id, String name) {
        if (id == R.id.page1) {
            mPage1Text.setText(name);
        } else if (id == R.id.page2) {
            mPage2Text.setText(name);
        } else if (id == R.id.page3) {
            mPage3Text.setText(name);
        } else if (id == R.id.page4) {
            mPage4Text.setText(name);
        }
        // Recolors all labels with the normal color, which drops any selection highlight.
        updateTextView();
    }

    
    /**
     * A null bitmap leaves the current icon in place. The Drawable overload below sets whatever it
     * is given, null included.
     */
    public void setIcon(int id, Bitmap bitmap) {
        if (bitmap != null) {
            if (id == R.id.page1) {
                mPage1Icon.setImageBitmap(bitmap);
            } else if (id == R.id.page2){
                mPage2Icon.setImageBitmap(bitmap);
            } else if (id == R.id.page3){
                mPage3Icon.setImageBitmap(bitmap);
            } else if (id == R.id.page4){
                mPage4Icon.setImageBitmap(bitmap);
            }
        }
    }

    
    public void setIcon(int id, Drawable drawable) {
        if (id == R.id.page1) {
            mPage1Icon.setImageDrawable(drawable);
        } else if (id == R.id.page2){
            mPage2Icon.setImageDrawable(drawable);
        } else if (id == R.id.page3){
            mPage3Icon.setImageDrawable(drawable);
        } else if (id == R.id.page4){
            mPage4Icon.setImageDrawable(drawable);
        }
    }

    
    public void recycle() {
        // Recycles the bitmaps behind BitmapDrawable icons; those icons must not be drawn again
        // until new images are set.
        if (mPage1Icon.getDrawable() != null && mPage1Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage1Icon.getDrawable()).getBitmap().recycle();
        }
        if (mPage2Icon.getDrawable() != null && mPage2Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage2Icon.getDrawable()).getBitmap().recycle();
        }
        if (mPage3Icon.getDrawable() != null && mPage3Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage3Icon.getDrawable()).getBitmap().recycle();
        }
        if (mPage4Icon.getDrawable() != null && mPage4Icon.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) mPage4Icon.getDrawable()).getBitmap().recycle();
        }
        System.gc();
    }

    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is left to the parent; the height spec is replaced with DEFAULT_BAR_HEIGHT dp,
        // converted to pixels and marked EXACTLY.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Utils.Dp2Px(getContext(), DEFAULT_BAR_HEIGHT), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // While attached, AppManager delivers nav JSON to update(), which fills the slots and
        // loads page1.
        AppManager.getInstance().addNavUpdateListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops AppManager from calling update() on a bar that is no
        // longer on screen.
        AppManager.getInstance().removeNavUpdateListener(this);
    }

    public void setOnPageClick(OnPageClick onPageClick) {
        mOnPageClick = onPageClick;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
        if (!isInit) {//默认显示第一页
            loadUrl(R.id.page1);
        }
    }

    
    @Override
    public void onClick(View v) {
        // The slot is highlighted and its URL loaded before the listener runs. Clicks on slots
        // without a NavBean only reach the listener.
        loadUrl(v.getId());
        if (mOnPageClick != null) {
            int id = v.getId();
            if (id == R.id.page1) {
                mOnPageClick.page1(v);
            } else if (id == R.id.page2) {
                mOnPageClick.page2(v);
            } else if (id == R.id.page3) {
                mOnPageClick.page3(v);
            } else if (id == R.id.page4) {
                mOnPageClick.page4(v);
            }
        }
    }

    public interface OnPageClick {
        void page1(View v);
        void page2(View v);
        void page3(View v);
        void page4(View v);
    }

    @Override
    public void update(String infoJson) {

        // The map is kept across updates, so slots that a shorter list does not fill keep their
        // previous entry.
        if (navBeanMap == null) {
            navBeanMap = new HashMap<>();
        }

        List<NavBean> navBeans = FastJsonUtils.getObjectsList(infoJson, NavBean.class);

        if (!navBeans.isEmpty()) {
            // Example: entries (sort 2, id 1), (sort 1, id 5) and (sort 1, id 3) end up ordered id
            // 3, id 5, id 1.
            Collections.sort(navBeans, new Comparator<NavBean>() {
                @Override
                public int compare(NavBean o1, NavBean o2) {
                    //sort相同的情况下，id小的在前面
                    return o1.getSort() == o2.getSort() ? o1.getId() <= o2.getId() ? -1 : 1 :
                            o1.getSort() <= o2.getSort() ? -1 : 1;
                }
            });

            int[] pageIds = {R.id.page1, R.id.page2, R.id.page3, R.id.page4};

            int count = 0;
            for (NavBean navBean : navBeans) {
                // Only the first four sorted entries fill slots; the rest are skipped while count
                // keeps increasing.
                if (count < pageIds.length) {
                    setIcon(pageIds[count], navBean.getDisImg());
                    setNavName(pageIds[count], navBean.getNavName());
                    navBeanMap.put(pageIds[count], navBean);
                }
                count ++;
            }

            // page1's URL is loaded only when page1 is not already the selected slot; otherwise
            // page1 is just highlighted again.
            loadUrl(R.id.page1);
        }
    }

    /**
     * Does nothing until both a WebView and nav data exist, and nothing for ids without an entry.
     * The highlight is refreshed on every call, but the URL is loaded only when the slot changes,
     * so tapping the current slot does not reload it.
     */
    private void loadUrl(int id) {
        if (mWebView != null && navBeanMap != null) {
            if (navBeanMap.containsKey(id)) {

                select(id);

                if (id != selected) {
                    String url = navBeanMap.get(id).getNavUrl();
                    mWebView.loadUrl(url);
                    isInit = true;
                    selected = id;
                }

            }
        }
    }
}
