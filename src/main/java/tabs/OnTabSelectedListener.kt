package tabs

/** Told when a tab (by its view id) is selected or unselected. */
fun interface OnTabSelectedListener {
    fun onTabSelected(id: Int, selected: Boolean)
}
