package com.rennero.sellquick.tender

/** Told of payments. */
interface PaymentListener
