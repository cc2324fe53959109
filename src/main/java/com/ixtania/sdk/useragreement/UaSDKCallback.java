package com.ixtania.sdk.useragreement;

/**
 * Each callback is kept in a static SdkState field. A new call replaces the previous callback of
 * the same kind.
 */
public interface UaSDKCallback {


	/**
	 * 初始化回调
	 */
	interface InitCallback
	{


		/**
		 * 初始化成功
		 */
		void onSuccess();


		/**
		 * 初始化失败
		 * @param data 错误信息
		 */
		void onFailure(String data);

	}


	/**
	 * 隐私协议弹窗回调
	 */
	interface PolicyCallback
	{


		/**
		 * 同意
		 */
		void onPositiveBtnClick();


		/**
		 * 拒绝
		 */
		void onNegativeBtnClick();

	}

}
