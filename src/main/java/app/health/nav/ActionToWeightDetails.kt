/*
 * Describes a navigation step to R.id.action_navToWeightDetails that carries an optional
 * WeightData and a required WeightDetailsType. Each read of arguments builds a new Bundle and
 * stores both values under their own keys. Each value goes through the same test: Parcelable
 * first, then Serializable, otherwise UnsupportedOperationException.
 */
package app.health.nav

import navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import com.zalnerix.health.R
import java.io.Serializable

data class ActionToWeightDetails(
    val basculeWeightData: WeightData?,
    val weightDetailsType: WeightDetailsType
) : NavDirections {
    override val actionId = R.id.action_navToWeightDetails
    override val arguments: Bundle
        get() = Bundle().apply {
            // A null basculeWeightData passes the nullable cast, so the key is still written,
            // holding null, rather than left out.
            if (Parcelable::class.java.isAssignableFrom(WeightData::class.java)) {
                putParcelable("basculeWeightData", this@ActionToWeightDetails.basculeWeightData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WeightData::class.java)) {
                putSerializable("basculeWeightData", this@ActionToWeightDetails.basculeWeightData as Serializable?)
            } else {
                throw UnsupportedOperationException(WeightData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Runs after basculeWeightData is stored. If this type fails both tests, the exception
            // discards the half-filled Bundle.
            if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
                putParcelable("weightDetailsType", this@ActionToWeightDetails.weightDetailsType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
                putSerializable("weightDetailsType", this@ActionToWeightDetails.weightDetailsType as Serializable)
            } else {
                throw UnsupportedOperationException(WeightDetailsType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
