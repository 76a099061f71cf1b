package com.rennero.sellquick.organization.domain.model

/** The signed-in organization and the kind of tax it charges ("GST", "VAT" …). */
class Organization(val id: Long, val taxType: String)
