/*
 * Stand-in for the phone's OAID service (MSA SDK): what the service reports about the device.
 */
package com.bun.miitmdid.interfaces;

/**
 * This stub has only isSupported and getOAID; the MSA SDK's IdSupplier also has getVAID and
 * getAAID.
 */
public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
