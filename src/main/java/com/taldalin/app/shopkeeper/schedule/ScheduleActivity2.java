/*
 * Shows a shop's tasks in three expandable groups, under a horizontal bar of task categories. On
 * creation it builds the views and registers a broadcast receiver, then fetches the categories and
 * puts a synthetic 全部 entry with id 0 in front. It then loads the in-progress, expired and done
 * lists for that entry with three separate requests. Tapping a category, a task_done broadcast or
 * a new intent clears the three lists and their badges and reloads them for the chosen category,
 * while the adapter's done callback reloads only the done list. Each loader parses a
 * RecordCount/Result reply, refills its list in place and notifies the adapter; the expired and
 * done loaders also set the group badges.
 */
package com.taldalin.app.shopkeeper.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.action.ScheduleAction;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.entity.Tasks;
import com.taldalin.app.shopkeeper.entity.TasksCategories;
import com.taldalin.app.shopkeeper.listener.RecyclerItemClickListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.utils.ScreenUtils;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScheduleActivity2 extends BaseActivity implements ScheduleAdapter.OnProcessTaskDoneListener{

    private Toolbar toolbar;
    private TextView titleView;
    //分类
    private RecyclerView topListView;
    /**
     * Category bar adapter; it keeps a reference to mTasksCategories, which initInfo refills in
     * place before notifying it.
     */
    private TopListViewAdapter topListViewAdapter;
    private List<TasksCategories> mTasksCategories;
    protected FloatingGroupExpandableListView list;
    protected ScheduleAdapter adapter;
    protected WrapperExpandableListAdapter wrapperAdapter;
    //任务/进行中
    protected List<Tasks> doingTaskDatas;
    //任务/已过期
    protected List<Tasks> expireTaskDatas;
    //任务/已完成
    protected List<Tasks> doneTaskDatas;
    //不分页，一次取全部
    public int mPageSize = 9999;
    /**
     * Page index sent with every task request; nothing in this class changes it, so each request
     * asks for page 1 of up to mPageSize tasks.
     */
    public int mCurrentIndex = 1;
    public boolean isLoadMoreing = false;

    /**
     * Registered at the end of initView and unregistered in onDestroy.
     */
    private TaskDoneReceiver mTaskDoneReceiver;
    /**
     * Set by a tap in the category bar and reset to 0 by a new intent. The task_done broadcast reloads the category at this
     * position.
     */
    private int lastPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_2);

        // initView must run first, because initInfo's callback uses the category list, the
        // adapters and the task lists that initView creates.
        initView();
        initInfo();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        topListView =(RecyclerView)findViewById(R.id.top_listview);
        mTasksCategories = new ArrayList<TasksCategories>();
        topListViewAdapter =new TopListViewAdapter(mTasksCategories);
        topListView.setAdapter(topListViewAdapter);
        topListView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // A tap records the position for later broadcasts and moves the highlight, which needs the
        // notify because setSelected alone does not redraw. It then reloads the three task lists
        // for that category.
        topListView.addOnItemTouchListener(new RecyclerItemClickListener(this,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                lastPosition = position;
                topListViewAdapter.setSelected(position);
                topListViewAdapter.notifyDataSetChanged();
                reFreshData(position);//刷新数据
            }
        }));
        titleView.setText(R.string.title_schedule);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.backpre);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These three lists go to the adapter at construction; every later load clears and refills
        // them in place instead of assigning new lists, then notifies the adapter.
        doingTaskDatas = new ArrayList<Tasks>();
        expireTaskDatas = new ArrayList<Tasks>();
        doneTaskDatas = new ArrayList<Tasks>();
        list = (FloatingGroupExpandableListView) findViewById(R.id.schedule_list);
        adapter = new ScheduleAdapter(this,doingTaskDatas,expireTaskDatas,doneTaskDatas,this);
        wrapperAdapter = new WrapperExpandableListAdapter(adapter);
        list.setAdapter(wrapperAdapter);


        // Runs after setAdapter so the group count comes from the wrapped adapter, which means
        // every group starts out expanded.
        for(int i=0; i < wrapperAdapter.getGroupCount(); i++){
            list.expandGroup(i);
        }

        list.setOnScrollFloatingGroupListener(new FloatingGroupExpandableListView.OnScrollFloatingGroupListener() {
            @Override
            public void onScrollFloatingGroupListener(View groupView, int groupExpandableHeight) {

            }
        });

        mTaskDoneReceiver = new TaskDoneReceiver();
        // Any broadcast with this action makes TaskDoneReceiver reload the lists for lastPosition.
        IntentFilter intentFilter =new IntentFilter("com.taldalin.app.shopkeeper.task_done");
        registerReceiver(mTaskDoneReceiver,intentFilter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTaskDoneReceiver != null) {
            unregisterReceiver(mTaskDoneReceiver);
        }
    }
    /**
     * The parameter shadows the field of the same name; callers pass either the tapped position or
     * 0.
     */
    private void reFreshData(int lastPosition){
        cancelNetWorkRequest();
        //清空
        doingTaskDatas.clear();
        expireTaskDatas.clear();
        doneTaskDatas.clear();
         //重置角标数据
        adapter.setBadgeViewExpire(0);
        adapter.setBadgeViewDone(0);
        adapter.notifyDataSetChanged();
        //重新获取数据
        TasksCategories tasksCategories = topListViewAdapter.getItem(lastPosition);
        // getItem returns null only while the category list is empty, that is before initInfo has
        // filled it, and then nothing is requested. Once loaded, position 0 is the 全部 entry, so
        // typeId is 0.
        if (tasksCategories == null) {
            return;
        }
        int typeId =tasksCategories.getId();
        getDoingTaskList( typeId);
        getExpireTaskList( typeId);
        getDoneTaskList( typeId);
    }
    //-------数据请求相关代码-------
    protected void initInfo() {
        // 开始请求数据
        ShopManager manager = ShopManager.getInstance();
        ShopInfo shopInfo = manager.getCurrentShop();
        // Unlike the task loaders, this reply is a bare JSON array of categories, parsed directly
        // with Gson.
        ScheduleAction.getInstance().getTaskCategoriesAction(this, new VolleyHttpCallback(this) {

            @Override
            public void onFailure(String errorMsg) {
                // 处理
                ToastUtils.i(getContext(), errorMsg);
            }

            @Override
            public void onResponse(String response) {
                // 处理
                ToastUtils.d(getContext(), response);

                try {
                    List<TasksCategories> tasksCategories = JsonManager
                            .getInstance()
                            .getJson()
                            .fromJson(
                                    response,
                                    new com.google.gson.reflect.TypeToken<List<TasksCategories>>() {
                                    }.getType());
                    // A null or empty category list leaves the bar and the task lists as they are
                    // and shows no message.
                    if (tasksCategories != null && tasksCategories.size() > 0) {
                        mTasksCategories.clear();
                        //添加全部数据
                        TasksCategories  allTasksCategories = new TasksCategories(0,"全部",0);
                        mTasksCategories.addAll(tasksCategories);
                        // The synthetic entry is inserted at index 0 after addAll, so a reply of
                        // [A, B] becomes [全部, A, B] and position 0 means id 0.
                        mTasksCategories.add(0,allTasksCategories);

                        LogUtils2.d("mTasksCategories=>" + mTasksCategories);
                        topListViewAdapter.notifyDataSetChanged();
                        //加载第一个分类（全部）的任务列表数据
                        int typeId =mTasksCategories.get(0).getId();
                        getDoingTaskList( typeId);
                        getExpireTaskList( typeId);
                        getDoneTaskList( typeId);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception raised in this block, from parsing or from the calls after it,
                    // is reported through the same onFailure toast.
                    onFailure("数据格式错误");
                }
            }
        });
    }
/** 取消数据请求*/
    private void cancelNetWorkRequest() {
        // Cancels every Volley request tagged with either name; a cancelled request delivers no
        // response to its callback.
        VolleyHttpUtil.getInstance().cancelAllByTag("CONTROLCENTER");
        VolleyHttpUtil.getInstance().cancelAllByTag("AllNetWorkRequest");
    }
    // 获取进行中的任务
    private void getDoingTaskList(int taskType) {
        // 开始请求数据
        ShopManager manager = ShopManager.getInstance();
        // getCurrentShop must return a shop here, since its id is read without a null check; the
        // same holds in the other two loaders.
        ShopInfo shopInfo = manager.getCurrentShop();
        // Only the argument after taskType differs across the three loaders: 1 here, 3 for expired
        // and 2 for done.
        ScheduleAction.getInstance().getStoreTasksAction(this,
                shopInfo.getShopId(), 0, taskType, 1, "", "", mPageSize,
                mCurrentIndex, new VolleyHttpCallback(this) {

                    @Override
                    public void onFailure(String errorMsg) {
                        // 处理
                        ToastUtils.i(getContext(), errorMsg);
                    }

                    @Override
                    public void onResponse(String response) {
                        // 处理

                        ToastUtils.d(getContext(), response);

                        try {


                            JSONObject jsonObject = new JSONObject(response);
                            // The value is discarded, but getString still throws if RecordCount is
                            // missing, which sends the reply to the catch below.
                            jsonObject.getString("RecordCount");
                            String tasksStr = jsonObject.getString("Result");
                            List<Tasks> tasks = JsonManager
                                    .getInstance()
                                    .getJson()
                                    .fromJson(
                                            tasksStr,
                                            new TypeToken<List<Tasks>>() {
                                            }.getType());
                            // A null or empty Result leaves the list untouched; after reFreshData
                            // that means it stays empty.
                            if (tasks != null && tasks.size() > 0) {
                                doingTaskDatas.clear();
                                doingTaskDatas.addAll(tasks);
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils2.d("tasks: " + tasks);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure("数据格式错误");
                        }
                    }
                });
    }



    // 获取已过期的任务列表
    private void getExpireTaskList(int taskType) {
        // 开始请求数据
        ShopManager manager = ShopManager.getInstance();
        ShopInfo shopInfo = manager.getCurrentShop();
        ScheduleAction.getInstance().getStoreTasksAction(this,
                shopInfo.getShopId(), 0, taskType, 3, "", "", mPageSize,
                mCurrentIndex, new VolleyHttpCallback(this) {

                    @Override
                    public void onFailure(String errorMsg) {
                        // 处理
                        ToastUtils.i(getContext(), errorMsg);
                    }

                    @Override
                    public void onResponse(String response) {
                        // 处理
                        ToastUtils.d(getContext(), response);

                        try {


                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String tasksStr = jsonObject.getString("Result");
                            List<Tasks> tasks = JsonManager
                                    .getInstance()
                                    .getJson()
                                    .fromJson(
                                            tasksStr,
                                            new TypeToken<List<Tasks>>() {
                                            }.getType());
                            // The list and badge change only when tasks came back, so a reply with
                            // none keeps the badge at 0 after reFreshData. For example,
                            // RecordCount "5" with five tasks sets the badge to 5, while a
                            // non-numeric count throws NumberFormatException and ends in the
                            // catch.
                            if (tasks != null && tasks.size() > 0) {
                                expireTaskDatas.clear();
                                expireTaskDatas.addAll(tasks);
                                adapter.notifyDataSetChanged();
                                LogUtils2.d("recordCount=>"+recordCount);
                                adapter.setBadgeViewExpire(Integer.valueOf(recordCount));
                            }
                            LogUtils2.d("tasks: " + tasks);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure("数据格式错误");
                        }
                    }
                });
    }

    // 获取已完成的任务列表
    private void getDoneTaskList(int taskType) {
        // 开始请求数据
        ShopManager manager = ShopManager.getInstance();
        ShopInfo shopInfo = manager.getCurrentShop();
        ScheduleAction.getInstance().getStoreTasksAction(this,
                shopInfo.getShopId(), 0, taskType, 2, "", "", mPageSize,
                mCurrentIndex, new VolleyHttpCallback(this) {

                    @Override
                    public void onFailure(String errorMsg) {
                        // 处理
                        ToastUtils.i(getContext(), errorMsg);
                    }

                    @Override
                    public void onResponse(String response) {
                        // 处理
                        ToastUtils.d(getContext(), response);

                        try {


                            JSONObject jsonObject = new JSONObject(response);
                            String recordCount = jsonObject.getString("RecordCount");
                            String tasksStr = jsonObject.getString("Result");
                            List<Tasks> tasks = JsonManager
                                    .getInstance()
                                    .getJson()
                                    .fromJson(
                                            tasksStr,
                                            new TypeToken<List<Tasks>>() {
                                            }.getType());
                            // Same handling as the expired list, but this loader can also run
                            // alone through onProcessTaskDone, and then an empty reply keeps the
                            // earlier done items and badge.
                            if (tasks != null && tasks.size() > 0) {
                                doneTaskDatas.clear();
                                doneTaskDatas.addAll(tasks);
                                adapter.notifyDataSetChanged();
                                LogUtils2.d("recordCount=>"+recordCount);
                                adapter.setBadgeViewDone(Integer.valueOf(recordCount));
                            }
                            LogUtils2.d("tasks: " + tasks);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure("数据格式错误");
                        }
                    }
                });
    }

    @Override
    public void onProcessTaskDone(int typeId) {
        // Called back by the adapter with a category id; only the done list is reloaded, while the
        // other two lists and the expired badge keep their contents.
        getDoneTaskList(typeId);
    }

    private class TaskDoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads all three lists for the category last tapped; lastPosition is also 0 before
            // any tap and after a new intent.
            reFreshData(lastPosition);
        }
    }

    /** 分类适配器*/
    private class TopListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TasksCategories> tasksCategories;
        private int posSelected = 0;
        public TopListViewAdapter(List<TasksCategories> tasksCategories ){
            this.tasksCategories =tasksCategories;
        }
        public TasksCategories getItem(int position) {
            // Returns null only for an empty list; a position at or past the size still throws
            // from List.get.
            return tasksCategories !=null&&tasksCategories.size()>0?tasksCategories.get(position):null;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View  view =LayoutInflater.from(ScheduleActivity2.this).inflate(R.layout.schedule_category_item,parent,false);
            //调整显示宽度
            int screenWith = ScreenUtils.getScreenWidth(ScheduleActivity2.this);
            // Integer division into four fixed slots, so a 1080 px screen gives 270 px items and a
            // 1081 px screen also gives 270. Categories past the fourth scroll horizontally.
            int itemWith =screenWith/4;
            //固定为4个菜单项
            view.getLayoutParams().width = itemWith;

            return new TopListViewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopListViewViewHolder viewHolder =(TopListViewViewHolder) holder;
            viewHolder.name.setText(tasksCategories.get(position).getTypeName());

            // Binding reads posSelected, so after setSelected a notifyDataSetChanged is needed to
            // repaint the rows already on screen.
            if(position ==posSelected){
                viewHolder.select();
            }else{
                viewHolder.unselect();
            }

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return tasksCategories !=null&&tasksCategories.size()>0?tasksCategories.size():0;
        }
      //设置当前选中的item
        public void setSelected(int i) {
            posSelected =i;
        }

        public int getSelected() {
            return posSelected;
        }

        private class TopListViewViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView indicator;
            public FrameLayout category_name_layout;
            public LinearLayout categroy_item_layout;
            public TopListViewViewHolder(View itemView) {
                super(itemView);
                name = (TextView)itemView.findViewById(R.id.category_name);
                indicator = (TextView)itemView.findViewById(R.id.indicator);
                category_name_layout = (FrameLayout)itemView.findViewById(R.id.category_name_layout);
                categroy_item_layout = (LinearLayout)itemView.findViewById(R.id.categroy_item_layout);
            }
            /**
             * select and unselect set the same four views, so a recycled row never keeps colours
             * left over from its other state.
             */
            public void select() {
                indicator.setBackgroundColor(getResources().getColor(R.color.schedule_font_red));
                category_name_layout.setBackgroundColor(getResources().getColor(com.fenrilio.asmack.R.color.white));
                name.setTextColor(getResources().getColor(R.color.schedule_font_red));
                categroy_item_layout.setBackgroundColor(getResources().getColor(com.fenrilio.asmack.R.color.white));
            }
            public void unselect() {
                indicator.setBackgroundColor(getResources().getColor(R.color.item_background));
                category_name_layout.setBackgroundColor(getResources().getColor(R.color.item_background));
                name.setTextColor(getResources().getColor(R.color.black_666666));
                categroy_item_layout.setBackgroundColor(getResources().getColor(R.color.item_background));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the statistics library in matching pairs, so it can
        // track time spent on this page.
        StatService.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that created
        // the activity.
        setIntent(intent);
        // A new intent on the existing instance resets the bar to the first category, 全部 with id
        // 0, and reloads its three lists.
        lastPosition = 0;
        topListViewAdapter.setSelected(0);//重置为第一个分类（全部）
        topListViewAdapter.notifyDataSetChanged();
        reFreshData(0);
    }
}
