package com.rennero.sellquick.transactions.presentation.transactionContainer.fragments

/** A screen that holds transaction screens on its own back stack, and steps back through them first. */
interface TransactionHolder {
    /** Steps back one screen; false when there was none. */
    fun navigateBack(): Boolean
}
