package crypto

/** Supplies a JCE engine for an algorithm. */
interface EngineSupplier {
    fun createKey(string: String?): Any
}
