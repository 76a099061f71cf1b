/*
 * Declares no members; the device manager keeps one as trackingState, received as a
 * DeviceTrackingStateImpl.
 */
package com.zoho.apptics.core.device;

public interface DeviceTrackingState {

}
