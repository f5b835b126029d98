/*
 * Displays a number, with an optional text prefix, that counts up from zero by animation.
 * ObjectAnimator drives the "number" and "numberF" properties by calling setNumber and setNumberF
 * on each frame, and those setters store the value and redraw the text.
 */
package com.taldalin.app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class AnimTextView extends TextView
{
    private static final int DURATION = 1500;
    private static final int SHORT_DURATION = 500;

    private float number;
    private String prefix = "";

    public AnimTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public AnimTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AnimTextView(Context context)
    {
        super(context);
    }

    /**
     * Targets below 20 animate in 500 ms and others in 1500 ms, so 15 takes 500 ms and 20 takes
     * 1500 ms. Negative targets count down from 0 in 500 ms.
     */
    public void showNumber(int number)
    {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "number",
                0, number);
        if (number < 20)
        {
            objectAnimator.setDuration(SHORT_DURATION);
        } else
        {
            objectAnimator.setDuration(DURATION);
        }

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public void showNumberF(float number)
    {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "numberF",
                0, number);
        if (number < 20)
        {
            objectAnimator.setDuration(SHORT_DURATION);
        } else
        {
            objectAnimator.setDuration(DURATION);
        }

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public float getNumber()
    {
        return number;
    }

    /**
     * Returns this for chaining. The prefix applies from the next setNumber or setNumberF call and
     * stays until clearPrefix.
     */
    public AnimTextView setPrefix(String prefix)
    {
        this.prefix = prefix;
        return this;
    }

    public void clearPrefix()
    {
        this.prefix = "";
    }

    public AnimTextView setNumberF(float number)
    {
        this.number = number;
        // The prefix becomes part of the format pattern, so any % in it is parsed as a conversion.
        // With prefix "x", 3.14159 shows "x3.14".
        setText(String.format(prefix + "%1$.2f", number));
        return this;
    }

    public AnimTextView setNumber(int number)
    {
        this.number = number;
        setText(prefix + String.valueOf(number));
        return this;
    }


}
