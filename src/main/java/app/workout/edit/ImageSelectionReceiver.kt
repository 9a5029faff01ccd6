/*
 * Handles a picked image as a bound function reference: the source argument is ignored and only
 * the uri reaches a coroutine on the bound model.
 */
package app.workout.edit

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import media.ImagePickerSource
import viewmodel.ChangeImageTask
import viewmodel.WorkoutEditViewModelImpl

/**
 * Reenvía la uri de la imagen seleccionada al modelo.
 */
class ImageSelectionReceiver(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), (ImagePickerSource, Uri) -> Any? {

    override fun invoke(source: ImagePickerSource, uri: Uri) {
        // The bound receiver must be the concrete model; any other object fails this cast.
        val model = receiver as WorkoutEditViewModelImpl
        model.viewModelScope.launch(block = ChangeImageTask(model, uri, null))
    }
}
