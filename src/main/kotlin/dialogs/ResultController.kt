package dialogs

/** Told the outcome of a dialog: that it closed with a result, or that it was accepted. */
interface ResultController {
    fun onResult()

    fun onAccepted()
}
