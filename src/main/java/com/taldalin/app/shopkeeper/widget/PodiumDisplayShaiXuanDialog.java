/*
 * Builds a no-title filter form in onCreate from DialogForm. It has a recommended spinner, a name
 * field, a type input and four date fields. The type input is free text when no types array was
 * given and a spinner otherwise. Confirm maps the recommended spinner to a code, reads every field
 * and calls setSure. Cancel and outside taps just close.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filter dialog of the display (podium) list: recommended or not, display name, display type and
 * two begin/end date pairs. "是" is passed as "1", "否" as "0" and "全部" as "". Confirm passes
 * the values on; the caller dismisses the dialog.
 */
public class PodiumDisplayShaiXuanDialog extends Dialog {

    public interface PodiumDisplayShaiXuanInteface {
        void setSure(String Recommend, String DTname, String CLtype, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime);
    }

    private final PodiumDisplayShaiXuanInteface mInteface;
    /**
     * Order matters: positions 0, 1 and 2 map to "", "1" and "0" in the confirm handler.
     */
    private final List<String> recommends = Arrays.asList("全部", "是", "否");

    /** Display types offered for CLtype ("" = all), or null for free text. */
    private final String[] mTypes;

    public PodiumDisplayShaiXuanDialog(Context context, PodiumDisplayShaiXuanInteface inteface) {
        // Without a types array, the display type is entered as free text.
        this(context, inteface, null);
    }

    public PodiumDisplayShaiXuanDialog(Context context, PodiumDisplayShaiXuanInteface inteface, String[] types) {
        super(context);
        mInteface = inteface;
        mTypes = types;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        DialogForm form = new DialogForm(getContext(), "筛选");
        final Spinner recommend = form.choice("是否推荐", recommends, 0);
        final EditText name = form.text("陈列名称", "");
        // mTypes decides at creation which one of type and typeChoice exists; the other is null,
        // and the confirm handler checks the same condition.
        final EditText type = mTypes == null ? form.text("陈列类型", "") : null;
        // Spinner positions line up with mTypes indices, because typeLabels keeps their order and
        // count. Position 0 starts selected.
        final Spinner typeChoice = mTypes == null ? null : form.choice("陈列类型", typeLabels(), 0);
        final EditText begin = form.date("陈列开始日期(起)", "");
        final EditText end = form.date("陈列开始日期(止)", "");
        final EditText endBegin = form.date("陈列结束日期(起)", "");
        final EditText endEnd = form.date("陈列结束日期(止)", "");
        form.buttons("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value;
                // For example, "否" at position 2 gives "0". Any other position, including -1 when
                // nothing is selected, gives "".
                switch (recommend.getSelectedItemPosition()) {
                    case 1:
                        value = "1";
                        break;
                    case 2:
                        value = "0";
                        break;
                    default:
                        value = "";
                        break;
                }
                if (mInteface != null) {
                    // The name and free-text type are trimmed, but the dates are passed untrimmed.
                    // With a spinner, the raw mTypes entry is passed, so an empty entry shown as
                    // "全部" sends "".
                    String clType = type != null ? type.getText().toString().trim() : mTypes[typeChoice.getSelectedItemPosition()];
                    mInteface.setSure(value, name.getText().toString().trim(), clType,
                            begin.getText().toString(), end.getText().toString(),
                            endBegin.getText().toString(), endEnd.getText().toString());
                }
            }
        });
        setContentView(form.root);
    }

    /**
     * Returns one label per mTypes entry, in the same order; only empty entries are relabelled
     * "全部".
     */
    private List<String> typeLabels() {
        List<String> labels = new ArrayList<>();
        for (String type : mTypes) {
            labels.add(type.length() == 0 ? "全部" : type);
        }
        return labels;
    }
}
