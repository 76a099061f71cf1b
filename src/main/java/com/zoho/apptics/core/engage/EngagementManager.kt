package com.zoho.apptics.core.engage

/** The engagement manager's type in the module graph; [AppticsEngagementManagerImpl] is the one there is. */
interface EngagementManager

/** The name the feature modules cast the engagement manager to. */
typealias EngagementManagerImpl = AppticsEngagementManagerImpl
