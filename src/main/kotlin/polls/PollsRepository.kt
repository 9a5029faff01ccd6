package polls

import repository.SettingsApi

/** The center's polls, from the server. */
class PollsRepository(private val api: SettingsApi) {
    /**
     * await rethrows a failed request; nothing is caught here.
     */
    suspend fun getPolls(): String = api.getPolls().await()
}
