package com.rennero.sellquick.core;

import i2.a_2;
import k2.b_2;

public final class CustomFormSubSectionFieldMigration extends a_2 {
          public CustomFormSubSectionFieldMigration(int startVersion, int endVersion) {
              super(startVersion, endVersion);
          }

          @Override
          public final void a(b_2 db) {
              // Without IF EXISTS this statement raises an error unless the view is already
              // present.
              db.j( "DROP VIEW ActiveModifierOptions");
              db.j( "CREATE TABLE IF NOT EXISTS `_new_CustomFormSubSectionField` (`id` TEXT NOT NULL, `parentEntityId` INTEGER NOT NULL, `fieldId` INTEGER NOT NULL, `fieldName` TEXT, `apiNameForLoad` TEXT, `displayName` TEXT, `dataType` TEXT, `fieldType` TEXT, `regex` TEXT, `order` INTEGER NOT NULL, `inputType` TEXT, `isMandatory` INTEGER, `helpText` TEXT, `visibility` INTEGER NOT NULL, `defaultValue` TEXT, `valuesFetchAPI` TEXT, `maxLength` INTEGER NOT NULL, `isUnique` TEXT, `selectionLimit` INTEGER, `isCustomField` INTEGER NOT NULL, `copyFromFieldWhenHidden` TEXT, `errorMessages` TEXT, `onChange` TEXT, `values` TEXT, PRIMARY KEY(`id`))");
              // Columns are copied by name, so the old table must have every listed column. Any
              // old row with NULL in a column that is now NOT NULL, such as maxLength or
              // isCustomField, makes the insert fail.
              db.j("INSERT INTO `_new_CustomFormSubSectionField` (`id`,`parentEntityId`,`fieldId`,`fieldName`,`apiNameForLoad`,`displayName`,`dataType`,`fieldType`,`regex`,`order`,`inputType`,`isMandatory`,`helpText`,`visibility`,`defaultValue`,`valuesFetchAPI`,`maxLength`,`isUnique`,`selectionLimit`,`isCustomField`,`copyFromFieldWhenHidden`,`errorMessages`,`onChange`,`values`) SELECT `id`,`parentEntityId`,`fieldId`,`fieldName`,`apiNameForLoad`,`displayName`,`dataType`,`fieldType`,`regex`,`order`,`inputType`,`isMandatory`,`helpText`,`visibility`,`defaultValue`,`valuesFetchAPI`,`maxLength`,`isUnique`,`selectionLimit`,`isCustomField`,`copyFromFieldWhenHidden`,`errorMessages`,`onChange`,`values` FROM `CustomFormSubSectionField`");
              db.j(  "DROP TABLE `CustomFormSubSectionField`");
              // The rename has to come after the drop, because the original name must be free
              // first.
              db.j(  "ALTER TABLE `_new_CustomFormSubSectionField` RENAME TO `CustomFormSubSectionField`");
              db.j( "CREATE VIEW `ActiveModifierOptions` AS SELECT * FROM ModifierOptions\n" +
                      "        WHERE LOWER(status) = 'active'\n" +
                      "        ORDER BY modifierId, sort_order ASC");
          }
}
