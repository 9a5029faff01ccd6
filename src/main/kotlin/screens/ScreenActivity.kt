/*
 * Maps screen names to a view model class and a lifecycle callback, then builds one screen from
 * that map in a plain vertical layout. onCreate resolves the name, gets the view model from Koin,
 * inflates the header and title, adds one text per LiveData in shown, and adds extra views by the
 * view model's type. Last, it registers the lifecycle observer that feeds events to the screen's
 * callback. A scan starts an external activity, and its result returns to the view model as a
 * ScanResult.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import app.bootstrap.koinViewModel
import app.ui.callbacks.DispatchLambda
import app.ui.handlers.ActionLambda
import chartdata.ChartEntry
import chartdata.WorkoutLineData
import charts.ChartViewModel
import com.zalnerix.R
import feed.FeedViewModel
import form.FormViewModelImpl
import goals.GoalViewModel
import header.HeaderConfig
import header.TitleConfig
import headerbinding.HeaderBinding
import id.CardViewModel
import measures.MeasureViewModel
import org.koin.core.context.GlobalContext
import overview.DetailsViewModel
import overview.OverviewViewModel
import progress.ProgressViewModel
import repository.SettingsRepository
import scanner.ScanResult
import sessions.SessionDetailViewModel
import sessions.SessionsViewModel
import stats.StatsViewModelImpl
import streak.StreakViewModel
import sync.SyncViewModel
import titlebinding.TitleBinding
import workout.ExerciseViewModel
import workout.TimerViewModel
import workout.WorkoutTaskOwner

/** The screens by name: each one's view model, and the callback that the screen's lifecycle drives. */
val screens = mapOf<String, Pair<Class<out ViewModel>, (ViewModel) -> (Any?) -> Any?>>(
    "workouts" to (WorkoutTaskOwner::class.java to { ActionLambda(6, it) }),
    "timer" to (TimerViewModel::class.java to { ActionLambda(7, it) }),
    "streak" to (StreakViewModel::class.java to { ActionLambda(8, it) }),
    "progress" to (ProgressViewModel::class.java to { ActionLambda(10, it) }),
    "measures" to (MeasureViewModel::class.java to { ActionLambda(14, it) }),
    "exercises" to (ExerciseViewModel::class.java to { ActionLambda(16, it) }),
    "charts" to (ChartViewModel::class.java to { ActionLambda(17, it) }),
    "goals" to (GoalViewModel::class.java to { ActionLambda(18, it) }),
    "sync" to (SyncViewModel::class.java to { ActionLambda(26, it) }),
    "form" to (FormViewModelImpl::class.java to { DispatchLambda(8, it) }),
    "overview" to (OverviewViewModel::class.java to { DispatchLambda(12, it) }),
    "details" to (DetailsViewModel::class.java to { DispatchLambda(13, it) }),
    "feed" to (FeedViewModel::class.java to { DispatchLambda(17, it) }),
    "sessions" to (SessionsViewModel::class.java to { DispatchLambda(19, it) }),
    "session" to (SessionDetailViewModel::class.java to { DispatchLambda(20, it) }),
    "stats" to (StatsViewModelImpl::class.java to { DispatchLambda(21, it) }),
    "card" to (CardViewModel::class.java to { DispatchLambda(23, it) }),
)

/**
 * The screen named by the extra "screen" (one of [screens]) under its header, with the member's
 * avatar, and its title: what its view model reads from the server each time the screen shows. The
 * charts draw their points, the card blocks screenshots, the exercises import one shared by the code
 * that a scan reads, and the form shows its fields.
 */
class ScreenActivity : ComponentActivity() {
    // Set in onCreate, before any observer, click or activity result can read it.
    private lateinit var viewModel: ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra falls back to the feed screen. A name missing from screens
        // makes getValue throw NoSuchElementException, so the activity fails to start.
        val name = intent.getStringExtra("screen") ?: "feed"
        val (type, callback) = screens.getValue(name)
        viewModel = koinViewModel(this, type)
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(content)
        // Any exception while reading the avatar, from Koin or from the stored session, leaves
        // avatarUrl null so the header is still built.
        val avatarUrl = runCatching { GlobalContext.get().get<SettingsRepository>().getAvatarUrl() }.getOrNull()
        // Header click codes: 0 closes the screen and 7 starts a scan. The extra button is shown
        // only on the exercises screen.
        val header = HeaderConfig(avatarUrl, android.R.drawable.ic_media_previous, showExtraButton = name == "exercises", tintCloseIcon = true) {
            if (it == 0) finish() else if (it == 7) scan()
        }
        // Inflated with attachToRoot true, so the header and then the title sit at the top of
        // content, above every screen view.
        DispatchLambda(14, header)(HeaderBinding.inflate(layoutInflater, content, true))
        DispatchLambda(15, TitleConfig(name, null, R.color.custom_color, R.color.title_text))(TitleBinding.inflate(layoutInflater, content, true))
        (viewModel as? ScreenViewModel)?.shown?.forEach { live -> TextView(this).also(content::addView).let { text -> live.observe(this) { text.text = it?.toString() } } }
        // Only these four types get extra views; any other screen shows just its header, title and
        // shown texts.
        when (val model = viewModel) {
            is ChartViewModel -> {
                // Holds the chart drawn last, so each new data value removes it before adding the
                // new one; on the first value it is still null.
                var chart: View? = null
                model.data.observe(this) { points ->
                    content.removeView(chart)
                    // Each element's index becomes x and its number y: for example, [3, 5] gives
                    // (0, 3) and (1, 5). A null document gives an empty list of entries.
                    val entries = points?.asJsonArray?.mapIndexed { x, y -> ChartEntry(x.toFloat(), y.asFloat) }.orEmpty()
                    // Added at full width and 600 pixels high, below the views added earlier.
                    chart = (DispatchLambda(10, WorkoutLineData(entries))(this) as View).also { content.addView(it, LinearLayout.LayoutParams(-1, 600)) }
                }
            }
            is CardViewModel -> content.addView(ComposeView(this).apply { setContent { DisposableEffect(window) { ActionLambda(3, window)(this) as DisposableEffectResult } } })
            is ExerciseViewModel -> content.addView(Button(this).apply { setText(R.string.scan); setOnClickListener { scan() } })
            is FormViewModelImpl -> listOf(FormViewModelImpl::primaryText, FormViewModelImpl::secondaryText, FormViewModelImpl::extraText).forEachIndexed { index, field ->
                val edit = EditText(this).also(content::addView)
                // Equal text is skipped, so setText, which moves the cursor and fires the watcher,
                // runs only when the shown value differs.
                model.texts.observe(this) { if (edit.text.toString() != it[index]) edit.setText(it[index]) }
                edit.addTextChangedListener(object : TextWatcher {
                    // Every edit writes the whole text into the property at the same index as its
                    // entry in texts: primaryText, secondaryText, then extraText.
                    override fun afterTextChanged(text: Editable) = field.set(model, text.toString())
                    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                })
            }
        }
        // Registered after all views and observers exist, so each lifecycle event passes to the
        // view model's callback only once the screen is fully built.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> callback(viewModel)(event) })
    }

    /** Scans a code with the scanner app; the code read comes back to onActivityResult. */
    private fun scan() = startActivityForResult(Intent("com.google.zxing.client.android.SCAN"), SCAN)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with this request code reaches the view model. A result without
        // SCAN_RESULT still arrives, as a ScanResult with null contents.
        if (requestCode == SCAN && resultCode == Activity.RESULT_OK) ActionLambda(4, viewModel)(ScanResult(data?.getStringExtra("SCAN_RESULT")))
    }

    companion object {
        /**
         * The request code that marks the scanner's results in onActivityResult.
         */
        const val SCAN = 1
    }
}
