package app.workout.api

import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonWorkout
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import programworkouts.ProgramWorkoutsState
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import viewmodel.ProgramList

/** The server's workouts, programs and exercise bank. */
interface WorkoutApi {
    @GET("programs")
    suspend fun programs(): ProgramList

    @GET("programs/{id}")
    suspend fun program(@Path("id") id: String): ProgramWorkoutsState

    @GET("workouts/{id}")
    suspend fun workout(@Path("id") id: String): WorkoutUiData

    @PUT("workouts/{id}")
    suspend fun saveWorkout(@Path("id") id: String, @Body workout: WorkoutUiData): Response<Unit>

    @POST("workouts/{id}/cancel")
    suspend fun cancelWorkout(@Path("id") id: String, @Body reason: CancellationReasonWorkout): Response<Unit>

    /** The workout being created, saved as it is edited. */
    @PUT("workouts/draft")
    suspend fun saveDraft(@Body draft: Any): Response<Unit>

    @POST("workouts")
    suspend fun createWorkout(@Body form: Any): Response<Unit>

    @GET("exercises")
    suspend fun exercises(): List<ExerciseBankItem>

    @GET("selfassigned")
    suspend fun selfAssigned(): SelfAssignedListData

    @PUT("selfassigned/{kind}/{id}/favorite")
    suspend fun favorite(@Path("kind") kind: String, @Path("id") id: Int, @Body isFavorite: Boolean): Response<Unit>
}
