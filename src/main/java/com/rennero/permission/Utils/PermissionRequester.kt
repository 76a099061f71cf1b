package com.rennero.permission.Utils

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.MultiCallback
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.rennero.permission.Model.PermissionModel
import com.rennero.permission.PermissionsActivity
import com.rennero.permission.R

/**
 * Opens PermissionsActivity for a list of permissions and reports SUCCESS when it returns RESULT_OK
 * (every entry granted), FAILED otherwise. Must be built before the activity is started.
 */
class PermissionRequester(
    private val activity: ComponentActivity,
    @JvmField val callback: (PermissionStatus) -> Unit = PermissionCompleteCallback
) {
    @Suppress("UNCHECKED_CAST")
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MultiCallback(this, 8) as ActivityResultCallback<ActivityResult>)

    fun request(permissions: ArrayList<PermissionModel>, allowBackPress: Boolean = false) {
        launcher.launch(
            Intent(activity, PermissionsActivity::class.java)
                .putExtra(activity.getString(R.string.list_of_permission_Model), permissions)
                .putExtra(activity.getString(R.string.allow_back_press), allowBackPress)
        )
    }
}
