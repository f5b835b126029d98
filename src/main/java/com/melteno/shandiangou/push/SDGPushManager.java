/*
 * Singleton that wires an app into push delivery. `init` keeps the first context, creates the
 * `SDGPushInfo` store and registers the Alibaba cloud push channel. The chained setters fill that
 * store. `asyncStart` then binds `SDGPushPullService` and, once connected, copies the stored user
 * settings into it over AIDL. Incoming client ids trigger an upload on a thread pool when a token
 * changes, and incoming messages are rebroadcast inside the app's own package. `init` must run
 * before the setters or `asyncStart`, since `context` and `pushInfo` are null until then.
 */
package com.melteno.shandiangou.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melteno.shandiangou.push.data.SDGPushInfo;
import com.melteno.shandiangou.push.data.SDGPushMessage;
import com.melteno.shandiangou.push.ipc.SDGPushPullService;
import com.melteno.shandiangou.push.net.SDGPushUploadOperation;
import com.melteno.shandiangou.push.tool.BuildConfigUtil;
import com.melteno.shandiangou.push.tool.SDGPushLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SDGPushManager {

    private static final String TAG="SDGPushManager";
    public static final int SDGXMPUSH=1;
    public static final int SDGGTPUSH=2;
    /**
     * Uploads are submitted here, so network work never runs on the caller's thread; at most 6 run
     * at once.
     */
    private ExecutorService pool= Executors.newFixedThreadPool(MAX_THREAD_POOL);
    /**
     * Read outside the lock as a fast path only; the `context == null` check inside the lock is
     * what decides whether set-up runs.
     */
    private Boolean isInited=false;
    //数据存储对象
    private SDGPushInfo pushInfo;
    private Context context;
    private String buildType;
    /**
     * Remote proxy to the pull service; it is non-null only between connect and disconnect, which
     * is why `updateUserPhoneNumber` checks it before use.
     */
    private SDGPushAidlInterface rpc;
    private static final int MAX_THREAD_POOL=6;
    /**
     * Read only when `asyncStart` builds its intent, so this and `keepPull` must be set before
     * that call to take effect.
     */
    private boolean showNotification=true;
    private boolean keepPull=true;

    private SDGPushManager(){
        //防止实例化
    }

    private static class SingletonHandler{
        final static SDGPushManager instance=new SDGPushManager();
    }

    public static SDGPushManager getInstance(){
        return SingletonHandler.instance;
    }

    public SDGPushInfo getPushInfo(){
        return this.pushInfo;
    }

    public interface NotifyPushListenner{
        void call(Bundle bundle);
    }

    /**
     * On connect, the service gets the phone, roles, icon, voices and package name as they stand
     * in `pushInfo` at that moment. A `RemoteException` on any call skips the calls after it.
     */
    private ServiceConnection mSecondaryConnection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            SDGPushLog.logD("onServiceConnected");
            rpc=SDGPushAidlInterface.Stub.asInterface(service);
            try {
                rpc.updateUserPhoneNumber(pushInfo.getUserPhoneNumber());
                rpc.setRoles(pushInfo.getRole());
                rpc.setIcon(pushInfo.getIconId());
                rpc.setVoices(pushInfo.getVoiceJSON());
                rpc.setPackageName(pushInfo.getPackageName());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            SDGPushLog.logD("onServiceDisConnected");
            rpc=null;
        }
    };


    private List<NotifyPushListenner> mNotifyPushListennerList=new ArrayList<>();

    /**
     * Duplicates are detected with `contains` (`equals`), so the same listener is stored at most
     * once.
     */
    public synchronized void registerObserver(NotifyPushListenner observer){
        if(observer==null){
            return;
        }
        if(!mNotifyPushListennerList.contains(observer)){
            mNotifyPushListennerList.add(observer);
        }
    }

    public synchronized void unRegisterObserver(NotifyPushListenner observer){
        if(observer!=null){
            mNotifyPushListennerList.remove(observer);
        }
    }

    /**
     * The list is copied under the lock and the callbacks run outside it. Listeners can therefore
     * register or unregister during a callback without breaking the loop.
     */
    public void notify(Bundle bundle){
        List<NotifyPushListenner> listeners;
        synchronized (this){
            listeners=new ArrayList<>(mNotifyPushListennerList);
        }
        for(int i=0;i<listeners.size();i++){
            listeners.get(i).call(bundle);
        }
    }

    /**
     * Runs after channel registration succeeds and after a phone update. An empty number or the
     * literal "----" skips binding.
     */
    private void updateCloudAccount(){
        //推送服务绑定手机号
        String telephone=pushInfo.getUserPhoneNumber();
        if(!TextUtils.isEmpty(telephone)&&!telephone.equals("----")) {
            SDGPushLog.logD("bind telephone "+telephone);
            PushServiceFactory.getCloudPushService().bindAccount(telephone, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    SDGPushLog.logD("bind telephone success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    SDGPushLog.logD("bind telephone failed "+errorCode+" s1 :"+errorMessage);
                }
            });
        }
    }

    /**
     * Returns `this` for chaining. Only the first call stores a context; later calls with any
     * context change nothing.
     */
    public SDGPushManager init(final Context context){
        //同步锁 用于 判断
        if(!isInited){
            synchronized (this){
                if(this.context==null){
                    isInited=true;
                    this.context=context;
                    pushInfo=new SDGPushInfo(this.context, 0);
                    //初始化阿里云推送通道
                    initCloudChannel(context);
                    buildType= BuildConfigUtil.getInstance().init(this.context).getBuildType();
                    SDGPushLog.setBuildType(this.buildType);
                }
            }
        }
        return this;
    }
    private void initCloudChannel(Context context) {
        PushServiceFactory.init(context);
        // Registration completes asynchronously. The phone is bound in `onSuccess`, so a number
        // set before registration finishes is still bound at that point.
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                SDGPushLog.logD("init cloudchannel success");
                updateCloudAccount();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                SDGPushLog.logD("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }
    /**
     * `BIND_AUTO_CREATE` starts the service if it is not running. The role and the two flags
     * travel as intent extras, while the other settings are sent in `onServiceConnected`.
     */
    public void asyncStart(){
        final Intent intent=new Intent(context, SDGPushPullService.class);
        intent.setPackage(context.getPackageName());
        intent.putExtra("role",pushInfo.getRole());
        intent.putExtra("showNotification",showNotification);
        intent.putExtra("keepPull",keepPull);
        context.getApplicationContext().bindService(intent,mSecondaryConnection, Context.BIND_AUTO_CREATE);
        pushInfo.saveVoiceJSON();
    }

    /**
     * Calls `init` itself so it also works when it is the first entry point; after the first time
     * `init` does nothing. For example, a `servertype` of 3 matches no case, leaves `isOK` false,
     * and nothing is uploaded.
     */
    public void onRecvivedClientId (Context context, int servertype, String clientId){
        init(context);
        Boolean isOK=false;
        switch (servertype){
            case SDGXMPUSH:
                isOK=pushInfo.updateXMToken(clientId);
                break;
            case SDGGTPUSH:
                isOK=pushInfo.updateGTToken(clientId);
                break;
            default:
                break;
        }
        //推送id有更新时尝试上传
        if(isOK){
            SDGPushLog.logD("submit 1 : thread:"+Thread.currentThread()+" processId:"+android.os.Process.myPid());
            uploadStart();
        }
    }

    /**
     * The raw payload goes under the key "data". `setPackage` limits delivery of the broadcast to
     * this app's own package.
     */
    public void onRecvivedMessage(Context context, SDGPushMessage message){
        SDGPushLog.logD("onRecvivedMessage : "+message.getOriginData());
        init(context);
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("data",message.getOriginData());
        intent.putExtras(bundle);
        intent.setAction("com.melteno.shandiangou.push.e807f1fcf82d132f9bb018ca6738a19f");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Submits only when a phone number is stored and at least one token is non-empty. For example,
     * phone set, GT "" and XM "abc" submits; an empty phone never does.
     */
    public void uploadStart (){
        //string check
        if(!(pushInfo.getUserPhoneNumber()).equals("")&&
                (!(pushInfo.getGTToken()).equals("")||!(pushInfo.getXMToken()).equals(""))){
            SDGPushUploadOperation operation=new SDGPushUploadOperation();
            pool.submit(operation);
        }
    }

    /**
     * Only stores the number. `updateUserPhoneNumber` additionally rebinds the cloud account and
     * forwards the number to the bound service.
     */
    public SDGPushManager setUserPhoneNumber(String phone){
        pushInfo.setUserPhoneNumber(phone);
        return this;
    }
    /**
     * An empty or null number unbinds the cloud account and leaves the stored number unchanged.
     * The remote update is skipped while the service is not connected.
     */
    public void updateUserPhoneNumber(String phone){
        if(TextUtils.isEmpty(phone)){
            //手机号为空时解绑推送账号
            PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    SDGPushLog.logD("unbind Success "+response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    SDGPushLog.logD("unbind failed "+errorCode+" reason "+errorMessage);
                }
            });
        }else {
            //更新信息
            pushInfo.updateUserPhoneNumber(phone);
            updateCloudAccount();
            try {
                if(rpc!=null){
                    rpc.updateUserPhoneNumber(phone);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public SDGPushManager setDeviceId(String deviceid){
        pushInfo.setDeviceId(deviceid);
        return this;
    }
    public SDGPushManager setAppVersion(String version){
        pushInfo.setAppVersion(version);
        return this;
    }
    public SDGPushManager setUserRoles(int roles){
        pushInfo.setUserRoles(roles);
        return this;
    }
    public SDGPushManager addVoice(String name,int id){
        pushInfo.addVoice(name,id);
        return this;
    }
    public SDGPushManager setIcon(int id){
        pushInfo.setIconId(id);
        return this;
    }
    public SDGPushManager setPackageName(String packageName){
        pushInfo.setPackageName(packageName);
        return this;
    }
    public SDGPushManager setShowNotification(boolean showNotification){
        this.showNotification=showNotification;
        return this;
    }
    public SDGPushManager setKeepPull(boolean keepPull){
        this.keepPull=keepPull;
        return this;
    }

}
