/*
 * Wraps a response whose entry maps Long keys to String values. The map is stored and returned as
 * is, and is null until set.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

import java.util.Map;

public class QrCodeResMap extends CommonResponse {

	private Map<Long, String> entry;

	public Map<Long, String> getEntry() {
		return entry;
	}

	public void setEntry(Map<Long, String> entry) {
		this.entry = entry;
	}
}
