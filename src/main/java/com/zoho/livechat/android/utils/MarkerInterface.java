/*
 * Declares no methods; implementing it only tags a class.
 */
package com.zoho.livechat.android.utils;

public interface MarkerInterface {
}
