/*
 * Detects shaking from accelerometer readings. Each event at least 70 ms after the last accepted
 * one is compared with the previous accepted reading, and a large enough change per millisecond
 * calls onShake. The stored reading and time are updated before the threshold test, so each
 * accepted event becomes the base for the next.
 */
package com.quavitia.frame.dept;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 摇一摇监听：注册到加速度传感器上，两次采样间的加速度变化够大时回调 onShake。
 * 由使用者在 onResume / onPause 中注册和注销。
 */
public class ShakeListener implements SensorEventListener {

    // 速度阈值，当摇晃速度达到这值后产生作用
    private static final int SPEED_SHRESHOLD = 3000;
    // 两次检测的时间间隔
    private static final int UPTATE_INTERVAL_TIME = 70;

    private OnShakeListener onShakeListener;

    // 手机上一个位置时重力感应坐标
    private float lastX;
    private float lastY;
    private float lastZ;
    // 上次检测时间
    private long lastUpdateTime;

    public ShakeListener(Context context) {
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Events closer than 70 ms are dropped without touching the stored reading. lastUpdateTime
        // starts at 0, so the first event always passes, and its huge interval keeps its computed
        // speed near zero.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Change magnitude over elapsed milliseconds, scaled by 10000: a change of 25 over 80 ms
        // gives 25 / 80 * 10000 = 3125, which reaches the 3000 threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // 摇晃监听接口
    public interface OnShakeListener {
        void onShake();
    }
}
