/*
 * Sends schedule (task) requests through BaseAction.postAction, each under one of the service name
 * constants. Each method builds JSON parameters, posts them, and relays response, failure and
 * finish to the caller's VolleyHttpCallback. The store-task list and task-processing calls read
 * the response's "Code": anything other than "0" turns into onFailure with "Msg", and unparsable
 * JSON turns into onFailure with a format-error message. The category call passes the raw response
 * through unchecked. One shared instance is created lazily, and it keeps no per-call state.
 */
package com.taldalin.app.shopkeeper.action;

import android.content.Context;

import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleAction {

    public static final String GETGETTASKCATEGORIES_SERVICE = "ShopApp.Service.GetGetTaskCategories";
    public static final String GETSTORETASKS_SERVICE = "ShopApp.Service.GetStoreTasks";
    public static final String PROCESSTASK_SERVICE = "ShopApp.Service.ProcessTask";

    /**
     * volatile ensures that threads seeing a non-null INSTANCE in the double-checked lock also see
     * it fully constructed.
     */
    private static volatile ScheduleAction INSTANCE = null;

    /**
     * The outer check avoids taking the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static ScheduleAction getInstance() {
        if (INSTANCE == null) {
            synchronized (ScheduleAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ScheduleAction();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * 功能描述：获取门店的日程列表
     * 参数：@param context
     * 参数：storeCode 门店编号
     * 参数：taskId 日程Id
     * 参数：taskType 日程类型
     * 参数：int status 日程状态
     * 参数：String OrderBy 排序字段
     * 参数：String orderSort 排序方式
     * 参数：pageSize 分页大小
     * 参数：pageIndex 分页索引
     * 参数：@param handler
     */
    public void getStoreTasksAction(Context context, String storeCode, int taskId, int taskType, int status,
                                    String orderBy, String orderSort, int pageSize, int pageIndex, final VolleyHttpCallback handler) {
        // The parameters are serialized to a string and stored under "queryParams", so the body is
        // a JSON string nested inside JSON, for example
        // {"queryParams":"{\"StoreCode\":\"S1\",...}"}.
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            // Calling trim() on storeCode, orderBy and orderSort throws NullPointerException for a
            // null argument, before any request is sent.
            paramsJSON.put("StoreCode", storeCode.trim());
            paramsJSON.put("TaskId", taskId);
            paramsJSON.put("TaskType", taskType);
            paramsJSON.put("Status", status);
            paramsJSON.put("OrderBy", orderBy.trim());
            paramsJSON.put("OrderSort", orderSort.trim());
            paramsJSON.put("PageSize", pageSize);
            paramsJSON.put("PageIndex", pageIndex);

            bizJSON.put("queryParams", paramsJSON.toString());

        } catch (JSONException e) {
            // The exception is only logged, and the request is still posted with whatever was
            // added before it.
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context, GETSTORETASKS_SERVICE, bizJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    // A missing "Code" or "Msg" raises JSONException, which is reported as the
                    // format error below. For example, {"Code":"3","Msg":"x"} leads to
                    // handler.onFailure("x"). On success the handler receives the whole raw
                    // response string.
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    // The message means "data format error".
                    onFailure("数据格式错误");
                }
            }

            @Override
            public void onFailure(String error) {
                // Both the code-check failures above and transport failures from postAction reach
                // the caller through this method.
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                // onFinish is forwarded unchanged, whatever the outcome.
                handler.onFinish();
            }
        });
    }

    /**
     * 功能描述：获取门店的日程类别列表
     * 参数：@param context
     * 参数：@param handler
     */
    public void getTaskCategoriesAction(Context context, final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            // With no parameters, the body still carries "queryParams":"{}".
            bizJSON.put("queryParams", paramsJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context, GETGETTASKCATEGORIES_SERVICE, bizJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                // No "Code" check is made here, so the caller must parse the response and handle
                // error codes itself.
                handler.onResponse(response);
            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

    /**
     * 功能描述：处理日程
     * 参数：@param context
     * 参数：taskId 任务Id
     * 参数：status 处理方式
     * 参数：processor 处理人账号
     * 参数：@param handler
     */
    public void processTaskAction(Context context, int taskId, int status, String processor, final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            // Unlike getStoreTasksAction, these keys are lowerCamelCase. paramsJSON itself is
            // posted as the body, without a queryParams wrapper.
            paramsJSON.put("taskId", taskId);
            paramsJSON.put("status", status);
            // A null processor throws NullPointerException here, before anything is posted.
            paramsJSON.put("processor", processor.trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context, PROCESSTASK_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    // This is the same check as in getStoreTasksAction: a non-"0" Code is passed
                    // to onFailure with the server's Msg.
                    if (!responseJSONObject.getString("Code").equals("0")) {
                        onFailure(responseJSONObject.getString("Msg"));
                    } else {
                        handler.onResponse(response);
                    }
                } catch (JSONException e) {
                    onFailure("数据格式错误");
                }
            }

            @Override
            public void onFailure(String error) {
                handler.onFailure(error);
            }

            @Override
            public void onFinish() {
                handler.onFinish();
            }
        });
    }

}
