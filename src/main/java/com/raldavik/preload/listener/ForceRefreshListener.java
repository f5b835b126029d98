/*
 * Callbacks for start, result, failure with a number and message, and progress, each tagged with a
 * request type.
 */
package com.raldavik.preload.listener;

/**
 * 响应资源变化通知
 * 
 */
public interface ForceRefreshListener {
	public void onStarted(int requestType);

	public void onFinished(int requestType, String result);

	public void onFailed(int requestType, int number, String message);

	public void onProgressChanged(int requestType, int pos, String msg);
}
