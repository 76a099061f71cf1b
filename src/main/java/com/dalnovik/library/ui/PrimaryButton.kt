package com.dalnovik.library.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The screen's main action button. */
class PrimaryButton(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
