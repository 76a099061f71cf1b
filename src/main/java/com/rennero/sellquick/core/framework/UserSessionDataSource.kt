package com.rennero.sellquick.core.framework

import android.content.Context

/** Where the session's data is read, on this context. */
class UserSessionDataSource(val context: Context)
