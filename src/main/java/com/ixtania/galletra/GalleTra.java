/*
 * Gives the host app one entry point: init reads app_id, channel_id and game_version from the
 * manifest meta-data into SdkHelper and starts device-info collection when an app_id is present,
 * while getState and openWebView check that their data is JSON and pass it with its signature to
 * the shared WebOpener. Each method first stores its callback in a static SdkHelper field, so a
 * later call of the same method replaces the earlier callback.
 */
package com.ixtania.galletra;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import app.galletra.bridge.PlaceholderCallback;
import app.galletra.bridge.DeviceInfoReporter;
import app.galletra.bridge.SdkHelper;
import app.galletra.bridge.WebOpener;
import app.galletra.bridge.WebOpenerImpl;
import galletra.callback.InitCallbackHolder;

public class GalleTra {


	// 单例模式
	public static volatile GalleTra galleTra;

	/**
	 * Declared as the WebOpener interface, but init casts it to WebOpenerImpl, so assigning any
	 * other implementation makes init throw ClassCastException.
	 */
	public WebOpener mControl = new WebOpenerImpl();

	/**
	 * Double-checked locking: the volatile field lets the unlocked first check see a fully built
	 * instance, and the second check stops two threads that both saw null from each creating one.
	 */
	public static GalleTra getInstance() {
		if (galleTra == null) {
			synchronized (GalleTra.class) {
				if (galleTra == null) {
					galleTra = new GalleTra();
				}
			}
		}
		return galleTra;
	}


	/**
	 * 查询状态
	 * @param data      json数据
	 * @param sign      当前数据签名
	 * @param callback  回调
	 * @throws NotInitException 未初始化异常
	 */
	public void getState(String data, String sign, final GalleTraCallback.StateCallback callback) throws NotInitException
	{
		SdkHelper.stateCallback = callback;
		try
		{
			// The parse only checks the syntax and its result is discarded; the raw string is
			// posted, and on malformed JSON postData is skipped and the callback gets the failure
			// text.
			JSON.parse(data);
			mControl.postData(data, sign);
		} catch (JSONException e)
		{
			e.printStackTrace();
			callback.onFailure("解析失败，请检查JSON格式");
		}
	}


	/**
	 * 调用web接口
	 * @param context 上下文
	 * @param wId web_id
	 * @param data json数据
	 * @param sign 当前数据签名
	 * @param callback 回调
	 * @throws NotInitException 未初始化异常
	 */
	public void openWebView(Context context, String wId, String data, String sign, boolean isFullScreen, int width, int height, final GalleTraCallback.WebCallback callback) throws NotInitException {
		SdkHelper.webCallback = callback;
		try
		{
			// Same check as getState, so a malformed data string never reaches openWeb.
			JSON.parse(data);
			mControl.openWeb(context, wId, data, sign, isFullScreen, width, height);
		} catch (JSONException e)
		{
			e.printStackTrace();
			callback.onFailure("解析失败，请检查JSON格式");
		}
	}


	/**
	 * 初始化
	 * @param context 上下文
	 * @param callback 回调
	 */
	public void init(Context context, GalleTraCallback.InitCallback callback)
	{
		SdkHelper.initCallback = callback;
		WebOpenerImpl control = (WebOpenerImpl) mControl;
		context.getApplicationContext().getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
		//读取manifest中配置的meta-data
		try
		{
			// A missing package is only logged, and control falls through to the app_id check
			// below.
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null)
			{
				// A numeric app_id is stored as a number, so it is read as an object.
				SdkHelper.appId = metaData.get("app_id") == null ? null : String.valueOf(metaData.get("app_id"));
				// channel_id falls back to 100 when the key is absent.
				SdkHelper.channelId = metaData.getInt("channel_id", 100);
				SdkHelper.gameVersion = metaData.getString("game_version");
			}
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// Null and "" both count as missing, so collection only starts with a non-empty app_id.
		if (TextUtils.isEmpty(SdkHelper.appId))
		{
			GalleTraCallback.InitCallback initCallback = SdkHelper.initCallback;
			if (initCallback != null)
				initCallback.onFailure("未配置appid");
		} else
		{
			InitCallbackHolder request = new InitCallbackHolder();
			request.view = new PlaceholderCallback(control);
			SdkHelper.collectDeviceInfo(context, new DeviceInfoReporter(control, request));
		}
	}

}
