package helpers

/** Sales helpers. */
class SalesHelper
