package results

/** The outcome of a request: its value, or the exception that stopped it. */
sealed class AppResult

/**
 * value may be null for a request that succeeded without a result.
 */
class AppResultSuccess(val value: Any?) : AppResult()

class AppResultFailure(val exception: Exception) : AppResult()
