package com.rennero.sellquick.metaData.domain.useCases

/** The metadata use cases (the sales screen only holds a reference). */
class MetaDataUseCase
