package screen

/** A callback role of the sales screen: the screen's details for analytics. */
interface ScreenCallback {
    fun screenDetails(): ScreenDetails
}
