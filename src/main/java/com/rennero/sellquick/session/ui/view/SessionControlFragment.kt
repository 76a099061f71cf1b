package com.rennero.sellquick.session.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.dalnovik.library.uicomponents.MessageDisplay
import com.rennero.sellquick.R
import com.rennero.sellquick.mvvm.sales.SalesActivity

/**
 * Opens or closes the cash session (argument `session_open`): its button marks the session open or closed
 * in the sales screen's navigation and closes the dialog.
 */
class SessionControlFragment : DialogFragment() {
    private val opening: Boolean get() = arguments?.getBoolean("session_open") ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            id = R.id.btn_session_confirm
            text = getString(if (opening) R.string.open_session else R.string.close_session)
            setOnClickListener {
                (activity as? SalesActivity)?.navigationWrapper?.setSessionOpened(opening)
                MessageDisplay(requireContext()).show(getString(if (opening) R.string.session_opened else R.string.session_closed))
                dismissAllowingStateLoss()
            }
        }
}
