/*
 * Handles synchronous actions that a hybrid web page sends to the native app, and returns each
 * answer at once as an ActionProcessResult_sync. The caller builds one instance per call and then
 * calls process, which compares the stored action name against a fixed set of constants. Key/value
 * actions read and write a JavaScript-side SharedPreferences store, created lazily and shared by
 * the set, get and delete branches. Title bar, pull-to-refresh and network-error actions reach
 * into the hosting WindVaneActivity or the current CommonWebFragment of a WorkspaceActivity. Title
 * bar content is handed to a BridgeListener set beforehand.
 */
package com.raldavik.shandiangou.lib.toolkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.company.sdk.util.JsonMapper;
import com.company.sdk.util.StringUtil;
import com.company.sdk.webview.HybridWebView;
import com.raldavik.cornerstone.utils.SLog;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.bean.UserEntryV2;
import com.raldavik.shandiangou.lib.fragment.CommonWebFragment;
import com.raldavik.shandiangou.lib.module.toolkit.Safe;
import com.raldavik.shandiangou.lib.webview.BridgeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Context, action and parameters are fixed at construction, so each bridge call needs its own
 * instance. Call setBridgeListener before process if the title bar left, middle and right actions
 * must reach a listener.
 */
public class WebViewActionProcesser_sync {
    protected Context mContext;
    /**
     * Most actions cast entries to String, so a parameter sent as a number or boolean throws
     * ClassCastException. The map must be non-null for every action that reads it; only
     * statistics_sync checks for null.
     */
    protected Map<String, Object> mParams;
    /**
     * Filled lazily by initJsSharedPreferences. set_sync and delete_sync both go through the
     * single editor in mJsEditor and commit at once, so each write is stored before process
     * returns.
     */
    protected SharedPreferences  mJsSharedPreferences;
    protected SharedPreferences.Editor mJsEditor;
    protected String mAction;
    /**
     * Stays null until setBridgeListener is called; in that case the title bar left, middle and
     * right actions build their beans but deliver nothing.
     */
    protected BridgeListener mListener;

    /**
     * Action names the page sends. process matches most of them ignoring case, but backwardData,
     * get_api_status and statistics_sync must match exactly.
     */
    public final static String ACTION_SET_SYNC = "set_sync";
    public final static String ACTION_GET_SYNC = "get_sync";
    public final static String ACTION_GET_APP_VERSION_SYNC = "get_app_version_sync";
    public final static String ACTION_GET_APP_BRIDGE_VERSION_SYNC = "get_app_bridge_version_sync";
    public final static String ACTION_GET_APP_TYPE_SYNC = "get_app_type_sync";
    public final static String ACTION_DELETE_SYNC = "delete_sync";
    public final static String ACTION_GET_NETWORK_SYNC = "getnetwork_sync";
    public final static String ACTION_STATISTICS_SYNC = "statistics_sync";
    public final static String ACTION_HIDE_TITLEBAR = "hideTitleBar";//隐藏标题栏
    public final static String ACTION_SHOW_TITLEBAR = "showTitleBar";//显示标题栏
    public final static String ACTION_SET_TITLEBAR_BACKGROUND = "setTitleBarBackground";//设置标题栏背景
    public final static String ACTION_SET_TITLEBAR_LEFT = "setTitleBarLeft";//设置titleBar左侧文本/图标
    public final static String ACTION_SET_TITLEBAR_MIDDLE = "setTitleBarMiddle"; //设置titlebar中间文本/图标
    public final static String ACTION_SET_TITLEBAR_RIGHT = "setTitleBarRight";//设置titleBar右侧文本/图标列表
    public final static String ACTION_SET_NEW_TITLEBAR_RIGHT = "setTitleBarRightNew";//设置titleBar右侧文本/图标列表(new)

    public final static String ACTION_PULL_REFRESH_START = "pullRefreshStart";//设置下拉刷新回调函数
    public final static String ACTION_PULL_REFRESH_FINISH = "pullRefreshFinish";//下拉刷新完成
    public final static String ACTION_PULL_REFRESH_OPEN = "pullRefreshOpen";//打开下拉刷新
    public final static String ACTION_PULL_REFRESH_CLOSE = "pullRefreshClose";//关闭下拉刷新
    public final static String ACTION_SET_CHANGE_POS = "setChangePos";
    public final static String ACTION_NETWORK_ERROR = "netWorkError";

    public final static String ACTION_SET_ALPHA = "setAlpha";

    public final static String ACTION_GET_API_STATUS = "get_api_status";

    public final static String ACTION_SYNC_BACKWARDDATA = "backwardData";
    
    public final static String ACTION_GET_ENCRYPTED_VALUE = "getEncryptedValue";
    
    /**
     * Only the context, action and parameters are stored; the web view argument is not kept.
     */
    public WebViewActionProcesser_sync(Context context, HybridWebView webView,
                                       String action, Map<String, Object> params) {
        super();
        this.mContext = context;
        this.mAction = action;
        this.mParams = params;
    }
    
    public void setBridgeListener(BridgeListener listener){
    	this.mListener = listener;
    }
    
    /**
     * Implemented by the hosting context to learn of each key written through set_sync, called
     * after the commit. delete_sync does not call it.
     */
    public interface WatchListener{
        void watch(String key);
    }

    /**
     * Creates the preferences and editor only the first time per instance; later calls reuse them.
     * Always returns true.
     */
    private boolean initJsSharedPreferences() {
        if(mJsSharedPreferences == null) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(mContext);
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
            mJsEditor = mJsSharedPreferences.edit();
        }
        return true;
    }

    /**
     * The result's success flag is false only for a null or empty action; every other path yields
     * true. Any branch that does not return on its own falls through to the final "false" string,
     * and so do unknown action names.
     */
    public ActionProcessResult_sync process() {
    	
    	// Must run before the set, get and delete branches, which use the preferences and editor
    	// with no further null check.
    	initJsSharedPreferences();
        
        if(StringUtil.isEmpty(mAction)) {
            return new ActionProcessResult_sync(false, null);
        } else if(ACTION_SET_SYNC.equalsIgnoreCase(mAction)) {
            String key = (String)mParams.get("key");
            String value = (String)mParams.get("value");
            // commit writes synchronously. By the SharedPreferences contract, a null value acts
            // like removing the key.
            mJsEditor.putString(key, value).commit();
            // Runs only when the context implements WatchListener, and always after the write, so
            // watch can read the new value back.
            if(mContext instanceof WatchListener){
                ((WatchListener)mContext).watch(key);
            }
            
            return new ActionProcessResult_sync(true, "set_success");
            
        } else if(ACTION_GET_SYNC.equalsIgnoreCase(mAction)) {
            
            String key = (String)mParams.get("key");
            String value = null;
            
        	// appType, appVersion and bridgeVersion are answered without the store. A value the
        	// page saves under one of these names with set_sync is therefore never read back.
        	if("appType".equals(key)){
        		value = "seller";
        	}else if("appVersion".equals(key)){
        		
        		PackageManager pm = mContext.getPackageManager();
        		try {
        			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
        			value = pi.versionName;
				} catch (Exception e) {
					e.printStackTrace();
				}
        		
        	}else if("bridgeVersion".equals(key)){
        		
        		value = "4.0.0";
        		
        	}else{
                
                // A key that was never set falls back to the empty-string default.
                value = mJsSharedPreferences.getString(key, "");
        		
        	}
            
            // For example, an unset key gives "" and then "false", and a failed version lookup
            // leaves null and also gives "false". A stored "false" looks the same to the page as
            // an absent key.
            if(TextUtils.isEmpty(value)){
            	value = "false";
            }
            
            SLog.e("devuser", "key: " + key + ", value: " + value);
            return new ActionProcessResult_sync(true, value);
            
        } else if(ACTION_GET_APP_TYPE_SYNC.equalsIgnoreCase(mAction)) {
            
            String value = "seller";
            
            return new ActionProcessResult_sync(true, value);
            
        }else if(ACTION_GET_APP_VERSION_SYNC.equalsIgnoreCase(mAction)){
        	
        	// Unlike the appVersion key of get_sync, there is no mapping to "false" here. If
        	// getPackageInfo throws, the result carries null.
        	String value = null;
        	PackageManager pm = mContext.getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
				value = pi.versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
        	            
            return new ActionProcessResult_sync(true, value);
            
        }else if(ACTION_GET_APP_BRIDGE_VERSION_SYNC.equalsIgnoreCase(mAction)){
	
        	// Same fixed version string as the bridgeVersion key in get_sync, so the two must be
        	// changed together.
        	String value = "4.0.0";
        	           	            
        	if(TextUtils.isEmpty(value)){
            	value = "false";
            }
            return new ActionProcessResult_sync(true, value);
            
        } else if(ACTION_DELETE_SYNC.equalsIgnoreCase(mAction)) {
            
            String key = (String)mParams.get("key");
            // Removing a key that is absent still reports delete_success, and no watcher is
            // notified.
            mJsEditor.remove(key).commit();
            
            return new ActionProcessResult_sync(true, "delete_success");
            
        } else if(ACTION_GET_NETWORK_SYNC.equalsIgnoreCase(mAction)) {
            // Only a WindVaneActivity can answer. Other contexts fall through to "false".
            if(mContext != null && mContext instanceof WindVaneActivity){
                String net = ((WindVaneActivity)mContext).getNetworkSynk();
                return new ActionProcessResult_sync(true, net);
            }
        }else if(ACTION_SHOW_TITLEBAR.equalsIgnoreCase(mAction)) {
            // WindVaneActivity is checked before WorkspaceActivity in every branch, so a context
            // that is both takes the first path. The visibility change is posted through
            // runOnUiThread and may apply after the result is returned. The WindVaneActivity path
            // returns "true", while the WorkspaceActivity path falls through to "false" even
            // though the change is posted.
            if(mContext != null && mContext instanceof WindVaneActivity){
                ((WindVaneActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        ((WindVaneActivity)mContext).getTitleBar().setWebViewTitleBarVisibility(true);
                    }
                });
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                // The current fragment is read now and captured for the runnable. If it, or its
                // title bar, is null when the runnable runs, nothing happens.
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                ((WorkspaceActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        if(categoryFragment!=null&&categoryFragment.getTitleBar()!=null){
                            categoryFragment.getTitleBar().setWebViewTitleBarVisibility(true);
                        }
                    }
                });
            }
        }else if(ACTION_HIDE_TITLEBAR.equalsIgnoreCase(mAction)) {
            if(mContext != null && mContext instanceof WindVaneActivity){
                ((WindVaneActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        ((WindVaneActivity)mContext).getTitleBar().setWebViewTitleBarVisibility(false);
                    }
                });
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                ((WorkspaceActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        if(categoryFragment!=null&&categoryFragment.getTitleBar()!=null){
                            categoryFragment.getTitleBar().setWebViewTitleBarVisibility(false);
                        }
                    }
                });
            }
        }else if(ACTION_SET_TITLEBAR_BACKGROUND.equalsIgnoreCase(mAction)) {//设置标题栏背景
            // Only backgroundColor is passed on to setBackGroundColor. A non-numeric alpha is
            // caught and printed and does not change the result.
            final String backgroundHeight = (String) mParams.get("backgroundHeight");//标题栏的高度
            final String corlor = (String) mParams.get("backgroundColor");
            String backgroundAlpha = (String) mParams.get("backgroundAlpha");//标题栏透明度
            if(!TextUtils.isEmpty(backgroundAlpha)){
                try {
                    Float.parseFloat(backgroundAlpha);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if(mContext != null && mContext instanceof WindVaneActivity){
                ((WindVaneActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        ((WindVaneActivity)mContext).getTitleBar().setBackGroundColor(corlor);
                    }
                });
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                ((WorkspaceActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        if(categoryFragment!=null&&categoryFragment.getTitleBar()!=null){
                            categoryFragment.getTitleBar().setBackGroundColor(corlor);
                        }
                    }
                });
            }
        }else if(ACTION_SET_TITLEBAR_LEFT.equalsIgnoreCase(mAction)) {//设置titleBar左侧文本/图标
            String text = (String) mParams.get("text");
            Object textSize = mParams.get("textSize");
            if(textSize != null)
                textSize.toString();
            String textOriginColor = (String) mParams.get("textOriginColor");
            String textChangeColor = (String) mParams.get("textChangeColor");
            String iconName = (String) mParams.get("iconName");
            String iconColor = (String) mParams.get("iconColor");
            String clickEvent = (String) mParams.get("clickEvent");

            // The left, middle and right actions all use this bean type and copy only text, icon
            // name and click event; middle also copies rightIconName. Each returns "false" through
            // the final return, whatever the listener does.
            UserEntryV2.TitleRightBean bean = new UserEntryV2.TitleRightBean();
            bean.setText(text);
            bean.setIconName(iconName);
            bean.setClickEvent(clickEvent);
            if(mListener!=null){
            	mListener.setLeftTitleBar(bean);
            }
        }else if(ACTION_SET_TITLEBAR_MIDDLE.equalsIgnoreCase(mAction)) {//设置titlebar中间文本/图标
            String text = (String) mParams.get("text");
            Object textSize = mParams.get("textSize");
            if(textSize != null)
                textSize.toString();
            String textOriginColor = (String) mParams.get("textOriginColor");
            String textChangeColor = (String) mParams.get("textChangeColor");
            String iconName = (String) mParams.get("iconName");
            String rightIconName = (String) mParams.get("rightIconName");
            String iconColor = (String) mParams.get("iconColor");
            String clickEvent = (String) mParams.get("clickEvent");
            UserEntryV2.TitleRightBean bean = new UserEntryV2.TitleRightBean();
            bean.setText(text);
            bean.setIconName(iconName);
            bean.setRightIconName(rightIconName);
            bean.setClickEvent(clickEvent);
            if(mListener!=null){
            	mListener.setMiddleTitleBar(bean);
            }
        }else if(ACTION_SET_TITLEBAR_RIGHT.equalsIgnoreCase(mAction)) {//设置titleBar右侧文本/图标列表
            String text = (String) mParams.get("text");
            Object textSize = mParams.get("textSize");
            if(textSize != null)
                textSize.toString();
            String textOriginColor = (String) mParams.get("textOriginColor");
            String textChangeColor = (String) mParams.get("textChangeColor");
            String iconName = (String) mParams.get("iconName");
            String iconColor = (String) mParams.get("iconColor");
            String clickEvent = (String) mParams.get("clickEvent");
            UserEntryV2.TitleRightBean bean = new UserEntryV2.TitleRightBean();
            bean.setText(text);
            bean.setIconName(iconName);
            bean.setClickEvent(clickEvent);
            // Wrapped in a one-element list because setRightTitleBar takes a list, the same shape
            // setTitleBarRightNew builds.
            List<UserEntryV2.TitleRightBean> beans = new ArrayList<UserEntryV2.TitleRightBean>();
            beans.add(bean);
            if(mListener!=null){
            	mListener.setRightTitleBar(beans);
            }
        }else if(ACTION_SET_NEW_TITLEBAR_RIGHT.equalsIgnoreCase(mAction)){
            // rightTitle must be JSON array text whose elements are objects; each one is mapped
            // onto a TitleRightBean.
            String rightTitleJson = (String) mParams.get("rightTitle");
            List<UserEntryV2.TitleRightBean> beans = new ArrayList<UserEntryV2.TitleRightBean>();
            try {
                JSONArray arr = new JSONArray(rightTitleJson);
                for (int i = 0; i < arr.length(); i++) {
                    // Any exception stops the loop, and the beans parsed so far are kept. For
                    // example, in [{...}, "x", {...}] the second element fails the JSONObject
                    // cast, so the listener still receives a one-bean list. Unparseable text
                    // leaves the list empty.
                    JSONObject obj = (JSONObject) arr.get(i);
                    UserEntryV2.TitleRightBean bean = JsonMapper.json2pojo(obj.toString(), UserEntryV2.TitleRightBean.class);
                    beans.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(mListener!=null){
            	mListener.setRightTitleBar(beans);
            }
        } else if(ACTION_PULL_REFRESH_START.equalsIgnoreCase(mAction)) {//设置下拉刷新回调函数
            // The callback name is saved only when a controller exists and pull refresh is already
            // enabled, so pullRefreshOpen must come first. Otherwise the name is dropped, yet a
            // WindVaneActivity still gets "true".
            final String callback = (String) mParams.get("startRefresh");
            if(mContext != null && mContext instanceof WindVaneActivity){
                if(((WindVaneActivity)mContext).getmWvf().getPullToRefreshController() != null && ((WindVaneActivity)mContext).getmWvf().getPullToRefreshController().getEnablePullRefresh())
                    ((WindVaneActivity)mContext).getmWvf().getPullToRefreshController().setCallback(callback);
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                if(categoryFragment != null && categoryFragment.getPullToRefreshController() != null && categoryFragment.getPullToRefreshController().getEnablePullRefresh())
                    categoryFragment.getPullToRefreshController().setCallback(callback);
            }
        }else if(ACTION_PULL_REFRESH_FINISH.equalsIgnoreCase(mAction)) {//下拉刷新完成
            if(mContext != null && mContext instanceof WindVaneActivity){
                // Finishing is also skipped while pull refresh is disabled.
                if(((WindVaneActivity)mContext).getmWvf().getPullToRefreshController() != null && ((WindVaneActivity)mContext).getmWvf().getPullToRefreshController().getEnablePullRefresh())
                    ((WindVaneActivity) mContext).getmWvf().getPullToRefreshController().pullRefreshFinish();
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                if(categoryFragment != null && categoryFragment.getPullToRefreshController() != null && categoryFragment.getPullToRefreshController().getEnablePullRefresh())
                    categoryFragment.getPullToRefreshController().pullRefreshFinish();
            }
        }else if(ACTION_PULL_REFRESH_OPEN.equalsIgnoreCase(mAction)) {//打开下拉刷新
            if(mContext != null && mContext instanceof WindVaneActivity){
                // Open switches only from disabled and close only from enabled, so repeated calls
                // leave the state unchanged.
                if(((WindVaneActivity)mContext).getmWvf().getPullToRefreshController() != null && !((WindVaneActivity)mContext).getmWvf().getPullToRefreshController().getEnablePullRefresh())
                    ((WindVaneActivity) mContext).getmWvf().getPullToRefreshController().setEnablePullRefresh(true);
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                if(categoryFragment != null && categoryFragment.getPullToRefreshController() != null && !categoryFragment.getPullToRefreshController().getEnablePullRefresh())
                    categoryFragment.getPullToRefreshController().setEnablePullRefresh(true);
            }
        }else if(ACTION_PULL_REFRESH_CLOSE.equalsIgnoreCase(mAction)) {//关闭下拉刷新
            if(mContext != null && mContext instanceof WindVaneActivity){
                if(((WindVaneActivity)mContext).getmWvf().getPullToRefreshController() != null && ((WindVaneActivity)mContext).getmWvf().getPullToRefreshController().getEnablePullRefresh())
                    ((WindVaneActivity) mContext).getmWvf().getPullToRefreshController().setEnablePullRefresh(false);
                return new ActionProcessResult_sync(true, "true");
            }else if(mContext != null && mContext instanceof WorkspaceActivity){
                final CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
                if(categoryFragment!=null && categoryFragment.getPullToRefreshController().getEnablePullRefresh())
                    categoryFragment.getPullToRefreshController().setEnablePullRefresh(false);
            }
        }else if(ACTION_SET_CHANGE_POS.equalsIgnoreCase(mAction)) {
            // 不处理，返回 "false"
        }else if(ACTION_NETWORK_ERROR.equalsIgnoreCase(mAction)){ //断网
        	if(mContext != null && mContext instanceof WindVaneActivity){
        		((WindVaneActivity)mContext).getmWvf().getWebView().onMessage(408, null);
        		return new ActionProcessResult_sync(true, "true");
        	}else if(mContext != null && mContext instanceof WorkspaceActivity){
        		CommonWebFragment categoryFragment = (CommonWebFragment) ((WorkspaceActivity)mContext).getCurrWebFragment();
        		if(categoryFragment != null){
        			categoryFragment.getWebView().onMessage(408, null);
        			return new ActionProcessResult_sync(true, "true");
        		}
        	}
        }else if(ACTION_SET_ALPHA.equalsIgnoreCase(mAction)){
            // 不处理，返回 "false"
        }else if(ACTION_GET_ENCRYPTED_VALUE.equalsIgnoreCase(mAction)){
        	
        	String data = (String) mParams.get("data");
        	// Whatever getParamSN returns for the data string is passed back, with a null or empty
        	// result turned into "false".
        	String value = Safe.getInstance().getParamSN(mContext, data);
        	if(TextUtils.isEmpty(value)){
        		value = "false";
        	}
        	
        	return new ActionProcessResult_sync(true, value);
        	
        }else if(ACTION_SYNC_BACKWARDDATA.equals(mAction)){
        	// The callback is stored only on a WindVaneActivity; other contexts ignore it. Both
        	// cases fall through to "false".
        	final String callback = (String) mParams.get("callback");
        	if(mContext instanceof WindVaneActivity){
        		((WindVaneActivity)mContext).setBackWardData(callback);
        	}
        }else if(ACTION_GET_API_STATUS.equals(mAction)){
        	// status is fixed at true, so the answer is always the literal text {'status':true}
        	// with a single-quoted key.
        	StringBuffer sb = new StringBuffer();
        	
        	boolean status = true;
        	sb.append("{");
        		
        	sb.append("'status':");
        	sb.append(status);
         	
        	sb.append("}");
        	return new ActionProcessResult_sync(true, sb.toString());
        } else if(ACTION_STATISTICS_SYNC.equals(mAction)) {
            // A null or empty map skips the insert but still returns "true". String.valueOf turns
            // a missing entry into the text "null": for example, only tagKey "share" leads to
            // insert("share", "null").
            if(mParams != null && mParams.size() > 0) {
                String tagKey = String.valueOf(mParams.get("tagKey"));
                String tagValue = String.valueOf(mParams.get("tagValue"));
                AppTraceTool.insert(tagKey, tagValue);
            }

            return new ActionProcessResult_sync(true, "true");
        }
        // Reached by unknown actions, by setChangePos and setAlpha, and by every branch above that
        // has no return of its own on the path taken.
        return new ActionProcessResult_sync(true, "false");
        
    }
}
