package com.zoho.livechat.android.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** Base of the live-chat module's own screens; page-title tracking skips them. */
open class SalesIQActivity : AppCompatActivity()
