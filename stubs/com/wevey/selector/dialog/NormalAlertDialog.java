// Stand-in for the wevey dialog library (JitPack only): an alert Dialog with a title, a message and one button,
// sized as fractions of the screen.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class NormalAlertDialog {

    private final Dialog mDialog;

    private NormalAlertDialog(Builder builder) {
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        TextView title = new TextView(context);
        title.setText(builder.mTitleText);
        title.setTextColor(builder.mTitleTextColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad / 2);
        title.setVisibility(builder.mTitleVisible ? View.VISIBLE : View.GONE);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(context);
        TextView content = new TextView(context);
        content.setText(builder.mContentText);
        content.setTextColor(builder.mContentTextColor);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setPadding(pad, pad / 2, pad, pad);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Only the single-button mode exists here.
        Button single = new Button(context);
        single.setText(builder.mSingleButtonText);
        single.setTextColor(builder.mSingleButtonTextColor);
        single.setBackgroundColor(0xffffffff);
        single.setOnClickListener(builder.mSingleListener);
        root.addView(single, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);

        Window window = mDialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (dm.widthPixels * builder.mWidth);
            lp.height = (int) (dm.heightPixels * builder.mHeight);
            window.setAttributes(lp);
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {

        private final Context mContext;
        private float mHeight = 0.23f;
        private float mWidth = 0.65f;
        private boolean mTitleVisible = true;
        private String mTitleText = "";
        private int mTitleTextColor = 0xff000000;
        private String mContentText = "";
        private int mContentTextColor = 0xff000000;
        private String mSingleButtonText = "";
        private int mSingleButtonTextColor = 0xff000000;
        private View.OnClickListener mSingleListener;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        /** Fraction of the screen height. */
        public Builder setHeight(float height) {
            mHeight = height;
            return this;
        }

        /** Fraction of the screen width. */
        public Builder setWidth(float width) {
            mWidth = width;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            mTitleVisible = titleVisible;
            return this;
        }

        public Builder setTitleText(String titleText) {
            mTitleText = titleText;
            return this;
        }

        /** A colour resource id. */
        public Builder setTitleTextColor(int titleTextColor) {
            mTitleTextColor = ContextCompat.getColor(mContext, titleTextColor);
            return this;
        }

        public Builder setContentText(String contentText) {
            mContentText = contentText;
            return this;
        }

        /** A colour resource id. */
        public Builder setContentTextColor(int contentTextColor) {
            mContentTextColor = ContextCompat.getColor(mContext, contentTextColor);
            return this;
        }

        /** Only the single-button layout exists here, so this changes nothing. */
        public Builder setSingleMode(boolean singleMode) {
            return this;
        }

        public Builder setSingleButtonText(String singleButtonText) {
            mSingleButtonText = singleButtonText;
            return this;
        }

        /** A colour resource id. */
        public Builder setSingleButtonTextColor(int singleButtonTextColor) {
            mSingleButtonTextColor = ContextCompat.getColor(mContext, singleButtonTextColor);
            return this;
        }

        public Builder setSingleListener(View.OnClickListener singleListener) {
            mSingleListener = singleListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}
