package com.zoho.desk.platform.binder.core.data

/** One list item as the platform shows it, carrying the item's data. */
open class ZPlatformContentPatternData(val data: Any?)
