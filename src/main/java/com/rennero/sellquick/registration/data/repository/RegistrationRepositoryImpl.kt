package com.rennero.sellquick.registration.data.repository

import com.rennero.sellquick.core.framework.PreferenceStore

/** Registration data, kept in the preference store. */
class RegistrationRepositoryImpl(val preferenceStore: PreferenceStore)
