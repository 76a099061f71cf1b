package com.rennero.sellquick.restaurant.item_availability.framework

import com.google.gson.Gson
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.item_availability.domain.model.RestaurantStockAvailabilityData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Keeps the restaurant items' availability (table ItemAvailability). Writers take the lock, save a
 * server batch ([saveAvailability]: a full sync replaces every row, a partial one replaces the rows it
 * names) and release it, which tells the observers; [observe] keeps [unavailableIds] (the entities
 * marked unavailable) up to date in the given scope.
 */
class StockAvailabilityHandler(private val database: DalnovikAppDatabase) {
    private val lock = Mutex()
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val unavailable = MutableStateFlow<Set<String>>(emptySet())
    val unavailableIds: StateFlow<Set<String>> get() = unavailable
    private val gson = Gson()

    suspend fun acquireLock() = lock.lock()

    /** Frees the lock and tells the observers (in [scope]) that availability may have changed. */
    fun releaseLock(scope: CoroutineScope) {
        lock.unlock()
        scope.launch { changes.emit(Unit) }
    }

    fun saveAvailability(items: List<RestaurantStockAvailabilityData>?, isFullSync: Boolean) {
        val db = database.openHelper.writableDatabase
        if (isFullSync) db.execSQL("DELETE FROM ItemAvailability")
        for (item in items.orEmpty()) {
            db.execSQL(
                "INSERT OR REPLACE INTO ItemAvailability (entity_id, is_available, entity_type, updated_at, updated_by, " +
                    "is_updated_system, channels, next_availability_type, next_available_at, next_availability_menu_id, " +
                    "is_variant_item) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(
                    item.entityId, item.isAvailable?.let { if (it) 1 else 0 }, item.entityType, item.updatedAt ?: "",
                    item.updatedBy ?: 0, if (item.isUpdatedSystem) 1 else 0, gson.toJson(item.channels.orEmpty()),
                    item.nextAvailabilityType, item.nextAvailableAt, item.nextAvailabilityMenuId, if (item.isVariantItem) 1 else 0,
                ),
            )
        }
    }

    /** Loads the unavailable entities now and again after each released write, while [scope] lives. */
    fun observe(scope: CoroutineScope) {
        scope.launch {
            unavailable.value = readUnavailable()
            changes.collect { unavailable.value = readUnavailable() }
        }
    }

    private suspend fun readUnavailable(): Set<String> = withContext(Dispatchers.IO) {
        database.openHelper.readableDatabase.query("SELECT entity_id FROM ItemAvailability WHERE is_available = 0").use { c ->
            val ids = HashSet<String>()
            while (c.moveToNext()) ids.add(c.getString(0))
            ids
        }
    }
}
