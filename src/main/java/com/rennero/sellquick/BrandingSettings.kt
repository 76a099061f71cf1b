package com.rennero.sellquick

/** The register's branding settings; [isEnabled] shows the sync action. */
class BrandingSettings(val isEnabled: Boolean)
