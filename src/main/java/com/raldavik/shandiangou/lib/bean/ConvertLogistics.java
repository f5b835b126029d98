/*
 * Plain holder pairing a platform name with an integer fee, read and written through getters and
 * setters.
 */
package com.raldavik.shandiangou.lib.bean;

public class ConvertLogistics {
	private int realFee;
	private String platformName;

	public int getRealFee() {
		return realFee;
	}

	public void setRealFee(int realFee) {
		this.realFee = realFee;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}
}
