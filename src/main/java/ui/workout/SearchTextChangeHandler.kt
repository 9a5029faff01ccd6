/*
 * Handles two kinds of event in the program view, chosen by variant. A page switch clears the
 * search and moves the pager. A text edit stores the text and searches the current page. Both
 * paths write the same shared text state and pager state.
 */
package ui.workout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import viewmodel.ProgramViewModel

/**
 * Handles tab changes (variant 0) and search text changes (other variants) in the program view.
 */
class SearchTextChangeHandler(
    val viewModel: ProgramViewModel,
    val searchText: MutableState<String>,
    val pagerState: MutableIntState,
    val variant: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val currentPage = (p1 as Number).toInt()
                viewModel.clearSearch()
                searchText.value = ""
                pagerState.intValue = currentPage
            }
            else -> {
                val newSearchText = p1 as String
                searchText.value = newSearchText
                // The page is read from state at call time, so the search targets whichever page
                // is showing when the text changes.
                val currentPage = pagerState.intValue
                viewModel.searchCurrentPage(currentPage, newSearchText)
            }
        }
    }
}
