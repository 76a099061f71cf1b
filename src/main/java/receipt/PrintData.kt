package receipt

/** What a print is made of: the transaction map and the kind of print. */
class PrintData(val data: Map<String, Any?> = emptyMap(), val kind: String = "receipt")
