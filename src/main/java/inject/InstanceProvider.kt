package inject

/** Provides a new instance. */
interface InstanceProvider {
    fun createProvider(): Any
}
