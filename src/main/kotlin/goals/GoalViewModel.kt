package goals

import screens.LoadTask
import screens.ScreenApi
import screens.ScreenViewModel

/** The member's goals (server path "goals"). */
class GoalViewModel(api: ScreenApi) : ScreenViewModel(api, "goals")

class GoalTask(viewModel: GoalViewModel) : LoadTask(viewModel)
