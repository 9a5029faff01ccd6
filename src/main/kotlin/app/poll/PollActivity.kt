/*
 * Shows the current poll and a rating of the experience with staff. onCreate fetches the poll and
 * then the staff list in the activity's lifecycle scope, and writes each result into a Compose
 * state that setContent reads, so the screen redraws as each result arrives. CustomPoll keeps the
 * answers in local remembered state. Experience reads and changes the stars, feedback, staff
 * filter and chosen staff member only through PollExperienceViewModel, whose state it collects.
 */
package app.poll

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bootstrap.koinViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.scroll.animatedScrollBy
import com.zalnerix.R
import com.zalnerix.common.entities.api.booking.Staff
import com.zalnerix.common.entities.api.polls.PollDataItem
import org.koin.core.context.GlobalContext
import retrofit2.http.GET

/** The user's poll as the diary tab shows it, its questions to answer, and the rating of the experience with the staff. */
class PollActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is kept in the activity's ViewModelStore, so it outlives recreation,
        // while the fetches below run again on every onCreate.
        val experience = koinViewModel(this, PollExperienceViewModel::class.java)
        // PollApi is the Retrofit proxy registered as a single in ConfigModuleDefinition.
        val api = GlobalContext.get().get<PollApi>()
        // This is the state shown before the fetch finishes, so the first frame has no poll.
        val diaryState = mutableStateOf(TabDiaryState(true, null, false, false, false, null, null, 574))
        val staffState = mutableStateOf(emptyList<Staff>())
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            // Any exception from the request yields a null poll, and the screen then shows no poll
            // section.
            val poll = try {
                api.getPoll()
            } catch (e: Exception) {
                null
            }
            // The state is replaced with one that carries the poll, or null.
            diaryState.value = TabDiaryState(false, null, false, false, false, poll, null, 543)
            // Staff are requested only after the poll call returns, and a failure leaves an empty
            // list.
            staffState.value = try {
                api.getStaff()
            } catch (e: Exception) {
                emptyList()
            }
        }
        setContent {
            // Reading through the delegates subscribes this content, so each value written in the
            // coroutine recomposes it.
            val diary by diaryState
            val staff by staffState
            val scroll = rememberScrollState()
            Column(
                Modifier.animatedScrollBy(scroll, rememberCoroutineScope()).verticalScroll(scroll).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The spinner shows while the state's loading flag is set.
                if (diary.loading) {
                    CircularProgressIndicator()
                }
                diary.pollData?.let { CustomPoll(it) }
                Experience(experience, staff)
            }
        }
    }
}

/** The poll's questions, each with its answers to choose from and an observation. */
@Composable
private fun CustomPoll(poll: PollDataItem) {
    // Keyed on poll, the answers reset when a different poll arrives. Each question starts with no
    // answer and no observation.
    var state by remember(poll) { mutableStateOf(CustomPollState(poll.questions.map { CustomPollItem(it, null, null) })) }
    Text(poll.title.orEmpty())
    for (item in state.customPoll as List<CustomPollItem>) {
        // The edited item is swapped by equality into a new state object, which triggers
        // recomposition.
        fun change(changed: CustomPollItem) {
            state = CustomPollState(state.customPoll.map { if (it == item) changed else it as CustomPollItem })
        }
        Text(item.question.text.orEmpty())
        for (answer in item.question.answers) {
            // Tapping anywhere on the row picks the answer and keeps the observation already
            // typed.
            Row(Modifier.clickable { change(CustomPollItem(item.question, answer, item.observation)) }) {
                // The RadioButton has no click handler of its own; the row's clickable handles the
                // tap.
                RadioButton(item.answerSelected == answer, null)
                Text(answer.text.orEmpty())
            }
        }
        // Typing keeps the chosen answer and replaces only the observation.
        OutlinedTextField(item.observation.orEmpty(), { change(CustomPollItem(item.question, item.answerSelected, it)) }, label = { Text(stringResource(R.string.poll_observation)) })
    }
}

/** Stars, a feedback text and the staff member that the experience was with, found by name. */
@Composable
private fun Experience(viewModel: PollExperienceViewModel, staff: List<Staff>) {
    // collectAsState recomposes this section whenever the view model emits a new state.
    val value by viewModel.uiState.collectAsState()
    val state = value as PollExperienceRewardsUiState
    // The search text lives only in this composable, not in the view model.
    var filter by remember { mutableStateOf("") }
    Row {
        // A star is filled when its number is at most starSelected. With 3 selected, the row reads
        // ★★★☆☆.
        for (star in 1..5) {
            Text(if (star <= state.starSelected) "★" else "☆", Modifier.clickable { viewModel.setStarSelected(star) }.padding(4.dp))
        }
    }
    OutlinedTextField(state.feedbackText, { viewModel.setFeedbackText(it) }, label = { Text(stringResource(R.string.poll_feedback)) })
    // Each keystroke sends the whole staff list to the view model, which decides what staffList
    // holds.
    OutlinedTextField(filter, {
        filter = it
        viewModel.filterStaff(it, staff)
    }, label = { Text(stringResource(R.string.poll_staff_search)) })
    // Only the view model's staffList is listed, not the fetched staff as such.
    for (member in state.staffList as List<Staff>) {
        val name = "${member.name} ${member.lastName}"
        // The chosen member is passed as the joined name and last name, not as an object.
        Text(name, Modifier.clickable { viewModel.setStaffSelected(name) }.padding(4.dp))
    }
    state.staffSelected?.let { Text(stringResource(R.string.poll_staff_selected, it)) }
    // Reset clears the local search text and the view model's state together.
    Button({
        filter = ""
        viewModel.reset()
    }) { Text(stringResource(R.string.poll_reset)) }
}

/**
 * These paths are relative and are resolved against the Retrofit base URL.
 */
interface PollApi {
    @GET("polls/current")
    suspend fun getPoll(): PollDataItem

    @GET("polls/staff")
    suspend fun getStaff(): List<Staff>
}
