package com.rennero.sellquick.invoiceReturn.presentation.model

/** Whether the return item picker starts a new return from a bill or changes the lines of the return in the cart. */
enum class ItemSelectionMode { NEW_ITEM_SELECTION, UPDATE_SELECTION }
