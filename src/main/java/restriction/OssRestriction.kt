package restriction

/** 0 while navigation after a printer selection is allowed. */
object OssRestriction {
    @JvmField
    var lock = 0
}
