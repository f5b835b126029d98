/*
 * Response wrapper built on CommonResponse that carries a single ConvertLogistics object in its
 * entry field.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

public class ConvertLogisticsRes extends CommonResponse {

	ConvertLogistics entry;

	public ConvertLogistics getEntry() {
		return entry;
	}

	public void setEntry(ConvertLogistics entry) {
		this.entry = entry;
	}

}
