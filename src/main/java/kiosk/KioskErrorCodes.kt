package kiosk

/** Error codes the kiosk handles itself (no dialog for the customer). */
object KioskErrorCodes {
    @JvmField
    val codes: Set<String> = setOf("ZAK-7001", "ZAK-7003")
}
