/*
 * Process-wide singleton that plays short raw sounds by name. The name is looked up as a raw
 * resource id in the push info held by SDGPushInfoHolder, and each call creates its own
 * MediaPlayer. init must be called first; before it, or while the holder has no info, playAudio
 * does nothing.
 */
package com.melteno.shandiangou.push.singleton;

import android.content.Context;
import android.media.MediaPlayer;

import com.melteno.shandiangou.push.tool.SDGPushLog;

/**
 * 播放推送消息指定的本地提示音：名称经 addVoice 注册的对应关系（SDGPushInfo.getVoice）换成 raw 资源。
 */
public class SDGLocalAudioManager {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        private static final SDGLocalAudioManager instance = new SDGLocalAudioManager();
    }

    private Context context;

    private SDGLocalAudioManager() {
    }

    public static SDGLocalAudioManager getInstance() {
        return Holder.instance;
    }

    public SDGLocalAudioManager init(Context context) {
        // Keeps the application context so the singleton does not hold on to the service or
        // activity that called init.
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * 播放名为 name 的提示音；没有注册或还没 init 时不播放
     */
    public void playAudio(String name) {
        if (context == null || SDGPushInfoHolder.getInstance().getInfo() == null) {
            return;
        }
        Integer resId = SDGPushInfoHolder.getInstance().getInfo().getVoice(name);
        if (resId == null) {
            SDGPushLog.logD("no voice for " + name);
            return;
        }
        // MediaPlayer.create returns null when the resource cannot be played, and such a sound is
        // skipped quietly.
        MediaPlayer player = MediaPlayer.create(context, resId);
        if (player == null) {
            return;
        }
        // Each player releases itself after playing, so overlapping sounds use separate players
        // and none is kept afterwards.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
