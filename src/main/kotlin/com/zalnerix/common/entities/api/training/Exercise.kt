/*
 * Carries one workout exercise between screens. The class is both Java-serializable and
 * Parcelable, and its parcel form is simply its serialized form, so writeToParcel and CREATOR must
 * stay in step. Every field, RoomMachineInfo included, has to stay Serializable, or writing it to
 * a parcel throws.
 */
package com.zalnerix.common.entities.api.training

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** One exercise of a workout session, as the server sends it. */
data class Exercise(
    val idExerciseDetail: Int = 0,
    val exercise: String? = null,
    val execution: String? = null,
    val colorExecution: String = "",
    val idTypeWorkout: Int = 0,
    val idCircuit: Int = 0,
    val isCircuit: Boolean = false,
    val circuitLaps: Int = 0,
    val series: Int = 0,
    val repetitions: String? = null,
    val weight: String? = null,
    val distance: String? = null,
    val duration: String? = null,
    val urlExercise: String? = null,
    val urlExerciseImageAlternative: String? = null,
    val urlExerciseImageSecondaryAlternative: String? = null,
    val urlExerciseVideo: String? = null,
    val urlExerciseVideoAlternative: String? = null,
    val exerciseDescription: String? = null,
    val observations: String? = null,
    val idGroupMuscle: Int = 0,
    val groupMuscle: String? = null,
    val groupMuscleSet: String? = null,
    val platform: Int = 0,
    val roomMachineInfo: RoomMachineInfo? = null,
    var isCompleted: Boolean = false,
    var dateValidation: String? = null,
    var dateCancelation: String? = null,
) : Serializable, Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the whole object as one serialized value, including the mutable completion and date
     * fields. createFromParcel reads exactly that value back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Exercise> {
            // The cast holds only because writeToParcel wrote an Exercise here. The read returns a
            // new copy, not the instance that was sent.
            override fun createFromParcel(source: Parcel) = source.readSerializable() as Exercise
            override fun newArray(size: Int) = arrayOfNulls<Exercise>(size)
        }
    }
}

/** The gym machine an exercise is done on. */
data class RoomMachineInfo(val machineName: String? = null) : Serializable
