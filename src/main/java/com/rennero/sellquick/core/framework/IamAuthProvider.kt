package com.rennero.sellquick.core.framework

import android.content.Context

/** The sign-in module's auth, on this context. */
class IamAuthProvider(val context: Context)
