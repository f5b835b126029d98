/*
 * A tab cell that sets its icon and text color by comparing its own index with the selected index.
 * The attribute constructors read both drawables, both colors and the index from XML. When the
 * view is attached, it finds its child ImageView and TextView and applies the stored selected
 * index. onSelected(int) restyles it later.
 */
package com.raldavik.shandiangou.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;

public class BubbleTabView extends RelativeLayout {

    private ImageView tabIcon;
    private TextView tabText;

    /**
     * 选中Tab时显示的图标
     */
    private Drawable selectedTabDrawable;

    /**
     * 未选中Tab时显示的图标
     */
    private Drawable unSelectedTabDrawable;

    /**
     * 选中的字体颜色
     */
    private int selectedTextColor;

    /**
     * 未选中的字体颜色
     */
    private int unSelectedTextColor;

    /**
     * 当前选中的Tab下标
     */
    private int selectedIndex;

    /**
     * 此Tab的下标
     */
    private int index;

    /**
     * Reads no attributes, so both drawables are null, both colors 0 and index 0.
     */
    public BubbleTabView(Context context) {
        super(context);
    }

    public BubbleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttribute(context, attrs);
        setupView(context);
    }

    public BubbleTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttribute(context, attrs);
        setupView(context);
    }

    /**
     * Both colors default to opaque white. The TypedArray is recycled once every value has been
     * copied out.
     */
    private void setupAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleTabView);

        selectedTabDrawable = typedArray.getDrawable(R.styleable.BubbleTabView_bt_selectedIcon);
        unSelectedTabDrawable = typedArray.getDrawable(R.styleable.BubbleTabView_bt_unSelectedIcon);

        selectedTextColor = typedArray.getColor(R.styleable.BubbleTabView_bt_selectedColor, 0xFFFFFFFF);
        unSelectedTextColor = typedArray.getColor(R.styleable.BubbleTabView_bt_unSelectedColor, 0xFFFFFFFF);

        // -1 matches no selected index unless -1 itself is passed to onSelected.
        index = typedArray.getInteger(R.styleable.BubbleTabView_bt_index, -1);

        typedArray.recycle();
    }

    private void setupView(Context context) {
        initAnimation();
    }

    public int getIndex() {
        return index;
    }

    /**
     * 当此View和Window相关联时被回调
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        int childCount = getChildCount();
        View childView;
        // Only ImageView and TextView children count; if there are several of a kind, the last one
        // wins. Other children are ignored.
        for (int i = 0; i < childCount; i++) {
            childView = getChildAt(i);

            if (childView instanceof ImageView) {
                tabIcon = (ImageView) childView;
            } else if (childView instanceof TextView) {
                tabText = (TextView) childView;
            }
        }

        // selectedIndex is 0 until onSelected is called, so a tab with index 0 starts as selected.
        onSelected(selectedIndex, false);
    }

    /**
     * 切换选中的Tab
     *
     * @param index     选中的Tab下标
     * @param animation 是否显示切换动画
     */
    private void onSelected(int index, boolean animation) {
        // The index is stored even before attach, so onAttachedToWindow reapplies it. The null
        // checks cover calls made before the children are found.
        selectedIndex = index;
        boolean isSelected = (index == getIndex());

        //按选中状态更换图标和文字颜色
        if (isSelected) {
            if (tabIcon != null) {
                tabIcon.setImageDrawable(selectedTabDrawable);
            }
            if (tabText != null) {
                tabText.setTextColor(selectedTextColor);
            }
        } else {
            if (tabIcon != null) {
                tabIcon.setImageDrawable(unSelectedTabDrawable);
            }
            if (tabText != null) {
                tabText.setTextColor(unSelectedTextColor);
            }
        }
    }

    /**
     * Public entry point; the true it passes is not read by the private overload.
     */
    public void onSelected(int index) {
        onSelected(index, true);
    }

    private void initAnimation() {

    }
}
