/*
 * Lists the center's services as buttons in a vertical LinearLayout, rebuilt from the
 * WorkoutViewModel's JSON data each time that data changes. A last button is added for a credits
 * pack. A tap hands a BookWebDestination to the ActionLambda built with code 9 and this activity.
 * A lifecycle observer passes each of the activity's lifecycle events to another ActionLambda
 * built with the view model.
 */
package com.zalnerix.services.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver
import app.bootstrap.koinViewModel
import app.prefs.SelectedCenterPreferences
import app.ui.handlers.ActionLambda
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.services.BookWebDestination
import customapp.CustomAppRepository
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import workout.WorkoutViewModel

/** The member's connection to the app's server. */
class UserSession(val server: Retrofit)

/**
 * The center's services (each {"id", "name"}), read again each time the screen shows: a service's
 * subscription, or a credits pack, is bought on the center's web.
 */
class ServicesActivity : ComponentActivity() {
    /**
     * The Retrofit instance is resolved from Koin's global context on first use, not when the
     * activity is constructed.
     */
    val userSession by lazy { UserSession(GlobalContext.get().get()) }
    val selectedCenter by lazy { SelectedCenterPreferences(this) }
    val appTheme by lazy { GlobalContext.get().get<CustomAppRepository>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = koinViewModel(this, WorkoutViewModel::class.java)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        val buy = ActionLambda(9, this)
        // All views are removed first, so each update replaces the list instead of appending to
        // it. A null value leaves only the credits pack button.
        viewModel.data.observe(this) { services ->
            content.removeAllViews()
            services?.asJsonArray?.forEach { service ->
                content.addView(Button(this).apply {
                    // Each entry must have a "name" string and an "id" int. The id is read when
                    // the button is clicked, not when it is built.
                    text = service.asJsonObject["name"].asString
                    setOnClickListener { buy(BookWebDestination.ShowSubscription(service.asJsonObject["id"].asInt)) }
                })
            }
            // Added after the services, so the credits pack button is always last and stays even
            // when the list is empty.
            content.addView(Button(this).apply { setText(R.string.credits_pack); setOnClickListener { buy(BookWebDestination.ShowCreditsPack) } })
        }
        // Each lifecycle event goes to an ActionLambda built with code 5 and the view model.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> ActionLambda(5, viewModel)(event) })
    }
}
