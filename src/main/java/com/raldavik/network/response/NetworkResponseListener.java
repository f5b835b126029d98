package com.raldavik.network.response;

/**
 * 网络请求回调接口
 *
 * @param <T>
 */
public interface NetworkResponseListener<T> {

	/**
	 * 网络请求返回成功回调
	 *
	 * @param response
	 */
	public void onResponse(T response);

	/**
	 * 网络请求返回失败回调，该回调带有QiangquNetworkError类返回，使用者可以通过类QiangquNetworkError和其子类结合
	 * statusCode来定位详细问题
	 *
	 * @param error
	 */
	public void onErrorResponse(RaldavikNetworkError error);

}
