package com.rennero.sellquick.organization.data.repository

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The signed-in organization, read from the key-value store (`companyId`). */
class OrganizationRepositoryImpl(private val keyValueStore: KeyValueStore) {
    /** The current organization; its id is the stored company id. */
    class Organization(val id: Long)

    fun currentOrganization(): Organization? {
        // The register's save keeps the company id as a number.
        val id = keyValueStore.getLong("companyId")
        return if (id == 0L) null else Organization(id)
    }

    /** Drops the stored organization (the sync sends it again). */
    fun deleteOrganizations() = keyValueStore.delete("companyId")
}
