/*
 * Abstract base for a schedule screen. It inflates one layout, builds three empty task lists and
 * hands those same list objects to a ScheduleAdapter, which is wrapped for a floating-group
 * expandable list. Loading is lazy: lazyLoad runs initInfo and initListener once, only after the
 * view is prepared and visible, using flags kept in BaseFragment. Subclasses fill the lists, the
 * adapter reads them directly, and the fragment is registered as the adapter's task-done listener.
 */
package com.taldalin.app.shopkeeper.schedule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.taldalin.app.shopkeeper.entity.Tasks;
import com.taldalin.app.shopkeeper.fragment.BaseFragment;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ScheduleFragment extends BaseFragment implements ScheduleAdapter.OnProcessTaskDoneListener{

    private View container;

    //accept the next three params from the frg container;
    protected List<Tasks> doingTaskDatas;
    protected List<Tasks> expireTaskDatas;
    protected List<Tasks> doneTaskDatas;

    /**
     * The adapter reads the three lists above by reference, so filling them and then refreshing
     * the adapter updates the rows.
     */
    protected ScheduleAdapter adapter;
    protected WrapperExpandableListAdapter wrapperAdapter;
    protected FloatingGroupExpandableListView list;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.i("mdj", "onCreateView()");

        this.container = inflater.inflate(R.layout.fragment_schedule, container, false);
        // isPrepared is set before lazyLoad so that the call just below passes that check; it
        // still returns early unless the fragment is visible.
        isPrepared = true;

        initView();
        lazyLoad();

        // 视图若已有父容器，先从中移除
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null)
            parent.removeView(this.container);

        return this.container;
    }


    @Override
    protected void lazyLoad() {

        // 仅在视图已准备、对用户可见且尚未加载过时加载一次
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        // Set after initInfo and initListener so that a later visibility change does not load
        // again.
        mHasLoadedOnce = true;

    }

    @Override
    protected void initView() {
        //初始化数据
        doingTaskDatas = new ArrayList<Tasks>();
        expireTaskDatas = new ArrayList<Tasks>();
        doneTaskDatas = new ArrayList<Tasks>();

        list = (FloatingGroupExpandableListView) container.findViewById(R.id.schedule_list);
        // The lists must exist before the adapter is built, because it keeps these exact
        // references.
        adapter = new ScheduleAdapter(getContext(), doingTaskDatas, expireTaskDatas, doneTaskDatas, this);
        wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        // Groups can be expanded only once the adapter is set; the loop below opens every group
        // the wrapper reports.
        list.setAdapter(wrapperAdapter);

        //展开全部分组
        for (int i = 0; i < wrapperAdapter.getGroupCount(); i++)
            list.expandGroup(i);

        //取消分组监听效果
        list.setOnScrollFloatingGroupListener(new FloatingGroupExpandableListView.OnScrollFloatingGroupListener() {
            // The body is empty, so scrolling does no extra work for the floating header.
            @Override
            public void onScrollFloatingGroupListener(View floatingGroupView, int scrollY) {

            }
        });
    }


    /**
     * Empty here; the adapter calls it with the finished task's type id after a confirm succeeds,
     * and subclasses can override it.
     */
    @Override
    public void onProcessTaskDone(int type) {

    }
}
