package com.rennero.sellquick.tender

/** Told of tender events. */
interface TenderListener
