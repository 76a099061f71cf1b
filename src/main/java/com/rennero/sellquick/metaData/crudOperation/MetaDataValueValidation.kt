package com.rennero.sellquick.metaData.crudOperation

/** A uniqueness check of a metadata value within one table. */
class MetaDataValueValidation(val tableName: String)
