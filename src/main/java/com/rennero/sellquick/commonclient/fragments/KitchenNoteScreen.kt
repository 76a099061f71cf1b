/*
 * Lays out the kitchen note editor: a title, a full-width text field seeded with the note, and a
 * right-aligned row with Cancel and Save. The typed text lives only in this composable until Save
 * passes it to onSave, and Cancel hands nothing on.
 */
package com.rennero.sellquick.commonclient.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennero.sellquick.R

/** The kitchen note: a text field with the order's note, Save (hands the text on) and Cancel. */
@Composable
fun KitchenNoteScreen(note: String, modifier: Modifier, expanded: Boolean, onSave: (String) -> Unit, onCancel: () -> Unit) {
    // rememberSaveable keeps the typed text across recomposition and activity recreation; note
    // only seeds the field, so a different note passed in later does not replace text already
    // there.
    var text by rememberSaveable { mutableStateOf(note) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.kitchen_note_title))
        // The field is at least 200 dp tall when expanded and 96 dp otherwise; the test tag lets
        // UI tests find it.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = if (expanded) 200.dp else 96.dp).testTag("kitchen_note_text"),
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
            Button(onClick = { onSave(text) }) { Text(stringResource(R.string.kitchen_note_save)) }
        }
    }
}
