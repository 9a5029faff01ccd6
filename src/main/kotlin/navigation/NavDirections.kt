package navigation

import android.os.Bundle

/** A navigation action with its arguments, for NavigationController.navigate. */
interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}
