package com.zoho.apptics.core.user

/** The user manager's type in the module graph; [AppticsUserManagerImpl] is the one there is. */
interface AppticsUserManager {
    suspend fun getOrgTrackingStatus(): Boolean
}

/** What the user manager keeps of the user DAO. */
interface AppticsUserManagerDao
