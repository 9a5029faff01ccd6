package app.poll

import com.zalnerix.common.entities.api.booking.Staff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Filters the staff away from the main thread and shows the result in the rating state. */
class UpdateFilterCoroutine(
    private val viewModel: PollExperienceViewModel,
    private val filter: String,
    private val staffList: List<Staff>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val body = StaffFilterContinuation(filter, staffList, null) as suspend CoroutineScope.() -> List<Staff>
        val filtered = withContext(Dispatchers.Default, body)
        val state = viewModel.mutableUiState.value as PollExperienceRewardsUiState
        // Mask 7 keeps stars, feedback and the selected staff; only the list is replaced.
        viewModel.mutableUiState.value = PollExperienceRewardsUiState.copy(state, 0, null, null, filtered, 7)
    }
}
