package config

/** Build-time settings of the app. */
object AppConfig {
    /** Screens use the layout shared by phones and tablets. */
    const val IS_COMMON_LAYOUT = true

    /** The screen type the layout is built for (0: the common phone/tablet layout). */
    @JvmField
    var screenType: Int = 0

    /** The product the build is (retail, restaurant or kiosk). */
    @JvmField
    var productName = com.rennero.sellquick.commonclient.constants.AppConstants.PRODUCT_NAME.RETAIL
}
