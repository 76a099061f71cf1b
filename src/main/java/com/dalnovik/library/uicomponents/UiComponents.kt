package com.dalnovik.library.uicomponents

import android.content.Context

/** The library's UI pieces bound to one screen context. */
class UiComponents(val context: Context?)
