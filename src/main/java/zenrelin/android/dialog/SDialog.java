/*
 * Builds a non-cancelable AlertDialog whose layout and button wiring are chosen by the integer
 * which passed to the constructor. The constructor calls init, which shows the dialog, installs
 * the layout from getView and then wires buttons in setMyContent, all switching on the same which.
 * A button click dismisses the dialog first and then reports 1, 2 or 3 to dialogListener; with no
 * listener set, most buttons do nothing at all. Later setters such as setDialogContent, setTitle
 * and setProgress look views up through window and act only for the which values they list, so
 * they do nothing once dismiss has cleared window.
 */
package zenrelin.android.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;

/**
 * Codes 0 to 12 and 100 to 102 are the accepted values of which; each needs a case in getView, and
 * those with buttons also need one in setMyContent.
 */
public class SDialog extends AbsDialog {

    // 无网络提示显示
    public static final int DIALOG_TIPS_NONETWORK = 100;
    // 定位错误 提示显示
    public static final int DIALOG_TIPS_LOCATE_ERROR = 101;
    // 重启应用
    public static final int DIALOG_RESTART_APP = 102;


    // 定位
    public static final int DIALOG_CHANGE_PLACE = 0;
    // 强制更新的对话框
    public static final int DIALOG_FORCE_UPDATE = 1;
    // 正在更新中的对话框
    public static final int DIALOG_UPDATING = 2;
    // 更新失败
    public static final int DIALOG_UPDATE_FAILED = 3;
    // 下载更新
    public static final int DIALOG_APP_UPDATE = 4;
    // 不可忽略的下载更新
    public static final int DIALOG_APP_UPDATE_NO_IGNORE = 5;
    // APP强制更新
    public static final int DIALOG_APP_FORCE_UPDATE = 6;
    // 展示文本框
    public static final int DIALOG_CONTENT = 7;
    // 两个展示文本框
    public static final int DIALOG_CONTENT_TWO = 8;
    // 定位失败对话框
    public static final int DIALOG_LOCATE_ERROR = 9;
    // 投诉失败
    public static final int DIALOG_REPORT_ERROR = 10;
    // 微信分享
    public static final int DIALOG_WEIXIN_SHARE = 11;
    // 关闭店铺
    public static final int DIALOG_CLOSE_SHOPS = 12;

    /**
     * Null until init runs, which happens only for a non-null context, and set back to null by
     * dismiss; isShowing and dismiss both check for that.
     */
    private AlertDialog alertDialog; // 提示框
    private TextView title; // 文字标题
    private TextView dialogContent;
    /**
     * Read only by the ok listeners of DIALOG_CONTENT and DIALOG_CONTENT_TWO; it is false by
     * default, so ok dismisses unless this is set.
     */
    private boolean clickNotDismiss; // 点击不消失的情况
    /**
     * Found only for DIALOG_UPDATING; setProgress moves it sideways and dismiss clears it.
     */
    private View progress;

    /**
     * With a null context nothing is built, so alertDialog and window stay null and isShowing
     * returns false.
     */
    public SDialog(Activity context, int which) {
        if (context != null) {
            this.context = context;
            this.which = which;
            init();
        }
    }

    private void init() {
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCancelable(false); // 点击back键是否可以关闭
        // show() runs before the window content is replaced, so the dialog has already installed
        // its own content when the custom layout is set; if the activity is finishing, show is
        // skipped but the layout is still set.
        if (context != null && !context.isFinishing()) {
            alertDialog.show();
        }
        window = alertDialog.getWindow();
        // getView supplies the layout id for which, and setMyContent must come after this so its
        // findViewById calls see the new layout's buttons.
        window.setContentView(getView());
        setMyContent();
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        alertDialog.setCanceledOnTouchOutside(canceled);
    }

    /**
     * Sets the body text only for the codes listed and ignores any other which; the three update
     * codes share one view id because getView gives them one layout.
     */
    public void setDialogContent(CharSequence text) {
        switch (which) {
            case DIALOG_APP_UPDATE: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.umeng_update_content);
                    updateContent.setText(text);
                }
                break;
            }
            case DIALOG_APP_UPDATE_NO_IGNORE: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.umeng_update_content);
                    updateContent.setText(text);
                }
                break;
            }
            case DIALOG_APP_FORCE_UPDATE: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.umeng_update_content);
                    updateContent.setText(text);
                }
                break;
            }
            case DIALOG_CONTENT: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.content_id);
                    updateContent.setText(text);
                }
                break;
            }
            case DIALOG_CONTENT_TWO: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.content_id);
                    updateContent.setText(text);
                    // Only this code also forces the text view visible, so its body appears once
                    // text is set.
                    updateContent.setVisibility(View.VISIBLE);
                }
                break;
            }
            case DIALOG_CLOSE_SHOPS: {
                if (window != null) {
                    // The close-shops layout uses its own content id rather than content_id.
                    TextView content = (TextView) window.findViewById(R.id.close_shops_content);
                    content.setText(text);
                }
                break;
            }
        }
    }

    /**
     * Relabels ok and cancel only for DIALOG_APP_UPDATE and DIALOG_APP_UPDATE_NO_IGNORE;
     * DIALOG_APP_FORCE_UPDATE shares their layout but is not handled, so its cancel keeps the
     * label set in setMyContent.
     */
    public void setDialogOkAndCancelButton(String ok, String cancel) {
        switch (which) {
            case DIALOG_APP_UPDATE: {
                if (window != null) {
                    TextView okContent = (TextView) window.findViewById(R.id.umeng_update_id_ok);
                    okContent.setText(ok);
                    TextView cancelContent = (TextView) window.findViewById(R.id.umeng_update_id_cancel);
                    cancelContent.setText(cancel);
                }
                break;
            }
            case DIALOG_APP_UPDATE_NO_IGNORE: {
                if (window != null) {
                    TextView okContent = (TextView) window.findViewById(R.id.umeng_update_id_ok);
                    okContent.setText(ok);
                    TextView cancelContent = (TextView) window.findViewById(R.id.umeng_update_id_cancel);
                    cancelContent.setText(cancel);
                }
                break;
            }
        }
    }

    /**
     * DIALOG_CONTENT uses the content_title id, while DIALOG_CONTENT_TWO and DIALOG_WEIXIN_SHARE
     * both use title_id in their own layouts; other codes ignore the call.
     */
    public void setTitle(String text) {
        switch (which) {
            case DIALOG_CONTENT: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.content_title);
                    updateContent.setText(text);
                }
                break;
            }
            case DIALOG_CONTENT_TWO: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.title_id);
                    updateContent.setText(text);
                }
                break;
            }
            case DIALOG_WEIXIN_SHARE: {
                if (window != null) {
                    TextView updateContent = (TextView) window.findViewById(R.id.title_id);
                    updateContent.setText(text);
                }
                break;
            }
        }
    }

    // whichClick: 1 确定，2 取消，3 忽略
    @Override
    protected void setMyContent() {
        // Each case finds its buttons in the layout getView chose and attaches listeners that
        // report 1 for ok, 2 for cancel and 3 for ignore. Every listener except the
        // DIALOG_WEIXIN_SHARE close button checks dialogListener first, so without a listener
        // those buttons neither dismiss nor report. Where they do act, the dialog is dismissed
        // before whichClick runs, so the callback sees it already closed.
        switch (which) {
            case DIALOG_CHANGE_PLACE: {
                Button ok = (Button) window.findViewById(R.id.ok_id);
                Button cancel = (Button) window.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            case DIALOG_FORCE_UPDATE: {
                // This layout wires a single button, so 1 is the only value this code reports.
                Button ok = (Button) window.findViewById(R.id.update_id);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            case DIALOG_UPDATING:
                // No buttons are wired for this code; the stored image is what setProgress moves.
                progress = (ImageView) window.findViewById(R.id.progress_id);
                break;
            case DIALOG_UPDATE_FAILED: {
                // Here next_time acts as cancel and reports 2, while restart acts as ok and
                // reports 1.
                Button cancel = (Button) window.findViewById(R.id.update_failed_next_time);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                Button ok = (Button) window.findViewById(R.id.update_failed_restart);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            case DIALOG_APP_UPDATE: {
                Button ok = (Button) window.findViewById(R.id.umeng_update_id_ok);
                Button cancel = (Button) window.findViewById(R.id.umeng_update_id_cancel);
                // The ignore control is a CheckBox, but any click on it dismisses at once and
                // reports 3 instead of waiting for ok.
                CheckBox ignore = (CheckBox) window.findViewById(R.id.umeng_update_id_check);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                ignore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(3);
                        }
                    }
                });
                break;
            }
            case DIALOG_APP_UPDATE_NO_IGNORE: {
                Button ok = (Button) window.findViewById(R.id.umeng_update_id_ok);
                Button cancel = (Button) window.findViewById(R.id.umeng_update_id_cancel);
                CheckBox ignore = (CheckBox) window.findViewById(R.id.umeng_update_id_check);
                // Same layout as DIALOG_APP_UPDATE with the ignore control hidden, so only 1 and 2
                // can be reported.
                ignore.setVisibility(View.GONE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            case DIALOG_APP_FORCE_UPDATE: {
                Button ok = (Button) window.findViewById(R.id.umeng_update_id_ok);
                Button cancel = (Button) window.findViewById(R.id.umeng_update_id_cancel);
                // Only the label changes; cancel still reports 2 and any further action is left to
                // the listener.
                cancel.setText("退出应用");
                CheckBox ignore = (CheckBox) window.findViewById(R.id.umeng_update_id_check);
                ignore.setVisibility(View.GONE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            case DIALOG_CONTENT: {
                Button ok = (Button) window.findViewById(R.id.ok_id);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            // When clickNotDismiss is set, ok reports 1 but leaves the dialog open
                            // for the listener to close.
                            if (!clickNotDismiss) {
                                alertDialog.dismiss();
                            }
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            case DIALOG_CONTENT_TWO: {
                Button ok = (Button) window.findViewById(R.id.ok_id);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            if (!clickNotDismiss) {
                                alertDialog.dismiss();
                            }
                            dialogListener.whichClick(1);
                        }
                    }
                });
                Button cancel = (Button) window.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            // Cancel ignores clickNotDismiss and always dismisses before reporting
                            // 2.
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                break;
            }
            case DIALOG_LOCATE_ERROR: {
                Button ok = (Button) window.findViewById(R.id.ok_id);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                Button cancel = (Button) window.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                break;
            }
            case DIALOG_REPORT_ERROR: {
                Button ok = (Button) window.findViewById(R.id.ok_id);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                Button cancel = (Button) window.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                break;
            }
            case DIALOG_WEIXIN_SHARE: {
                // Anchors the window at the bottom of the screen; showFillWidth can then make it
                // span the width.
                window.setGravity(Gravity.BOTTOM);
                window.findViewById(R.id.ok_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                window.findViewById(R.id.cancel_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });
                // The close control dismisses without checking or calling dialogListener, so the
                // listener hears nothing of it.
                window.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                break;
            }
            case DIALOG_CLOSE_SHOPS: {
                // Only an ok button is wired for this layout, reporting 1.
                window.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });
                break;
            }
            // 重启应用
            case DIALOG_RESTART_APP:
                // This layout uses its own ids, restart_ok_id and restart_cancel_id, reporting 1
                // and 2.
                Button ok = (Button) window.findViewById(R.id.restart_ok_id);
                ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(1);
                        }
                    }
                });

                Button cancel = (Button) window.findViewById(R.id.restart_cancel_id);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            alertDialog.dismiss();
                            dialogListener.whichClick(2);
                        }
                    }
                });

                break;
        }
    }

    @Override
    protected int getView() {

        // Maps which to a layout id; the three update codes share one layout and setMyContent
        // tells them apart. Any code not listed leaves the id at 0.
        int resId = 0;
        switch (which) {
            case DIALOG_CHANGE_PLACE:
                resId = R.layout.dialog_change_place;
                break;
            case DIALOG_FORCE_UPDATE:
                resId = R.layout.dialog_force_update;
                break;
            case DIALOG_UPDATING:
                resId = R.layout.dialog_updating;
                break;
            case DIALOG_UPDATE_FAILED:
                resId = R.layout.dialog_update_failed;
                break;
            case DIALOG_APP_UPDATE:
                resId = R.layout.s_update_dialog;
                break;
            case DIALOG_APP_UPDATE_NO_IGNORE:
                resId = R.layout.s_update_dialog;
                break;
            case DIALOG_APP_FORCE_UPDATE:
                resId = R.layout.s_update_dialog;
                break;
            case DIALOG_CONTENT:
                resId = R.layout.dialog_content;
                break;
            case DIALOG_CONTENT_TWO:
                resId = R.layout.dialog_content_two_button;
                break;
            case DIALOG_LOCATE_ERROR:
                resId = R.layout.dialog_locate_error;
                break;
            case DIALOG_REPORT_ERROR:
                resId = R.layout.dialog_report_error;
                break;
            case DIALOG_WEIXIN_SHARE:
                resId = R.layout.dialog_weixin_share;
                break;
            case DIALOG_CLOSE_SHOPS:
                resId = R.layout.dialog_close_shops;
                break;

            // These two codes get a layout here but have no case in setMyContent, so none of their
            // views get listeners from this class.
            case DIALOG_TIPS_NONETWORK:
                resId = R.layout.state_network_error_solve_tips;
                break;
            case DIALOG_TIPS_LOCATE_ERROR:
                resId = R.layout.state_locate_error_solve_tips;
                break;
            case DIALOG_RESTART_APP:
                resId = R.layout.dialog_restart_app;
                break;
        }

        return resId;
    }

    @SuppressWarnings("deprecation")
    public void showFillWidth() {
        // Removes the decor padding so the content reaches the screen edges, then sets width to
        // FILL_PARENT, the older name for MATCH_PARENT, and height to wrap content; it uses
        // window, so it must run after construction and before dismiss.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setProgress(int percent) {
        // A null or finishing activity closes the dialog instead of updating it.
        if (context == null || context.isFinishing()) {
            this.dismiss();
        } else if (window != null && percent >= 0 && percent <= 100) {
            // Values outside 0 to 100 are ignored, as are calls after dismiss has cleared window;
            // only DIALOG_UPDATING has a progress display.
            switch (which) {
                case DIALOG_UPDATING:
                    // The label shows the raw value followed by a space and a percent sign, so 42
                    // becomes "42 %".
                    TextView progressTv = (TextView) window.findViewById(R.id.progress_tv_id);
                    View progressFather = window.findViewById(R.id.progress_father_id);
                    // getWidth is 0 until the layout has been measured, and then the position
                    // below reduces to just the left margin.
                    int fatherWidth = progressFather.getWidth();
                    progressTv.setText(String.valueOf(percent) + " %");

                    // 设置狗狗动画位置
                    int dogMarginLeft = context.getResources().getDimensionPixelSize(R
							.dimen.dialog_updating_dog_marginLeft);
                    // The image moves across 80% of the bar width plus the left margin: with a 500
                    // px bar, percent 50 and a 20 px margin, x = 500 * 0.8 / 100 * 50 + 20 = 220.
                    float animationNum = (float) (fatherWidth * 0.8 / 100.0 * percent) +
							dogMarginLeft;
                    // Starts from the image's current x, so each call moves on from where the
                    // previous one left it.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(progress, "x", progress.getX
							(), animationNum);

                    // 控制动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(anim);
                    // A zero duration makes the animator jump straight to the new x instead of
                    // sliding there.
                    animatorSet.setDuration(0);
                    animatorSet.start();
                    break;

            }
        }
    }

    private void setClickNotDismiss(boolean clickNotDismiss) {
        this.clickNotDismiss = clickNotDismiss;
    }

    /**
     * Returns false when init never ran or after dismiss has dropped the dialog.
     */
    public boolean isShowing() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Acts only on a dialog that is still showing; the button listeners call
        // alertDialog.dismiss directly, so after a click these fields stay set and only isShowing
        // changes.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
			// With window null, the setters skip their work through their own null checks.
			window = null;
			progress = null;
        }
    }
}
