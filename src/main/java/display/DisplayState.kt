package display

/** The sales screen's layout state: [layoutMode] and [mode] are 0 for the side-by-side layout. */
object DisplayState {
    @JvmField
    var layoutMode = 0

    @JvmField
    var mode = 0
}
