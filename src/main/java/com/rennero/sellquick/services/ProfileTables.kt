package com.rennero.sellquick.services

/** The tables that hold the register's profile; a profile change empties them. */
object ProfileTables {
    val tableNames = listOf("Profile", "ProfileEntity")
}
