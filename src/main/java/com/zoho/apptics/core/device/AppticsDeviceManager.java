/*
 * Declares no members; AppticsDeviceManagerImpl implements it, so it serves only as a type.
 */
package com.zoho.apptics.core.device;

public interface AppticsDeviceManager {

}
