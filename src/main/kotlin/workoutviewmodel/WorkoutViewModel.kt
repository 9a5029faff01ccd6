/*
 * Loads the member's training summary, opens one of its sessions, and sends exercise changes and
 * the session's end to the server. load fills resume, or sets it to null on any exception.
 * openSession reads that summary, so it needs a loaded resume, and it sets session and exercises,
 * which finishSession then uses. The update and finish calls run in viewModelScope and answer
 * through callbacks.
 */
package workoutviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import helpers.ExerciseHelper
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import trainingsession.api.TrainingApi

/** The member's workout for the whole training screen: its summary and the session open. */
class WorkoutViewModel(private val api: TrainingApi) : ViewModel() {
    /** The summary; null when it could not be loaded. */
    val resume = MutableLiveData<MemberWorkoutResume?>()
    var session: MemberWorkoutSession? = null

    /** The exercises of the session open. */
    @JvmField
    var exercises = ArrayList<Exercise>()

    fun load() {
        viewModelScope.launch {
            resume.value = try {
                api.getWorkoutResume("training/resume")
            } catch (e: Exception) {
                null
            }
        }
    }

    fun openSession(numberSession: Int): MemberWorkoutSession {
        // Throws when resume is null or when no session has that number.
        val open = resume.value!!.sessions.first { it.numberSession == numberSession }
        session = open
        exercises = open.exercises
        return open
    }

    /** Validates, cancels or deletes an exercise on the server; done gets the server's answer, or null. */
    fun updateExercise(exercise: Exercise, action: Int, done: (Exercise?) -> Unit) {
        // The current time in UTC at second precision, written without a zone suffix.
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // Any other action, DELETE included, sends the exercise as it is.
        val sent = when (action) {
            ExerciseHelper.VALIDATE -> exercise.copy(isCompleted = true, dateValidation = now, dateCancelation = null)
            ExerciseHelper.CANCEL -> exercise.copy(isCompleted = false, dateValidation = null, dateCancelation = now)
            else -> exercise
        }
        // Only DELETE uses the delete path; validate, cancel and any other action go to state.
        val path = if (action == ExerciseHelper.DELETE) "delete" else "state"
        viewModelScope.launch {
            done(
                try {
                    api.updateExercise("training/exercises/${exercise.idExerciseDetail}/$path", sent)
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    fun finishSession(done: () -> Unit) {
        // Without an opened session, done is never called.
        val open = session ?: return
        viewModelScope.launch {
            // done runs whether or not the request succeeded.
            runCatching { api.finishSession("training/sessions/${open.numberSession}/finish", open) }
            done()
        }
    }
}
