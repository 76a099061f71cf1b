package com.zoho.desk.asap.common.utils

/** A file picked to attach (its id, name and where it is stored). */
data class Attachment(val id: String, val name: String, val path: String)
