package com.rennero.sellquick.salesman.domain.model

/** A sales representative (row of Salesman), as the server sends it. */
data class Salesman(
    val userId: Long = 0,
    val repName: String = "",
    val repCommision: Double = 0.0,
    val email: String = "",
    val version: String = "",
    val syncTime: String = "",
    val status: String = "",
    val companyId: Long = 0,
    val commissionType: String = "",
    val syncTS: Long = 0,
    val locationId: Long = 0,
)
