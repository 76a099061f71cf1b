// Stand-in for the native library the cart engine runs on (its logs call it the "Rust engine"):
// the engine's stand-in does its work in CartEngine itself, so this backend holds nothing.
package com.rennero.sellquick.cart.engine;

public final class CartEngineBackend {
}
