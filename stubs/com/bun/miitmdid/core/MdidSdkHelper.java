/*
 * Stand-in for the MSA OAID SDK's entry point (that SDK is served by no registry reached here).
 * The real SDK asks the device's identifier service; this machine has no such service, so it
 * answers the listener that the device supports no OAID and returns a non-zero code.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    /** No identifier service on this device. */
    public static final int NO_SERVICE = 1;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return NO_SERVICE;
    }
}
