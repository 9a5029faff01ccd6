package repository

import android.content.Context
import app.prefs.LoginPreferences
import app.prefs.PreferencesStore
import com.zalnerix.common.entities.api.PersonalData
import retrofit2.HttpException

/** Changes the member's password; the settings screens only hold it. */
class ChangePasswordRepository

/** Changes the app's language; the settings screens only hold it. */
class ChangeLanguageRepository

/** Ends the member's session on the server. */
class LogoutRepository(private val api: SettingsApi) {
    /** True when the server ended the session. */
    suspend fun logout(): Boolean = try {
        // A refused logout gives false without throwing.
        api.logout().await().isSuccessful
    } catch (e: Exception) {
        // Any exception, network or otherwise, counts as the session not being ended.
        false
    }
}

/** The member's notices settings, from the server. */
class NotificationNoticesSettingsRepository(private val api: SettingsApi) {
    suspend fun getNotices(): String = api.getNotices().await()
}

/** The member's personal data from the server, and the preferences that hold its regional configuration. */
class PersonalDataRepositoryImpl(@JvmField val preferencesStore: PreferencesStore, private val api: SettingsApi) {
    suspend fun getPersonalData(): PersonalData = api.getPersonalData().await()
}

/** What a request for a download of the member's data needs: the context, the account and a sender to the server. */
class DataDownloadSettingsRepositoryImpl(@JvmField val context: Context, @JvmField val accountInfo: AccountInfo, @JvmField val notificationSender: NotificationSender) {
    /** The signed-in member's account. */
    class AccountInfo(private val loginPreferences: LoginPreferences) {
        /**
         * Reads the stored id on each call.
         */
        fun getId(): Int = loginPreferences.idSocio
    }

    /** Sends a message to the center through the server; a refused message throws. */
    class NotificationSender(private val api: SettingsApi) {
        fun send(message: String) {
            // execute blocks the calling thread, so send must not be called on the main thread.
            val response = api.sendNotification(message).execute()
            if (!response.isSuccessful) {
                // An error status becomes an HttpException that carries the response.
                throw HttpException(response)
            }
        }
    }
}
