package com.rennero.sellquick.formBuilder.domain.useCases.saveData

/** Saves a custom form's data (the sales screen only holds a reference). */
class SaveDataUseCase
