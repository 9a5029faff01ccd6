/*
 * Two activities host Compose navigation graphs for the user's public profile. Initial setup walks
 * from the intro to the form and then to a success screen, while settings opens the form directly.
 * Both share IcebreakerProfileForm. It reads state and events from the view model's flows, sends
 * each edited field through updateState and calls onSaved when the events report success. From the
 * intro, the user can instead defer setup through the edit view model's configLater, whose success
 * finishes the activity.
 */
package com.zalnerix.icebreaker.activities

import com.zalnerix.common.entities.api.BasicImage
import com.zalnerix.common.entities.api.booking.AvatarImage
import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.bootstrap.koinViewModel
import app.icebreaker.MemberProfileList
import app.nav.icebreaker.IcebreakerNavSettings
import app.nav.icebreaker.IcebreakerNavTargets
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.icebreaker.MemberPublicProfile
import icebreaker.ConfigLaterEvent
import icebreaker.IcebreakerBaseViewModel
import icebreaker.IcebreakerEditViewModel
import icebreaker.IcebreakerProfileEvents
import icebreaker.IcebreakerProfileState
import icebreaker.IcebreakerSettingsViewModel
import icebreaker.IcebreakerViewModel
import icebreaker.configLater
import icebreaker.saveProfile
import icebreakerdata.IcebreakerRepository
import org.koin.core.context.GlobalContext

/** Sets up the user's public profile: what it is, with the members' profiles; the form; done. */
class InitIcebreakerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profile = koinViewModel(this, IcebreakerViewModel::class.java)
        val later = koinViewModel(this, IcebreakerEditViewModel::class.java)
        profile.loadConfig()
        // Plain state held by onCreate rather than remembered in composition; writing it from the
        // coroutine recomposes the intro with the fetched members.
        val members = mutableStateOf(emptyList<MemberPublicProfile>())
        lifecycleScope.launch {
            // Any exception, including a failed Koin lookup, leaves the intro with an empty member
            // list rather than an error.
            members.value = try {
                GlobalContext.get().get<IcebreakerRepository>().getMembers()
            } catch (e: Exception) {
                emptyList()
            }
        }
        // Built once per onCreate and captured by the setContent lambda; navController() adds the
        // navigators NavHost needs.
        val navController = navController()
        setContent {
            NavHost(navController, IcebreakerNavTargets.initNav.route, enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) {
                composable(IcebreakerNavTargets.initNav.route) {
                    // Navigating pushes the form onto the back stack, so back returns to the
                    // intro.
                    IcebreakerIntro(members.value, later) { navController.navigate(IcebreakerNavTargets.initConfigNav.route) }
                }
                composable(IcebreakerNavTargets.initConfigNav.route) {
                    // After a save the success screen is pushed, and the form stays beneath it.
                    IcebreakerProfileForm(profile) { navController.navigate(IcebreakerNavTargets.initSuccessConfigNav.route) }
                }
                composable(IcebreakerNavTargets.initSuccessConfigNav.route) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(stringResource(R.string.icebreaker_success))
                        // Shows the profile as just saved, read from the same view model the form
                        // wrote to.
                        MyProfile(profile)
                        Button({ finish() }) { Text(stringResource(R.string.close)) }
                    }
                }
            }
        }
    }
}

/** The settings' edit of the public profile, at the settings graph's icebreaker route. */
class IcebreakerSettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = koinViewModel(this, IcebreakerSettingsViewModel::class.java)
        val navController = navController()
        setContent {
            // The settings graph holds only the form destination, and a successful save finishes
            // the activity.
            NavHost(navController, IcebreakerNavSettings.configSettingsNav.route, enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None }) { icebreakerSettings(viewModel) { finish() } }
        }
    }
}

/** The settings graph's icebreaker destination: the profile form, loaded from the server. */
fun NavGraphBuilder.icebreakerSettings(viewModel: IcebreakerSettingsViewModel, onSaved: () -> Unit) =
    composable(IcebreakerNavSettings.configSettingsNav.route) { IcebreakerProfileForm(viewModel, onSaved) }

/**
 * NavHost uses these navigators through the controller's provider; a bare NavHostController has
 * neither, so both are added here.
 */
private fun Activity.navController() = NavHostController().apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

@Composable
private fun IcebreakerIntro(members: List<MemberPublicProfile>, later: IcebreakerEditViewModel, onConfigure: () -> Unit) {
    // Remembered only while the intro is composed; it sets which member is highlighted and is not
    // used for navigation.
    var selected by remember { mutableStateOf<MemberPublicProfile?>(null) }
    val configState by later.configState.collectAsState()
    // The flow's value is cast to ConfigLaterEvent; any other type throws here.
    val event = configState as ConfigLaterEvent
    val activity = LocalContext.current as Activity
    // Keyed on the flag, so the effect reruns only when it changes, and the activity closes once
    // deferral succeeds.
    LaunchedEffect(event.configLaterSuccess) {
        if (event.configLaterSuccess) {
            activity.finish()
        }
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.icebreaker_intro))
        MemberProfileList(members, selected, { selected = it })
        // While loading, a spinner shows and the later button is disabled, so configLater can't be
        // sent twice; configure stays enabled.
        if (event.loading) {
            CircularProgressIndicator()
        }
        if (event.configLaterError) {
            Text(stringResource(R.string.icebreaker_error))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Button(onConfigure) { Text(stringResource(R.string.icebreaker_configure)) }
            Button({ later.configLater() }, enabled = !event.loading) { Text(stringResource(R.string.icebreaker_later)) }
        }
    }
}

/** The user's profile as the members' list shows it. */
@Composable
private fun MyProfile(viewModel: IcebreakerBaseViewModel) {
    val value by viewModel.profileState.collectAsState()
    val state = value as IcebreakerProfileState
    // Builds the user's own row from the form state; the photo URL is used only when urlPhoto is a
    // BasicImage and is null otherwise.
    val me = MemberPublicProfile(null, state.nickname, state.instagram, state.tiktok, AvatarImage(null, (state.urlPhoto as? BasicImage)?.url), state.showMyPublicProfile, true, null)
    // Passed as the list's only item, as its own selection and with enabled = false.
    MemberProfileList(listOf(me), me, {}, enabled = false)
}

/** The profile's fields; save is offered as the view model's events say, and its success calls onSaved. */
@Composable
private fun IcebreakerProfileForm(viewModel: IcebreakerBaseViewModel, onSaved: () -> Unit) {
    val value by viewModel.profileState.collectAsState()
    val eventsValue by viewModel.profileEvents.collectAsState()
    val state = value as IcebreakerProfileState
    val events = eventsValue as IcebreakerProfileEvents
    // Keyed on success, so onSaved runs when it turns true; it also runs if the form enters
    // composition while success is already true.
    LaunchedEffect(events.success) {
        if (events.success) {
            onSaved()
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MyProfile(viewModel)
        // While loading, only the preview and spinner show; return@Column skips the fields and the
        // save button.
        if (events.loading) {
            CircularProgressIndicator()
            return@Column
        }
        // Each field sends only its own argument to updateState and passes null for the other
        // three.
        OutlinedTextField(state.nickname, { viewModel.updateState(it, null, null, null) }, label = { Text(stringResource(R.string.icebreaker_nickname)) })
        OutlinedTextField(state.instagram, { viewModel.updateState(null, it, null, null) }, label = { Text(stringResource(R.string.icebreaker_instagram)) })
        OutlinedTextField(state.tiktok, { viewModel.updateState(null, null, it, null) }, label = { Text(stringResource(R.string.icebreaker_tiktok)) })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Switch(state.showMyPublicProfile, { viewModel.updateState(null, null, null, it) })
            Text(stringResource(R.string.icebreaker_visible))
        }
        // The pair's first value says whether to show an error; its message is preferred, with the
        // generic string used when it is null.
        if (events.error.first) {
            Text(events.error.second ?: stringResource(R.string.icebreaker_error))
        }
        // Enabled only as far as the view model's activeSaveChanges allows.
        Button({ viewModel.saveProfile() }, enabled = events.activeSaveChanges) { Text(stringResource(R.string.icebreaker_save)) }
    }
}
