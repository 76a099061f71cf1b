package appbar

/** Which app-bar actions the navigation config shows. */
class ActionButtonFlags(
    var showScanAction: Boolean? = true,
    var showCartAction: Boolean? = true,
    var showTrailingAction: Boolean? = false,
)
