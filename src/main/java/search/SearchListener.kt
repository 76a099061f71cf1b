package search

/** A callback role of the sales screen (SalesActivity implements it). */
interface SearchListener {
    fun getSearchView(): androidx.appcompat.widget.SearchView?
}
