package di

/** Provides the application context held by its module. */
class ApplicationContextProvider(val module: ContextComponent)
