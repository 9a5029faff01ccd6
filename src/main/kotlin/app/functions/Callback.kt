package app.functions

/** A function of no value, as a screen's back or close. */
typealias Callback = () -> Unit

/** A function of three values, under the name that the files use. */
typealias Function3Ref<A, B, C, R> = (A, B, C) -> R
