/*
 * Supplies device identifiers: an OAID fetched asynchronously through MdidSdkHelper, the system
 * Android ID, and an app-generated UUID persisted by SPUtils. getOAID wraps the SDK callback in a
 * suspending function, awaits it on the main dispatcher under a timeout and reports through the
 * listener, while the other two return synchronously.
 */
package com.ixtania.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.bun.miitmdid.core.MdidSdkHelper
import com.ixtania.galletra.entity.SDKError
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object DeviceUtils {

    /**
     * Milliseconds the SDK callback may take before getOAID reports a timeout error.
     */
    private const val TIMEOUT = 3000L

    /**
     * @param listener callback on main thread
     */
    @JvmStatic
    fun getOAID(context: Context, listener: Listener<String>) {
        // A new scope is created for each call and is not cancelled here, so the listener is
        // invoked on the main thread even after the caller has gone away.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val oaid = withTimeout(TIMEOUT) {
                    async {
                        getMsaOAID(context)
                    }.await()
                }
                // A null OAID, from an unsupported device or a missing supplier, is reported as an
                // error with code -1.
                if (oaid != null) listener.onResponse(oaid) else listener.onError(
                    SDKError(
                        -1,
                        "获取OAID失败"
                    )
                )
            } catch (e: TimeoutCancellationException) {
                // withTimeout cancels the pending getMsaOAID, so a later resume from the SDK
                // callback is ignored.
                listener.onError(SDKError(-1, "获取OAID超时"))
            }
        }
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @JvmStatic
    fun getUUID(context: Context): String {
        val sps = SPUtils.getInstance(context)
        // Generated once and stored, so later calls return the same value until the preferences
        // are cleared.
        var uuid = sps.getUUID()
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            sps.putUUID(uuid)
        }
        return uuid
    }

    private suspend fun getMsaOAID(context: Context): String? =
        suspendCancellableCoroutine { cont ->
            MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
                override fun OnSupport(success: Boolean, supplier: IdSupplier?) {
                    // Null unless the supplier exists and reports support.
                    val id = supplier.takeIf { it?.isSupported == true }?.oaid
                    cont.resume(id)
                }
            })
        }
}
