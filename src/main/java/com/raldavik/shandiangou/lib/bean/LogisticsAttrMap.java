/*
 * Serializable holder of a tip amount stored as a long and a flag saying whether a tip may be
 * given.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

public class LogisticsAttrMap implements Serializable {

	private long tip;
	private boolean canTip;

	public long getTip() {
		return tip;
	}

	public void setTip(long tip) {
		this.tip = tip;
	}

	public boolean isCanTip() {
		return canTip;
	}

	public void setCanTip(boolean canTip) {
		this.canTip = canTip;
	}
}
