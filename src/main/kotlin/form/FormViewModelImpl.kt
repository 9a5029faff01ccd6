package form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A form of three texts, and the texts that its fields show. */
class FormViewModelImpl : ViewModel() {
    /**
     * Changing a text shows nothing until refresh; setValue there must run on the main thread.
     */
    var primaryText = ""
    var secondaryText = ""
    var extraText = ""
    val texts = MutableLiveData<List<String>>()

    /** Shows the texts as they are now. */
    fun refresh() = texts.setValue(listOf(primaryText, secondaryText, extraText))
}
