/*
 * Lets the user test the network and pick a server route. A button starts a background thread that
 * pings a public host and then four route hosts in turn. Each result is stored in a field, and a
 * message is posted so the Handler updates that row on the UI thread. Routes that answered are
 * appended to storeNetSataList in route order. The handler for the fourth route saves an overall
 * "stateflag" and re-enables the button. A spinner then applies either a fixed route or, for
 * "智能选择", the first route that answered in the last test, passing its API and token URLs to
 * BaseAction and saving the choice through SpUtils.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.quavitia.frame.dept.myj.BaseAction;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class PingActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView mPingTextBaidu_tv, mPingXianlu1_tv, mPingXianlu2_tv, mPingXianlu3_tv, mPingXianlu4_tv;
    private ImageView mImagebaidu, mImage_xianlu1, mImage_xianlu2, mImage_xianlu3, mImage_xianlu4;
    /**
     * Message codes posted by the ping thread in this order; each one tells the Handler which
     * result field and row to show.
     */
    protected static final int BAIDUNET = 1;
    protected static final int XIANLU1NET = 2;
    protected static final int XIANLU2NET = 3;
    protected static final int XIANLU3NET = 4;
    protected static final int XIANLU4NET = 5;
    private Button mPingbtn;
    /**
     * Set by the ping thread once a full test has run, so later clicks reset every row to "Na"
     * before testing again.
     */
    private Boolean clickFlag = false;
    private NiceSpinner mNiceSpinner;
    private FrameLayout mImage_back;
    public static final int RESULT_CODE = 1;
    /**
     * Route numbers (1 to 4) that answered in the current test, appended in route order on the UI
     * thread and cleared when each test starts, so index 0 is the lowest-numbered reachable route,
     * not the fastest one.
     */
    private List<Integer> storeNetSataList = new ArrayList<>();
    private Boolean stateFlagTrue = true;
    /**
     * Starts true and is cleared by any failed row in a test; the fourth-route case reads it to
     * decide "stateflag" and sets it back to true after a failure, so the next test starts from
     * true.
     */
    private Boolean stateFlagFalse = true;

    /**
     * Latest ping results, written by the background thread before each message is posted: an
     * average such as "13ms", or "Na" when the host did not answer.
     */
    private String mPingBaidu;
    private String mPingXianlu1;
    private String mPingXianlu2;
    private String mPingXianlu3;
    private String mPingXianlu4;
    /**
     * Created with the default constructor while the activity is built on the main thread, so
     * handleMessage runs on the UI thread; the worker thread therefore only stores results and
     * posts codes instead of touching views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The public-host row is only a reachability check: a success is shown but not
                // added to storeNetSataList, while a failure still makes the overall state false.
                case BAIDUNET:
                    //可以访问外网, 改变ui即可
                    if (!mPingBaidu.equals("Na")) {
                        mPingTextBaidu_tv.setText(mPingBaidu);
                        mImagebaidu.setImageResource(R.drawable.pingright);
                        mPingBaidu = "";
                    } else {
                        mPingTextBaidu_tv.setText("网络异常");
                        mImagebaidu.setImageResource(R.drawable.pingerror);
                        stateFlagFalse = false;

                    }
                    break;
                case XIANLU1NET:
                    if (!mPingXianlu1.equals("Na")) {
                        mPingXianlu1_tv.setText(mPingXianlu1);
                        mImage_xianlu1.setImageResource(R.drawable.pingright);
                        mPingXianlu1 = "";
                        // Recording the route number here is what makes this route available to
                        // the smart choice in the spinner.
                        storeNetSataList.add(1);
                    } else {
                        mPingXianlu1_tv.setText("网络异常");
                        mImage_xianlu1.setImageResource(R.drawable.pingerror);
                        stateFlagFalse = false;
                    }
                    break;
                case XIANLU2NET:
                    if (!mPingXianlu2.equals("Na")) {
                        mPingXianlu2_tv.setText(mPingXianlu2);
                        mImage_xianlu2.setImageResource(R.drawable.pingright);
                        mPingXianlu2 = "";
                        storeNetSataList.add(2);
                    } else {
                        mPingXianlu2_tv.setText("网络异常");
                        mImage_xianlu2.setImageResource(R.drawable.pingerror);
                        stateFlagFalse = false;
                    }
                    break;
                case XIANLU3NET:
                    if (!mPingXianlu3.equals("Na")) {
                        mPingXianlu3_tv.setText(mPingXianlu3);
                        mImage_xianlu3.setImageResource(R.drawable.pingright);
                        mPingXianlu3 = "";
                        storeNetSataList.add(3);
                    } else {
                        mPingXianlu3_tv.setText("网络异常");
                        mImage_xianlu3.setImageResource(R.drawable.pingerror);
                        stateFlagFalse = false;
                    }
                    break;
                case XIANLU4NET:
                    if (!mPingXianlu4.equals("Na")) {
                        mPingXianlu4_tv.setText(mPingXianlu4);
                        mImage_xianlu4.setImageResource(R.drawable.pingright);
                        mPingXianlu4 = "";
                        storeNetSataList.add(4);
                    } else {
                        mPingXianlu4_tv.setText("网络异常");
                        mImage_xianlu4.setImageResource(R.drawable.pingerror);
                        stateFlagFalse = false;
                    }
                    // Only the fourth route's case decides the overall state, because it handles
                    // the last message of a test; "stateflag" becomes true only when all five rows
                    // succeeded, so one failed route makes it false.
                    if (stateFlagTrue && stateFlagFalse) {
                        Log.d("initListener: ", "true-------------------");
                        SpUtils.putBoolean(PingActivity.this,"stateflag",true);
                    } else {
                        Log.d("initListener: ", "false-------------------");
                        SpUtils.putBoolean(PingActivity.this,"stateflag",false);
                        //重置变量,重新测试
                        stateFlagFalse = true;
                    }
                    // Re-enabling the button only here means a new test cannot start until the
                    // last message of the current one has been handled.
                    mPingbtn.setText("重新测试");
                    mPingbtn.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData and initListener both use the views it looks
        // up.
        initView();
        initData();
        initListener();

    }

    private void initView() {
        setContentView(R.layout.activity_ping);
        mNiceSpinner = (NiceSpinner) findViewById(R.id.ns);
        mImagebaidu = (ImageView) findViewById(R.id.pingimage_baidu);
        mImage_xianlu1 = (ImageView) findViewById(R.id.xianlu1_image);
        mImage_xianlu2 = (ImageView) findViewById(R.id.xianlu2_image);
        mImage_xianlu3 = (ImageView) findViewById(R.id.xianlu3_image);
        mImage_xianlu4 = (ImageView) findViewById(R.id.xianlu4_image);
        mPingbtn = (Button) findViewById(R.id.pingstart_btn);
        mPingTextBaidu_tv = (TextView) findViewById(R.id.pingtext_baidu);
        mPingXianlu1_tv = (TextView) findViewById(R.id.xianlu1);
        mPingXianlu2_tv = (TextView) findViewById(R.id.xianlu2);
        mPingXianlu3_tv = (TextView) findViewById(R.id.xianlu3);
        mPingXianlu4_tv = (TextView) findViewById(R.id.xianlu4);
        mImage_back = (FrameLayout) findViewById(R.id.comeback_img);
    }

    private void initData() {

        // Every row starts with the error icon until a test reports success for it.
        mImagebaidu.setImageResource(R.drawable.pingerror);
        mImage_xianlu1.setImageResource(R.drawable.pingerror);
        mImage_xianlu2.setImageResource(R.drawable.pingerror);
        mImage_xianlu3.setImageResource(R.drawable.pingerror);
        mImage_xianlu4.setImageResource(R.drawable.pingerror);

        // Spinner positions map to routes by index: position 0 is the smart choice and position n
        // (1 to 4) is route n, which the smart branch relies on when it reads dataset.get(best).
        final List<String> dataset = new LinkedList<>(Arrays.asList("智能选择", "线路一", "线路二", "线路三", "线路四"));
        mNiceSpinner.attachDataSource(dataset);

        // Restores the spinner position that the item listener below saves as a string.
        if (SpUtils.getString(getApplicationContext(),"storeIndex","").length()!=0||SpUtils.getString(getApplicationContext(),"storeIndex","")!=null){
            mNiceSpinner.setSelectedIndex(Integer.parseInt(SpUtils.getString(getApplicationContext(),"storeIndex","0")));
        }

        //给spinner设置item的点击事件
        mNiceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is saved before the branches run, so it is kept even when the smart
                // choice has no tested route to apply.
                SpUtils.putString(getApplicationContext(),"storeIndex",position+"");


                // Branches match on the label text rather than on the position.
                if ("智能选择".equals(dataset.get(position))) {
                    //判断是否存在稳定的网络状态。
                    if (!storeNetSataList.isEmpty()) {

                        //可以用的网络状态下，改变连接状态
                        int best = storeNetSataList.get(0);
                        String host = best == 1 ? "https://api.example" : "http://203.0.113." + best + ":9999";
                        // getRightNet receives the API endpoint first and the client-token URL
                        // second, both built on the same host.
                        BaseAction.getInstance().getRightNet(host + "/CommonService.asmx/Api",host + "/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");
                        TastyToast.makeText(getApplicationContext(), "已连接到最佳的线路", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);

                        //将连接的网络保存到sp
                        SpUtils.putString(PingActivity.this,"current_net",dataset.get(best));
                    }
                    else {
                        // With no test run or no reachable route, nothing is switched and
                        // current_net keeps its previous value.
                        TastyToast.makeText(getApplicationContext(), "未测试网络状态或网络状态异常", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                    }
                } else if ("线路一".equals(dataset.get(position))) {
                    //用户点击
                    BaseAction.getInstance().getRightNet("https://api.example/CommonService.asmx/Api","https://api.example/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");
                    // Each fixed route mirrors the smart branch: switch BaseAction to that host,
                    // then save the label as current_net.
                    SpUtils.putString(PingActivity.this,"current_net","线路一");

                    TastyToast.makeText(getApplicationContext(),"使用路线一保存成功!",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                } else if ("线路二".equals(dataset.get(position))) {
                    //用户点击
                    BaseAction.getInstance().getRightNet("http://203.0.113.2:9999/CommonService.asmx/Api","http://203.0.113.2:9999/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");
                    SpUtils.putString(PingActivity.this,"current_net","线路二");

                    TastyToast.makeText(getApplicationContext(),"使用路线二保存成功!",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                } else if ("线路三".equals(dataset.get(position))) {
                    //用户点击
                    BaseAction.getInstance().getRightNet("http://203.0.113.3:9999/CommonService.asmx/Api","http://203.0.113.3:9999/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");
                    SpUtils.putString(PingActivity.this,"current_net","线路三");

                    TastyToast.makeText(getApplicationContext(),"使用路线三保存成功!",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                } else if ("线路四".equals(dataset.get(position))) {
                    //用户点击
                    BaseAction.getInstance().getRightNet("http://203.0.113.4:9999/CommonService.asmx/Api","http://203.0.113.4:9999/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");
                    SpUtils.putString(PingActivity.this,"current_net","线路四");
                    TastyToast.makeText(getApplicationContext(),"使用路线四保存成功!",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                }
            }
        });
    }

    private void initListener() {
        mPingbtn.setOnClickListener(this);
        mImage_back.setOnClickListener(this);
    }

    /**
     * Runs the system ping and returns the mean latency rounded to whole milliseconds plus "ms",
     * or "Na" on a non-zero exit, an IOException or an interruption. It blocks until ping exits,
     * so it is called off the UI thread.
     */
    public static String ping(String url) {
        DecimalFormat mf = new DecimalFormat("#");
        Process p = null;
        BufferedReader in = null;
        try {
            // url is only used when serverRoot(null) returns null; otherwise the host part of that
            // server root is pinged instead.
            String ip = com.obveria.network.action.BaseAction.serverRoot(null) == null ? url : java.net.URI.create(com.obveria.network.action.BaseAction.serverRoot(null)).getHost();
            //-c后的参数：ping的次数,  -w后的参数：超时的秒数
            p = Runtime.getRuntime().exec("ping -c 3 -w 6 " + ip);
            InputStream input = p.getInputStream();
            in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();


            //读出ping的结果
            String content = "";
            // Lines are appended without separators, so the parsing below depends only on the last
            // "=" and the last "/" of the whole output.
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
                Log.i("TTT", "ping------------------" + stringBuffer.toString() + "\r\n");
            }
            //ping返回0代表成功, 任务结束
            int status = p.waitFor();
            if (status == 0) {
                //获取ping的时间, 16ms, 并做数学运算, 算出平均延迟时间
                String resultstring = stringBuffer.toString();
                //截取出时间段
                String result = resultstring.substring(resultstring.lastIndexOf("=") + 2, resultstring.lastIndexOf("/"));
                //以"/"切割平均时间段0, 1, 2  3次
                String[] t_PingTime = result.split("/");
                // The sum is divided by 3 whatever the split count, so it averages min, avg and
                // max: (10.1 + 12.3 + 15.2) / 3 = 12.53, which the "#" pattern formats as "13ms".
                float pingTimeSum = 0;
                for (int i = 0; i < t_PingTime.length; i++) {
                    //获取时间，对其运算
                    pingTimeSum += Float.parseFloat(t_PingTime[i]);
                }
                //保留整数
                return mf.format(pingTimeSum / 3) + "ms";
            } else {//返回失败说明没有网络
                Log.d("pingstring", "failed~ cannot reach the IP address");
                return "Na";
            }
        } catch (IOException e) {

            return "Na";
        } catch (InterruptedException e) {

            return "Na";
        } finally {
            // Closing the reader and destroying the process here covers every return path,
            // including the "Na" returns.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pingstart_btn:
                // Clearing the list first means the smart choice only sees routes from the test
                // now starting.
                storeNetSataList.clear();
                //按钮点击后变成测试中
                mPingbtn.setText("测试中");
                // Stays disabled until the fourth route's message re-enables it.
                mPingbtn.setEnabled(false);
                //请空以前数据
                if (clickFlag == true) {
                    mPingTextBaidu_tv.setText("Na");
                    mImagebaidu.setImageResource(R.drawable.pingerror);
                    mPingXianlu1_tv.setText("Na");
                    mImage_xianlu1.setImageResource(R.drawable.pingerror);
                    mPingXianlu2_tv.setText("Na");
                    mImage_xianlu2.setImageResource(R.drawable.pingerror);
                    mPingXianlu3_tv.setText("Na");
                    mImage_xianlu3.setImageResource(R.drawable.pingerror);
                    mPingXianlu4_tv.setText("Na");
                    mImage_xianlu4.setImageResource(R.drawable.pingerror);
                }
                // Pings run one after another on this thread. Each result is stored in its field
                // before its message is posted, so the Handler reads the value just written. A
                // failed ping adds a 2-second pause before its message is posted and before the
                // next host is pinged.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        mPingBaidu = ping("www.baidu.com");
                        if (mPingBaidu.equals("Na")) {
                            SystemClock.sleep(2000);
                        }
                        mHandler.obtainMessage(BAIDUNET).sendToTarget();
                        mPingXianlu1 = ping("primary.example");
                        if (mPingXianlu1.equals("Na")) {
                            SystemClock.sleep(2000);
                        }
                        mHandler.obtainMessage(XIANLU1NET).sendToTarget();
                        mPingXianlu2 = ping("203.0.113.2");
                        if (mPingXianlu2.equals("Na")) {
                            SystemClock.sleep(2000);
                        }
                        mHandler.obtainMessage(XIANLU2NET).sendToTarget();
                        mPingXianlu3 = ping("203.0.113.3");
                        if (mPingXianlu3.equals("Na")) {
                            SystemClock.sleep(2000);
                        }
                        mHandler.obtainMessage(XIANLU3NET).sendToTarget();
                        mPingXianlu4 = ping("203.0.113.4");
                        if (mPingXianlu4.equals("Na")) {
                            SystemClock.sleep(2000);
                        }
                        mHandler.obtainMessage(XIANLU4NET).sendToTarget();
                        // Set only after the last message is posted, so the first test skips the
                        // row reset above.
                        clickFlag = true;
                    }
                }.start();
                break;

            case R.id.comeback_img:
                // The back control only closes the activity, without setting a result.
                finish();
                break;
        }
    }
}
