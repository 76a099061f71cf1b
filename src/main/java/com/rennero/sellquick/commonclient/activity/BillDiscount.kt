package com.rennero.sellquick.commonclient.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.rennero.sellquick.R

/**
 * The bill discount screen: a discount in percent of the bill (extra "billAmount"), up to the
 * percentage limit "MAXBD", or as an amount, up to "MaxBillDiscountAmount"; a larger one is refused.
 * It opens on the cart's "discountMode" and its value. Apply closes with the discount as the result
 * (REQUEST_CODE 1, "discountValue" in the "discountMode" chosen) for the cart that opened it.
 */
class BillDiscount : BaseActivity() {
    /** The discount: a percent, or the amount when [amountMode] is chosen. */
    lateinit var percentInput: EditText
    lateinit var amountMode: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.bill_discount_title)
        val limit = intent.getDoubleExtra("MAXBD", 0.0)
        val amountLimit = intent.getDoubleExtra("MaxBillDiscountAmount", 0.0)
        val byAmount = intent.getStringExtra("discountMode") == "Amount"
        percentInput = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val value = intent.getDoubleExtra(if (byAmount) "discountAmountValue" else "discountPercentageValue", 0.0)
            setText(value.takeIf { it > 0 }?.toString() ?: "")
        }
        val info = TextView(this).apply { text = "${intent.getDoubleExtra("billAmount", 0.0)} (max $limit% or $amountLimit)" }
        val percentMode = RadioButton(this).apply { id = View.generateViewId(); setText(R.string.bill_discount_percent) }
        amountMode = RadioButton(this).apply { id = View.generateViewId(); setText(R.string.bill_discount_amount) }
        val modes = RadioGroup(this).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(percentMode)
            addView(amountMode)
            check(if (byAmount) amountMode.id else percentMode.id)
        }
        val apply = Button(this).apply {
            setText(R.string.bill_discount_apply)
            setOnClickListener { apply(if (amountMode.isChecked) amountLimit else limit) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(info)
            addView(modes)
            addView(percentInput)
            addView(apply)
        })
    }

    private fun apply(limit: Double) {
        val value = percentInput.text.toString().toDoubleOrNull() ?: return
        if (value < 0 || value > limit) {
            percentInput.error = getString(R.string.bill_discount_too_large)
            return
        }
        // The cart that opened this screen takes the discount from the result (MultiCallback tag 11, code 1).
        val mode = if (amountMode.isChecked) "Amount" else "Percentage"
        setResult(RESULT_OK, Intent().putExtra("REQUEST_CODE", 1).putExtra("discountValue", value)
            .putExtra("discountMode", mode).putExtra("lastSelectedMode", mode))
        finish()
    }
}
