package com.rennero.sellquick.commonclient.helpers

/** Shared helpers of the sales screen. */
class CommonHelper
