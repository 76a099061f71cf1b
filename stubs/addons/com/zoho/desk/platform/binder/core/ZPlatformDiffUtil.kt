// Stand-in for the help desk portal UI SDK (not part of this build): the list item comparison a binder gives.
package com.zoho.desk.platform.binder.core

/** Compares an old list item (index i) with a current one (index j). */
interface ZPlatformDiffUtil {
    fun isContentSame(i: Int, j: Int): Boolean

    fun isItemSame(i: Int, j: Int): Boolean
}
