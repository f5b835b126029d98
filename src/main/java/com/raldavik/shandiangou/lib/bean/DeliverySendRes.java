/*
 * Response wrapper built on CommonResponse whose entry field holds one FeeChange object.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

public class DeliverySendRes extends CommonResponse {

	private FeeChange entry;

	public FeeChange getEntry() {
		return entry;
	}

	public void setEntry(FeeChange entry) {
		this.entry = entry;
	}

}
