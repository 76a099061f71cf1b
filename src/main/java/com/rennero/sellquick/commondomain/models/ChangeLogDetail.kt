package com.rennero.sellquick.commondomain.models

/** One "what's new" entry: heading and description string ids and an icon drawable id. */
class ChangeLogDetail {
    var heading = 0
    var description = 0
    var icon = 0
}
