package kioskmode

/** The operating modes an "operating_mode" preference names. */
object SelfCheckoutMode

object SelfOrderingMode

object WaiterMode

/** Any other, or no, operating mode. */
object DefaultMode

/** Names the mode whose default kiosk config the running app keeps. */
interface ModeKeyProvider {
    fun getMode(): String
}

interface BaseModeKeyProvider : ModeKeyProvider
