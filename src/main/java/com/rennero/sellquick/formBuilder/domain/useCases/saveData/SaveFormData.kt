package com.rennero.sellquick.formBuilder.domain.useCases.saveData

/** Saves a custom form (the sales screen only holds and hands out a reference). */
class SaveFormData
