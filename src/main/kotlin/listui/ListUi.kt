package listui

/** The entries of a list screen. */
data class ListUiState(val items: List<Any?> = emptyList())

/** What a list screen does with the entry tapped. */
fun interface ListController {
    /**
     * Gets the entry as stored and untyped, so the callee casts it, as ListEntry does.
     */
    fun onClick(entry: Any?)
}
