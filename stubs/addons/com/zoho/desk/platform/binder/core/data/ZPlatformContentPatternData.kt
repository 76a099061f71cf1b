// Stand-in for the help desk portal UI SDK (not part of this build): a list item's data.
package com.zoho.desk.platform.binder.core.data

/** One list item as the platform shows it, carrying the item's data. */
open class ZPlatformContentPatternData(val data: Any?)
