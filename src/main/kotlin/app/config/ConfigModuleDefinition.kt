package app.config

import android.content.Context
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import org.koin.core.module.Module
import retrofit2.Retrofit
import routine.api.RoutineApi
import app.poll.PollApi
import base64.SaveBase64Repository
import chatmodel.ChatApi
import chatmodel.ChatRepository
import customapp.CustomAppRepository
import icebreakerdata.IcebreakerApi
import icebreakerdata.IcebreakerRepository
import repository.ResetDataAccessApi
import repository.ResetDataAccessRepository
import repository.SettingsRepository
import videocall.VideoCallApi
import retrofit2.converter.gson.GsonConverterFactory

/** The app's connection to its server: one Retrofit instance, and the APIs made from it. */
object ConfigModuleDefinition : (Module) -> Unit {
    /** Preferences file and key of the server's base URL; by default a server on this machine. */
    const val SERVER_PREFERENCES = "server"
    const val BASE_URL_KEY = "baseUrl"

    override fun invoke(module: Module) {
        module.single { Gson() }
        module.single<Retrofit> {
            val baseUrl = get<Context>().getSharedPreferences(SERVER_PREFERENCES, 0)
                .getString(BASE_URL_KEY, "http://localhost:8080/")!!
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(get()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }
        module.single { get<Retrofit>().create(RoutineApi::class.java) }

        // issue 4 (settings)

        // issue 5 (diet, diary, health)

        // issue 6 (training)

        // issue 7 (shop, routines)

        // issue 8 (profile, chat, polls)
        module.single { CustomAppRepository(get()) }
        module.single { SettingsRepository(get(), get()) }
        module.single { IcebreakerRepository(get<Retrofit>().create(IcebreakerApi::class.java)) }
        module.single { SaveBase64Repository() }
        module.single { ResetDataAccessRepository(get<Retrofit>().create(ResetDataAccessApi::class.java)) }
        module.single { ChatRepository(get<Retrofit>().create(ChatApi::class.java), get()) }
        module.single { get<Retrofit>().create(VideoCallApi::class.java) }
        module.single { get<Retrofit>().create(PollApi::class.java) }

        // issue 9 (home actions)

        // issue 10 (screen callbacks)

        // issue 11 (launchers, navigation)

        // issue 12 (workouts, programs)
    }
}
