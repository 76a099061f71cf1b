/*
 * Draws the availability sheet's body as a column with 12dp between items: the aggregator name,
 * then the all-channels checkbox with its label, then the confirm button or, once confirmed, a
 * saving note. The panel keeps no state of its own. The checkbox shows allChannels as passed in,
 * so a tap changes nothing on screen until the caller passes the new value back.
 */
package com.rennero.sellquick.restaurant.online_orders.presentation.new_orders.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennero.sellquick.R
import functions.NoArgFunction
import functions.ResultCallback

/**
 * The availability sheet's body for [aggregatorName]: whether the change goes to all its channels
 * ([allChannels], toggled through [onAllChannels]) and the confirm button ([onConfirm]); once
 * [confirmed], a progress note stands in for the button.
 */
@Composable
fun AvailabilityPanel(aggregatorName: String, allChannels: Boolean, confirmed: Boolean, onAllChannels: ResultCallback, onConfirm: NoArgFunction) {
    Column(Modifier.padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(aggregatorName, color = Color.DarkGray)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box is disabled once confirmed, so the choice can't change while saving;
            // onAllChannels gets the box's proposed new value.
            Checkbox(checked = allChannels, onCheckedChange = { onAllChannels.invoke(it) }, enabled = !confirmed)
            Text(stringResource(R.string.online_order_all_channels), color = Color.Black)
        }
        // Once confirmed is true, the button gives way to the note, so confirm can't be pressed a
        // second time.
        if (confirmed) {
            Text(stringResource(R.string.online_order_saving), color = Color.DarkGray)
        } else {
            // onConfirm takes no argument; the caller must read the all-channels choice from its
            // own state.
            Button(onClick = { onConfirm.invoke() }) { Text(stringResource(R.string.online_order_confirm)) }
        }
    }
}
