/*
 * Returns a pair's first value; the Long second value is ignored.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import kotlin.Pair

object NullOrEmptyStringsSelector : (Pair<String?, Long>) -> String? by ({ it.first })
