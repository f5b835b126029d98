/*
 * Serializable snapshot of one delivery's logistics state. It holds the platform name, label text,
 * notify phone number, current integer fee, status code, process end time and whether a follow-up
 * shop step is needed, with its reason. Every value is set and read through plain accessors with
 * no checks.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

public class LogisticsInfo implements Serializable {
	private String platformName;
	private String labelShow;
	private String notifyMobile;
	private int nowFee;
	/**
	 * Set independently of shopNextReason; the class does not keep the flag and the reason
	 * consistent.
	 */
	private boolean needShopNext;
	private long processEndTime;
	private int logisticsStatus;
	private String shopNextReason;

	/**
	 * Stored as a long, like processEndTime; nothing here relates the two.
	 */
	private long leftShowZhuanDanTime;

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getLabelShow() {
		return labelShow;
	}

	public void setLabelShow(String labelShow) {
		this.labelShow = labelShow;
	}

	public String getNotifyMobile() {
		return notifyMobile;
	}

	public void setNotifyMobile(String notifyMobile) {
		this.notifyMobile = notifyMobile;
	}

	public int getNowFee() {
		return nowFee;
	}

	public void setNowFee(int nowFee) {
		this.nowFee = nowFee;
	}

	public boolean isNeedShopNext() {
		return needShopNext;
	}

	public void setNeedShopNext(boolean needShopNext) {
		this.needShopNext = needShopNext;
	}

	public String getShopNextReason() {
		return shopNextReason;
	}

	public void setShopNextReason(String shopNextReason) {
		this.shopNextReason = shopNextReason;
	}

	public long getProcessEndTime() {
		return processEndTime;
	}

	public void setProcessEndTime(long processEndTime) {
		this.processEndTime = processEndTime;
	}

	public int getLogisticsStatus() {
		return logisticsStatus;
	}

	public void setLogisticsStatus(int logisticsStatus) {
		this.logisticsStatus = logisticsStatus;
	}

	public long getLeftShowZhuanDanTime() {
		return leftShowZhuanDanTime;
	}

	public void setLeftShowZhuanDanTime(long leftShowZhuanDanTime) {
		this.leftShowZhuanDanTime = leftShowZhuanDanTime;
	}

}
