package printer

/** Printer helpers. */
class PrinterHelper
