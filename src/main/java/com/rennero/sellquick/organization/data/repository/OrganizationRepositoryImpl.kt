package com.rennero.sellquick.organization.data.repository

import com.rennero.library.utils.androidgftutils.database.KeyValueStore
import com.rennero.sellquick.core.DalnovikAppDatabase

/** The signed-in organization: its id from the key-value store (`companyId`), its details from the synced `Organization` table. */
class OrganizationRepositoryImpl(private val keyValueStore: KeyValueStore, private val database: DalnovikAppDatabase) : orgdata.OrganizationDataSource {
    /** The current organization; its id is the stored company id. */
    class Organization(val id: Long)

    fun currentOrganization(): Organization? {
        if (!keyValueStore.isKeyPresent("companyId")) return null
        return Organization(keyValueStore.getLong("companyId"))
    }

    /** The register's organization (the stored company id) as the sync brought it, with its tax type (e.g. "GST"); null before it was synced. */
    fun getOrganization(): com.rennero.sellquick.organization.domain.model.Organization? =
        database.openHelper.readableDatabase.query("SELECT id, taxType FROM Organization WHERE id = ?", arrayOf<Any>(keyValueStore.getLong("companyId"))).use {
            if (it.moveToFirst()) com.rennero.sellquick.organization.domain.model.Organization(it.getLong(0), it.getString(1)) else null
        }

    /** Drops the stored organization (the sync sends it again). */
    fun deleteOrganizations() = keyValueStore.delete("companyId")
}
