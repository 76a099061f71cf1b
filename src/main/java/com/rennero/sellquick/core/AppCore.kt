package com.rennero.sellquick.core

/** The app core's holders. */
class AppCore
