package com.rennero.sellquick.core.framework

import android.content.Context

/** The sign-in module's session, on this context. */
class IamSessionProvider(val context: Context)
