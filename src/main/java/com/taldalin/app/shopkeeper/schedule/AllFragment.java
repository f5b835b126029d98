/*
 * Loads the schedule screen's task lists for the current shop with no category filter. initInfo
 * fetches the task categories, then sends three store-task requests for the in-progress, expired
 * and done lists; the done request lives in getDoneTaskList so onProcessTaskDone can rerun it
 * alone. Each reply's RecordCount and Result fields are read, the Result array is parsed into
 * Tasks with JsonManager's Gson, and the rows replace one inherited list before the shared adapter
 * redraws. The expired and done replies also set the adapter's badges. The requests are
 * independent, so replies may arrive in any order, and each callback writes only its own list.
 */
package com.taldalin.app.shopkeeper.schedule;

import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.action.ScheduleAction;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.Tasks;
import com.taldalin.app.shopkeeper.entity.TasksCategories;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllFragment extends ScheduleFragment {

    /**
     * Created lazily by getInstance and then reused, so the paging fields below and the inherited
     * lists keep their values between uses of the screen.
     */
    private static AllFragment instance = null;

    /**
     * The class lock is taken only while instance is still null, and the second check inside it
     * keeps a caller that waited on the lock from building a second fragment.
     */
    public static AllFragment getInstance() {
        if (instance == null) {
            synchronized (AllFragment.class) {
                if (instance == null) {
                    instance = new AllFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Page size and page number are sent with every store-task request. Page 1 with room for 9999
     * rows asks for a whole list in one reply, and mCurrentIndex is not advanced anywhere in this
     * class.
     */
    public int mPageSize = 9999;
    public int mCurrentIndex = 1;
    public boolean isLoadMoreing = false;

    @Override
    protected void initInfo() {
        // A current shop must be set before initInfo runs, because getShopId is called on this
        // value. The three list requests pass 0 as the fourth argument and differ only in the
        // fifth.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();

        // Categories come from their own endpoint. A failure only reports the error, and a reply
        // is parsed as a JSON array of TasksCategories.
        ScheduleAction.getInstance().getTaskCategoriesAction(getContext(), new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {
                ToastUtils.i(getContext(), error);
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(), response);
                List<TasksCategories> ls = JsonManager.getInstance().getJson().fromJson(response, new TypeToken<List<TasksCategories>>() {
                }.getType());
            }
        });

        //正在进行
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 0, 1, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                    // On failure the error string is only reported, and doingTaskDatas keeps
                    // whatever it held before.
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(getContext(), error);
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.d(getContext(), response);
                        try {
                            // getString turns the Result array back into JSON text for Gson. A
                            // missing RecordCount or Result key throws JSONException, which the
                            // catch logs, and this list is left as it was.
                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String resultArray = jsonObject.getString("Result");
                            // The anonymous TypeToken subclass keeps the generic List<Tasks> type
                            // at runtime, so Gson builds Tasks objects and not plain maps.
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // A null result leaves the previous in-progress rows on screen; an
                            // empty one clears them.
                            if (tasks != null) {
                                doingTaskDatas.clear();
                                doingTaskDatas.addAll(tasks);
                                // One adapter serves all three lists, so each reply redraws the
                                // whole adapter and not just its own section.
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        //已过期
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 0, 3, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(getContext(), error);
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.d(getContext(), response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // RecordCount stays text until the badge call. For example, a reply
                            // with RecordCount 5 and five entries in Result fills five expired
                            // rows and sets the expired badge to 5.
                            String recordCount = jsonObject.getString("RecordCount");
                            String resultArray = jsonObject.getString("Result");
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // The badge takes RecordCount, the server's total, not tasks.size().
                            // When the result is empty, the rows are cleared and a count of 0
                            // reaches the badge.
                            if (tasks != null) {
                                expireTaskDatas.clear();
                                expireTaskDatas.addAll(tasks);
                                adapter.notifyDataSetChanged();

                                LogUtils2.d("recordCount=>" + recordCount);
                                adapter.setBadgeViewExpire(Integer.valueOf(recordCount));
                            }
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The first load of the done list takes the same path as the refresh that
        // onProcessTaskDone triggers.
        getDoneTaskList();
    }

    /**
     * Reads the current shop again on each call, so a refresh queries whichever shop is current at
     * that moment, then replaces doneTaskDatas and the done badge from the reply.
     */
    private void getDoneTaskList() {
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        //已经完成2是
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo
                .getShopId(), 0, 0, 2, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
            @Override
            public void onFailure(String error) {
                ToastUtils.i(getContext(), error);
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(), response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String recordCount = jsonObject.getString("RecordCount");
                    String resultArray = jsonObject.getString("Result");
                    List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                    }.getType());
                    // Same rule as the expired list: an empty result clears the done rows and
                    // resets the done badge.
                    if (tasks != null) {
                        doneTaskDatas.clear();
                        doneTaskDatas.addAll(tasks);
                        adapter.notifyDataSetChanged();

                        LogUtils2.d("recordCount=>" + recordCount);
                        adapter.setBadgeViewDone(Integer.valueOf(recordCount));
                    }
                    LogUtils2.d("tasks: " + tasks);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Only the done list and its badge are fetched again. The in-progress and expired lists keep
     * their rows until initInfo runs again.
     */
    @Override
    public void onProcessTaskDone(int typeId) {
        // 获取已经完成的消息列表
        getDoneTaskList();
    }
}
