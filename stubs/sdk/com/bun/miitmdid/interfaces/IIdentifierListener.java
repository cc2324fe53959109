/*
 * Stand-in for the phone's OAID service (MSA SDK): receives its answer.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
