package com.ixtania.galletra;

/**
 * Each callback is kept in a static SdkHelper field. A new call replaces the previous callback of
 * the same kind.
 */
public interface GalleTraCallback {


	/**
	 * 初始化回调
	 */
	interface InitCallback
	{


		/**
		 * 初始化成功
		 * @param data 成功返回信息
		 */
		void onSuccess(String data);


		/**
		 * 初始化失败
		 * @param data 错误信息
		 */
		void onFailure(String data);

	}


	/**
	 * 打开web回调
	 */
	interface WebCallback
	{


		/**
		 * 打开web页面失败
		 * @param data 错误信息
		 */
		void onFailure(String data);



		/**
		 * 打开web页面关闭
		 */
		void onClose();

	}


	/**
	 * 查询状态回调
	 */
	interface StateCallback
	{


		/**
		 * 查询状态成功
		 * @param data 返回数据
		 */
		void onSuccess(String data);


		/**
		 * 查询状态失败
		 * @param data 错误信息
		 */
		void onFailure(String data);

	}

}
