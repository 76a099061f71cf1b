package com.zoho.livechat.android.modules.brand.ui.helpers

/** The brand's UI helpers (the launcher animation takes hold of it; it has no members yet). */
object BrandUiHelper
