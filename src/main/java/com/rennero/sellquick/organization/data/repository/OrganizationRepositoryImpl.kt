package com.rennero.sellquick.organization.data.repository

import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/** The signed-in organization, read from the key-value store (`companyId`). */
class OrganizationRepositoryImpl(private val keyValueStore: KeyValueStore) : orgdata.OrganizationDataSource {
    /** The current organization; its id is the stored company id. */
    class Organization(val id: Long)

    fun currentOrganization(): Organization? {
        if (!keyValueStore.isKeyPresent("companyId")) return null
        return Organization(keyValueStore.getLong("companyId"))
    }

    /** The organization with its tax type (`taxType` in the key-value store, e.g. "GST"); null when none is stored. */
    fun getOrganization(): com.rennero.sellquick.organization.domain.model.Organization? =
        currentOrganization()?.let { com.rennero.sellquick.organization.domain.model.Organization(it.id, keyValueStore.getString("taxType") ?: "") }

    /** Drops the stored organization (the sync sends it again). */
    fun deleteOrganizations() = keyValueStore.delete("companyId")
}
