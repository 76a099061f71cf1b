package com.rennero.sellquick.commonclient.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rennero.sellquick.R

/**
 * The bill discount screen: a discount in percent of the bill (extra "billAmount"), up to the
 * percentage limit "MAXBD"; a larger one is refused. Apply closes with the discount as the result
 * (REQUEST_CODE 1, "discountValue" percent) for the cart that opened it.
 */
class BillDiscount : BaseActivity() {
    lateinit var percentInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.bill_discount_title)
        val limit = intent.getDoubleExtra("MAXBD", 0.0)
        percentInput = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(intent.getDoubleExtra("discountPercentageValue", 0.0).takeIf { it > 0 }?.toString() ?: "")
        }
        val info = TextView(this).apply { text = "${intent.getDoubleExtra("billAmount", 0.0)} (max $limit%)" }
        val apply = Button(this).apply {
            setText(R.string.bill_discount_apply)
            setOnClickListener { apply(limit) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(info)
            addView(percentInput)
            addView(apply)
        })
    }

    private fun apply(limit: Double) {
        val percent = percentInput.text.toString().toDoubleOrNull() ?: return
        if (percent < 0 || percent > limit) {
            percentInput.error = getString(R.string.bill_discount_too_large)
            return
        }
        // The cart that opened this screen takes the discount from the result (MultiCallback tag 11, code 1).
        setResult(RESULT_OK, Intent().putExtra("REQUEST_CODE", 1).putExtra("discountValue", percent)
            .putExtra("discountMode", "Percentage").putExtra("lastSelectedMode", "Percentage"))
        finish()
    }
}
