/*
 * Defines the home's navigation destinations and the Compose pieces they share. homeRoutes
 * registers each screen under a route constant and wraps it so the back key pops the back stack.
 * HomeMenu draws the bottom bar from the menu list and navigates to each option's route. Screens
 * get their view models through screenViewModel, so each is scoped to the current navigation
 * entry. They turn input and lifecycle events into calls on ActionDispatcher instances, each built
 * from an object, a numeric selector and a value. The text fields show remembered state that is
 * handed to a dispatcher and never written by the field itself.
 */
package com.zalnerix.home

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.bootstrap.koinViewModel
import app.ui.actions.ActionDispatcher
import callbacks.EffectCallback
import centerhome.CenterHomeViewModel
import centerhome.PollViewModel
import centerhome.StaffViewModel
import centersearch.CenterSearchViewModel
import centersearch.PhoneCodeViewModel
import centertab.CenterTabViewModel
import chathome.ChatRoute
import chathome.NavigateAction
import chathome.OpenConversationAction
import com.zalnerix.R
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.customapp.CenterTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection
import com.zalnerix.home.diary.DiaryActivity
import crop.CropContract
import editor.FilterViewModel
import editor.ImagePickerViewModel
import editor.KeywordViewModel
import editor.TextQueryViewModel
import effects.ProgressAnimator
import kotlinx.coroutines.launch
import listui.ListController
import listui.ListUiState
import menu.MenuOption
import navigation.ScreenLauncher
import phonecode.PhonePrefixViewModel
import photo.PhotoViewModel
import profile.ProfileViewModel
import kotlin.math.roundToInt

/**
 * Route names. Registering them in homeRoutes and navigating to them must use the same strings, as
 * HomeMenu and PhotoAndProfile do.
 */
const val CENTER_TAB = "centerTab"
const val CENTER_SEARCH = "centerSearch"
const val PHONE_CODE = "phoneCode"
const val PROFILE = "profile"
const val POLL = "poll"
const val SHOP = "shop"

/** The home's menu: its sections. */
private val menu = listOf(
    MenuOption(HomeActivity.START, R.string.home_menu_center),
    MenuOption(CENTER_TAB, R.string.home_menu_tab),
    MenuOption(ChatRoute.home.route, R.string.home_menu_chat, R.drawable.chat_photo),
    MenuOption(SHOP, R.string.home_menu_shop),
    MenuOption(PROFILE, R.string.home_menu_profile, R.drawable.ic_placeholder_img),
    MenuOption(HomeActivity.SCREENS, R.string.screens_tab),
)

/** The screens that the home leads to; back returns from each to where it was opened. */
fun NavGraphBuilder.homeRoutes(navController: NavHostController) {
    // Every route registered through this helper pops the back stack on the back key, on top of
    // showing its content.
    fun screen(route: String, content: @Composable () -> Unit) = composable(route) {
        BackEffect { navController.popBackStack() }
        content()
    }
    screen(CENTER_TAB) { CenterTab() }
    // The chat routes come from ChatRoute, so their names are not among the constants above.
    screen(ChatRoute.home.route) { ChatHome(navController) }
    screen(ChatRoute.details.route) { Text(stringResource(R.string.chat_details)) }
    screen(CENTER_SEARCH) { CenterSearch(navController) }
    screen(PHONE_CODE) { PhoneCodes() }
    screen(PROFILE) { PhotoAndProfile(navController) }
    screen(POLL) { Poll() }
    screen(SHOP) { ShopGrid() }
}

/** The menu's options, after the icon of the one chosen last; each leads through navigate to its section on top of the center's home. */
@Composable
fun HomeMenu(selectedIcon: MutableState<Any?>, navigate: (String) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // selectedIcon must hold an Int drawable id before the first composition; a null or any
        // other type fails the cast.
        Image(painterResource(selectedIcon.value as Int), null, Modifier.size(16.dp))
        for (option in menu) {
            HomeText(stringResource(option.title)) {
                // The dispatcher runs before navigate, so the option reaches it before the route
                // changes.
                ActionDispatcher(option, 8, selectedIcon)(option)
                navigate(option.route)
            }
        }
    }
}

/**
 * clickable comes before padding, so the padding is part of the touch area.
 */
@Composable
fun HomeText(text: String, onClick: () -> Unit) = Text(text, Modifier.clickable(onClick = onClick).padding(4.dp))

/** The view model of this type that the screen keeps. */
@Composable
inline fun <reified T : ViewModel> screenViewModel(): T = koinViewModel(LocalViewModelStoreOwner.current!!, T::class.java)

/** Runs onBack on the back key while the screen is shown. */
@Composable
fun BackEffect(onBack: () -> Any?) {
    val context = LocalContext.current
    // Keyed on Unit, so the effect starts once when the screen enters composition, and its result
    // is disposed when the screen leaves.
    DisposableEffect(Unit) { ActionDispatcher(context, 1, EffectCallback(onBack))(this) as DisposableEffectResult }
}

/** Hands the events of the screen's lifecycle to dispatcher. */
@Composable
fun OnLifecycle(dispatcher: ActionDispatcher) {
    val owner = LocalLifecycleOwner.current
    // Keyed on owner: a new owner removes the old observer and registers a fresh one, so no
    // observer is left on a previous lifecycle.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> dispatcher(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

@Composable
private fun <T> LiveData<T>.observed(): T? {
    // Starts from the LiveData's current value, which is null before the first one arrives.
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        // observeForever ignores the lifecycle, so removal on dispose is what stops the updates.
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}

/** The center's tab: its sections; the diet opens through the tab's view model, the diary in its own screen. */
@Composable
private fun CenterTab() {
    val context = LocalContext.current
    val viewModel = screenViewModel<CenterTabViewModel>()
    // Collected for as long as the screen is composed; each action goes to a dispatcher with
    // selector 17 and the context.
    LaunchedEffect(viewModel) { viewModel.actions.collect { ActionDispatcher(context, 17, null)(it) } }
    // The lambda opens DiaryActivity only for DIARY sections; for any other section type, the
    // lambda itself does nothing.
    val onSection = ActionDispatcher(viewModel, 0, { section: Any? ->
        if ((section as CenterTabSection).sectionType == CenterTabCustomizationType.DIARY) {
            ScreenLauncher.start(context, DiaryActivity::class.java)
        }
    })
    Column {
        for (section in viewModel.sections.value) {
            HomeText(section.title.orEmpty()) { onSection(section) }
        }
    }
}

/** The chat's home: a search of the member's conversations, each opening its conversation, and the chat's details. */
@Composable
private fun ChatHome(navController: NavHostController) {
    val context = LocalContext.current
    val search = screenViewModel<TextQueryViewModel>()
    val query = remember { mutableStateOf("") }
    // Read inside derivedStateOf, so the ListUiState wrapper is rebuilt only when the results it
    // reads change.
    val list = remember { derivedStateOf { ListUiState(search.results.value) } }
    val onAction = ActionDispatcher(navController, 7, context)
    // Runs once per view model with the query as it stands, so a search starts before any typing.
    LaunchedEffect(search) { ActionDispatcher(search, 4, query)(query.value) }
    Column {
        // The new text goes to the dispatcher that holds query; the field changes only if query
        // does.
        TextField(query.value, { ActionDispatcher(search, 4, query)(it) }, singleLine = true)
        HomeText(stringResource(R.string.chat_details)) { onAction(NavigateAction) }
        // Each tapped item is cast to ConversationActive and opened through the same navigation
        // dispatcher as the details link.
        LazyColumn { ActionDispatcher(list, 26, ListController { onAction(OpenConversationAction(it as ConversationActive)) })(this) }
    }
}

/** The stored centers found by name; the one tapped becomes the member's center. */
@Composable
private fun CenterSearch(navController: NavHostController) {
    val viewModel = screenViewModel<CenterSearchViewModel>()
    val query = remember { mutableStateOf("") }
    LaunchedEffect(viewModel) { ActionDispatcher(viewModel, 11, query)(query.value) }
    // null until the first state arrives, in which case no centers are listed.
    val state = viewModel.uiState.observed()
    Column {
        TextField(query.value, { ActionDispatcher(viewModel, 11, query)(it) }, singleLine = true)
        for (center in state?.centers.orEmpty()) {
            HomeText(center.name) {
                viewModel.selectCenter(center)
                // The selection is made first, then the screen closes back to where it was opened.
                navController.popBackStack()
            }
        }
    }
}

/** The country of the telephone number, chosen in a sheet, and the prefixes to mark. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PhoneCodes() {
    val context = LocalContext.current
    val prefixes = screenViewModel<PhonePrefixViewModel>()
    val codes = screenViewModel<PhoneCodeViewModel>()
    OnLifecycle(ActionDispatcher(prefixes, 22, context))
    val scope = rememberCoroutineScope()
    val picker = remember { mutableStateOf(false) }
    val sheetContent = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    // Whether the sheet may change state is decided by the dispatcher, which gets the coroutine
    // scope and the sheet content holder.
    val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = { ActionDispatcher(scope, 20, sheetContent)(it) as Boolean })
    LaunchedEffect(picker.value) {
        // Setting picker to false hides the sheet. The opening path sets it to true just before
        // showing, so this effect does not hide the sheet then.
        if (!picker.value) sheet.hide()
    }
    // With no content set, a 1 dp spacer is shown, so the sheet content is never empty.
    ModalBottomSheetLayout({ sheetContent.value?.invoke() ?: Spacer(Modifier.height(1.dp)) }, sheetState = sheet) {
        Column {
            val selected = prefixes.selected.value
            HomeText("${selected?.country.orEmpty()} ${selected?.phoneCode.orEmpty()}") {
                sheetContent.value = {
                    Column {
                        for (code in prefixes.prefixes.value) {
                            // Each country hands its code to a dispatcher with selector 21 that
                            // also holds picker.
                            HomeText(code.country.orEmpty()) { ActionDispatcher(prefixes, 21, picker)(code) }
                        }
                    }
                }
                picker.value = true
                scope.launch { sheet.show() }
            }
            for (code in prefixes.prefixes.value) {
                // The row does the toggling, and the checkbox has no handler of its own; a row is
                // checked when its code equals the chosen phone code.
                Row(Modifier.toggleable(codes.phoneCode.value == code) { ActionDispatcher(codes, 10, code)(it) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(codes.phoneCode.value == code, null)
                    Text("${code.phoneCode} ${code.countryCode}")
                }
            }
        }
    }
}

/** A picture picked, then cropped and sent, or cropped as the member's profile picture. */
@Composable
private fun PhotoAndProfile(navController: NavHostController) {
    val activity = LocalContext.current as ComponentActivity
    val photo = screenViewModel<PhotoViewModel>()
    val profile = screenViewModel<ProfileViewModel>()
    val upload = screenViewModel<ImagePickerViewModel>()
    val pick = remember {
        // The picked uri is stored on both the photo view model and the profile view model.
        activity.registerForActivityResult(GetContent()) { uri ->
            photo.imageUri = uri
            profile.imageUri = uri
        }
    }
    // Two crop launchers keep the results apart: the photo's result goes to the upload dispatcher,
    // the profile's to the profile dispatcher.
    val cropPhoto = remember { activity.registerForActivityResult(CropContract()) { ActionDispatcher(upload, 3, activity)(it) } }
    val cropProfile = remember { activity.registerForActivityResult(CropContract()) { ActionDispatcher(profile, 23, activity)(it) } }
    val event = profile.events.observed()
    Column {
        event?.let {
            Text(it.fullName)
            Text(it.url)
        }
        HomeText(stringResource(R.string.profile_pick)) { pick.launch("image/*") }
        // Each crop starts through its own view model's dispatcher, which is handed the matching
        // crop launcher.
        HomeText(stringResource(R.string.profile_photo)) { ActionDispatcher(photo, 18, cropPhoto)(true) }
        HomeText(stringResource(R.string.profile_picture)) { ActionDispatcher(profile, 24, cropProfile)(true) }
        if (upload.uploaded.value) {
            Text(stringResource(R.string.profile_uploaded))
        }
        HomeText(stringResource(R.string.profile_phone_code)) { navController.navigate(PHONE_CODE) }
    }
}

/** The member's poll, loaded again each time it is shown, with the progress of its answers and the staff member to rate. */
@Composable
private fun Poll() {
    // Fetched with the activity as owner, so this is the activity's instance of the view model,
    // not the route's.
    val home = koinViewModel(LocalContext.current as ViewModelStoreOwner, CenterHomeViewModel::class.java)
    // Without a poll on the home, this screen shows nothing.
    val item = home.home.value.poll ?: return
    val polls = screenViewModel<PollViewModel>()
    OnLifecycle(ActionDispatcher(polls, 14, item))
    val scope = rememberCoroutineScope()
    val progress = remember { ProgressAnimator() }
    val questions = polls.poll.value?.questions.orEmpty()
    // A question counts as answered when any of its answers has non-blank text. Example: 4
    // questions with 3 answered give 3 / 4 = 0.75 to the progress dispatcher.
    val answered = questions.count { question -> question.answers.any { !polls.answers[it.idAnswer].isNullOrBlank() } }
    LaunchedEffect(answered, questions.size) {
        // The guard keeps an empty poll from dividing 0 by 0.
        if (questions.isNotEmpty()) ActionDispatcher(scope, 12, progress)(answered.toFloat() / questions.size)
    }
    val onAnswer = { answer: Answer, text: String -> polls.answers[answer.idAnswer] = text }
    val staffShown = remember { mutableStateOf(false) }
    val chosen = remember { mutableStateOf<Any?>(null) }
    Column {
        Text(polls.poll.value?.title.orEmpty())
        LinearProgressIndicator(progress.value)
        // The percentage is the animator's value times 100, rounded: 0.755 shows 76 %.
        Text("${(progress.value * 100).roundToInt()} %")
        for (question in questions) {
            Text(question.text.orEmpty())
            for (answer in question.answers) {
                // Edits pass through a dispatcher with selector 9 that holds onAnswer and the
                // answer; the field shows whatever text the map has for that answer id.
                TextField(polls.answers[answer.idAnswer].orEmpty(), { ActionDispatcher(onAnswer, 9, answer)(it) }, label = { Text(answer.text.orEmpty()) })
            }
        }
        // Toggles the staff list in and out of composition; closing it also disposes StaffList's
        // effects.
        HomeText(stringResource(R.string.poll_staff_search)) { staffShown.value = !staffShown.value }
        chosen.value?.let { Text(stringResource(R.string.poll_staff_selected, it)) }
        if (staffShown.value) {
            StaffList(chosen)
        }
    }
}

/** The staff found by a filter; the one tapped is selected, and handed to chosen when the list closes. */
@Composable
private fun StaffList(chosen: MutableState<Any?>) {
    val staff = screenViewModel<StaffViewModel>()
    val filter = screenViewModel<FilterViewModel>()
    val text = remember { mutableStateOf("") }
    // Keyed on the staff view model; its disposal runs when the list leaves composition.
    DisposableEffect(staff) { ActionDispatcher(staff, 16, chosen)(this) as DisposableEffectResult }
    LaunchedEffect(filter) { ActionDispatcher(filter, 6, text)(text.value) }
    TextField(text.value, { ActionDispatcher(filter, 6, text)(it) }, singleLine = true)
    for (member in filter.results.value) {
        val name = "${member.name} ${member.lastName}"
        // The selected staff member gets a tick after the name. A tap hands the full name to a
        // dispatcher with selector 15 that holds the member.
        HomeText(if (staff.selectedStaff.value == member.idStaff) "$name ✓" else name) { ActionDispatcher(staff, 15, member)(name) }
    }
}

/** The shop's products found by a keyword, in a grid; the one tapped is shown as chosen. */
@Composable
private fun ShopGrid() {
    val viewModel = screenViewModel<KeywordViewModel>()
    val keyword = remember { mutableStateOf("") }
    val chosen = remember { mutableStateOf<Product?>(null) }
    // The search starts once with the current keyword when this view model is first used here.
    LaunchedEffect(viewModel) { ActionDispatcher(viewModel, 5, keyword)(keyword.value) }
    Column {
        TextField(keyword.value, { ActionDispatcher(viewModel, 5, keyword)(it) }, singleLine = true)
        chosen.value?.let { Text(stringResource(R.string.shop_chosen, it.name.orEmpty())) }
        LazyVerticalGrid(GridCells.Fixed(2)) {
            // The results are copied into a new list at each composition. The lambda casts the
            // tapped item to Product and shows it as chosen.
            ActionDispatcher(ArrayList(viewModel.results.value), 28, { product: Any? -> chosen.value = product as Product })(this)
        }
    }
}
