/*
 * Describes a navigation step to R.id.action_navToHealthTestActivity whose one argument, the
 * HealthTestArguments value, is stored under the "healthTestArguments" key in a Bundle that is
 * built anew on every read of arguments.
 */
package app.health.nav

import navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.health.R
import java.io.Serializable

data class ActionToNavToHealthTestActivity(
    val healthTestArguments: HealthTestArguments
) : NavDirections {
    override val actionId = R.id.action_navToHealthTestActivity
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested before Serializable, so a class implementing both is stored as
            // Parcelable. A class matching neither makes the read of arguments throw, not the
            // construction.
            if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                putParcelable("healthTestArguments", this@ActionToNavToHealthTestActivity.healthTestArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                putSerializable("healthTestArguments", this@ActionToNavToHealthTestActivity.healthTestArguments as Serializable)
            } else {
                throw UnsupportedOperationException(HealthTestArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
