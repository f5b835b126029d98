// Stand-in for android-wheel (kankan, never published as an artifact): wheel scrolling callbacks.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
