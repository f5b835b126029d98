package com.obveria.pullrefresh.ui;

/**
 * Part of the bundled pull-to-refresh copy: the states of a header or footer and the labels it
 * shows for them.
 */
public interface ILoadingLayout {

    enum State {
        NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, LOADING, NO_MORE_DATA
    }

    void setState(State state);

    State getState();

    int getContentSize();

    void onPull(float scale);

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
