/*
 * Stand-in for the MSA OAID SDK's JLibrary (that SDK is served by no registry reached here).
 * The device SDK prepares its native part here; this machine has none, so there is nothing to do.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
