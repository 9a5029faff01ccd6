@file:JvmName("ViewModels")

package app.bootstrap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/** The view model of this type kept by owner, made by the app's Koin module the first time. */
fun <T : ViewModel> koinViewModel(owner: ViewModelStoreOwner, type: Class<T>): T =
    ViewModelProvider.create(owner, object : ViewModelProvider.Factory {
        // Called only when owner keeps none of this type yet; the global Koin context must already
        // be started, or get fails.
        override fun <VM : ViewModel> create(modelClass: KClass<VM>, extras: CreationExtras): VM =
            GlobalContext.get().get(modelClass)
    }).get(type.kotlin)
