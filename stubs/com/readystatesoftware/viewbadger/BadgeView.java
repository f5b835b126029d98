// Stand-in for android-viewbadger (jgilfelt, not served by any registry): a small text badge. The app only keeps a
// field of this type.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.widget.TextView;

public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }
}
