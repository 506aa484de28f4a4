/*
 * Stand-in for the MSA OAID SDK's listener type (that SDK is served by no registry reached here).
 */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
