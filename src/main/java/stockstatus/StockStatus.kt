package stockstatus

/** The stock state shown for an item; [code] is the server's status text. */
abstract class StockStatus(@JvmField val code: String)

object InStockStatus : StockStatus("IN_STOCK")

object LowStockStatus : StockStatus("LOW_STOCK")

object OutOfStockStatus : StockStatus("OUT_OF_STOCK")

/** Any other status, shown with its own [iconRes]. */
class CustomStockStatus(code: String, val iconRes: Int) : StockStatus(code)
