@file:JvmName("ScopedViewModels")

package app.bootstrap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The view model of this type kept by owner (under key), made the first time by scope's definition with parameters. */
fun <T : ViewModel> koinViewModel(
    owner: ViewModelStoreOwner,
    type: KClass<T>,
    key: String?,
    parameters: ParametersDefinition?,
    qualifier: Qualifier?,
    scope: Scope,
): T {
    // The factory is asked only when owner keeps no view model under the key yet; extras go
    // unused, and scope's definition makes it with qualifier and parameters.
    val provider = ViewModelProvider.create(owner, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: KClass<VM>, extras: CreationExtras): VM =
            scope.get(modelClass, qualifier, parameters)
    })
    // A key lets one owner keep several view models of one type; without it the provider uses the
    // type's default key.
    return if (key == null) provider[type] else provider[key, type]
}
