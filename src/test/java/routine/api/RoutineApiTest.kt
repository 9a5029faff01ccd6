/*
 * Checks three RoutineApi calls against a mock server that hands out queued responses in order: a
 * 204 for the assignment, a session JSON and a templates JSON. After each call it checks the
 * recorded request's method, path or body.
 */
package routine.api

import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.servingTheApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutineApiTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * RoutineApi is read from Koin's global context only after servingTheApp has run on this
     * server.
     */
    private fun api(): RoutineApi {
        server.servingTheApp()
        return GlobalContext.get().get()
    }

    @Test
    fun callsReachTheServerAndAnswersAreParsed() = runBlocking {
        // Responses are queued before any call, so the first call gets the 204, the second the
        // session and the third the templates.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setBody("""{"idRoutine":7,"name":"Legs"}"""))
        server.enqueue(MockResponse().setBody("""{"templates":[{"id":3,"name":"Full body"}]}"""))
        val api = api()

        // The relative path "routines/assign" reaches the server as "/routines/assign", with the
        // AssignRoutine serialized as the JSON body.
        assertEquals(204, api.assignRoutine("routines/assign", AssignRoutine(7)).await().code())
        val assign = server.takeRequest()
        assertEquals("POST /routines/assign", "${assign.method} ${assign.path}")
        assertEquals("""{"idRoutine":7}""", assign.body.readUtf8())

        assertEquals("Legs", api.getRoutineSession("routines/7/session").await().name)
        assertEquals("/routines/7/session", server.takeRequest().path)

        assertEquals(3, api.getWorkoutTemplates("routines/templates").await().templates.single().id)
        assertEquals("GET /routines/templates", server.takeRequest().let { "${it.method} ${it.path}" })
    }
}
