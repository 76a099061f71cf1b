package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.commondomain.viewmodels.CustomerViewModel

/** Customer helpers. */
class CustomerHelper {
    /** A customer is selected when it has an id. */
    fun isCustomerSelected(customer: CustomerViewModel?): Boolean = customer != null && customer.id != 0L
}
