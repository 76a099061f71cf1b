/*
 * Checks that the module's shared Gson maps Message's wire names both ways, and that Message's
 * helper rules read those fields. One JSON message carrying meta, extras, responded_message and
 * info_message is parsed and its derived flags are checked. A copy is then written back and
 * reparsed as a plain JsonObject. A second test covers Type lookup, the edit and delete rules, and
 * the format strings InputValidation.validate accepts.
 */
package com.zoho.livechat.android.modules.messages

import com.google.gson.JsonParser
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message model's JSON as the module's Gson reads and writes it, and the model's rules. */
@RunWith(RobolectricTestRunner::class)
class MessageJsonTest {
    private val gson = ApiClientProvider.gson

    @Test
    fun wireNamesRoundTrip() {
        val json = """{"acknowledgement_key":"a1","chat_id":"c1","message_type":"widget_file_upload","status":"wms_failure",
            "message_id":"m1","message_uid":"u1","message":"hello","is_bot":true,
            "meta":{"input_card":{"type":"company"},"form_msg":true,"suggestions":["Sales"]},
            "extras":{"chained_message_ids":["m2"],"upload_file_type":"voice_note"},
            "responded_message":{"type":"skip","value":"-"},
            "info_message":{"opr":"call_miss","operation_user":{"dname":"Ann","image_fkey":"k1"}}}"""
        val message = gson.fromJson(json, Message::class.java)
        assertEquals(Message.Type.WidgetFileUpload, message.messageType)
        // The wire status wms_failure counts as failed.
        assertTrue(Message.Status.isFailed(message.status))
        assertTrue(message.isChainedMessage())
        assertTrue(message.isDepartmentForm())
        // A company card is a bot input card the module does not draw.
        assertTrue(message.isUnImplementedCard)
        assertFalse(message.isInputCard())
        // The info user's name is read from dname and its image key from image_fkey.
        assertEquals("Ann", message.infoMessage!!.operationUser!!.name)
        assertEquals("k1", message.infoMessage!!.operationUser!!.imageFileKey)
        assertEquals(Message.InfoMessage.Operation.CallMissed, message.infoMessage!!.operation)

        // The copy changes only the status, so the written JSON shows status sent while extras and
        // responded_message keep their wire names.
        val written = JsonParser.parseString(gson.toJson(message.copy(status = Message.Status.Sent))).asJsonObject
        assertEquals("sent", written["status"].asString)
        assertEquals("voice_note", written["extras"].asJsonObject["upload_file_type"].asString)
        assertEquals("skip", written["responded_message"].asJsonObject["type"].asString)
    }

    @Test
    fun typeRulesAndInputValidation() {
        assertEquals(Message.Type.LoadMore, Message.Type.from("load_more"))
        // Lookup is case-sensitive: the upper-case form gives null.
        assertEquals(null, Message.Type.from("LOAD_MORE"))
        assertFalse(Message.Type.Question.isDeletable)
        assertFalse(Message.Type.Image.isEditable)
        assertTrue(Message.Type.Text.isEditable)

        // Builds a validation with the given format and the error text bad, then validates the
        // text against it.
        fun valid(format: String, text: String) =
            Message.Meta.DisplayCard.InputValidation(format, "bad").validate(text)
        // The surrounding spaces do not make the email fail.
        assertTrue(valid("email", " a@b.co "))
        assertFalse(valid("email", "a@"))
        assertTrue(valid("phoneno", "+1 415-555-0100"))
        assertFalse(valid("number", "12a"))
        // Under numeric(3-5), 4 digits pass and 2 fail.
        assertTrue(valid("numeric(3-5)", "1234"))
        assertFalse(valid("numeric(3-5)", "12"))
        // alphanumeric(4) rejects a 5-character string.
        assertFalse(valid("alphanumeric(4)", "abcde"))
        // A format the rules do not name accepts any text.
        assertTrue(valid("anything", "x"))
    }
}
