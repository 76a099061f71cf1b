package cart

/** A callback role of the sales screen (SalesActivity implements it). */
interface CartHost {
    fun getCartLabel(upperCase: Boolean): String
}
