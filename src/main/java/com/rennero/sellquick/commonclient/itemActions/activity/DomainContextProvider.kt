/*
 * Supplies the domain context from the activity's app component and reads it again on each call.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

internal class DomainContextProvider(
    private val activity: BaseItemActionsActivity,
) : () -> Any {
    override fun invoke(): Any = activity.appComponent().domainContext
}
