/*
 * Shows an in-window panel rather than a system dialog: the constructor inflates the layout for
 * which, adds it over the activity's decor view and animates the CustomBottomBar inside it into
 * view. Ok and cancel report 2 or 1 to dialogListener and then call dismiss, which animates the
 * bar out and notifies the listener; a tap on the surrounding container also dismisses. When the
 * hide animation ends, the container is taken out of the view tree and every view reference is
 * cleared.
 */
package zenrelin.android.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.view.BarAnimation;
import com.raldavik.shandiangou.lib.view.CustomBottomBar;

public class WMTDialog extends AbsDialog {

    public static final int DIALOG_WMT_ALREADY_REGISTER = 1000;
    public static final int DIALOG_WMT_BT_OPEN = 1001;
    public static final int DIALOG_WMT_PRINT_ERROR = 1002;

    private ViewGroup rootView;
    private View dialogContainer;
    private CustomBottomBar dialogView;
    private BarAnimation.OnAnimationListener animationListener;

    public WMTDialog(Activity context, int which) {
        this.which = which;
        window = context.getWindow();
        rootView = (ViewGroup) window.getDecorView();
        int resId = getView();
        // Only the three codes above give a non-zero layout; any other which adds nothing and
        // wires nothing.
        if (resId > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            dialogContainer = View.inflate(context, resId, null);
            dialogContainer.setLayoutParams(lp);
            rootView.addView(dialogContainer);
            dialogContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // 隐藏动画结束后把对话框从界面中移除
            animationListener = new BarAnimation.OnAnimationListener() {
                @Override
                public void onAnimationEnd(boolean isShow) {
                    if (!isShow) {
                        if (dialogContainer != null && dialogContainer.getParent() != null) {
                            // Removal is posted to a Handler on the current thread's looper, so it
                            // runs after this animation callback has returned rather than inside
                            // it.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((ViewGroup) dialogContainer.getParent()).removeView
											(dialogContainer);
                                    dialogContainer = null;
                                    dialogView = null;
                                    window = null;
                                    rootView = null;
                                }
                            });
                        }
                    }
                }
            };
            // The bar must be found before setMyContent, which looks up its buttons through
            // dialogView.
            dialogView = (CustomBottomBar) dialogContainer.findViewById(R.id.dialog_id);
            dialogView.show();
            dialogView.setOnAnimationListener(animationListener);
            setMyContent();
        }
    }


    @Override
    protected int getView() {
        int resId = 0;
        switch (which) {
            case DIALOG_WMT_ALREADY_REGISTER:
                resId = R.layout.dialog_wmt_already_register;
                break;
            case DIALOG_WMT_BT_OPEN:
                resId = R.layout.dialog_wmt_bt_tips;
                break;
            case DIALOG_WMT_PRINT_ERROR:
                resId = R.layout.dialog_wmt_print_error;
                break;
        }
        return resId;
    }

    // whichClick: 1 确定，2 取消
    @Override
    protected void setMyContent() {
        switch (which) {
            case DIALOG_WMT_ALREADY_REGISTER:
            case WMTDialog.DIALOG_WMT_BT_OPEN:
            case DIALOG_WMT_PRINT_ERROR:
                // All three codes share the same ok and cancel ids, so a single case serves them.
                Button ok = (Button) dialogView.findViewById(R.id.ok_id);
                ImageView cancel = (ImageView) dialogView.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the listener hears the click before the panel starts hiding, and
                        // the panel hides even when no listener is set.
                        if (dialogListener != null) {
                            dialogListener.whichClick(2);
                        }
                        dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogListener != null) {
                            dialogListener.whichClick(1);
                        }
                        dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void dismiss() {
        // hide() only starts the animation; animationListener removes the container once it ends
        // with isShow false.
        dialogView.hide();
        if (dialogListener != null) {
			dialogListener.dismiss();
        }
    }
}
