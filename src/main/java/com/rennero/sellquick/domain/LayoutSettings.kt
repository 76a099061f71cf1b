package com.rennero.sellquick.domain

/** Screen layout settings of the register. */
class LayoutSettings(val landscapeMode: Boolean)
