/*
 * Loads the current shop's daily tasks into the schedule screen's three inherited lists. initInfo
 * sends the in-progress and expired requests and then calls getDoneTaskList; all three pass 1 as
 * the fourth argument and differ only in the fifth. Each reply's Result array is parsed into Tasks
 * through JsonManager's Gson and replaces one list before the shared adapter redraws, and the
 * expired and done replies also set their badges from RecordCount. onProcessTaskDone reruns only
 * the done request. The three requests are independent, so their replies may arrive in any order.
 */
package com.taldalin.app.shopkeeper.schedule;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.action.ScheduleAction;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.Tasks;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyFragment extends ScheduleFragment {

    /**
     * Built once by getInstance and reused, so the inherited lists and the paging fields survive
     * between uses of the screen.
     */
    private static DailyFragment instance = null;

    /**
     * The lock is entered only while instance is null, and the repeated check inside it stops a
     * caller that waited on the lock from creating a second fragment.
     */
    public static DailyFragment getInstance() {
        if (instance == null) {
            synchronized (DailyFragment.class) {
                if (instance == null) {
                    instance = new DailyFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Every request asks for page 1 with up to 9999 rows, so one reply carries a whole list.
     * mCurrentIndex is never changed in this class.
     */
    public int mPageSize = 9999;
    public int mCurrentIndex = 1;
    public boolean isLoadMoreing = false;

    @Override
    protected void initInfo() {
        Log.i("mdj", "initInfo()");

        // A current shop must already be set, since getShopId is called on this value without a
        // check.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();

        // 日常任务1是
        //正在进行
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 1, 1, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                    // A failure only reports the error, and the in-progress rows stay as they
                    // were.
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(getContext(), error);
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.d(getContext(), response);
                        try {
                            // A reply without RecordCount or Result throws JSONException. The
                            // catch prints it, and the list stays unchanged.
                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String resultArray = jsonObject.getString("Result");
                            // The anonymous TypeToken keeps List<Tasks> as a runtime type, so Gson
                            // fills Tasks objects; getString has already turned the Result array
                            // into JSON text.
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // A null result keeps the earlier in-progress rows; an empty one clears
                            // them.
                            if (tasks != null) {
                                doingTaskDatas.clear();
                                doingTaskDatas.addAll(tasks);
                                // The adapter is shared by all three lists, so each reply redraws
                                // all of them.
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // 已过期
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 1, 3, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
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
                            // For example, RecordCount 3 with three expired entries gives three
                            // rows and an expired badge of 3; RecordCount is parsed into an int
                            // only at the badge call.
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // The expired badge shows RecordCount from the server, not
                            // tasks.size(). An empty result clears the rows and still sets the
                            // badge, so a count of 0 reaches it.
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

        // The done list is loaded by the same method that later refreshes it, so both paths behave
        // alike.
        getDoneTaskList();
    }

    /**
     * 获取已经完成的消息列表
     */
    private void getDoneTaskList() {
        // Looks up the current shop on every call, so a refresh after a shop change queries the
        // new shop.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        //已经完成2是
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo
                .getShopId(), 0, 1, 2, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
            // On failure the done rows and the done badge keep their earlier values.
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
                    // An empty result clears the done rows and still sets the done badge, so a
                    // count of 0 reaches it.
                    if (tasks != null) {
                        doneTaskDatas.clear();
                        doneTaskDatas.addAll(tasks);
                        adapter.notifyDataSetChanged();

                        LogUtils2.d("recordCount=>" + recordCount);
                        // The count is read with getString and parsed here, so a numeric
                        // RecordCount of 7 becomes a badge of 7.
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
     * Reloads the done list and its badge only. The other two lists wait for the next initInfo.
     */
    @Override
    public void onProcessTaskDone(int typeId) {
        // 获取已经完成的消息列表
        getDoneTaskList();
    }
}
