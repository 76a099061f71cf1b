/*
 * Supplies the activity's app context and fetches it again on every call of the function type.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import com.rennero.sellquick.commonclient.AppContext

internal class AppContextProvider(
    private val activity: BaseItemActionsActivity,
) : () -> Any {
    override fun invoke(): Any = AppContext.instance(activity)
}
