/*
 * Shows a fixed message layout that closes only through its close image, because touches outside
 * are ignored. onCreate inflates the layout, binds the view, then attaches the click handler. That
 * order matters, since the field stays null until binding.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnMessDialog extends Dialog {


    @Bind(R.id.mess_dialog_delete)
    ImageView mMessDialogDelete;
    /**
     * Stored from the constructor; this class makes no call on it.
     */
    private MessDialogListener mInterface;

    public ReturnMessDialog(Context context, MessDialogListener mListener) {
        super(context);
        this.mInterface = mListener;
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.return_dialog_mess);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        mMessDialogDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface MessDialogListener {
        void dismissApplyDialog();
    }

}
