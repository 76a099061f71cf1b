package com.rennero.permission.Utils

// Default completion callback; the reported status is ignored.
internal object PermissionCompleteCallback : (PermissionStatus) -> Unit {
    /**
     * Empty body, so completing has no effect.
     */
    override fun invoke(permissionStatus: PermissionStatus) {
    }
}
