package com.rennero.sellquick.tender

/** Tender callbacks. */
interface TenderCallback
