package com.rennero.sellquick.tender

/** The screen hosting the tender. */
interface TenderHost
