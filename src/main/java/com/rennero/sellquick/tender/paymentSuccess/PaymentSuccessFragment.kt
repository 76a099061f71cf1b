/*
 * Builds the payment-done view in code instead of inflating a layout: a vertical column whose
 * first child is a full-width spacer. Both views are kept in the public binding field, and the
 * root gets a window-insets listener. FACTORY gives callers a no-argument way to create the
 * screen.
 */
package com.rennero.sellquick.tender.paymentSuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.callbacks.MultiCallback
import databinding.PaymentSuccessBinding
import functions.NoArgFunction

/** The payment-done screen; its top spacer follows the status bar's height (MultiCallback tag 1). */
class PaymentSuccessFragment : Fragment() {
    /**
     * Null until onCreateView runs; it then holds the root and the spacer built there.
     */
    @JvmField var paymentSuccessBinding: PaymentSuccessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val spacer = View(requireContext())
        // The spacer starts at zero height. It is added first, so it sits above anything added to
        // the column later.
        root.addView(spacer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0))
        paymentSuccessBinding = PaymentSuccessBinding(root, spacer)
        ViewCompat.setOnApplyWindowInsetsListener(root, MultiCallback(this, 1))
        return root
    }

    companion object {
        @JvmField val FACTORY = NoArgFunction { PaymentSuccessFragment() }
    }
}
