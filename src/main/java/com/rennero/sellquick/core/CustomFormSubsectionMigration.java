/*
 * Defines one schema step that adds a nullable displayNames column to CustomFormModel and creates
 * two new tables for custom form subsections and their fields. The three statements are passed
 * together to j_2.z, and both table creations are guarded by IF NOT EXISTS.
 */
package com.rennero.sellquick.core;

import androidx.recyclerview.widget.j_2;

import i2.a_2;
import k2.b_2;

public final class CustomFormSubsectionMigration extends a_2 {
    /**
     * Both ints go straight to the a_2 constructor, so the caller chooses this step's numbers.
     */
    public CustomFormSubsectionMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void a(b_2 sqliteDatabase) {
        // Existing CustomFormModel rows read NULL for displayNames. CustomSubsectionRefactored is
        // keyed on sectionId alone, so a second subsection with the same sectionId conflicts with
        // the first. Field rows are keyed on the text id instead.
        j_2.z(sqliteDatabase, "db",
                "ALTER TABLE `CustomFormModel` ADD COLUMN `displayNames` TEXT DEFAULT NULL",
                "CREATE TABLE IF NOT EXISTS `CustomSubsectionRefactored` (`sectionId` INTEGER NOT NULL, " +
                        "`subsectionId` INTEGER NOT NULL, `subsectionType` INTEGER NOT NULL, " +
                        "`subsectionName` TEXT NOT NULL, `displayName` TEXT NOT NULL, " +
                        "`order` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`sectionId`))",
                "CREATE TABLE IF NOT EXISTS `CustomFormSubSectionFieldRefactored` " +
                        "(`id` TEXT NOT NULL, `parentEntityId` INTEGER NOT NULL, `fieldId` INTEGER NOT NULL, " +
                        "`fieldName` TEXT NOT NULL, `apiNameForLoad` TEXT NOT NULL, " +
                        "`displayName` TEXT NOT NULL, `dataType` TEXT NOT NULL, " +
                        "`fieldType` TEXT NOT NULL, `regex` TEXT, `order` INTEGER NOT NULL, " +
                        "`inputType` TEXT NOT NULL, `isMandatory` INTEGER, `helpText` TEXT, " +
                        "`visibility` INTEGER NOT NULL, `defaultValue` TEXT, " +
                        "`valuesFetchAPI` TEXT, `maxLength` INTEGER NOT NULL, " +
                        "`isUnique` TEXT, `selectionLimit` INTEGER NOT NULL, " +
                        "`isCustomField` INTEGER NOT NULL, `errorMessages` TEXT, " +
                        "`onChange` TEXT, `values` TEXT, PRIMARY KEY(`id`))");
    }
}
