package com.rennero.sellquick.tender.processReturnPayment.presentation.models

/** How a return is settled. */
enum class ReturnType { Refund, Exchange, CreditNote }
