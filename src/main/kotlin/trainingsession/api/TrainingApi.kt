package trainingsession.api

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddOrReplaceOptions
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import calendarviewmodel.CalendarLog
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The member's training on the app's server. */
interface TrainingApi {
    @GET
    suspend fun getWorkoutResume(@Url url: String): MemberWorkoutResume

    /** Sends an exercise validated, cancelled or deleted; the server answers it as it now stands. */
    @POST
    suspend fun updateExercise(@Url url: String, @Body exercise: Exercise): Exercise

    /**
     * Returns the response itself. Retrofit does not throw on an error status here, so the caller
     * must check it.
     */
    @POST
    suspend fun finishSession(@Url url: String, @Body session: MemberWorkoutSession): Response<Unit>

    @GET
    suspend fun getSeries(@Url url: String): EditSerieData

    /**
     * Like finishSession, an error status comes back in the response rather than as an exception.
     */
    @POST
    suspend fun saveSeries(@Url url: String, @Body series: EditSerieData): Response<Unit>

    @GET
    suspend fun getAddOrReplaceOptions(@Url url: String): AddOrReplaceOptions

    @POST
    suspend fun addOrReplace(@Url url: String, @Body selection: ElementsSelectedToAddOrReplace): Response<Unit>

    /** An exercise's earlier sessions, by date. */
    @GET
    suspend fun getHistory(@Url url: String): ArrayList<ArrayList<HistoricalSession>>

    /** Records a sport or an activity done on a day of the calendar. */
    @POST
    suspend fun registerLog(@Url url: String, @Body log: CalendarLog): Response<Unit>
}
