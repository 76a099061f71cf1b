/*
 * Interface that declares no methods, fields or constants.
 */
package com.zoho.apptics.core.device;

public interface DeviceDataSource {

}
