package units

import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType

object DistanceUnits {
    /** Metres in one unit of type. */
    fun unitOf(type: SportDistanceType) = when (type) {
        // e.g. 5 km is 5 × 1000.0 = 5000 metres.
        SportDistanceType.METERS -> 1.0
        SportDistanceType.KILOMETERS -> 1000.0
    }
}
