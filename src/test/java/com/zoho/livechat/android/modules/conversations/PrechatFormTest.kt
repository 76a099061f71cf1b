/*
 * Runs the pre-chat form inside ChatActivity against a local test server that serves the
 * departments and the online and offline form definitions. setUp starts a visitor with three
 * departments (available, unavailable, and available but engaged) and serves an online form where
 * name and email are mandatory and an offline form where only the question is. The tests open the
 * form, wait until an asterisk on a mandatory hint shows that a form has synced, and pick
 * departments through the bottom sheet's RecyclerView. They then check validation errors, the
 * requests the server received, and the activity that submitting opens. waitFor runs the main
 * looper between polls, so work posted back to the main thread gets to run.
 */
package com.zoho.livechat.android.modules.conversations

import android.os.Looper
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatFormFragment
import com.zoho.livechat.android.modules.conversations.ui.fragments.PrechatViewStateHandler
import com.zoho.livechat.android.modules.conversations.ui.viewmodels.DepartmentUnavailable
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.activities.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.LiveChatStub
import com.zoho.livechat.android.LiveChatStartTest

/** The pre-chat form of a new chat, against the live-chat stand-in: form sync, mandatory fields, departments, chat start. */
@RunWith(RobolectricTestRunner::class)
class PrechatFormTest {
    private val server = LiveChatStub()
    private lateinit var screenName: String
    private lateinit var forms: String

    @After
    fun tearDown() = server.close()

    @Before
    fun setUp() {
        screenName = LiveChatStartTest.startWithVisitor(server, mapOf("departments" to listOf(
            mapOf("id" to "d1", "name" to "Sales", "available" to true), mapOf("id" to "d2", "name" to "Support", "available" to false),
            mapOf("id" to "d3", "name" to "Billing", "available" to true, "engaged" to true))))
        forms = "/api/v1/visitors/$screenName/forms/chat/"
        // Name and email are mandatory in the online form and the question has no flag, so it is
        // optional; the offline form on the next line is the reverse, with only the question
        // mandatory.
        server.putFile(forms + "online", """{"fields":[{"name":"name","mandatory":true},{"name":"email","mandatory":true},{"name":"question"}]}""".toByteArray())
        server.putFile(forms + "offline", """{"fields":[{"name":"name"},{"name":"question","mandatory":true}]}""".toByteArray())
    }

    private fun waitFor(condition: () -> Boolean) {
        // That is up to 2400 rounds of 25 ms, about 60 seconds, before the final assertion fails
        // with "timed out".
        repeat(2400) {
            // The looper is drained before each check, so a condition set by a posted callback is
            // seen in the same round.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", condition())
    }

    private fun openForm(): Pair<ChatActivity, PrechatFormFragment> {
        // setup() takes the activity through create, start and resume, so the form fragment is
        // attached before it is looked up.
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.siq_fragment_container_view) as PrechatFormFragment
        // A hint ending in "*" means some form's mandatory fields have been applied; name is
        // mandatory online and question offline, so checking either hint covers both forms.
        waitFor { form.binding.nameInputLayout.hint.toString().endsWith("*") || form.binding.questionInputLayout.hint.toString().endsWith("*") }
        return activity to form
    }

    /** Opens the department sheet and returns its rows, laid out. */
    private fun openSheet(form: PrechatFormFragment): RecyclerView {
        form.binding.departmentInput.performClick()
        // The looper is drained so the dialog opened by the click is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's list is the first RecyclerView found by walking the dialog's views depth
        // first.
        val list = findList((ShadowDialog.getLatestDialog() as BottomSheetDialog).window!!.decorView)!!
        // The list is measured and laid out by hand at 800 by 2000 so its rows are bound; until
        // then findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return list
    }

    private fun pickDepartment(form: PrechatFormFragment, position: Int): View =
        openSheet(form).findViewHolderForAdapterPosition(position)!!.itemView.apply { performClick() }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun dot(row: View): Int {
        // The status dot is read as a BitmapDrawable, and its centre pixel gives the colour as an
        // ARGB int.
        val bitmap = ((row.findViewById<ImageView>(R.id.siq_dept_status)).drawable as BitmapDrawable).bitmap
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * The number of conversation-start posts for this visitor shows whether a chat was started.
     */
    private fun starts() = server.requests.count { it.method == "POST" && it.path.endsWith("/visitors/$screenName/conversations") }

    @Test
    fun theVisitorFillsTheFormAndAChatStartsOnTheChosenDepartment() {
        val (activity, form) = openForm()
        val b = form.binding
        b.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.livechat_messages_prechatform_traditional_name_error), b.nameInputLayout.error)
        assertEquals(activity.getString(R.string.livechat_messages_prechatform_traditional_email_error), b.emailInputLayout.error)
        assertEquals(activity.getString(R.string.livechat_messages_prechatform_traditional_dept_error), b.departmentInputLayout.error)
        assertNull(b.questionInputLayout.error)
        // While validation fails, no start request goes out.
        assertEquals(0, starts())

        b.nameInput.setText("Ann")
        b.emailInput.setText("ann@example.com")
        b.questionInput.setText("Where is my order?")
        pickDepartment(form, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sales", b.departmentInput.text.toString())
        // Picking a department also takes focus away from its input.
        assertFalse(b.departmentInput.hasFocus())
        b.submitButton.performClick()
        // The button is disabled as soon as it is clicked;
        // aFailedStartUnlocksTheFormAndOpensNothing shows it enabled again after a failure.
        assertFalse(b.submitButton.isEnabled)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        // The intent's chid extra names the local chat, which is stored with status 1, department
        // d1 and the typed question.
        val chat = CursorUtility.getChat(opened.getStringExtra("chid"))!!
        assertEquals(1, chat.status)
        assertEquals("d1", chat.deptid)
        assertEquals("Where is my order?", chat.question)
        // single() also asserts that exactly one conversations request was sent.
        val sent = server.requests.single { it.path.endsWith("/conversations") }.body
        // The body doubles as the failure message; it must carry the name, the department id and
        // the local chat id.
        assertTrue(sent, sent.contains("\"name\":\"Ann\"") && sent.contains("\"department_id\":\"d1\"") && sent.contains(chat.chid))
        // Once the chat's screen is opened, the form's activity finishes.
        assertTrue(activity.isFinishing)

        // The started chat's screen sends the first typed message under the ids the server gave the chat.
        val chatScreen = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        chatScreen.findViewById<EditText>(R.id.siq_chat_input).setText("Hello?")
        chatScreen.findViewById<View>(R.id.siq_chat_send).performClick()
        // The message path puts the screen name first and the chat's visitorid after
        // conversations, which differs in shape from the start request's /visitors/ path.
        waitFor { server.requests.any { it.method == "POST" && it.path == "/api/v1/$screenName/conversations/${chat.visitorid}/messages" && it.body.contains("Hello?") } }
        // The send (on the main thread) ends before the next test, which needs the module's message lock.
        waitFor { com.zoho.livechat.android.utils.AppFlags.messageJobs.values.all { it.isCompleted } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOfflineDepartmentSyncsItsFormOnceBeforeItApplies() {
        val (_, form) = openForm()
        val b = form.binding
        // The rows' status dots: online, offline, engaged; the picked row shows its indicator until the form syncs.
        val rows = openSheet(form)
        // Colours are compared as signed ints, so each ARGB literal is converted with toInt().
        assertEquals(listOf(0xFF2E9E48.toInt(), 0xFF9AA0A6.toInt(), 0xFFE37400.toInt()),
            (0..2).map { dot(rows.findViewHolderForAdapterPosition(it)!!.itemView) })
        // The sheet is dismissed so that the next pick opens a new one and getLatestDialog returns
        // it.
        ShadowDialog.getLatestDialog().dismiss()
        // The stand-in answers only after the look at the row: a quick answer may apply the pick before the click returns.
        server.hold()
        val picked = pickDepartment(form, 1)
        // While the server holds back the offline form, the picked row shows its loading
        // indicator.
        assertEquals(View.VISIBLE, picked.findViewById<View>(R.id.siq_form_loading_progress).visibility)
        // Once released, the form syncs, and the department text changes only when the pick
        // applies.
        server.release()
        waitFor { b.departmentInput.text.toString() == "Support" }
        assertEquals(View.GONE, picked.findViewById<View>(R.id.siq_form_loading_progress).visibility)
        // The sheet closes once the pick has applied.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(server.requests.any { it.path.endsWith(forms + "offline") })
        // The offline form has no mandatory name, so the asterisk is gone.
        assertFalse(b.nameInputLayout.hint.toString().endsWith("*"))
        b.submitButton.performClick()
        // Only the question is mandatory now, so the empty name gets no error.
        assertEquals(form.getString(R.string.livechat_messages_prechatform_traditional_question_error), b.questionInputLayout.error)
        assertNull(b.nameInputLayout.error)
        assertEquals(0, starts())

        // Going back to Sales and then to Support reuses the offline form that was already synced,
        // so the offline path is fetched only once in all.
        pickDepartment(form, 0)
        pickDepartment(form, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Support", b.departmentInput.text.toString())
        assertEquals(1, server.requests.count { it.path.endsWith(forms + "offline") })
    }

    @Test
    fun aFailedStartUnlocksTheFormAndOpensNothing() {
        val (activity, form) = openForm()
        val b = form.binding
        b.nameInput.setText("Ann")
        b.emailInput.setText("ann@example.com")
        pickDepartment(form, 0)
        // With the server closed, the start request fails.
        server.close()
        b.submitButton.performClick()
        // The button is enabled again only once the failure is handled, which is what this wait
        // detects.
        waitFor { b.submitButton.isEnabled }
        assertEquals(View.GONE, b.progressBar.visibility)
        // isSubmitting is also reset, so another submit can go out.
        assertFalse(form.isSubmitting)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun anUnavailableDepartmentIsToldInTheModulesSnackbar() {
        val (activity, form) = openForm()
        // The view-state handler is called directly with DepartmentUnavailable, without any server
        // answer.
        PrechatViewStateHandler(form, 0).invoke(DepartmentUnavailable)
        shadowOf(Looper.getMainLooper()).idle()
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.siq_mobilisten_department_unavailable), text.text.toString())
        // Both colours are read from the snackbar's own views: the text colour from snackbar_text
        // and the background from the GradientDrawable two parents above it.
        assertEquals(0xFFF1F3F4.toInt(), text.currentTextColor)
        assertEquals(0xFF323639.toInt(), ((text.parent.parent as View).background as GradientDrawable).color!!.defaultColor)
    }
}
