/*
 * Response wrapper built on CommonResponse whose entry is a list of PlatformFee items, the type
 * FeeAdapter shows.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

import java.util.List;

public class GetAvailablePlatformListRes extends CommonResponse {

	private List<PlatformFee> entry;

	public List<PlatformFee> getEntry() {
		return entry;
	}

	public void setEntry(List<PlatformFee> entry) {
		this.entry = entry;
	}

}
