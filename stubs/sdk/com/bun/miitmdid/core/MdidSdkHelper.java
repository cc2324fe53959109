/*
 * Stand-in for the phone's OAID service (MSA SDK), a part of the device that can't be had here.
 * It answers as a phone without the service does, not supported, unless a test has set oaid.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    /**
     * The OAID this phone reports; null, as on a phone without the service, until a test sets it.
     */
    public static String oaid;

    /**
     * Returns void in this stub; the MSA SDK's InitSdk returns an int result code.
     */
    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String id = oaid;
        listener.OnSupport(id != null, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return id != null;
            }

            @Override
            public String getOAID() {
                return id;
            }
        });
    }
}
