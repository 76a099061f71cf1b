package com.rennero.sellquick.core.framework

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The signed-in user's session: its providers and the scope of session-bound work. */
class UserSession(
    val authProvider: Any?,
    val sessionProvider: Any?,
    val dataSource: Any?,
) {
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
}
