package com.rennero.permission.Utils

/** What the permission walkthrough reports to its caller. */
enum class PermissionStatus {
    SUCCESS,
    FAILED
}
