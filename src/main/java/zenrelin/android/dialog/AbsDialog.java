package zenrelin.android.dialog;

import android.app.Activity;
import android.view.Window;

/**
 * Base of the app's dialogs: which picks the layout (getView) and the button wiring
 * (setMyContent); clicks are reported through DialogListener.
 */
public abstract class AbsDialog {

    /**
     * whichClick gets 1 for ok, 2 for cancel and 3 for ignore; dismiss is called when the dialog
     * closes.
     */
    public interface DialogListener {
        void whichClick(int which);

        void dismiss();
    }

    protected Activity context;
    protected Window window;
    protected int which;
    protected DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public int getWhich() {
        return which;
    }

    /**
     * Layout resource for the current which, 0 for none.
     */
    protected abstract int getView();

    protected abstract void setMyContent();

    protected abstract void dismiss();
}
