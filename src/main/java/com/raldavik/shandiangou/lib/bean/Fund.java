/*
 * Serializable pair of integers, a fund type and a fund amount, with getters and setters.
 */
package com.raldavik.shandiangou.lib.bean;

import java.io.Serializable;

public class Fund implements Serializable {

	private int fundType;
	private int fund;

	public int getFundType() {
		return fundType;
	}

	public void setFundType(int fundType) {
		this.fundType = fundType;
	}

	public int getFund() {
		return fund;
	}

	public void setFund(int fund) {
		this.fund = fund;
	}

}
