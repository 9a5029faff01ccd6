package app.functions

/** A function of one value, under the name that the files use. */
typealias Callback1<P, R> = (P) -> R
