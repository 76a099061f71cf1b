/*
 * Runs CustomerRepository against RegisterTestBackend's server and store, with an API client from
 * AppComponent.createApiClient(15). fetchCustomer is expected to give Resource.Success with the
 * served customer. A server error gives a Resource.Error whose ErrorInfo carries the server's
 * detail text, and a request that cannot be made gives one with no detail. Each test closes the
 * backend afterwards.
 */
package app.customer

import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.core.domain.model.Resource
import com.rennero.sellquick.registers.RegisterTestBackend
import di.AppComponent
import errors.ErrorInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerRepositoryTest {
    private val backend = RegisterTestBackend()
    private val repository = CustomerRepository(AppComponent.instance.createApiClient(15), backend.store)

    @After
    fun tearDown() = backend.close()

    @Test
    fun fetchesTheCustomerFromTheServer() {
        // Stored under the collection path; the fetch must read it through PATH/42, hit exactly
        // once.
        backend.server.store(PATH, mapOf("id" to 42, "loyaltyProgramId" to 7, "loyaltyProgramName" to "Gold"))

        val customer = (repository.fetchCustomer(42) as Resource.Success<Customers?>).successData!!

        assertEquals(7L, customer.loyaltyProgramId)
        assertEquals("Gold", customer.loyaltyProgramName)
        assertEquals(1L, backend.server.hits("$PATH/42"))
    }

    @Test
    fun aServerErrorGivesItsDetailAndAFailedCallNone() {
        backend.server.fail("$PATH/5", 400, "E1", "customer is inactive")
        assertEquals("customer is inactive", (repository.fetchCustomer(5) as Resource.Error<ErrorInfo?>).errorData!!.detail)

        // With the stored base URL made unparsable, the same fetch is expected to fail with an
        // error that has no detail.
        backend.store.putString("signUpLibrary_baseUrl", "not a url")
        assertNull((repository.fetchCustomer(5) as Resource.Error<ErrorInfo?>).errorData!!.detail)
    }

    private companion object {
        const val PATH = "/api/retail/v1/customers"
    }
}
