/*
 * Describes a navigation step to R.id.action_navToWeightDetailsPro whose one required
 * WeightDataPro is stored under the "weightData" key.
 */
package app.health.nav

import navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.health.R
import java.io.Serializable

data class ActionWeightDetailsPro(
    val weightData: WeightDataPro
) : NavDirections {
    override val actionId = R.id.action_navToWeightDetailsPro
    override val arguments: Bundle
        get() = Bundle().apply {
            // A fresh Bundle is built on each read. Parcelable is tested before Serializable, and
            // a class matching neither makes that read throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(WeightDataPro::class.java)) {
                putParcelable("weightData", this@ActionWeightDetailsPro.weightData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WeightDataPro::class.java)) {
                putSerializable("weightData", this@ActionWeightDetailsPro.weightData as Serializable)
            } else {
                throw UnsupportedOperationException(WeightDataPro::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
