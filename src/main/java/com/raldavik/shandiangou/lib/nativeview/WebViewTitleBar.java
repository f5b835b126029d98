/*
 * A custom title bar for web pages. It is inflated from a layout with a left slot, a middle title
 * with an optional arrow icon, and up to two right slots. Each slot is configured from a
 * TitleRightBean. Icons are looked up by name through two parallel arrays: names from a
 * string-array resource and drawable ids listed in the class. Clicks forward the bean's
 * click-event string to the OnClick listener. The listener is read at click time, so it can be set
 * before or after the slots are configured.
 */
package com.raldavik.shandiangou.lib.nativeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.UserEntryV2;

import java.util.List;

/**
 * 标题栏
 */
public class WebViewTitleBar extends RelativeLayout {
    private TextView mLeftText;
    private ImageView mLeftIcon;
    private TextView mTitle;
    private LinearLayout mRightLayout1;
    private ImageView mRightIcon1;
    private TextView mRightText1;
    private LinearLayout mRightLayout2;
    private ImageView mRightIcon2;
    private TextView mRightText2;
    private View mView;
    private LayoutInflater inflater;
    /**
     * Clicks are ignored while this is null.
     */
    private OnClick mListener;
    private LinearLayout mLeftLayout;
    private LinearLayout mMiddleLayout;
    private ImageView mMiddleIcon;
    /**
     * Loaded from R.array.title_bar_name_array. Entry i names the drawable at resourceIdArray[i],
     * so the two must stay in the same order, and the string array must not match a name past the
     * 13 ids below.
     */
    private String[] nameArray;

    /**
     * Thirteen drawable ids, indexed by the position of a matching name in nameArray.
     */
    private int[] resourceIdArray = {R.drawable.add, R.drawable.left_back,
            R.drawable.card, R.drawable.date, R.drawable.feedback,
            R.drawable.help, R.drawable.message, R.drawable.order_count,
            R.drawable.pull_down, R.drawable.search, R.drawable.set,
            R.drawable.saoma, R.drawable.shuju};


    public WebViewTitleBar(Context context) {
        this(context, null);
    }

    public WebViewTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout as children of the bar, and inflate then
     * returns the bar itself. The child lookups therefore search the bar's own subtree.
     */
    public WebViewTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.webview_titile_layout, this);
        mLeftText = (TextView) mView.findViewById(R.id.id_left_text);
        mLeftIcon = (ImageView) mView.findViewById(R.id.id_left_icon);
        mTitle = (TextView) mView.findViewById(R.id.id_middle_text);
        mRightLayout1 = (LinearLayout) mView.findViewById(R.id.id_right_layout1);
        mRightIcon1 = (ImageView) mView.findViewById(R.id.id_right_icon1);
        mRightText1 = (TextView) mView.findViewById(R.id.id_right_text1);
        mRightLayout2 = (LinearLayout) mView.findViewById(R.id.id_right_layout2);
        mRightIcon2 = (ImageView) mView.findViewById(R.id.id_right_icon2);
        mRightText2 = (TextView) mView.findViewById(R.id.id_right_text2);
        mMiddleIcon = (ImageView) mView.findViewById(R.id.id_middle_arrow);
        mLeftLayout = (LinearLayout) mView.findViewById(R.id.id_left_layout);
        mMiddleLayout = (LinearLayout) mView.findViewById(R.id.id_middle_layout);
        // Read once here; later lookups use this copy.
        nameArray = getResources().getStringArray(R.array.title_bar_name_array);

    }

    /**
     * Shows the left slot with its icon and routes taps to onLeftBackDefaultClick. This replaces
     * any listener set by setLeftLayoutView.
     */
    public void initDefaultLeftLayout() {
        mLeftLayout.setVisibility(View.VISIBLE);
        mLeftIcon.setVisibility(View.VISIBLE);
        mLeftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftBackDefaultClick();
                }
            }
        });
    }

    /**
     * 对外提供点击接口
     *
     * @param mListener
     */
    public void setTitleOnClickListener(OnClick mListener) {
        this.mListener = mListener;
    }

    /**
     * 标题栏点击回调接口
     */
    public interface OnClick {

        /**
         * 当没有Text和图标时，设置默认的点击事件，返回上一层
         */
        void onLeftBackDefaultClick();

        void onLoadJsClick(String clickEvent);
    }

    /**
     * 设置标题栏左侧布局
     *
     * @param bean
     */
    public void setLeftLayoutView(final UserEntryV2.TitleRightBean bean) {
        // A null bean leaves the left slot exactly as it was.
        if (bean != null) {
            if (bean.getText() != null) {
                // An empty string is still set and shown; only null hides the text.
                mLeftText.setText(bean.getText());
            } else
                mLeftText.setVisibility(View.GONE);
            if (bean.getIconName() != null && !"".equals(bean.getIconName())) {
                mLeftIcon.setVisibility(View.VISIBLE);
                mLeftIcon.setImageResource(getResourceIdByName(bean.getIconName()));
            } else {
                // The icon is hidden only when there is no icon name and no click event. With a
                // click event but no icon, the icon keeps its current visibility. When the icon is
                // hidden, the text is set to size 15.
                if (bean.getClickEvent() == null) {
                    mLeftIcon.setVisibility(View.GONE);
                    setTitlebarLeftText1Size("15");
                }
            }
            // The tap listener is replaced even when the bean has no click event; a tap then does
            // nothing.
            mLeftLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && bean.getClickEvent() != null) {
                        mListener.onLoadJsClick(bean.getClickEvent());
                    }
                }
            });
        }
    }

    /**
     * 设置标题栏中间的文字
     *
     * @param text
     */
    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    /**
     * 设置右侧的文字
     *
     * @param list
     */
    public void setRightLayoutView(final List<UserEntryV2.TitleRightBean> list) {
        // The list must not be null. Only the first two entries are used, and an empty list leaves
        // both right slots unchanged.
        if (list.size() >= 2) {
            mRightLayout1.setVisibility(VISIBLE);
            mRightLayout2.setVisibility(VISIBLE);
            if (list.get(0).getText() != null && !"".equals(list.get(0).getText())) {
                mRightText1.setText(list.get(0).getText());
                mRightText1.setVisibility(View.VISIBLE);
            } else {
                mRightText1.setVisibility(View.GONE);
            }
            if (list.get(0).getIconName() != null && !"".equals(list.get(0).getIconName())) {
                mRightIcon1.setVisibility(VISIBLE);
                mRightIcon1.setImageResource(getResourceIdByName(list.get(0).getIconName()));
            } else {
                mRightIcon1.setVisibility(GONE);
                // With no icon, the text in this slot is set to size 15.
                setTitlebarRightText1Size("15");
            }
            if (list.get(1).getText() != null && !"".equals(list.get(1).getText())) {
                mRightText2.setText(list.get(1).getText());
                mRightText2.setVisibility(View.VISIBLE);
            } else {
                mRightText2.setVisibility(View.GONE);
            }
            if (list.get(1).getIconName() != null && !"".equals(list.get(1).getIconName())) {
                mRightIcon2.setVisibility(VISIBLE);
                mRightIcon2.setImageResource(getResourceIdByName(list.get(1).getIconName()));
            } else {
                mRightIcon2.setVisibility(GONE);
                setTitlebarRightText2Size("15");
            }
            mRightLayout1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Unlike the left slot, the click event is passed on even when null. The
                        // list is read at click time, so changes made to it later show up in what
                        // is sent.
                        mListener.onLoadJsClick(list.get(0).getClickEvent());
                    }
                }
            });

            mRightLayout2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLoadJsClick(list.get(1).getClickEvent());
                    }
                }
            });
        } else if (list.size() == 1) {
            mRightLayout1.setVisibility(VISIBLE);
            mRightLayout2.setVisibility(GONE);
            if (list.get(0).getText() != null && !"".equals(list.get(0).getText())) {
                mRightText1.setText(list.get(0).getText());
                mRightText1.setVisibility(View.VISIBLE);
            } else {
                mRightText1.setVisibility(View.GONE);
            }
            if (list.get(0).getIconName() != null && !"".equals(list.get(0).getIconName())) {
                mRightIcon1.setVisibility(VISIBLE);
                mRightIcon1.setImageResource(getResourceIdByName(list.get(0).getIconName()));
            } else {
                mRightIcon1.setVisibility(GONE);
                setTitlebarRightText1Size("15");
            }
            mRightLayout1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLoadJsClick(list.get(0).getClickEvent());
                    }
                }
            });
        }
    }

    /**
     * Null or empty input leaves the background unchanged. Otherwise convert parses the value, and
     * Color.parseColor throws IllegalArgumentException for formats it cannot read.
     */
    public void setBackGroundColor(String backGround) {
        if (!TextUtils.isEmpty(backGround)) {
            int colorInt = convert(backGround);
            setBackgroundColor(colorInt);
        }

    }

    // 通过拿到的图片名称返回对应的资源文件id
    private int getResourceIdByName(String name) {
        // Returns the drawable id for the first entry in nameArray equal to name, or 0 when name
        // is null or not listed.
        int position = -1;
        if (name != null) {
            for (int i = 0; i < nameArray.length; i++) {
                if (nameArray[i].equals(name)) {
                    position = i;
                    break;
                }
            }
            // For example, a name equal to nameArray[2] returns resourceIdArray[2], which is
            // R.drawable.card.
            return position >= 0 ? resourceIdArray[position] : 0;
        }
        return 0;
    }

    /**
     * The bean must not be null. The icon and title change only for non-empty values, and a null
     * click event is still passed to the listener.
     */
    public void setTitlebarMiddleEvent(final UserEntryV2.TitleRightBean bean) {
        if (bean.getIconName() != null && !"".equals(bean.getIconName())) {//设置中间编辑框后边的图标
            mMiddleIcon.setImageResource(getResourceIdByName(bean.getIconName()));
            mMiddleIcon.setVisibility(VISIBLE);
        }
        if (bean.getText() != null && !"".equals(bean.getText())) {//设置中间文字内容
            setTitleText(bean.getText());
        }
        mMiddleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLoadJsClick(bean.getClickEvent());
                }
            }
        });
    }

    // 设置标题栏的左侧1号文字大小
    public void setTitlebarLeftText1Size(String size) {
        if (!TextUtils.isEmpty(size)) {
            // TextView.setTextSize(float) uses scaled-pixel units. A non-numeric size throws
            // NumberFormatException, and a fraction such as "15.5" is not accepted.
            mLeftText.setTextSize(Integer.parseInt(size));
        }
    }

    // 设置标题栏的右侧1号文字大小
    public void setTitlebarRightText1Size(String size) {
        if (!TextUtils.isEmpty(size)) {
            mRightText1.setTextSize(Integer.parseInt(size));
        }
    }

    // 设置标题栏的右侧2号文字大小
    public void setTitlebarRightText2Size(String size) {
        if (!TextUtils.isEmpty(size)) {
            mRightText2.setTextSize(Integer.parseInt(size));
        }
    }

    public void setWebViewTitleBarVisibility(boolean isShow) {
        if (isShow) {
            WebViewTitleBar.this.setVisibility(View.VISIBLE);
        } else {
            WebViewTitleBar.this.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a "0x" form to the "#" form Color.parseColor accepts: "0xFF00FF00" becomes
     * "#FF00FF00", and anything before the first "0x" is dropped. Input without "0x" is passed on
     * unchanged. An empty value becomes opaque white, though setBackGroundColor never passes one.
     */
    private int convert(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            colorStr = "#ffffffff";
        } else {
            if (colorStr.contains("0x")) {
                colorStr = "#" + colorStr.substring(colorStr.indexOf("0x") + "0x".length());
            }
        }
        return Color.parseColor(colorStr);
    }

}
