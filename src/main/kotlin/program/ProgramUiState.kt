package program

import com.zalnerix.common.entities.uimodel.workout.program.SportDistanceType

/** A distance of a program's form: distance in metres, shown in distanceType's unit as shownDistance. */
data class ProgramUiState(val distance: Double = 0.0, val distanceType: SportDistanceType = SportDistanceType.METERS, val shownDistance: String = "0")
