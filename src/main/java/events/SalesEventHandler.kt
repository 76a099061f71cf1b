package events

/** Handles the sales screen's events. */
class SalesEventHandler
