package com.raldavik.network.response;

/**
 * 错误常量，使用者可根据error类型，并且结合此常量来精确定位错误
 */
public class RaldavikStatusCode {

	// 服务器请求超时错误码
	public static final int TIMEOUT_STATUS_CODE = 408;

	// 无网络错误码
	public static final int NO_CONNECTION_STATUS_CODE = -2;

	// 客户端请求错误
	public static final int NETWORK_ERROR_STATUS_CODE = -3;
}
