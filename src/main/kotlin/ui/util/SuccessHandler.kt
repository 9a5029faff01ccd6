package ui.util

/** What a SuccessCallback hands the success result to. */
interface SuccessHandler : (Any?) -> Unit
