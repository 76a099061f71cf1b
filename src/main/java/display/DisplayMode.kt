package display

/** The checkout layout type: 0 applies the screen's checkout weights. */
object DisplayMode {
    @JvmField
    var type = 0
}
