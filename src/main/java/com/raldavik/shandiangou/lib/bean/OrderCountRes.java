/*
 * Response wrapper built on CommonResponse whose entry field holds one OrderCount object.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

/**
 * 订单数量返回
 * 
 */
public class OrderCountRes extends CommonResponse {

	private OrderCount entry;

	public OrderCount getEntry() {
		return entry;
	}

	public void setEntry(OrderCount entry) {
		this.entry = entry;
	}

}
