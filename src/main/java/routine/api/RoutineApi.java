/*
 * Retrofit interface for routine endpoints. Each call receives its full URL at call time through
 * @Url and returns a Deferred to await. assignRoutine posts an AssignRoutine body and yields the
 * raw Response with an empty Unit body.
 */
package routine.api;

import kotlinx.coroutines.Deferred;

import kotlin.Unit;

import com.zalnerix.common.entities.api.obsalin.AssignRoutine;
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates;
import com.zalnerix.common.entities.api.training.workout.RoutineSession;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RoutineApi {
    @POST
    Deferred<Response<Unit>> assignRoutine(@Url String url, @Body AssignRoutine assignRoutine);

    @GET
    Deferred<RoutineSession> getRoutineSession(@Url String url);

    @GET
    Deferred<WorkoutTemplates> getWorkoutTemplates(@Url String url);
}
