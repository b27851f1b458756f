/*
 * Base callbacks for views: showing a toast, reporting a failed request with its error, and
 * showing or hiding a loading indicator.
 */
package com.fentavex.business.callback2;

public interface BaseView {

	void showToast(String msg);//用于显示提示框

	void handleError(Throwable e, String msg);//用于处理访问失败后的错误信息

	void showLoading();//用于显示等待界面

	void hideLoading();//用于隐藏等待界面
}
