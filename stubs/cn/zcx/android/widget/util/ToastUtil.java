// Stand-in for cn.zcx.android.widget.util.ToastUtil (origin unknown, not served by any registry): a short toast.
package cn.zcx.android.widget.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void Show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
