/*
 * Lays out the accept-preparation message in a column with 12dp between items, then one of three
 * endings. When accepted, a progress note shows. When not accepted and not read-only, a Cancel and
 * Accept row shows. When not accepted but read-only, nothing follows the message.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennero.sellquick.R
import functions.NoArgFunction
import functions.ResultCallback

/**
 * The accept-preparation sheet's body: the message [resId], then Cancel and Accept (none when
 * [readOnly]); once [accepted], a progress note stands in for the buttons.
 */
@Composable
fun AcceptPreparationPanel(resId: Int, readOnly: Boolean, onDismiss: NoArgFunction, onAccept: ResultCallback, accepted: Boolean) {
    Column(Modifier.padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(resId), color = Color.DarkGray)
        // accepted is tested before readOnly, so an accepted sheet shows the progress note even
        // when readOnly is true.
        if (accepted) {
            Text(stringResource(R.string.online_order_accepting), color = Color.DarkGray)
        } else if (!readOnly) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cancel only calls onDismiss; it sends no answer through onAccept.
                OutlinedButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.online_order_cancel)) }
                // Every Accept tap passes true to onAccept; this panel has no path that passes
                // false.
                Button(onClick = { onAccept.invoke(true) }) { Text(stringResource(R.string.online_order_accept)) }
            }
        }
    }
}
