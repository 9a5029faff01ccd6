package app.text

/** Text helpers of the app. */
object Strings {
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)

    fun splitBy(text: String, delimiters: Array<String>) = text.split(*delimiters)
}
