/*
 * Parses one push payload JSON string into display fields and metadata. The constructor first sets
 * defaults (fixed title, text and ticker, msgid 0, notify 1, not acked) and keeps the raw string.
 * It then overrides each field only when its key is present and non-null, and for strings also
 * non-empty. It also copies every top-level key into the origin map. A JSONException stops parsing
 * at that point: fields already read keep their values and the rest keep defaults. A null message
 * leaves every default.
 */
package com.melteno.shandiangou.push.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDGPushMessage {
	private String title;
	private String text;
	private String ticker;
	private String url;
	private long msgid;
	/**
	 * Stays 0 when "gmtCreated" is absent.
	 */
	private long gmt;
	private String sound;
	private boolean acked;
	private String originData;
	private String msgType;
	private String orderId;
	private int notify;
	private Map<String, String> origin;

	public SDGPushMessage(String msg) {
		this.title = "新消息";
		this.text = "请点击打开链接";
		this.ticker = "示例商店消息提示";
		this.url = "";
		this.sound = "";
		this.msgid = 0;
		this.notify = 1;
		this.acked = false;
		this.msgType = null;
		this.orderId = null;
		this.originData = msg;
		this.origin = new HashMap<String, String>();
		if(msg != null){
			try{
				JSONObject object = new JSONObject(msg);
				if(!object.isNull("title") && !TextUtils.isEmpty(object.getString("title"))){
					this.title = object.getString("title");
				}
				
				if(!object.isNull("text") && !TextUtils.isEmpty(object.getString("text"))){
					this.text = object.getString("text");
				}
				
				if(!object.isNull("ticker") && !TextUtils.isEmpty(object.getString("ticker"))){
					this.ticker = object.getString("ticker");
				}
				
				if(!object.isNull("url") && !TextUtils.isEmpty(object.getString("url"))){
					this.url = object.getString("url");
				}
				
				if(!object.isNull("sound") && !TextUtils.isEmpty(object.getString("sound"))){
					this.sound = object.getString("sound");
				}
				
				// The non-empty string check comes first, then the value is read as a long; a
				// non-numeric value throws and aborts all later fields.
				if(!object.isNull("msgid") && !TextUtils.isEmpty(object.getString("msgid"))){
					this.msgid = object.getLong("msgid");
				}
				
				if(!object.isNull("gmtCreated")){
					this.gmt = object.getLong("gmtCreated");
				}
				
				//消息是否已被确认 (android 或 ios)
				if((!object.isNull("androidAcked") && object.getBoolean("androidAcked"))
						|| (!object.isNull("iosAcked") && object.getBoolean("iosAcked"))){
					this.acked = true;
				}
				
				if(!object.isNull("msgType") && !TextUtils.isEmpty(object.getString("msgType"))){
					this.msgType = object.getString("msgType");
				}
				
				if(!object.isNull("bizOrderId") && !TextUtils.isEmpty(object.getString("bizOrderId"))){
					this.orderId = object.getString("bizOrderId");
				}
				
				if(!object.isNull("notify")){
					this.notify = object.getInt("notify");
				}
				
				// Every top-level key is copied with its value as returned by getString, including
				// keys already mapped to fields above.
				Iterator iterator = object.keys();
				while(iterator.hasNext()){
					String key = (String) iterator.next();
					String value = object.getString(key);
					if(key == null || value == null){
						continue;
					}
					this.origin.put(key, value);
				}
				
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getTicker() {
		return ticker;
	}

	public String getUrl() {
		return url;
	}

	public long getMsgid() {
		return msgid;
	}

	public long getGmt() {
		return gmt;
	}

	public String getSound() {
		return sound;
	}
	
	public String getMsgType(){
		return msgType;
	}
	
	public String getOrderId(){
		return orderId;
	}
	
	/**
	 * Replaces only the raw string; the parsed fields are not recomputed.
	 */
	public void setOriginData(String msg){
		this.originData = msg;
	}
	
	public String getOriginData(){
		return originData;
	}

	public boolean getAcked(){
		return acked;
	}

	public int getNotify(){
		return notify;
	}

	/**
	 * Returns the internal map itself, so a caller's changes are seen by this message.
	 */
	public Map<String, String> getOrigin(){
		return origin;
	}
}
