/*
 * Fetches one customer over HTTP and turns the outcome into a Resource. The base URL is read from
 * the key-value store and joined with the customer id, and the GET goes through apiClient. A 200
 * body becomes Success, and any other status becomes Error with the response's error detail. Any
 * exception becomes an Error with no detail.
 */
package app.customer

import com.rennero.client.client.ApiClient
import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.core.domain.model.Resource
import com.google.android.gms.internal.mlkit_vision_barcode.KeyValueStoreReader
import com.google.gson.Gson
import errors.ErrorInfo
import keyvalue.KeyValueStoreService

class CustomerRepository(
    val apiClient: ApiClient,
    val keyValueStoreService: KeyValueStoreService,
) : customerdata.CustomerRepository {
    override fun fetchCustomer(id: Long): Resource<Customers?, ErrorInfo?> {
        return try {
            val signupLibraryBaseUrl =
                KeyValueStoreReader.readString(keyValueStoreService, "signUpLibrary_baseUrl")
            val url = "$signupLibraryBaseUrl/api/retail/v1/customers/$id"
            val response = apiClient.get(url, false, false)
            if (response.statusCode == 200) {
                val body = response.parseBody()
                val gson = Gson()

                // The API wraps the customer in a "customers" array; only the first entry is used.
                val customerData = (body["customers"] as ArrayList<*>).firstOrNull()
                // Writing the untyped array entry back to JSON and parsing it again lets Gson bind
                // it to the Customers class.
                val customers = gson.fromJson(gson.toJson(customerData), Customers::class.java)
                val customer: Customers = customers
                Resource.Success(customer)
            } else {
                Resource.Error(ErrorInfo(response.getErrorDetail()))
            }
        } catch (e: Exception) {
            // This also covers bad bodies: a missing or non-list "customers" key fails the cast
            // and ends here with a null detail.
            Resource.Error(ErrorInfo(null))
        }
    }

}
