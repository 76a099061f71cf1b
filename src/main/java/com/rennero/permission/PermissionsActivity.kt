/*
 * Walks the user through a list of runtime permissions passed in the launching intent, one screen
 * per entry. onCreate binds the views, reads the list and the back-press flag, and shows the entry
 * at currentIndex; the button asks for that permission through the system dialog. A grant seen in
 * onRequestPermissionsResult, or one found on return from app settings in onActivityResult, calls
 * moveToNext, which advances the shared index and finishes with RESULT_OK after the last entry. A
 * denial shows a rationale dialog when the system allows one, and otherwise opens the app's
 * settings page.
 */
package com.rennero.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.media3.effect.b0_2
import androidx.media3.exoplayer.x0_2
import com.rennero.library.KioskConfigResolver
import com.rennero.permission.Model.PermissionModel
import com.dalnovik.library.BaseActivity
import com.dalnovik.library.uicomponents.DialogAction
import com.dalnovik.library.uicomponents.ErrorDialog
import databinding.ActivityPermissionsBinding
import listeners.RationaleDialogListener

class PermissionsActivity : BaseActivity() {

    /**
     * DEFAULT_VALUE is the starting index, so the first entry of permissions is shown first.
     */
    companion object{
        public const val DEFAULT_VALUE: Int = 0
    }

    /**
     * These request codes let onActivityResult and onRequestPermissionsResult pick out their own
     * results; no other codes are handled.
     */
    private val SETTINGS_REQUEST_CODE: Int = 1134;

    private val PERMISSIONS_REQUEST_CODE: Int = 7077;

    lateinit var binding: ActivityPermissionsBinding

    /**
     * Position in permissions shared by every handler; it only grows, by one per moveToNext call.
     */
    var currentIndex: Int = DEFAULT_VALUE

    var permissions: List<PermissionModel> = emptyList()

    /**
     * When false, the close button is hidden and onBackPressed ignores back presses, so the user
     * has no close or back route off this screen.
     */
    var allowBackPress: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(this).inflate(R.layout.activity_permissions, null, false)
        // Each required child view is looked up by id, and a missing one fails at once with the
        // resource name in the message instead of a later null view.
        val permissionButton = b0_2.t(view, R.id.permission_button) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.permission_button))
        val permissionCloseBtn = b0_2.t(view, R.id.permission_close_btn) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.permission_close_btn))
        val permissionDescription = b0_2.t(view, R.id.permission_description) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.permission_description))
        val permissionImage = b0_2.t(view, R.id.permission_image) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.permission_image))
        val permissionTitle = b0_2.t(view, R.id.permission_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.permission_title))
        binding = ActivityPermissionsBinding(
            view as RelativeLayout,
            permissionButton,
            permissionCloseBtn,
            permissionDescription,
            permissionImage,
            permissionTitle
        )

        // Both extras are read with keys taken from string resources, so the sender must use the
        // same resource strings; the list extra is cast to ArrayList<PermissionModel>.
        getIntent()?.run {
            permissions =
                getSerializableExtra(getString(R.string.list_of_permission_Model)) as ArrayList<PermissionModel>
            allowBackPress = getBooleanExtra(getString(R.string.allow_back_press), false)
        }?: finish()

        setContentView(binding.root)

        loadPermissionWindow()

        binding.root.post(x0_2(this, 18))

        // showCurrentPermission reads permissions[currentIndex], so the intent's list must hold at
        // least one entry.
        showCurrentPermission()
        binding.permissionButton.setOnClickListener {
            // The else branch applies only once currentIndex has passed the end of the list;
            // moveToNext normally finishes the activity before that.
            if (currentIndex < permissions.size) {
                requestCurrentPermission()
            } else {
                finish()
            }
        }
        binding.permissionCloseBtn.setOnClickListener {
            finish()
        }

        if (allowBackPress) binding.permissionCloseBtn.visibility = View.VISIBLE else binding.permissionCloseBtn.visibility = View.GONE
    }

    /**
     * Example: with three permissions, the third grant raises currentIndex from 2 to 3, which
     * equals size, so the activity returns RESULT_OK with an empty Intent and closes; any earlier
     * grant just redraws the screen for the next entry.
     */
    fun moveToNext(): Unit {
        currentIndex++
        if (currentIndex < permissions.size) {
            showCurrentPermission()
        } else {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    fun showCurrentPermission(): Unit {
        binding.permissionTitle.text = permissions[currentIndex].title
        binding.permissionDescription.text = permissions[currentIndex].description
        binding.permissionImage.setImageResource(permissions[currentIndex].image)
    }

    /**
     * A permission that is already granted skips the system dialog and advances straight away, so
     * entries the app already holds are passed over.
     */
    fun requestCurrentPermission(): Unit {
        if (ContextCompat.checkSelfPermission(
                this,
                permissions[currentIndex].permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(permissions[currentIndex].permission), PERMISSIONS_REQUEST_CODE)
        } else {
            moveToNext()
        }
    }

    /**
     * The exit animation runs on every finish path, including the close button and back press; 0
     * leaves the screen returned to with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slider_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Coming back from app settings gives no grant result, so the permission is checked
            // again; if it is still denied, the same entry stays on screen and the user can press
            // the button again.
            SETTINGS_REQUEST_CODE -> {
                val permission = permissions[currentIndex].permission
                if (ContextCompat.checkSelfPermission(
                        this,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    moveToNext()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (allowBackPress)
            super.onBackPressed()
    }

    private fun loadPermissionWindow(): Unit {

        with(KioskConfigResolver(this).resolveConfig()) {

            val Background = this.backgroundDrawable(80, this@PermissionsActivity)

            binding.root.setBackground(Background)

            supportActionBar?.hide();
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResult: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult)
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // Only the first result is read because each request asks for one permission; an
                // empty array, as when the request is interrupted, falls through to the denial
                // branches.
                if (grantResult.isNotEmpty() && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    moveToNext()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, this.permissions[currentIndex].permission)) {
                    // The dialog uses the current entry's rationale title and message, cannot be
                    // cancelled, and gets a positive button labelled Request whose text has caps
                    // turned off.
                    val request = ErrorDialog(this).apply {
                        this.onPositive = RationaleDialogListener(this@PermissionsActivity, 0)
                        this.title = this@PermissionsActivity.permissions[currentIndex].rationaleTitle
                        this.content = this@PermissionsActivity.permissions[currentIndex].rationaleMessage
                        this.cancelable = false
                        this.positiveText = "Request"
                    }.show().getActionButton(DialogAction.POSITIVE)
                    request?.let {
                        it.setAllCaps(false)
                    }
                } else {
                    // Opens this app's system settings page for a result under
                    // SETTINGS_REQUEST_CODE, so the grant is checked again on return.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(intent, SETTINGS_REQUEST_CODE)
                }
            }
        }
    }
}
