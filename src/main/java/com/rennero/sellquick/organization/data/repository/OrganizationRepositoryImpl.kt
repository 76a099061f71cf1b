package com.rennero.sellquick.organization.data.repository

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The signed-in organization, read from the key-value store (`companyId`). */
class OrganizationRepositoryImpl(private val keyValueStore: KeyValueStore) {
    /** The current organization; its id is the stored company id. */
    class Organization(val id: Long)

    fun currentOrganization(): Organization? {
        if (!keyValueStore.isKeyPresent("companyId")) return null
        return Organization(keyValueStore.getLong("companyId"))
    }

    /** Drops the stored organization (the sync sends it again). */
    fun deleteOrganizations() = keyValueStore.delete("companyId")
}
