// Stand-in for android-wheel (kankan, never published as an artifact): a wheel adapter whose items are text.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private static final int DEFAULT_TEXT_SIZE = 24;

    protected Context context;
    private int textSize = DEFAULT_TEXT_SIZE;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** Text size of the items, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        // The colour is fixed in this stub, while android-wheel's AbstractWheelTextAdapter takes
        // it from its setTextColor setter.
        view.setTextColor(0xff101010);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
        view.setText(getItemText(index));
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    protected void notifyDataInvalidatedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onInvalidated();
        }
    }
}
