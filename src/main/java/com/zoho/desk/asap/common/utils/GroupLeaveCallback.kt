/*
 * Adapts an (Int) callback to leave the dispatcher group, ignoring the Int.
 */
package com.zoho.desk.asap.common.utils

internal class GroupLeaveCallback(private val dispatcherGroup: ASAPDispatcherGroup) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        dispatcherGroup.leave()
    }
}
