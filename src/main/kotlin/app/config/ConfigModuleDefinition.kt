/*
 * Registers, into the module it is handed, the server connection and the objects built on it. One
 * Gson and one Retrofit are defined first; each API interface is then made from that Retrofit, and
 * the repositories and preference holders get their constructor arguments by type from the same
 * container. Koin runs each definition's block on the first request for that type, so the order of
 * the lines here does not decide the order of creation. Almost every entry is a single, kept for
 * the life of the Koin context; BleSource is the one factory.
 */
package app.config

import account.CheckPropertyPermissionRepository
import account.DeleteAccountRepository
import android.content.Context
import app.prefs.BasculeConfigPreferences
import app.prefs.LoginPreferences
import app.prefs.PreferencesStore
import app.prefs.VersionPreferences
import bascule.BasculeConfigRepository
import com.google.gson.Gson
import customapp.CustomAppRepository
import device.UniqueIdDeviceRepository
import facerecognition.FaceRecognitionRepository
import health.HealthManager
import polls.PollsRepository
import repository.ChangeLanguageRepository
import repository.ChangePasswordRepository
import repository.DataDownloadSettingsRepositoryImpl
import repository.DataDownloadSettingsRepositoryImpl.AccountInfo
import repository.DataDownloadSettingsRepositoryImpl.NotificationSender
import repository.LogoutRepository
import repository.NotificationNoticesSettingsRepository
import repository.PersonalDataRepositoryImpl
import repository.SettingsApi
import repository.SettingsRepository
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.core.module.Module
import retrofit2.Retrofit
import routine.api.RoutineApi
import app.poll.PollApi
import base64.SaveBase64Repository
import chatmodel.ChatApi
import chatmodel.ChatRepository
import icebreakerdata.IcebreakerApi
import icebreakerdata.IcebreakerRepository
import repository.ResetDataAccessApi
import repository.ResetDataAccessRepository
import videocall.VideoCallApi
import retrofit2.converter.gson.GsonConverterFactory

/** The app's connection to its server: one Retrofit instance, and the APIs made from it. */
object ConfigModuleDefinition : (Module) -> Unit {
    /** Preferences file and key of the server's base URL; by default a server on this machine. */
    const val SERVER_PREFERENCES = "server"
    const val BASE_URL_KEY = "baseUrl"

    override fun invoke(module: Module) {
        module.single { Gson() }
        // The base URL is read only once, when the first object asking for Retrofit is built, so a
        // later change to the preference has no effect on this single. A missing key yields the
        // default, and Retrofit rejects a base URL that does not end in "/".
        module.single<Retrofit> {
            val baseUrl = get<Context>().getSharedPreferences(SERVER_PREFERENCES, Context.MODE_PRIVATE)
                .getString(BASE_URL_KEY, "http://localhost:8080/")!!
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }
        // Every create call returns a proxy for the interface, and single keeps that one proxy per
        // interface type.
        module.single { get<Retrofit>().create(RoutineApi::class.java) }

        // settings
        module.single { get<Retrofit>().create(SettingsApi::class.java) }
        // Each bare get() resolves by the type of the constructor parameter. Resolution fails at
        // the first request if no module defines that type.
        module.single { PreferencesStore(get()) }
        module.single { VersionPreferences(get()) }
        module.single { BasculeConfigPreferences(get()) }
        module.single { LoginPreferences(get()) }
        module.single { CustomAppRepository(get()) }
        module.single { SettingsRepository(get(), get(), get()) }
        module.single { LogoutRepository(get()) }
        module.single { BasculeConfigRepository(get(), get()) }
        module.single { PollsRepository(get()) }
        module.single { NotificationNoticesSettingsRepository(get()) }
        module.single { PersonalDataRepositoryImpl(get(), get()) }
        // AccountInfo and NotificationSender are built inline rather than registered, so only this
        // repository holds them and nothing else can ask for them by type.
        module.single { DataDownloadSettingsRepositoryImpl(get(), AccountInfo(get()), NotificationSender(get())) }
        // These repositories take no arguments, so their singles only ensure that one instance is
        // shared.
        module.single { ChangePasswordRepository() }
        module.single { ChangeLanguageRepository() }
        module.single { DeleteAccountRepository() }
        module.single { CheckPropertyPermissionRepository() }
        module.single { UniqueIdDeviceRepository() }
        module.single { FaceRecognitionRepository() }
        module.single { HealthManager() }

        // diet, diary, health
        module.single { get<Retrofit>().create(dietviewmodels.DietApi::class.java) }
        module.single { get<Retrofit>().create(healthviewmodels.HealthApi::class.java) }
        module.single { get<Retrofit>().create(com.zalnerix.home.diary.DiaryApi::class.java) }
        module.single { data.PreferencesRepository(get()) }
        // factory, unlike the singles, makes a new BleSource on every request, so no two users
        // share one.
        module.factory { healthviewmodels.BleSource() }

        // training
        module.single { get<Retrofit>().create(trainingsession.api.TrainingApi::class.java) }

        // shop, routines
        module.single { get<Retrofit>().create(shopviewmodel.ShopApi::class.java) }

        // profile, chat, polls
        module.single { IcebreakerRepository(get<Retrofit>().create(IcebreakerApi::class.java)) }
        // The APIs for icebreakers, data-access reset and chat are created inline and handed to
        // their repositories; they are not registered in this module.
        module.single { SaveBase64Repository() }
        module.single { ResetDataAccessRepository(get<Retrofit>().create(ResetDataAccessApi::class.java)) }
        // The second argument is resolved by its parameter type, like the other bare get() calls.
        module.single { ChatRepository(get<Retrofit>().create(ChatApi::class.java), get()) }
        module.single { get<Retrofit>().create(VideoCallApi::class.java) }
        module.single { get<Retrofit>().create(PollApi::class.java) }

        // home actions
        module.single { get<Retrofit>().create(centerhome.HomeApi::class.java) }

        // screen callbacks
        module.single { get<Retrofit>().create(screens.ScreenApi::class.java) }

        // workouts, programs
        module.single { get<Retrofit>().create(app.workout.api.WorkoutApi::class.java) }
    }
}
