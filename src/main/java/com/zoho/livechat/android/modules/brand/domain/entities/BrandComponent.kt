package com.zoho.livechat.android.modules.brand.domain.entities

/** The parts of a brand whose status is synced: its chat and its call. */
enum class BrandComponent { Chat, Call }
