package com.rennero.sellquick.registration.domain.use_cases

import android.util.Log
import com.rennero.sellquick.registration.data.repository.RegistrationRepositoryImpl

/** The "help us improve" screen: shown until it was answered once (`show_help_us_improvement_screen`). */
class HelpUsImproveUseCase(val repository: RegistrationRepositoryImpl) {
    /** Logs what the screen decided. */
    class UsageLogger {
        fun log(message: String, shown: Boolean) {
            Log.i("HelpUsImprove", "$message shown=$shown")
        }
    }

    val logger = UsageLogger()

    fun markHelpUsImproveShown() {
        repository.preferenceStore.keyValueStore.putBoolean("show_help_us_improvement_screen", false)
    }
}
