package di

import android.content.Context

/** Holds the application context for the parts that need one. */
class ContextComponent(val context: Context?)
