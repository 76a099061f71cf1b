package com.rennero.sellquick.registration.domain.use_cases

import com.rennero.sellquick.registration.data.repository.RegistrationRepositoryImpl

/** Registration steps. */
class RegistrationUseCase(val repository: RegistrationRepositoryImpl)
