package com.rennero.sellquick.utils

/** The checkout's suspend step (FragmentActionFunction kind 0); no file shows its work, so it returns Unit. */
object SellQuickUtils {
    suspend fun execute(): Any = Unit
}
