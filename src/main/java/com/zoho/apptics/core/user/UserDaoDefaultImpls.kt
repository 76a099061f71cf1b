/*
 * Passes the DAO's database and a UserDaoQuery to g_2.c, then updates the given user.
 */
package com.zoho.apptics.core.user

import androidx.room.g_2

suspend fun UserDao.updateUserAndUpdateIsCurrent(info: AppticsUserInfo) {
    g_2.c(database, UserDaoQuery(this, 0))
    updateUser(info)
}
