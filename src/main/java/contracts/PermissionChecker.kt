package contracts

/** Tells whether the app holds a runtime permission. */
interface PermissionChecker {
    fun isGranted(permission: String): Boolean
}
