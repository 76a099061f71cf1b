package kotlinx.coroutines

/** The kiosk screen's coroutine scope, under the name its effect collector takes: [scope]'s work runs in it. */
class D_2(scope: CoroutineScope) : CoroutineScope by scope
