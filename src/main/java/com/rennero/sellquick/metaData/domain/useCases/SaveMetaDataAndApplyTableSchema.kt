package com.rennero.sellquick.metaData.domain.useCases

/** Saves the server's metadata and applies it to the table schema (the sales screen only holds a reference). */
class SaveMetaDataAndApplyTableSchema
