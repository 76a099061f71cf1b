package com.rennero.permission.Utils

import android.app.Activity

/** Asks for runtime permissions on behalf of [activity] and tells [listener]. */
class PermissionHelper(val activity: Activity, val listener: Any?) {
    fun request(permissions: Array<String>, requestCode: Int) {
        activity.requestPermissions(permissions, requestCode)
    }
}
