package com.rennero.sellquick.formBuilder.domain.useCases.saveData

/** Saves a custom form's sub-sections and fields (the sales screen only holds a reference). */
class SaveSubSectionAndFieldsUseCase
