/*
 * Error delivered when a request is refused because no network connection is available.
 */
package com.raldavik.network.response;

/**
 * 没有网络连接错误错
 */
public class RaldavikNoConnectionError extends RaldavikNetworkError {

	public RaldavikNoConnectionError() {
	}

	public RaldavikNoConnectionError(String exceptionMessage) {
		super(exceptionMessage);
	}

}
