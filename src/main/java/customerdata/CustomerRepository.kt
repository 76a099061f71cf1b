package customerdata

import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.core.domain.model.Resource
import errors.ErrorInfo

/** Where a customer's details come from: the back end's customers (app.customer.CustomerRepository is the app's). */
fun interface CustomerRepository {
    fun fetchCustomer(id: Long): Resource<Customers?, ErrorInfo?>
}
