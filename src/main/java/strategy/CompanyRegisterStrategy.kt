package strategy

/** How a register operates, from its register type ("POS", "Self Checkout", "KIOSK"); the name is the stored `operating_mode`. */
sealed class CompanyRegisterStrategy(val name: String)

object PosStrategy : CompanyRegisterStrategy("POS")

object SelfCheckoutStrategy : CompanyRegisterStrategy("Self Checkout")

object KioskStrategy : CompanyRegisterStrategy("KIOSK")

/** The strategy named by this type (any case); an unknown or blank type is POS. */
fun String.toCompanyRegisterStrategy(): CompanyRegisterStrategy =
    listOf(SelfCheckoutStrategy, KioskStrategy).firstOrNull { it.name.equals(trim(), ignoreCase = true) } ?: PosStrategy
