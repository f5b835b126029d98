/*
 * Loads the current shop's headquarters tasks into the schedule screen's three inherited lists,
 * passing 3 as the fourth request argument. initInfo sends the in-progress and expired requests
 * and then calls getDoneTaskList, and onProcessTaskDone reruns only that last request. Each parsed
 * reply clears its list before adding, so a null result empties the list as well, and the expired
 * and done badges are set from RecordCount on every parsed reply. Parsing goes through the Result
 * field and JsonManager's Gson, and the shared adapter is redrawn after each list changes. The
 * replies may return in any order, and each one touches only its own list and badge.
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

public class HeadquartersFragment extends ScheduleFragment {

    /**
     * Created on first use and reused afterwards, so list contents and paging fields carry over
     * between uses.
     */
    private static HeadquartersFragment instance = null;

    /**
     * The class lock is taken only while instance is null, and the inner check keeps a caller that
     * waited on the lock from making a second fragment.
     */
    public static HeadquartersFragment getInstance() {
        if (instance == null) {
            synchronized (HeadquartersFragment.class) {
                if (instance == null) {
                    instance = new HeadquartersFragment();
                }
            }
        }
        return instance;
    }

    /**
     * Page 1 with a 9999-row page is sent on every request, so one reply holds a whole list.
     * mCurrentIndex is not advanced here.
     */
    public int mPageSize = 9999;
    public int mCurrentIndex = 1;
    public boolean isLoadMoreing = false;

    @Override
    protected void initInfo() {
        Log.i("mdj", "initInfo()");
        // initInfo needs a current shop, because getShopId is called on it directly.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();

        // 总部任务3是
        //正在进行
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 3, 1, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
                    // A failed request only reports its error and leaves the rows untouched.
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(getContext(), error);
                    }

                    @Override
                    public void onResponse(String response) {
                        ToastUtils.d(getContext(), response);
                        try {
                            // A missing RecordCount or Result key raises JSONException before the
                            // list is cleared, so the earlier rows survive.
                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String resultArray = jsonObject.getString("Result");
                            // getString hands Gson the Result array as JSON text, and the
                            // TypeToken carries List<Tasks> so the elements become Tasks objects.
                            List<Tasks> tasks = JsonManager.getInstance().getJson().fromJson(resultArray, new TypeToken<List<Tasks>>() {
                            }.getType());
                            // A null or empty result clears the in-progress rows.
                            doingTaskDatas.clear();
                            if (tasks != null) {
                                doingTaskDatas.addAll(tasks);
                            }
                            // The adapter is redrawn even when nothing was added, so a null result
                            // visibly empties the in-progress section.
                            adapter.notifyDataSetChanged();
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        //已过期
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo.getShopId(),
                0, 3, 3, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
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
                            // The badge uses RecordCount, the server-side total, not tasks.size().
                            // It is set for every reply, so an empty reply clears the rows and
                            // updates the badge.
                            expireTaskDatas.clear();
                            // A null result skips this add but still reaches the badge line. For
                            // example, RecordCount 0 with a null Result leaves no expired rows and
                            // a badge of 0.
                            if (tasks != null) {
                                expireTaskDatas.addAll(tasks);
                            }
                            adapter.notifyDataSetChanged();

                            LogUtils2.d("recordCount=>" + recordCount);
                            adapter.setBadgeViewExpire(Integer.valueOf(recordCount));
                            LogUtils2.d("tasks: " + tasks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // The first load of the done list shares its code with the refresh from onProcessTaskDone.
        getDoneTaskList();
    }

    /**
     * 获取已经完成的消息列表
     */
    private void getDoneTaskList() {
        // The current shop is fetched again on each call, so a refresh queries whichever shop is
        // current then.
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        //已经完成2是
        ScheduleAction.getInstance().getStoreTasksAction(getContext(), shopInfo
                .getShopId(), 0, 3, 2, "", "", mPageSize, mCurrentIndex, new VolleyHttpCallback(getContext()) {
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
                    // An empty result clears the done rows and updates the done badge from
                    // RecordCount.
                    doneTaskDatas.clear();
                    if (tasks != null) {
                        doneTaskDatas.addAll(tasks);
                    }
                    adapter.notifyDataSetChanged();

                    LogUtils2.d("recordCount=>" + recordCount);
                    // For example, RecordCount 4 with four done entries shows four rows and a done
                    // badge of 4.
                    adapter.setBadgeViewDone(Integer.valueOf(recordCount));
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

    @Override
    public void onProcessTaskDone(int typeId) {
        // Only the done list and its badge are refreshed after a task is processed.
        getDoneTaskList();
    }
}
