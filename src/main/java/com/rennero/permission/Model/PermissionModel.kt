package com.rennero.permission.Model

import java.io.Serializable

/**
 * One entry of the permission walkthrough: what is shown (title, description, image drawable id),
 * the permission asked for, and the texts of the rationale dialog shown after a denial.
 */
class PermissionModel(
    val title: String,
    val description: String,
    val image: Int,
    val permission: String,
    val rationaleTitle: String,
    val rationaleMessage: String
) : Serializable
