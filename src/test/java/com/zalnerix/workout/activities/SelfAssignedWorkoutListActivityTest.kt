/*
 * Taps the favourite star on a workout and on a program in SelfAssignedWorkoutListActivity. The
 * star flips at once, and each tap sends one PUT with the new state.
 */
package com.zalnerix.workout.activities

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelfAssignedWorkoutListActivityTest {
    private val server = WorkoutServer()

    @After
    fun stop() = server.server.shutdown()

    @Test
    fun aTapSwitchesAWorkoutOrAProgramAsFavourite() {
        val view = Robolectric.buildActivity(SelfAssignedWorkoutListActivity::class.java).setup().get().composeView()
        view.tap("☆ Morning run")
        view.showing("★ Morning run")
        view.tap("★ Strength plan")
        view.showing("☆ Strength plan")
        // The workout goes from off to true and the program from on to false, each on its own
        // favourite path, in tap order.
        assertEquals(listOf("PUT /selfassigned/workouts/7/favorite true", "PUT /selfassigned/programs/9/favorite false"), server.sent)
    }
}
