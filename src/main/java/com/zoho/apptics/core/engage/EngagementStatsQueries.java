/*
 * Supplies the SQL for one of seven EngagementStats statements to Room's SharedSQLiteStatement,
 * chosen by queryIndex; any index above 5 falls to the lastAttemptTimestamp update.
 */
package com.zoho.apptics.core.engage;

import androidx.room.SharedSQLiteStatement;

import com.zoho.apptics.core.AppticsDB;

public final class EngagementStatsQueries extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares
    public final int queryIndex;

    public EngagementStatsQueries(AppticsDB appticsDB, int queryIndex) {
        super(appticsDB);
        this.queryIndex = queryIndex;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
            case 1:
                return "DELETE FROM EngagementStats WHERE rowId = ?";
            case 2:
                return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
            case 3:
                // Rows with sessionStartTime 0 are kept. Example: with the parameter 1000, a row
                // at 500 is deleted while a row at 0 stays.
                return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            case 4:
                return "DELETE FROM EngagementStats WHERE retryCount >= 5";
            case 5:
                // Decrements retryCount but never below 0, so 3 becomes 2 and 0 stays 0;
                // lastAttemptTimestamp takes the first parameter and rowId the second.
                return "UPDATE EngagementStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp = ? WHERE rowId = ?";
            default:
                return "UPDATE EngagementStats SET lastAttemptTimestamp = ? WHERE rowId = ?";
        }
    }
}
