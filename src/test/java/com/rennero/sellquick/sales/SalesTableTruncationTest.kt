/*
 * Seeds a row in each of two tables of the app's Room database, then calls the sales screen's
 * truncateTableRoomDb with a table name and counts rows with raw SQL. Only a name that matches
 * exactly empties its table.
 */
package com.rennero.sellquick.sales

import android.content.Intent
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.mvvm.sales.SalesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sync's table truncation runs the screen's named-table switch: the named table is emptied, the others stay. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SalesTableTruncationTest {
    @After
    fun dropWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun truncationClearsOnlyTheNamedTable() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SalesActivity::class.java, Intent(app, SalesActivity::class.java)).setup().get()
        val db = DalnovikAppDatabase.getInstance(app).openHelper.writableDatabase
        db.execSQL("INSERT INTO Waiter (id, name, status) VALUES (1, 'Asha', 1)")
        // A second table with a row shows that emptying one table leaves the others untouched.
        db.execSQL("INSERT INTO Configuration (id, name, groupId, syncTS, type) VALUES (1, 'SYN_PRF', 0, 0, 'lov')")
        // Reads the single COUNT(*) value, and use closes the cursor afterwards.
        fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

        activity.truncateTableRoomDb("waiter") // names are matched exactly: nothing goes
        assertEquals(1, count("Waiter"))
        // With the exact name, the one row inserted above is removed.
        activity.truncateTableRoomDb("Waiter")
        assertEquals(0, count("Waiter"))
        assertEquals(1, count("Configuration"))
    }
}
