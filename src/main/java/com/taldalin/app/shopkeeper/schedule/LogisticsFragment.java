/*
 * Loads the current shop's logistics tasks into the schedule screen's three inherited lists,
 * passing 2 as the fourth request argument. initInfo sends the in-progress and expired requests
 * and then calls getDoneTaskList, which onProcessTaskDone also calls to refresh the done list
 * alone. Each reply's Result array is parsed into Tasks through JsonManager's Gson, the matching
 * list is replaced, and the shared adapter redraws. The in-progress and expired lists, and the
 * expired badge, change on every parsed reply. The done list and its badge change only when the
 * reply holds at least one task.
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

public class LogisticsFragment extends ScheduleFragment {

    /**
     * Lazily created and then reused, so lists and paging fields persist across uses of the
     * screen.
     */
    private static LogisticsFragment instance = null;

    /**
     * The lock is entered only while instance is null, and the inner check stops a caller that
     * waited on it from building another fragment.
     */
    public static LogisticsFragment getInstance() {
        if (instance == null) {
            synchronized (LogisticsFragment.class) {
                if (instance == null) {
                    instance = new LogisticsFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Each request asks for page 1 with room for 9999 rows, so a whole list comes back at once.
     * mCurrentIndex never moves in this class.
     */
    public int mPageSize = 9999;
    public int mCurrentIndex = 1;
    public boolean isLoadMoreing = false;

    @Override
    protected void initInfo() {
        Log.i("mdj", "initInfo()");
        // A current shop is required here, since getShopId is called on the result without a
        // check.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();

        //物流任务2是
        //正在进行
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 2, 1, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                    // A failure reports the error, and the in-progress rows stay as they were.
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(getContext(), error);
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.d(getContext(), response);
                        try {
                            // A reply lacking RecordCount or Result throws JSONException before
                            // the clear, so the old rows remain.
                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String resultArray = jsonObject.getString("Result");
                            // getString gives Gson the Result array as JSON text, and the
                            // TypeToken keeps List<Tasks> at runtime so Gson builds Tasks objects.
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // A null or empty result clears the list.
                            doingTaskDatas.clear();
                            if (tasks != null) {
                                doingTaskDatas.addAll(tasks);
                            }
                            // The shared adapter redraws all three lists, including the empty case
                            // after a null result.
                            adapter.notifyDataSetChanged();
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        //已过期
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 2, 3, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(getContext(), error);
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.d(getContext(), response);
                        try {
                            // If either key is missing, the expired rows and the expired badge
                            // both keep their previous values.
                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String resultArray = jsonObject.getString("Result");
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // The badge comes from RecordCount, the server's total, not from
                            // tasks.size(). Rows and badge are replaced on every reply, an
                            // empty one included.
                            expireTaskDatas.clear();
                            if (tasks != null) {
                                expireTaskDatas.addAll(tasks);
                            }
                            adapter.notifyDataSetChanged();

                            LogUtils2.d("recordCount=>" + recordCount);
                            // For example, RecordCount 0 with an empty Result clears the expired
                            // rows and sets the expired badge to 0.
                            adapter.setBadgeViewExpire(Integer.valueOf(recordCount));
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The done list loads through the method that onProcessTaskDone reuses for refreshes.
        getDoneTaskList();
    }

    private void getDoneTaskList() {
        // The shop is read on each call, so a refresh queries the shop that is current at that
        // time.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        //已经完成2是
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo
                .getShopId(), 0, 2, 2, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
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
                    // A null or empty done result leaves the earlier done rows and the badge
                    // unchanged. For example, after a reply with one done task, a later reply with
                    // RecordCount 0 and an empty Result still shows that row and a badge of 1.
                    if (tasks != null && tasks.size() > 0) {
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
     * Refreshes just the done list and its badge. The other two lists wait for the next initInfo.
     */
    @Override
    public void onProcessTaskDone(int typeId) {
        // 获取已经完成的消息列表
        getDoneTaskList();
    }
}
