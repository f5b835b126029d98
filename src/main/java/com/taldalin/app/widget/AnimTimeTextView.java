/*
 * Shows animated numbers in the same way as AnimTextView, and also a mm:ss countdown that turns
 * into a count-up when it ends. playTime starts a CountDownTimer whose ticks print the remaining
 * time, and its onFinish passes the original duration to outTime. outTime starts a
 * self-rescheduling mHandler message that adds one second per step through updateView, and
 * stopTime ends both the countdown and that loop. addTime separately runs a daemon Timer that
 * advances the addTime field and recLen once a second.
 */
package com.taldalin.app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class AnimTimeTextView extends TextView {
    private static final int DURATION = 1500;
    private static final int SHORT_DURATION = 500;
    private static final int TEN_MINUTES = 60000 * 10; // 这是10分钟
    private float number;
    private String prefix = "";
    private TimeCount time;
    private SimpleDateFormat tickFormat;
    private String tickText;
    private SimpleDateFormat mmssFormat;
    /**
     * Duration given to the latest playTime, in milliseconds; the count-up starts from this value.
     */
    private long gettimeusedinsec;
    /**
     * Count-up value in milliseconds, advanced by 1000 in each updateView step.
     */
    private long timeusedinsec;
    private long addTime;
    private Timer addTimer;
    private long gettime = 1000L;

    
    public AnimTimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTimeTextView(Context context) {
        super(context);
    }

    public void showNumber(int number) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "number",
                0, number);
        if (number < 20) {
            objectAnimator.setDuration(SHORT_DURATION);
        } else {
            objectAnimator.setDuration(DURATION);
        }

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public void showNumberF(float number) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "numberF",
                0, number);
        if (number < 20) {
            objectAnimator.setDuration(SHORT_DURATION);
        } else {
            objectAnimator.setDuration(DURATION);
        }

        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }
    
    /**
     * Animates from number to its square over ten minutes, after a one-second delay, so 3 moves to
     * 9. For values between 0 and 1 the square is smaller, so the shown value falls.
     */
    public void showNumberF_02(float number) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "numberF",
                number, number*number);
        
        objectAnimator.setDuration(TEN_MINUTES);

        objectAnimator.setStartDelay(1000);//延迟1秒开始
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public float getNumber() {
        return number;
    }

    public AnimTimeTextView setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public void clearPrefix() {
        this.prefix = "";
    }

    public AnimTimeTextView setNumberF(float number) {
        this.number = number;
        setText(String.format(prefix + "%1$.2f", number));
        return this;
    }

    public AnimTimeTextView setNumber(int number) {
        this.number = number;
        setText(prefix + String.valueOf(number));
        return this;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            setText("00:00");
            // Hands the full countdown length to the count-up, so a 60000 ms countdown continues
            // with 01:01, 01:02 and so on.
            outTime(gettimeusedinsec);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Formatting in UTC makes the milliseconds read as a duration rather than a local
            // clock time, so 90500 ms left shows "01:30".
            tickFormat = new SimpleDateFormat("mm:ss");
            tickFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            tickText = tickFormat.format(millisUntilFinished);
            setText(tickText);
        }
    }

    /**
     * settime is in milliseconds. Each call stops the previous timer and count-up, then creates a
     * new timer.
     */
    public void playTime(long settime) {
        stopTime();
        gettimeusedinsec = settime;
        time = new TimeCount(settime, 1000);// 构造CountDownTimer对象
        time.start();
    }

    public void stopTime() {
        // Removing the pending message 1 ends the count-up loop, because each step continues only
        // by posting the next one.
        mHandler.removeMessages(1);
        try {
            // time is null before the first playTime, and the empty catch absorbs the exception
            // that cancel then throws.
            time.cancel();
        } catch (Exception e) {
        }
    }

    public void outTime(long time) {
        timeusedinsec = time;
        // Posted at once, so the first count-up step runs without a one-second wait.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the view.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 1:
                updateView();
                // Each step posts the next one RunTime (1000 ms) later, so the count-up runs until
                // stopTime removes it.
                mHandler.sendEmptyMessageDelayed(1, RunTime);
                break;
            default:
                break;
            }
        }
    };
    private static final int RunTime = 1000;
    /**
     * Receives message 1 from task, which runs on the Timer thread, and increments recLen on this
     * handler's thread.
     */
    final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                recLen++;
                break;
            default:
                break;
            }
            super.handleMessage(msg);
        }
    };

    private int recLen = 0;

    public void updateView() {

        timeusedinsec += 1000;
        // Below ten minutes the value shows as mm:ss. From 600000 ms on, only whole minutes show,
        // in two digits, so 600000 shows "10" and 3725000 shows "62".
        if (timeusedinsec < 60000 * 10) {
            mmssFormat = new SimpleDateFormat("mm:ss");
            mmssFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            setText(mmssFormat.format(timeusedinsec));
        } else {
            setText(String.format("%02d", timeusedinsec / 60000));
        }
    }

    /**
     * Timer(true) runs on a daemon thread, first after 1 s and then every 1 s. Each call cancels
     * the previous call's timer and schedules a new TimerTask that runs task (a TimerTask can be
     * scheduled only once); the timer is cancelled when the view is detached.
     */
    public void addTime(long setLongTime) {
        addTime = setLongTime;
        if (addTimer != null) {
            addTimer.cancel();
        }
        addTimer = new Timer(true);
        addTimer.schedule(new TimerTask() {
            public void run() {
                task.run();
            }
        }, 1000, 1000); // 延时1000ms后执行，1000ms执行一次 
    }

    /**
     * Shared by every addTime schedule: the wrapper TimerTask calls its run directly, so this
     * instance itself is never scheduled. Each run posts message 1 to handler and adds 1000 to
     * addTime.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            addTime = addTime + 1000;
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (addTimer != null) {
            addTimer.cancel();
        }
    }
    
    /**
     * Fades the view from transparent to opaque over one second; the listener's callbacks do
     * nothing.
     */
    public void setAnimation(){
        new ObjectAnimator();

        ObjectAnimator animator =  ObjectAnimator.ofFloat(this,"alpha",0F,1.0F);
        animator.setDuration(1000);

        animator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		animator.start();
    }

}
