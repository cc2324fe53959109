/*
 * Keeps device identifiers (a UUID and a device ID) in a private SharedPreferences file reached
 * through one lazily created process-wide instance. Writes use apply, so they are asynchronous,
 * and reads return null when a key is absent.
 */
package com.ixtania.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class SPUtils(context: Context) {

    companion object {
        private const val CACHE_DEVICE_INFO = "FQDeviceID"
        private const val DEVICE_INFO_UUID = "uuid"
        private const val DEVICE_INFO_DEVICE_ID = "device_id"

        @SuppressLint("StaticFieldLeak")
        private var mInstance: SPUtils? = null

        @JvmStatic
        fun getInstance(context: Context): SPUtils {
            // This lazy initialization is not synchronized; the first caller's context creates the
            // instance, and only its applicationContext is kept.
            if (mInstance == null) mInstance = SPUtils(context)
            return mInstance!!
        }
    }

    private val mSharedPreferencesDeviceInfo: SharedPreferences = context.applicationContext
        .getSharedPreferences(CACHE_DEVICE_INFO, Context.MODE_PRIVATE)

    fun putUUID(uuid: String?) {
        mSharedPreferencesDeviceInfo.edit().run {
            putString(DEVICE_INFO_UUID, uuid)
            apply()
        }
    }

    fun getUUID(): String? {
        return mSharedPreferencesDeviceInfo.getString(DEVICE_INFO_UUID, null)
    }

    fun putDeviceId(did: String?) {
        mSharedPreferencesDeviceInfo.edit().run {
            putString(DEVICE_INFO_DEVICE_ID, did)
            apply()
        }
    }

    fun getDeviceId(): String? {
        return mSharedPreferencesDeviceInfo.getString(DEVICE_INFO_DEVICE_ID, null)
    }

    /**
     * Removes both stored IDs, so the next DeviceUtils.getUUID call generates and stores a new
     * UUID.
     */
    fun clear() {
        mSharedPreferencesDeviceInfo.edit().run {
            clear()
            apply()
        }
    }
}
