/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.rennero.sellquick.commonclient.fragments;

public interface FragmentMarker {
}
