package h

/** A callback role of the sales screen (SalesActivity implements it). */
interface a1_2 {
    fun f()
}
