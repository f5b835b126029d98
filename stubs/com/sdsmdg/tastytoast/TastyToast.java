// Stand-in for TastyToast (sdsmdg, not served by any registry): shows a toast tinted by its type.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int SUCCESS = 1;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    /** Shows msg at once (like the library) and returns the shown toast. */
    public static Toast makeText(Context context, String msg, int length, int type) {
        // Only the text on a rounded background tinted by type is shown; the library also shows an
        // animated icon for each type.
        Toast toast = new Toast(context);
        TextView text = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (10 * density);
        text.setPadding(padH, padV, padH, padV);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xffffffff);
        text.setText(msg);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(20 * density);
        bg.setColor(colorOf(type));
        text.setBackground(bg);
        toast.setView(text);
        toast.setDuration(length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    private static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return 0xff5cb85c;
            case ERROR:
                return 0xffd9534f;
            case INFO:
                return 0xff3daee9;
            default:
                return 0xff555555;
        }
    }
}
