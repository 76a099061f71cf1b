package kiosk

import com.rennero.sellquick.self_checkout_kiosk.domain.registry.UserRole

/** The kiosk session, shared by the screens: active, verified and whose role. */
object KioskSessionState {
    @JvmField
    var isSessionActive: Boolean = false

    @JvmField
    var isSessionVerified: Boolean = false

    @JvmField
    var userRole: UserRole = UserRole.USER
}
