package search

/** What a search looks for; [Bill] searches earlier bills. */
enum class SearchType {
    Bill,
}
