package common

/** App helpers injected into the sales screen. */
class AppHelper
