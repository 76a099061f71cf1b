package customerdata

import com.rennero.sellquick.commondomain.dbmodels.Customers
import com.rennero.sellquick.core.DalnovikAppDatabase

/** The customers this device holds (the Customers table, synced from the back office). */
class CustomerRepository(private val db: DalnovikAppDatabase) {
    /** Customer [id] with its loyalty and credit details, or null. */
    fun getCustomer(id: Long): Customers? = db.query(
        "SELECT id, name, isLoyaltyApplicable, loyaltyPoints, loyaltyProgramId, loyaltyProgramName, availableCredits, creditLimit FROM Customers WHERE id = ?",
        arrayOf<Any?>(id),
    ).use {
        if (!it.moveToFirst()) return null
        Customers().apply {
            this.id = it.getLong(0)
            name = it.getString(1)
            isLoyaltyApplicable = it.getInt(2) == 1
            loyaltyPoints = it.getDouble(3)
            loyaltyProgramId = it.getLong(4)
            loyaltyProgramName = it.getString(5)
            availableCredits = it.getDouble(6)
            creditLimit = it.getDouble(7)
        }
    }
}
