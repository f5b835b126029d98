/*
 * Wraps an order-list response: the CommonResponse fields plus entry, a list of OrderInfo items
 * that stays null until set.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

import java.util.List;

/**
 * 描述: 订单返回中心类</br>
 */
public class OrderListRes extends CommonResponse {
	private List<OrderInfo> entry;

	public List<OrderInfo> getEntry() {
		return entry;
	}

	public void setEntry(List<OrderInfo> entry) {
		this.entry = entry;
	}
}
