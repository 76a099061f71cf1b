package com.rennero.sellquick.core.database.triggers

/** The app database's triggers. */
class DatabaseTriggers
