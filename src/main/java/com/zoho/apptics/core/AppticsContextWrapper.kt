package com.zoho.apptics.core

import android.content.Context
import android.content.ContextWrapper

/** The context the module's own screens run in; it reads resources from the app's context. */
class AppticsContextWrapper(base: Context) : ContextWrapper(base)
