package scanner

/** What a code scan read; contents is null when nothing was read. */
data class ScanResult(val contents: String?)
