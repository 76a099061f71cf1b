package com.zoho.apptics.core.migration

/** Moving data from an earlier version of the module; this build has had no earlier version, so there is none to move. */
class AppticsMigration
