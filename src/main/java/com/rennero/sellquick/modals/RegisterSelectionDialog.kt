/*
 * Shows a full-screen dialog listing the registers passed in the "registers" argument, lets the
 * user pick one and submits it through a ModalDialog. onCreate reads the list and preselects its
 * first entry. onCreateView then builds the views and the ModalDialog, and that modal must exist
 * before any getLocalizedString call, because localized strings come from it. Picking a row stores
 * the selection and rebuilds the adapter so the highlighted id matches. Submitting sends the id,
 * name, warehouse id and stored branch id with a RegisterSelectionCallback.
 */
package com.rennero.sellquick.modals

import adapters.RegisterListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListView
import androidx.cardview.widget.CardView
import androidx.media3.effect.b0_2
import com.rennero.library.utils.androidgftutils.doOnClickDebounce
import com.rennero.sellquick.R
import com.rennero.sellquick.commonclient.fragments.AppDialog
import com.rennero.sellquick.commonclient.getDomainContext
import com.rennero.sellquick.commondomain.viewmodels.ConnectRegister
import com.rennero.sellquick.fragments.FilterQueryTextListener
import com.google.android.gms.internal.mlkit_vision_barcode.q5_2
import com.dalnovik.library.BaseDialogFragment
import com.dalnovik.library.ui.CommonSearchLayout
import com.dalnovik.library.ui.PrimaryButton
import com.dalnovik.library.ui.customAppBar.AppBarData
import com.dalnovik.library.ui.customAppBar.SplitAppBar
import com.dalnovik.library.uicomponents.MessageDisplay
import com.dalnovik.library.util.setFullScreenDialog
import config.AppConfig

class RegisterSelectionDialog : BaseDialogFragment() {

    lateinit var toast: MessageDisplay
    lateinit var registersSelectionModal: ModalDialog

    lateinit var adapter: RegisterListAdapter
    lateinit var listView: ListView
    lateinit var emptyListView: View
    var searchLayout: CommonSearchLayout? = null
    lateinit var actionButtonsView: LinearLayout
    var submitButton: PrimaryButton? = null

    /**
     * Replaced in onCreate by the list from the arguments; every adapter built later receives this
     * same list object.
     */
    var registers = ArrayList<ConnectRegister>()
    val domainContext = getDomainContext()
    val localStorageOperator = domainContext.localStorageOperator()

    /**
     * Stays null only when the argument list is empty; otherwise it starts as the first register
     * and changes on each row pick.
     */
    var selectedRegister: ConnectRegister? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a "registers" parcelable list in the arguments: a missing bundle or key gives
        // null, and the non-null cast then throws.
        registers = arguments?.getParcelableArrayList<ConnectRegister>("registers") as ArrayList<ConnectRegister>
        if (registers.isNotEmpty())
            selectedRegister = registers[0]
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppDialog(theme, 2, requireContext()).apply {
            // Touches outside the dialog do not cancel it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(
            R.layout.fragment_registers_selection, container, false
        )

        // Created before the first getLocalizedString call below, which delegates to this modal;
        // calling that earlier would hit an uninitialized lateinit.
        registersSelectionModal = ModalDialog(requireContext())
        toast = MessageDisplay(activity)

        searchLayout = view.findViewById(R.id.layout_search)

        searchLayout?.searchBox?.queryHint = getLocalizedString(R.string.search_registers)

        // Search shows only for ten or more registers: 9 registers hides it and 10 shows it.
        searchLayout?.visibility = when (registers.size > 9) {
            true -> {
                View.VISIBLE
            }

            else -> {
                View.GONE
            }
        }

        actionButtonsView = view.findViewById(R.id.container_actionButtons)
        actionButtonsView.visibility = View.VISIBLE

        // Opening the modal is debounced by 1000 ms, so rapid double taps call show once.
        view.findViewById<CardView>(R.id.btn_create).doOnClickDebounce(1000) {
            registersSelectionModal.show()
        }

        submitButton = view.findViewById(R.id.btn_submit)
        submitButton?.apply {
            // With an empty register list nothing is preselected, so a tap shows the invalid-data
            // message unless a row was picked first.
            this.doOnClickDebounce(1000) {
                if (selectedRegister != null)
                    saveRegister()
                else
                    toast.show(getLocalizedString(R.string.invalid_data))
            }
        }

        listView = view.findViewById(R.id.list_view)
        emptyListView = view.findViewById(R.id.empty_view)

        // Runs after listView, emptyListView and searchLayout are assigned, since the adapter and
        // the search listener are bound to them.
        initializeAdapter()

        view.findViewById<SplitAppBar>(R.id.padding_top)?.apply {
            configure(
                AppBarData(
                    title = getLocalizedString(R.string.manage_registers)
                ), 0, true
            )
        }

        // Keeps the window from resizing or panning when the soft keyboard opens for the search
        // box.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        return view
    }

    /**
     * Builds a new adapter on each call over the shared registers list. It passes the selected id,
     * or 0 when nothing is selected, plus callbacks for row picks and empty-view toggling, then
     * rebinds the search filter to the new adapter.
     */
    fun initializeAdapter() {
        adapter = RegisterListAdapter(
            requireContext(), registers, selectedRegister?.id ?: 0, ::performItemSelection, ::showEmptyListView
        )
        listView.adapter = adapter
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        searchLayout?.searchBox?.setOnQueryTextListener(
            FilterQueryTextListener(adapter, 1)
        )
    }

    fun performItemSelection(item: ConnectRegister) {
        // Clicks the search clear button and drops focus before the adapter is rebuilt around the
        // newly picked register.
        searchLayout?.clearButton?.performClick()
        searchLayout?.clearFocus()
        selectedRegister = item;
        initializeAdapter()
        adapter.notifyDataSetChanged()
    }

    override fun getMenuItems(): List<Any> {
        return emptyList()
    }

    /**
     * Disables the submit button and dims it to 50% alpha so it cannot be tapped again until
     * re-enabled. The request map leaves out id or name when they are null, but always carries
     * warehouseId and locationId, the latter taken from the stored branch id.
     */
    fun saveRegister() {
        if (selectedRegister != null) {
            submitButton?.apply {
                isEnabled = false
                alpha = 0.5F
            }

            registersSelectionModal.submit(hashMapOf<String, Any?>().apply {
                selectedRegister?.id?.let {
                    this["id"] = it
                }

                selectedRegister?.name?.let {
                    this["name"] = it
                }
                selectedRegister?.let {
                    this["warehouseId"] = it.warehouseId
                }
                this["locationId"] = localStorageOperator.branchId
            }, RegisterSelectionCallback(this, 0))
        } else {
            toast.show(getLocalizedString(R.string.invalid_data))
        }
    }

    /**
     * Called by the adapter: an empty result hides the list and action buttons together and shows
     * the empty view, and a non-empty result does the reverse.
     */
    fun showEmptyListView(showEmptyView: Boolean) {
        if (showEmptyView) {
            emptyListView.visibility = View.VISIBLE
            listView.visibility = View.GONE
            actionButtonsView.visibility = View.GONE
        } else {
            emptyListView.visibility = View.GONE
            listView.visibility = View.VISIBLE
            actionButtonsView.visibility = View.VISIBLE
        }
    }

    fun getLocalizedString(resId: Int): String {
        return registersSelectionModal.getLocalizedString(resId)
    }

    override fun onResume() {
        // Reassigns the window's own attributes so the window applies them again before resuming.
        val params = dialog!!.window!!.attributes
        dialog!!.window!!.attributes = params
        super.onResume()
        // After super.onResume, the window goes full screen through setFullScreenDialog unless
        // q5_2.q returns true for the device info, in which case the window is passed to b0_2.r
        // instead.
        if (q5_2.q(domainContext.deviceInfo())) {
            dialog?.window?.let { b0_2.r(it) }
        } else dialog?.window?.setFullScreenDialog()
    }

    override fun isCommonLayout(): Boolean = AppConfig.IS_COMMON_LAYOUT

    companion object {
        const val DEFAULT_CODE = 0
    }
}
