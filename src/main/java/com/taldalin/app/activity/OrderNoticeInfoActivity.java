/*
 * Alerts the user to a new order: it plays a raw sound, shows a toast, and opens a dialog whose
 * close button finishes the activity, and the player is released in onDestroy.
 */
package com.taldalin.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;

public class OrderNoticeInfoActivity extends Activity {

    private MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 播放
        mp = MediaPlayer.create(this, R.raw.bulingbuling);
        // MediaPlayer.create returns null when it cannot create the player, so start may throw;
        // that exception is caught here.
        try {
            mp.start(); // 启动
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toast.makeText(this, "你有新的订单，请注意查看~~", Toast.LENGTH_SHORT).show();

        new AlertDialog.Builder(this).setIcon(R.drawable.tabbar_order_sel)
                .setTitle("新订单提醒").setMessage("您有新的订单信息，请注意查看！")
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();

    }

    @Override
    protected void onDestroy() {
        // The null check covers a failed create, and clearing the field prevents a second release.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

}
