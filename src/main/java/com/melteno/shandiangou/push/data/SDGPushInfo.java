/*
 * Holds the push client's user and device state: phone number, role, two push tokens, device id,
 * package name, highest message id, notification icon and a voice name to resource id map. The
 * constructor seeds placeholders ("----", -1, empty strings), reads the app version from
 * PackageManager, then overwrites fields from the shared preferences returned by SDGPushTool.
 * Setters write back to those preferences, but the which flag decides who writes what. With which
 * 0, the tokens, device id, package name and voice JSON are saved. With which 1, the phone number,
 * role, max message id and icon id are saved. Each key therefore has one writing side, and the
 * other side sees the value when it next builds an instance or, for the phone number, when
 * getUserPhoneNumber meets the placeholder.
 */
package com.melteno.shandiangou.push.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.melteno.shandiangou.push.SDGPushManager;
import com.melteno.shandiangou.push.tool.SDGPushLog;
import com.melteno.shandiangou.push.tool.SDGPushTool;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SDGPushInfo {
	final String TAG = "SDGPushInfo";
	private Context context;
	
	private String userPhoneNumber;
	private int userRole; 	//用户角色, 取值 1 到 10
	private String uploadGTToken;
	private String uploadXMToken;
	private String deviceId;
	private String appVersion; //APP 版本
	private String os; //用户 Android/iOS 
	private String osVersion; //用户手机系统版本
	private String laitude;
	private String longitude;
	private String ext;    // 扩展信息
	
	private String device;
	private String brand;
	private long maxMsgid; // 本地最大消息ID
	
	private int which;     // process invoke 0 mainprocess 1 push process
	
	private int iconId;    // icon id for notify
	/**
	 * Filled by addVoice when which is 0, or parsed from the stored "videoUris" JSON when which is
	 * 1.
	 */
	private HashMap<String, Integer> rawVoices; // 声音
	private String packageName;
	public SDGPushInfo(Context context, int which){
		this.which = which;
		this.deviceId = "----";
		this.userPhoneNumber ="----";
		this.userRole = -1;
		this.brand = Build.BRAND;
		this.device = Build.DEVICE;
		this.osVersion = android.os.Build.VERSION.RELEASE;
		this.appVersion = "";
		this.uploadGTToken = "";
		this.uploadXMToken = "";
		this.os = "android";
		this.ext = "";
		this.longitude = "";
		this.laitude = "";
		this.maxMsgid = 0;
		// Platform drawable used until an icon id is stored under "iconId".
		this.iconId = android.R.drawable.btn_default_small;
		this.rawVoices = new HashMap<String, Integer>();
		this.packageName = "----";
		
		if(this.context == null){
			this.context = context;
			try{
				PackageManager manager = context.getPackageManager();
			    PackageInfo info;
				// On any lookup failure the exception is printed and appVersion keeps its empty
				// default.
				info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
				this.appVersion = info.versionName;
			}catch(Exception e){
				e.printStackTrace();
			}
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				this.uploadGTToken = sp.getString("gtClientId", "");
				this.uploadXMToken = sp.getString("xmClientId", "");
				// The fallback is the "----" placeholder just assigned, so a missing key leaves
				// the placeholder in place.
				this.userPhoneNumber = sp.getString("userPhoneNumber", userPhoneNumber);
				this.deviceId = sp.getString("deviceId", "----");
				this.packageName = sp.getString("packageName", "----");
				this.maxMsgid = sp.getLong("SDGPushMaxMsgid", 0);
				this.userRole = sp.getInt("userRole", -1);
				this.iconId = sp.getInt("iconId", android.R.drawable.btn_default_small);
				// setRawVoices parses this only when which is 1; with which 0 the map stays empty
				// until addVoice is called.
				String videoUris = sp.getString("videoUris", "");
				setRawVoices(videoUris);
				SDGPushLog.logD("userPhoneNumber : " + this.userPhoneNumber + " context : " + context);
			}
		}
	}
	
	/**
	 * 
	 * @discuss updates userPhoneNumber unless it is "----"; empty resets it
	 */
	public void setUserPhoneNumber(String userPhoneNumber) {
		SDGPushLog.logD("update phone " + userPhoneNumber + " origin phone " + this.userPhoneNumber + "which process: " + which);
		// The placeholder itself is rejected so it can never overwrite or be stored as a real
		// number.
		if(TextUtils.equals("----", userPhoneNumber)){
			return;
		}
		if(TextUtils.isEmpty(userPhoneNumber)){
			this.userPhoneNumber = "----";
		}else{
			this.userPhoneNumber = userPhoneNumber;
		}
		// Only which 1 persists. An empty number removes the key rather than storing "", so later
		// reads fall back to the placeholder; e.g. "" leaves the field "----" and no stored key.
		if(which == 1){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				SharedPreferences.Editor editor = sp.edit();
				if(userPhoneNumber.equals("")){
					editor.remove("userPhoneNumber").commit();
				}else{
					editor.putString("userPhoneNumber", userPhoneNumber).commit();
				}
			}
		}
	}
	
	/**
	 * 
	 * @discuss in the main process, uploads device info to server unless the phone is empty (logout)
	 */
	public void updateUserPhoneNumber(String userPhoneNumber){
		// Null is ignored entirely, while "" is treated as logout and still clears the number.
		if(userPhoneNumber == null){
			return;
		}
		
		boolean isLogout = false;
		if(userPhoneNumber.equals("")){
			isLogout = true;
		}
		
		setUserPhoneNumber(userPhoneNumber);
		// With which 0, a non-empty number starts SDGPushManager's upload after the field is set.
		if(which == 0){
			//no upload on logout
			if(!isLogout){
				SDGPushManager.getInstance().uploadStart();
			}
		}
	}
	
	public String getUserPhoneNumber() {
		// Lazy refresh: the placeholder means unknown, so the stored value is re-read, picking up
		// a number persisted by a which 1 instance; if none is stored the placeholder is returned.
		if(userPhoneNumber.equals("----")){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				this.userPhoneNumber = sp.getString("userPhoneNumber", userPhoneNumber);
			}
		}
		return userPhoneNumber;
	}

	public void setUserRoles(int role) {
		// Accepts 1 through 10 inclusive; e.g. 0 or 11 is logged and ignored, keeping the previous
		// role.
		if(role <= 0 || role >= 11){
			SDGPushLog.logD("[setUserRoles] role (" + role + ") not support");
			return; 
		}
		this.userRole = role;
		if(which == 1){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				sp.edit().putInt("userRole", this.userRole).commit();
			}
		}
		
	}
	
	public int getRole(){
		return userRole;
	}
	
	public void setAppVersion(String appVersion){
		this.appVersion = appVersion;
	}
	
	public String getAppVersion(){
		return this.appVersion;
	}
	
	public void setXMToken(String clientId){
		uploadXMToken = clientId;
	}
	
	/**
	 * 
	 * @discuss  returns true only if token is longer than 1 char and differs from uploadXMToken
	 */
	public Boolean updateXMToken(String token){
		SDGPushLog.logD("update xm token: " + token + " originToken: " + uploadXMToken);
		// Requires at least two characters, so "a" is rejected. The true result tells the caller
		// the token is new; it is persisted under "xmClientId" only when which is 0.
		if(token == null || token.length() <= 1 || this.uploadXMToken.equals(token)){
			return false;
		}
		
		this.uploadXMToken = token;
		if(which == 0){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				sp.edit().putString("xmClientId", token).commit();
			}
		}
		return true;
	}
	
	public String getXMToken(){
		return uploadXMToken;
	}
	
	public void setGTToken(String clientId){
		this.uploadGTToken = clientId;
	}
	
	/**
	 * 
	 * @param token
	 * @return only return true if token different with origin token
	 * @discuss  If token exist and differ with original upload
	 */
	public Boolean updateGTToken(String token){
		SDGPushLog.logD("update gt token: " + token + " originToken: " + uploadGTToken);
		// Unlike the XM rule, any non-empty token is accepted. An unchanged token returns false
		// without writing, and a new one is stored under "gtClientId" only when which is 0.
		if(token == null || token.length() <= 0 || this.uploadGTToken.equals(token)){
			return false;
		}
		
		this.uploadGTToken = token;
		if(which == 0){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				sp.edit().putString("gtClientId", token).commit();
			}
		}
		return true;
	}
	
	public String getGTToken(){
		return uploadGTToken;
	}
	
	public void setDeviceId(String deviceId){
		
		SDGPushLog.logD("update deviceId: " + deviceId + " originId: " + this.deviceId);
		// Null, empty or unchanged ids are ignored, so repeated calls with the same id cause no
		// preference write.
		if(deviceId == null || deviceId.length() <= 0 || this.deviceId.equals(deviceId)){
			return;
		}
		
		this.deviceId = deviceId;
		if(which == 0){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				sp.edit().putString("deviceId", deviceId).commit();
			}
		}
		
	}
	
	public String getDeviceId(){
		return deviceId;
	}
	
	public void setPackageName(String packageName) {
		SDGPushLog.logD("set packageName: " + packageName);
		// Only null is rejected; an empty name is accepted and stored.
		if(packageName == null){
			return;
		}
		
		this.packageName = packageName;
		if(which == 0){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				sp.edit().putString("packageName", packageName).commit();
			}
		}
	}
	
	public String getPackageName(){
		return this.packageName;
	}
	
	public void setLongitude(String longitude){
		this.longitude = longitude;
	}
	
	public String getLongitude(){
		return this.longitude;
	}
	
	public void setLaitude(String laitude){
		this.laitude = laitude;
	}
	
	public String getLaitude(){
		return this.laitude;
	}
	
	public void setExt(String ext){
		this.ext = ext;
	}
	
	public String getExt(){
		return this.ext;
	}
	
	/**
	 * Synchronized so that the compare and the assignment of maxMsgid happen together for
	 * concurrent callers on this instance.
	 */
	public synchronized void updateMsgid(long msgid, boolean flush){
		SDGPushLog.logD("mergeThirtryMessage maxMsgid: " + maxMsgid + " now msgid " + msgid);
		// Keeps the highest id seen unless flush forces the value. E.g. with max 50, msgid 40
		// changes nothing, but flush true sets it to 40. Only which 1 persists it.
		if(maxMsgid < msgid || flush){
			maxMsgid = msgid;
			if(which == 1){
				SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
				if(sp != null){
					sp.edit().putLong("SDGPushMaxMsgid", maxMsgid).commit();
				}
			}
		}
	}
	
	public long getMaxMsgid(){
		return this.maxMsgid;
	}
	
	public void addVoice(String name, int id){
		// Calls with which 1 are ignored; saveVoiceJSON then publishes the collected map.
		if(this.which == 0){
			rawVoices.put(name, id);
		}
	}
	/**
	 * 
	 * @param rawString JSON object of voice name to resource id
	 */
	public void setRawVoices(String rawString){
		// Each key is read as an int, so a non-integer value throws and ends the loop, keeping
		// entries already added; e.g. {"ding":12} maps "ding" to 12. A repeated name overwrites
		// its earlier id.
		if(this.which == 1 && !rawString.equals("")){
			SDGPushLog.logD("rawString " + rawString);
			try{
				JSONObject object = new JSONObject(rawString);
				Iterator iterator = object.keys();
				while(iterator.hasNext()){
					String key = (String) iterator.next();
					Integer value = object.getInt(key);
					if(key == null || value == null){
						continue;
					}
					rawVoices.put(key, value);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 
	 * @param name
	 * @return voice id, or null if unknown
	 */
	public Integer getVoice(String name){
		// Unknown names give null rather than a default id, so callers must handle null.
		if(rawVoices.containsKey(name)){
			return rawVoices.get(name);
		}
		return null;
	}
	
	public String getVoiceJSON(){
		try{
			// Serializes the current map into one JSON object; any failure is printed and null is
			// returned.
			JSONObject object = new JSONObject();
			for(String name : rawVoices.keySet()){
				Integer voiceId = rawVoices.get(name);
				object.put(name, voiceId.intValue());
			}
			return object.toString();
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	public void saveVoiceJSON(){
		// Only which 0 writes "videoUris", the key the constructor reads back through setRawVoices
		// when which is 1. A null JSON result skips the write.
		if(this.which == 0){
			String videoUris = getVoiceJSON();
			if(videoUris != null){
				SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
				if(sp != null){
					sp.edit().putString("videoUris", videoUris).commit();
				}
			}
		}
	}
	
	public void setIconId(int id){
		this.iconId = id;
		// Field is set in either case, but only which 1 persists it under "iconId".
		if(this.which == 1){
			SharedPreferences sp = SDGPushTool.getSharedPreferences(context);
			if(sp != null){
				sp.edit().putInt("iconId", id).commit();
			}
		}
	}
	
	public int getIconId(){
		return this.iconId;
	}
	
	public String getDeviceInfo(){    
		// Fields are joined with "||" in a fixed order; with unset ids this gives e.g.
		// "android||<release>||<version>||----||<brand>||<device>".
		return os + "||" + osVersion + "||" + appVersion + "||" + deviceId + "||" + brand + "||" + device;
	}
}
