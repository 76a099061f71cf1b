package com.rennero.sellquick.restaurant.table_service.ui.table_selection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.restaurant.table_service.domain.model.DiningTableUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The dining tables (DiningTable rows, by area and name) for the table screen. An occupancy message
 * (the MQTT topic `dalnovik/{orgId}/tables/occupancy`: a JSON object with the DiningTable columns
 * `table_id`, `occupancy_status`, `order_id`, `client_id`, `order_number`, `guest_count`,
 * `amount_formatted`) updates the table's row and the list. A tap on a table goes out on [selections].
 */
class TableSelectionViewModel(application: Application) : AndroidViewModel(application) {
    private val database = DalnovikAppDatabase.getInstance(application)

    private val tableList = MutableStateFlow<List<DiningTableUiModel>>(emptyList())
    val tables: StateFlow<List<DiningTableUiModel>> get() = tableList

    private val selected = MutableSharedFlow<DiningTableUiModel>(extraBufferCapacity = 1)
    val selections: SharedFlow<DiningTableUiModel> get() = selected

    /** A read of the tables and its showing go one at a time, so a read made before a message can't show after it. */
    private val reads = Mutex()

    fun loadTables() {
        viewModelScope.launch { reads.withLock { tableList.value = withContext(Dispatchers.IO) { readTables() } } }
    }

    fun select(table: DiningTableUiModel) {
        selected.tryEmit(table)
    }

    /** Applies one occupancy message; a message without a table id is dropped. */
    suspend fun onOccupancyMessage(payload: String) {
        val json = JSONObject(payload)
        val tableId = json.optString("table_id").takeIf { it.isNotEmpty() } ?: return
        fun opt(name: String): Any? = if (json.has(name) && !json.isNull(name)) json.get(name) else null
        reads.withLock { withContext(Dispatchers.IO) {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE DiningTable SET occupancy_status = ?, order_id = ?, client_id = ?, order_number = ?, " +
                    "guest_count = ?, amount_formatted = ? WHERE id = ?",
                arrayOf(
                    json.optInt("occupancy_status", 0), opt("order_id"), opt("client_id"), opt("order_number"),
                    opt("guest_count"), opt("amount_formatted"), tableId,
                ),
            )
            tableList.value = readTables()
        } }
    }

    private fun readTables(): List<DiningTableUiModel> =
        database.openHelper.readableDatabase.query(
            "SELECT id, name, dining_area_id, seating_capacity, occupancy_status, order_id, client_id, order_number, " +
                "amount_formatted, guest_count FROM DiningTable ORDER BY dining_area_id, name",
        ).use { c ->
            val list = ArrayList<DiningTableUiModel>()
            while (c.moveToNext()) {
                list.add(
                    DiningTableUiModel(
                        c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4) != 0,
                        if (c.isNull(5)) null else c.getLong(5), c.getString(6), c.getString(7), c.getString(8),
                        if (c.isNull(9)) 0 else c.getInt(9),
                    ),
                )
            }
            list
        }
}
