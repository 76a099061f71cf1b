package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.permissionscreens

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.zoho.peripheralmanager.R
import com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth.PermissionCheckerImpl
import permissions.hasBluetoothPrivileges

/**
 * Asks, through the activity, for the location and then the Bluetooth permission that the printer
 * screens need; the activity hands the results back (refreshPermissionState, updateViews).
 */
class PrinterPermissionFragment : Fragment() {
    var hasLocation = false
        private set
    var hasBluetooth = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_printer_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.permissionRequestButton)!!.setOnClickListener { requestMissing() }
        refreshPermissionState()
        updateViews()
    }

    private fun requestMissing() {
        if (!hasLocation) {
            ActivityCompat.requestPermissions(
                requireActivity(), PrinterPermissionConstants.LOCATION_PERMISSIONS, PrinterPermissionConstants.LOCATION_REQUEST,
            )
        } else if (!hasBluetooth && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.BLUETOOTH_CONNECT), PrinterPermissionConstants.BLUETOOTH_REQUEST,
            )
        }
    }

    /** Reads again which of the permissions are granted. */
    fun refreshPermissionState() {
        val checker = PermissionCheckerImpl(requireContext())
        hasLocation = PrinterPermissionConstants.LOCATION_PERMISSIONS.any { checker.isGranted(it) }
        hasBluetooth = checker.hasBluetoothPrivileges()
    }

    /** Shows what is still missing, with the button that asks for it; nothing once all are granted. */
    fun updateViews() {
        val root = view ?: return
        val message = when {
            !hasLocation -> R.string.printer_location_permission_needed
            !hasBluetooth -> R.string.printer_bluetooth_permission_needed
            else -> R.string.printer_permissions_granted
        }
        root.findViewById<TextView>(R.id.permissionMessage)!!.setText(message)
        root.findViewById<Button>(R.id.permissionRequestButton)!!.visibility =
            if (hasLocation && hasBluetooth) View.GONE else View.VISIBLE
    }

    /** Starts the system screen of the action, for a result to the activity. */
    @Suppress("DEPRECATION")
    fun startIntentForResult(requestCode: Int, action: String) {
        requireActivity().startActivityForResult(Intent(action), requestCode)
    }
}
