package loyaltydata

import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.tender.loyalty.domain.model.LoyaltyConfigurations

/** The loyalty programmes this device holds (the LoyaltyProgram table, synced from the back office). */
class LoyaltyRepository(private val db: DalnovikAppDatabase) {
    /** Programme [programId]'s settings, or null when the device has no such programme. */
    fun getConfigurations(programId: Long): LoyaltyConfigurations? = db.query(
        "SELECT isProgramActive, eachPointInMoney, minRequiredRedeemPoints FROM LoyaltyProgram WHERE loyaltyProgramId = ?",
        arrayOf<Any?>(programId),
    ).use { if (it.moveToFirst()) LoyaltyConfigurations(it.getInt(0) == 1, it.getDouble(1), it.getDouble(2)) else null }
}
