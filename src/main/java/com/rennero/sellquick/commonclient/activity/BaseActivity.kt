package com.rennero.sellquick.commonclient.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's own screens; [screenId] tells which screen it is (the sales screen is 6). */
open class BaseActivity(val screenId: Int = 0) : AppCompatActivity()
