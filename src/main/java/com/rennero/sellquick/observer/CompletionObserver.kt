package com.rennero.sellquick.observer

import kotlin.coroutines.Continuation

/** A caller waiting for a flow to end (the in-app update prompt): resumed once it has. */
class CompletionObserver(@JvmField val continuation: Continuation<Unit>)
