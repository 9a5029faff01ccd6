/*
 * Stores a regional configuration JSON in preferences, then checks that Koin-provided view models
 * read it. It checks that the change-password result event reaches an observer once and is not
 * replayed to one added later. It also checks that three more view models resolve from Koin.
 */
package settingsviewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.prefs.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelsTest {
    private val koin = GlobalContext.get()

    @Test
    fun viewModelsReadTheStoredRegionalConfigurationAndDeliverEachEventOnce() {
        PreferencesStore(RuntimeEnvironment.getApplication()).apply {
            // "in" as centimetersText makes usesInchUnits true, and the date pattern is read back
            // as given.
            sharedPreferences.edit().putString(regionalConfigurationKey, """{"centimetersText":"in","date":"MM/dd/yyyy"}""").commit()
        }
        assertTrue(koin.get<HeightUnitViewModel>().usesInchUnits())
        assertEquals("MM/dd/yyyy", koin.get<RegionalConfigurationViewModel>().getRegionalConfigurationSettings().date)

        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check. RESUMED makes each observer active at
            // once.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val received = mutableListOf<Any?>()
        val event = koin.get<ChangePasswordViewModel>().resultEvent
        event.observe(owner, Observer<Any?> { received += it })
        event.setValue("done")
        event.observe(owner, Observer<Any?> { received += it })
        // Only one "done" is received: the observer added after setValue gets no replay.
        assertEquals(listOf<Any?>("done"), received)
        // Each get checks only that the view model resolves without throwing.
        listOf(LanguageViewModel::class, DeleteAccountViewModel::class, PropertyPermissionViewModel::class).forEach { koin.get<Any>(it) }
    }
}
