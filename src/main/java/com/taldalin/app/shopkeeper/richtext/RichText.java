/*
 * setRichText turns the HTML into styled text at once and gives each img tag an empty placeholder
 * drawable. It starts one background thread per picture. When a picture arrives, the thread posts
 * back to the main thread, which fills the placeholder, sizes it and sets the text again so the
 * layout makes room for it. mText remembers the latest HTML, so pictures that belong to an older
 * text are dropped.
 */
package com.taldalin.app.shopkeeper.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * A TextView that shows an HTML message: formatting and links, and the pictures of img tags,
 * which are loaded in the background and fitted to the view's width.
 */
public class RichText extends TextView {

    /**
     * The HTML last given to setRichText. Finished loads compare their own text to it with equals.
     */
    private String mText;

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String text) {
        mText = text;
        if (text == null) {
            setText(null);
            return;
        }
        // Html.fromHtml calls the ImageGetter once per img tag while parsing, on this same thread.
        setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                UrlDrawable drawable = new UrlDrawable();
                // mText was set just above, so each load is tagged with the text it belongs to.
                load(source, drawable, mText);
                return drawable;
            }
        }, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void load(final String source, final UrlDrawable target, final String forText) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Picasso's get() loads synchronously, which is why it runs on its own thread
                    // and not on the main thread.
                    final Bitmap bitmap = Picasso.with(getContext()).load(source).get();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // If setRichText has since been given different HTML or null, this
                            // placeholder is no longer on screen and the picture is dropped.
                            if (!forText.equals(mText)) {
                                return;
                            }
                            int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // A 1200x800 picture in a view with 600 pixels of content width
                            // becomes 600x400. If the view is not laid out yet (maxWidth 0 or
                            // less), the picture keeps its own size.
                            if (maxWidth > 0 && width > maxWidth) {
                                height = height * maxWidth / width;
                                width = maxWidth;
                            }
                            target.drawable = new BitmapDrawable(getResources(), bitmap);
                            target.drawable.setBounds(0, 0, width, height);
                            target.setBounds(0, 0, width, height);
                            // Setting the same text again makes the TextView lay out anew with the
                            // new bounds; otherwise the placeholder would keep its empty 0x0
                            // bounds.
                            setText(getText());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The placeholder handed to Html draws nothing until the loaded picture is stored in drawable.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
