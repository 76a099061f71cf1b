package com.rennero.sellquick.mvvm.sales

/** The sales screen's state: the bill loaded (if any) and which view it shows (0 sales, 1 bill, 2 register selection). */
data class SalesScreenState(val loadedBill: Any? = null, val view: Int = 0) {
    companion object {
        @JvmStatic
        fun copyOf(state: SalesScreenState, loadedBill: Any?, view: Int): SalesScreenState =
            state.copy(loadedBill = loadedBill, view = view)
    }
}
