/*
 * The picker fills itself from paired devices. onViewCreated runs GetPairedPrintersUseCase and
 * hands its Result to AvailablePrintersFlowCallback. refreshDeviceList collects devicesFlow and
 * rebuilds both lists on each emission. A row click goes through connect, which sets the view
 * model's loading flag and runs ConnectPrinterUseCase. It then passes the outcome to a click
 * callback chosen by the list the row was in. The loading flag returns to the view through
 * onLoadingStateChanged.
 */
package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dalnovik.library.ui.customAppBar.AppBarConfig
import com.zoho.peripheralmanager.R
import com.zoho.peripheralmanager.databinding.FragmentBluetoothPrinterBinding
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.ConnectPrinterUseCase
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.GetPairedPrintersUseCase
import com.zoho.peripheralmanager.thermalprintermanager.core.domain.UseCase
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import devices.BluetoothDeviceItem
import dispatchers.BackgroundDispatcher
import domaincallbacks.ResultCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Picks a Bluetooth printer for [printer]: paired devices with an open socket are listed under my
 * printers, the others under available printers; a click connects one and hands it to
 * [peripheralLibInterface]. The host sets both before showing the dialog, and hears of the choice
 * through the fragment result [PRINTER_SELECTED].
 */
class BluetoothPrinterFragment : DialogFragment() {
    /**
     * ViewModelProvider scopes the view model to this fragment, so its loading state outlives a
     * configuration change of the same fragment.
     */
    val viewModel: BluetoothPrinterViewModel by lazy { ViewModelProvider(this)[BluetoothPrinterViewModel::class.java] }
    /**
     * Reading this or peripheralLibInterface before the host sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var printer: PrinterUiModel
    lateinit var peripheralLibInterface: Any
    lateinit var binding: FragmentBluetoothPrinterBinding
    /**
     * Starts empty, so refreshDeviceList shows no rows until this field is replaced.
     */
    var devicesFlow: Flow<List<BluetoothDeviceItem>> = emptyFlow()
    /**
     * Reads binding, so it throws until onCreateView has run.
     */
    val closeButton get() = binding.closeButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBluetoothPrinterBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initialize throws NotInitializedError when the device has no Bluetooth adapter, and
        // nothing here catches it.
        val manager = BluetoothDeviceManager.initialize(requireContext())
        binding.closeButton.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener {
            InitializeAppBarCallback(this)(AppBarConfig(getString(R.string.bluetooth_printers)))
        }
        // Tied to the view's lifecycle, so collection stops with the view; a StateFlow hands over
        // its current value first, so the view starts in step.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingState.flow.collect { onLoadingStateChanged(it) }
        }
        val flowCallback = AvailablePrintersFlowCallback(this)
        // The cast is needed because ResultCallback receives Result<Any?>, while the use case
        // produces a flow of device lists.
        UseCase.invokeWithDefaults(GetPairedPrintersUseCase(manager.component.adapter), null, ResultCallback {
            @Suppress("UNCHECKED_CAST")
            flowCallback(it as Result<Flow<List<BluetoothDeviceItem>>>)
        }, 0)
    }

    /** Lists the devices of [devicesFlow], split by whether their socket is open. */
    fun refreshDeviceList() {
        val check = ConnectedPrinterCheck()
        lifecycleScope.launch {
            // Each emitted list replaces what is shown, because both containers are cleared before
            // rows are added.
            devicesFlow.collect { devices ->
                binding.myPrinters.removeAllViews()
                binding.availablePrinters.removeAllViews()
                for (device in devices) {
                    // The connection state is read once, when the row is built; the click reuses
                    // this captured value until the next emission.
                    val connected = check(device.address)
                    val row = TextView(requireContext())
                    row.text = device.name
                    row.setPadding(0, 24, 0, 24)
                    row.setOnClickListener { connect(device, connected) }
                    (if (connected) binding.myPrinters else binding.availablePrinters).addView(row)
                }
            }
        }
    }

    private fun connect(device: BluetoothDeviceItem, myPrinter: Boolean) {
        // The flag is set before the connect starts; nothing in this method clears it again.
        viewModel.setLoading(true)
        // A row from my printers gets MyPrintersItemClickCallback; any other row gets
        // AvailablePrinterItemClickCallback.
        val callback: (Result<Unit>) -> Unit =
            if (myPrinter) MyPrintersItemClickCallback(this, device) else AvailablePrinterItemClickCallback(this, device)
        // The connect work runs on BackgroundDispatcher, and the callback is invoked back in
        // lifecycleScope.
        ConnectPrinterUseCase(BluetoothDeviceManager.getInstance().component.connector)
            .invoke(device, lifecycleScope, BackgroundDispatcher.dispatcher) {
                @Suppress("UNCHECKED_CAST")
                callback(it as Result<Unit>)
            }
    }

    /** Tells the host that [printer] now holds the chosen device. */
    fun onPrinterSelected() {
        // Bundle.EMPTY carries no data, so the listener reads the choice from printer.
        parentFragmentManager.setFragmentResult(PRINTER_SELECTED, Bundle.EMPTY)
    }

    /** Runs the block now when the view exists, else once it is created. */
    fun runWhenViewReady(block: () -> Unit) {
        // view is non-null only between onCreateView and onDestroyView, so inside that window the
        // block runs at once.
        if (view != null) return block()
        // The observer removes itself at the first non-null owner, so the block runs at most once
        // from here.
        viewLifecycleOwnerLiveData.observe(this, object : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                if (value != null) {
                    viewLifecycleOwnerLiveData.removeObserver(this)
                    block()
                }
            }
        })
    }

    companion object {
        const val PRINTER_SELECTED = "printerSelected"
    }
}
