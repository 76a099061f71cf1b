package crypto

import java.security.Provider

/** Creates a JCE engine (cipher, MAC, ...) for an algorithm, from the given provider or the default ones. */
fun interface EngineCreator {
    fun newInstance(algorithm: String?, provider: Provider?): Any
}
