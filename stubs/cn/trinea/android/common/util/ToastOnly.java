// Stand-in for a ToastOnly helper filed under trinea's package (not a trinea class, not served by any registry):
// one toast at a time; a new message replaces the one showing.
package cn.trinea.android.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastOnly {

    private static Toast toast;

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
