/*
 * Fetches the user's public profile config and fills the settings view model from it. When the
 * fetch fails, only profileEvents changes. When it succeeds, the loaded config is kept and
 * profileState is rebuilt before the state is emitted. The continuation is never used.
 */
package icebreaker

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the user's public profile from the server into the settings screen's state. */
class LoadSettingsCoroutine(
    private val viewModel: IcebreakerSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = try {
            viewModel.icebreakerRepository2.getConfig()
        } catch (e: Exception) {
            // The error event carries the exception's message and returns before the state or the
            // stored config is touched.
            viewModel.profileEvents.value = IcebreakerProfileEvents(false, Pair(true, e.message), false, false)
            return
        }
        viewModel.initConfigIcebreaker = config
        val name = config.publicName ?: ""
        // Null name, instagram and tiktok become empty texts. The name is passed in two places.
        viewModel.profileState.value = IcebreakerProfileState(config.avatar, name, config.instagram ?: "", config.tiktok ?: "", config.isVisiblePublicProfile, name)
        IcebreakerBaseViewModel.`emitState$default`(viewModel, false, false, null, 7)
    }
}
