/*
 * Feeds an expandable list with three fixed groups of tasks (in progress, expired and done), read
 * from three lists that the caller owns and keeps filling; the constructor stores those
 * references, not copies. Group headers are inflated anew on each call, and each new header
 * rebinds the two badge fields, which the badge setters then update from counts kept in the
 * adapter. Child rows use a view holder per group. In-progress rows show the time left and either
 * confirm the task through ScheduleAction or open ScheduleDetailActivity. A confirmed task is
 * removed from the in-progress list, a broadcast is sent and OnProcessTaskDoneListener gets the
 * task's type id.
 */
package com.taldalin.app.shopkeeper.schedule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.action.ScheduleAction;
import com.taldalin.app.shopkeeper.activity.ScheduleDetailActivity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.Tasks;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.widget.BadgeView;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.ToastUtils;

import java.sql.Timestamp;
import java.util.List;

/**
 * Group positions are fixed: 0 is in progress, 1 is expired and 2 is done, and every switch and
 * if-chain below relies on that order.
 */
public class ScheduleAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    //accept the next three params from the frg container;

    private List<Tasks> doingTaskDatas;
    /**
     * getChildrenCount and getChildView read these lists directly, so changes the owner makes to
     * them appear once the adapter is refreshed.
     */
    private List<Tasks> expireTaskDatas;
    private List<Tasks> doneTaskDatas;

    /**
     * These point at the badges in the most recently inflated expired and done headers. They stay
     * null until getGroupView has built those headers, and the badge setters write to whatever
     * they point at.
     */
    public BadgeView badgeView_expire;
    public BadgeView badgeView_done;

    /**
     * These hold the last count passed to each badge setter, so a freshly inflated header can show
     * the same number again.
     */
    private int badgeView_expire_num;
    private int badgeView_done_num;

    /**
     * The listener may be null; the success path checks it before calling it.
     */
    public ScheduleAdapter(Context mContext, List<Tasks> doingTaskDatas, List<Tasks> expireTaskDatas, List<Tasks> doneTaskDatas, OnProcessTaskDoneListener onProcessTaskDoneListener) {
        this.mContext = mContext;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.doingTaskDatas = doingTaskDatas;
        this.expireTaskDatas = expireTaskDatas;
        this.doneTaskDatas = doneTaskDatas;
        this.onProcessTaskDoneListener=onProcessTaskDoneListener;
    }

    /**
     * The count is fixed at three, matching the positions 0 to 2 that getGroupView and
     * getChildrenCount handle.
     */
    @Override
    public int getGroupCount() {
        //三组任务
        return 3;
    }

    /**
     * No group object is supplied; headers are built from the position alone.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    /**
     * Group ids are just positions, which is also why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    /**
     * 设定并显示数据
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Headers are not recycled: convertView is ignored and a new layout is inflated on every
        // call. That is why the badge fields are found again and refilled each time.
        View view = null;

        switch (groupPosition) {
            case 0:
                view = mLayoutInflater.inflate(R.layout.schedule_group_doing, parent, false);
                break;
            case 1:
                view = mLayoutInflater.inflate(R.layout.schedule_group_expire, parent, false);
                badgeView_expire = (BadgeView) view.findViewById(R.id.badgeView_expire);
                // This reapplies the stored count to the new badge; a stored 7, for example, shows
                // "7" again after the list redraws.
                setBadgeViewExpire(badgeView_expire_num);
                break;
            case 2:
                view = mLayoutInflater.inflate(R.layout.schedule_group_done, parent, false);
                badgeView_done = (BadgeView) view.findViewById(R.id.badgeView_done);
                setBadgeViewDone(badgeView_done_num);
                break;
            default:
                break;
        }

        return view;
    }

    /**
     * The three checks run one after another, not as else-ifs. For 150 the first sets "150", then
     * the second overwrites it with "99+" while the stored count stays 150. For 5 only the first
     * applies and shows "5". For 0 or -3 the count is stored as 0 and the badge is hidden, still
     * holding the text "0".
     */
    public void setBadgeViewExpire(int num) {
        if (num > 0) {
            badgeView_expire_num = num;
            badgeView_expire.setText(String.valueOf(badgeView_expire_num));
            badgeView_expire.setVisibility(View.VISIBLE);
        }
        if (num > 99) {
            badgeView_expire_num = num;
            badgeView_expire.setText("99+");
            badgeView_expire.setVisibility(View.VISIBLE);
        }
        if (num <= 0) {
            badgeView_expire_num = 0;
            badgeView_expire.setText(String.valueOf(badgeView_expire_num));
            badgeView_expire.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rules as setBadgeViewExpire, applied to the done badge and its count: above 99 it shows
     * "99+", and at zero or below it stores 0 and hides the badge.
     */
    public void setBadgeViewDone(int num) {
        if (num > 0) {
            badgeView_done_num = num;
            badgeView_done.setText(String.valueOf(badgeView_done_num));
            badgeView_done.setVisibility(View.VISIBLE);
        }
        if (num > 99) {
            badgeView_done_num = num;
            badgeView_done.setText("99+");
            badgeView_done.setVisibility(View.VISIBLE);
        }
        if (num <= 0) {
            badgeView_done_num = 0;
            badgeView_done.setText(String.valueOf(badgeView_done_num));
            badgeView_done.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Returns the size of the group's list, or 0 for a null list or a position outside 0 to 2.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int num = 0;
        if (groupPosition == 0) {
            if (null != doingTaskDatas && doingTaskDatas.size() > 0) {
                num = doingTaskDatas.size();
            }
        } else if (groupPosition == 1) {
            if (null != expireTaskDatas && expireTaskDatas.size() > 0) {
                num = expireTaskDatas.size();
            }
        } else if (groupPosition == 2) {
            if (null != doneTaskDatas && doneTaskDatas.size() > 0) {
                num = doneTaskDatas.size();
            }
        }
        return num;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Each group has its own row layout and holder type. A recycled convertView is reused only
     * when its tag is that group's holder; a row from another group carries a different holder, so
     * it gets a fresh inflate instead of a wrong cast.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        View view = null;
        switch (groupPosition) {
            case 0:
                final ScheduleChildDoingViewHolder scheduleChildDoingViewHolder;
                //true refresh the view
                if (convertView == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.schedule_child_item_doing, parent, false);
                    scheduleChildDoingViewHolder = new ScheduleChildDoingViewHolder();
                    scheduleChildDoingViewHolder.title = (TextView) view.findViewById(R.id.title);
                    scheduleChildDoingViewHolder.surplus_times = (TextView) view.findViewById(R.id.surplus_times);
                    scheduleChildDoingViewHolder.to_do = (TextView) view.findViewById(R.id.to_do);
                    view.setTag(scheduleChildDoingViewHolder);

                } else if (!(convertView.getTag() instanceof ScheduleChildDoingViewHolder)) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.schedule_child_item_doing, parent, false);
                    scheduleChildDoingViewHolder = new ScheduleChildDoingViewHolder();
                    scheduleChildDoingViewHolder.title = (TextView) view.findViewById(R.id.title);
                    scheduleChildDoingViewHolder.surplus_times = (TextView) view.findViewById(R.id.surplus_times);
                    scheduleChildDoingViewHolder.to_do = (TextView) view.findViewById(R.id.to_do);
                    view.setTag(scheduleChildDoingViewHolder);
                } else {
                    view = convertView;
                    scheduleChildDoingViewHolder = (ScheduleChildDoingViewHolder) view.getTag();
                }

                // childPosition stays below the list size because getChildrenCount reported that
                // size for this group.
                final Tasks task = doingTaskDatas.get(childPosition);

                scheduleChildDoingViewHolder.title.setText(task.getTaskName());

                String endTime = task.getEndTime();
                // Replacing the 'T' turns a date-T-time string into the space-separated form
                // Timestamp.valueOf parses. A null end time becomes an empty string, which valueOf
                // rejects, so the catch below leaves the text empty.
                endTime = endTime == null ? "" : endTime.replace("T", " ");

                String remainingTime = "";
                try {
                    //这是截止时间的毫秒数
                    long lcut = Timestamp.valueOf(endTime).getTime();
                    //这是当前时间的毫秒数
                    long difference = System.currentTimeMillis();
                    difference = lcut - difference;
                    // The difference is positive only while the deadline is still ahead; at or
                    // past it, remainingTime stays empty.
                    if (difference > 0) {
                        //如果大于一天，计算精度天
                        long days = difference / (1000 * 60 * 60 * 24);
                        // Only the largest whole unit is shown, truncated. 90,000,000 ms is 1 day
                        // of 86,400,000 ms, so "1天". 5,400,000 ms is 0 days and 1 hour, so "1小时".
                        // 45,000 ms is 0 minutes, so "45秒".
                        if (days >= 1) {
                            remainingTime = days + "天";
                        } else {
                            //如果大于一小时，计算精度小时
                            long hours = (difference / (1000 * 60 * 60));
                            if (hours >= 1) {
                                remainingTime = hours + "小时";
                            } else {
                                // 分钟
                                long minutes = (difference / (1000 * 60));
                                if (minutes >= 1) {
                                    remainingTime = minutes + "分";
                                } else {
                                    // 秒
                                    long second = (difference / (1000));
                                    remainingTime = second + "秒";
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // Parse failures are only printed; the row still shows, with empty
                    // remaining-time text.
                    e.printStackTrace();
                }
                scheduleChildDoingViewHolder.surplus_times.setText(remainingTime);

                // Approach 0 confirms the task right in the row; any other value opens the detail
                // screen. The listener is set on every bind, so a recycled row always acts on the
                // task it currently shows.
                if (task.getApproach() == 0)
                {
                    scheduleChildDoingViewHolder.to_do.setText(R.string.Confirm_done);
                    //确认完成,提交处理状态2
                    scheduleChildDoingViewHolder.to_do.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The current shop supplies the user id sent with the request.
                            ShopInfo shopInfo= ShopManager.getInstance().getCurrentShop();
                            // The dialog stays up during the request. Its cancel handler does
                            // nothing, so cancelling it does not touch the request.
                            final ProgressDialog progressDialog=new ProgressDialog(mContext);
                            progressDialog.setMessage(mContext.getString(R.string.processing_task));
                            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    return;
                                }
                            });
                            progressDialog.show();

                            // Submits status 2 for this task id; on success the callback runs the
                            // list and listener updates below.
                            ScheduleAction.getInstance().processTaskAction(mContext, task.getId(), 2,shopInfo.getUserId(), new VolleyHttpCallback(mContext) {
                                @Override
                                public void onResponse(String body) {

                                    //通知修改任务数量
                                    Intent intent=new Intent("com.taldalin.app.shopkeeper.task_done");
                                    // The intent carries no extras, so receivers learn only that
                                    // some task finished.
                                    mContext.sendBroadcast(intent);

                                    // Removes the confirmed task itself, then refreshes so the
                                    // row disappears.
                                    doingTaskDatas.remove(task);
                                    notifyDataSetChanged();

                                    // Passes the task's type id to the owner; ScheduleFragment,
                                    // for example, registers itself here.
                                    if(onProcessTaskDoneListener!=null){
                                        onProcessTaskDoneListener.onProcessTaskDone(task.getTaskTypeId());
                                    }

                                }

                                @Override
                                public void onFailure(String error) {
                                        // The error text is shown as-is in a toast, and the task
                                        // stays in the list.
                                        ToastUtils.i(mContext,error);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    // The progress dialog is closed only here, after
                                    // super.onFinish, not in onResponse or onFailure.
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    });
                } else  //立即进行
                {
                    scheduleChildDoingViewHolder.to_do.setText(R.string.do_now);
                    scheduleChildDoingViewHolder.to_do.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //到新窗口去操作
                            Intent intent = new Intent(mContext, ScheduleDetailActivity.class);
                            // The detail screen gets the task's URL, processing times and id under
                            // these three keys; the expired-row click below sends the same keys.
                            intent.putExtra("url", task.getTaskUrl());
                            intent.putExtra("processing_time", task.getProcessingTimes());
                            intent.putExtra("task_id",task.getId());
                            mContext.startActivity(intent);
                        }
                    });

                }

                break;
            case 1:
                final ScheduleChildExpireViewHolder scheduleChildExpireViewHolder;
                //true refresh the view
                if (convertView == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.schedule_child_item_expire, parent, false);
                    scheduleChildExpireViewHolder = new ScheduleChildExpireViewHolder();
                    scheduleChildExpireViewHolder.title = (TextView) view.findViewById(R.id.title);
                    scheduleChildExpireViewHolder.expire_dates = (TextView) view.findViewById(R.id.dates);
                    scheduleChildExpireViewHolder.expire_times = (TextView) view.findViewById(R.id.times);
                    view.setTag(scheduleChildExpireViewHolder);
                } else if (!(convertView.getTag() instanceof ScheduleChildExpireViewHolder)) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.schedule_child_item_expire, parent, false);
                    scheduleChildExpireViewHolder = new ScheduleChildExpireViewHolder();
                    scheduleChildExpireViewHolder.title = (TextView) view.findViewById(R.id.title);
                    scheduleChildExpireViewHolder.expire_dates = (TextView) view.findViewById(R.id.dates);
                    scheduleChildExpireViewHolder.expire_times = (TextView) view.findViewById(R.id.times);
                    view.setTag(scheduleChildExpireViewHolder);
                } else {
                    view = convertView;
                    scheduleChildExpireViewHolder = (ScheduleChildExpireViewHolder) view.getTag();
                }

                final Tasks expire_task = expireTaskDatas.get(childPosition);
                String expire_end_time = expire_task.getEndTime();
                // With the null fallback " T ", the split yields two single spaces, so both the
                // date and time columns get blank text.
                if (expire_end_time == null) expire_end_time = " T ";
                String[] expire_datetime = expire_end_time.split("T");
                scheduleChildExpireViewHolder.title.setText(expire_task.getTaskName());
                scheduleChildExpireViewHolder.expire_dates.setText(expire_datetime[0]);
                scheduleChildExpireViewHolder.expire_times.setText(expire_datetime[1]);

                //进入链接,点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    // Here the whole row is clickable, whereas in-progress rows react only through
                    // their to_do text.
                    @Override
                    public void onClick(View v) {
                        //进入链接
                        Intent intent = new Intent(mContext, ScheduleDetailActivity.class);
                        intent.putExtra("url", expire_task.getTaskUrl());
                        intent.putExtra("processing_time", expire_task.getProcessingTimes());
                        intent.putExtra("task_id", expire_task.getId());
                        mContext.startActivity(intent);

                    }
                });
                break;
            case 2:
                final ScheduleChildDoneViewHolder scheduleChildDoneViewHolder;

                if (convertView == null) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.schedule_child_item_done, parent, false);
                    scheduleChildDoneViewHolder = new ScheduleChildDoneViewHolder();
                    scheduleChildDoneViewHolder.title = (TextView) view.findViewById(R.id.title);
                    scheduleChildDoneViewHolder.done_dates = (TextView) view.findViewById(R.id.dates);
                    scheduleChildDoneViewHolder.done_times = (TextView) view.findViewById(R.id.times);
                    view.setTag(scheduleChildDoneViewHolder);
                } else if (!(convertView.getTag() instanceof ScheduleChildDoneViewHolder)) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.schedule_child_item_done, parent, false);
                    scheduleChildDoneViewHolder = new ScheduleChildDoneViewHolder();
                    scheduleChildDoneViewHolder.title = (TextView) view.findViewById(R.id.title);
                    scheduleChildDoneViewHolder.done_dates = (TextView) view.findViewById(R.id.dates);
                    scheduleChildDoneViewHolder.done_times = (TextView) view.findViewById(R.id.times);
                    view.setTag(scheduleChildDoneViewHolder);
                } else {

                    view = convertView;
                    scheduleChildDoneViewHolder = (ScheduleChildDoneViewHolder) view.getTag();
                }

                final Tasks done_task = doneTaskDatas.get(childPosition);
                String finished_time = done_task.getFinishedTime();
                // Done rows use the finished time rather than the end time, with the same " T "
                // fallback and split, and they get no click listener.
                if (finished_time == null) finished_time = " T ";
                String[] finished_datetime = finished_time.split("T");
                scheduleChildDoneViewHolder.title.setText(done_task.getTaskName());
                scheduleChildDoneViewHolder.done_dates.setText(finished_datetime[0]);
                scheduleChildDoneViewHolder.done_times.setText(finished_datetime[1]);
                break;

            default:
                break;
        }
        return view;
    }

    /**
     * Ids are positions, which change when a task is removed, so they are reported as not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Each holder caches a row's text views and is stored as the row's tag, so a recycled row
     * skips findViewById.
     */
    private class ScheduleChildDoingViewHolder {
        public TextView title;
        public TextView surplus_times;
        public TextView to_do;
    }

    private class ScheduleChildExpireViewHolder {
        public TextView title;
        public TextView expire_dates;
        public TextView expire_times;
    }

    private class ScheduleChildDoneViewHolder {
        public TextView title;
        public TextView done_dates;
        public TextView done_times;
    }


    private Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }

    };



    /**
     * The field is set in the constructor and is public, so it can be replaced later; when it is
     * null, no done callback is made.
     */
    public OnProcessTaskDoneListener onProcessTaskDoneListener;
    public interface OnProcessTaskDoneListener{
        /**
         * Receives the finished task's value from Tasks.getTaskTypeId.
         */
        void onProcessTaskDone(int type);
    }

}
