package com.rennero.sellquick.tender.viewmodels

import com.rennero.sellquick.SellQuickComponent
import com.rennero.sellquick.transactions.domain.models.common.TransactionRecordType

/** Makes the tender screen's view models ([kind] 1: for a transaction of [transactionRecordType]). */
class TenderViewModelFactory(val kind: Int, val transactionRecordType: TransactionRecordType, val component: SellQuickComponent)
