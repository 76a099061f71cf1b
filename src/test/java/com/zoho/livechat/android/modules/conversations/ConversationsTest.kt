/*
 * Checks the GDPR consent listener and the host app's conversation data provider, both used before
 * a chat starts. consent() turns the listener's callback into a blocking Boolean by handing it a
 * suspended continuation wrapped in i_2. The data-provider tests install a provider, read fields
 * through the display-field and secret-field use cases, and have tearDown clear the provider so it
 * cannot carry over to other tests. setUp lowers the provider timeout to 300 ms, so the case where
 * the provider never answers ends quickly.
 */
package com.zoho.livechat.android.modules.conversations

import com.zoho.livechat.android.modules.conversations.domain.usecases.GetDisplayFieldsUseCase
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetSecretFieldsUseCase
import com.zoho.livechat.android.modules.conversations.providers.SalesIQConversationDataProvider
import com.zoho.livechat.android.modules.conversations.ui.ConversationUi
import com.zoho.livechat.android.modules.conversations.ui.GdprConsentClickListener
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.salesiqembed.ZohoSalesIQ
import kotlinx.coroutines.runBlocking
import models.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences2
import kotlin.coroutines.i_2
import kotlin.coroutines.suspendCoroutine

/** The pre-chat pieces that stand on their own: GDPR consent buttons and the host app's data provider. */
@RunWith(RobolectricTestRunner::class)
class ConversationsTest {
    private val conversation = Conversation("chat1", "Sales", "Hello")

    @Before
    fun setUp() {
        MobilistenInitProvider.application = RuntimeEnvironment.getApplication()
        ConversationUi.dataProviderTimeoutMillis = 300
    }

    @After
    fun tearDown() = ZohoSalesIQ.Conversation.setDataProvider(null)

    private fun consent(variant: Int): Boolean = runBlocking {
        // suspendCoroutine keeps runBlocking waiting until the listener resumes the continuation,
        // so a listener that never resumed would hang the test.
        suspendCoroutine { cont -> GdprConsentClickListener(variant, i_2(cont)).onClick(null, 0) }
    }

    @Test
    fun acceptingConsentIsStoredAndDecliningIsNot() {
        // Variant 1 declines: the result is false and no consent key is written at all.
        assertFalse(consent(1))
        assertFalse(AppPreferences2.getPreferences()!!.contains("chat_gdpr_consent"))
        // Variant 0 accepts, and true is stored under chat_gdpr_consent.
        assertTrue(consent(0))
        assertTrue(AppPreferences2.getPreferences()!!.getBoolean("chat_gdpr_consent", false))
    }

    @Test
    fun displayFieldsComeFromTheProviderAtOnceOrThroughItsCallback() = runBlocking {
        // With no provider set, the display fields are null.
        assertNull(GetDisplayFieldsUseCase()(conversation).data)

        ZohoSalesIQ.Conversation.setDataProvider(object : SalesIQConversationDataProvider {
            // Only the direct form of getDisplayFields is overridden here, and its map comes back
            // unchanged.
            override fun getDisplayFields(conversation: Conversation) = mapOf("plan" to conversation.departmentName)
        })
        assertEquals(mapOf("plan" to "Sales"), GetDisplayFieldsUseCase()(conversation).data)

        ZohoSalesIQ.Conversation.setDataProvider(object : SalesIQConversationDataProvider {
            override fun getSecretFields(conversation: Conversation, callback: (Map<String, Any?>?) -> Unit) =
                Thread { callback(mapOf("token" to "t1")); callback(mapOf("token" to "late")) }.start()
        })
        // invokeBlocking waits for the callback's answer without suspending.
        assertEquals(mapOf("token" to "t1"), GetSecretFieldsUseCase().invokeBlocking(conversation).data)
    }

    @Test
    fun aProviderThatNeverAnswersOrThrowsGivesNoFields() = runBlocking {
        ZohoSalesIQ.Conversation.setDataProvider(object : SalesIQConversationDataProvider {
            // This callback form never calls back, so the use case has to give up once
            // dataProviderTimeoutMillis has passed.
            override fun getDisplayFields(conversation: Conversation, callback: (Map<String, Any?>?) -> Unit) = Unit
            override fun getSecretFields(conversation: Conversation): Map<String, Any?>? = error("broken")
        })
        val started = System.currentTimeMillis()
        assertNull(GetDisplayFieldsUseCase()(conversation).data)
        // At least the 300 ms timeout set in setUp passes before null is returned.
        assertTrue(System.currentTimeMillis() - started >= 300)
        // A provider that throws gives null data instead of passing the exception on.
        assertNull(GetSecretFieldsUseCase()(conversation).data)
    }
}
