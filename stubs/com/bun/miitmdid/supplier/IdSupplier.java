/*
 * Stand-in for the MSA OAID SDK's id supplier type (that SDK is served by no registry reached here).
 */
package com.bun.miitmdid.supplier;

/**
 * Only getOAID is declared here; the MSA SDK's IdSupplier also declares getVAID, getAAID and
 * isSupported.
 */
public interface IdSupplier {

    String getOAID();
}
