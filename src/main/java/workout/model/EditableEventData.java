/*
 * Immutable parcelable value that bundles a program id, an edit flag, the program's details DTO
 * and an active-event flag. equals, hashCode and toString cover all four fields, and the DTO is
 * compared and hashed through its own methods. writeToParcel writes the fields in declaration
 * order, and CREATOR, built in the static block, reads them back.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto;

import hashing.HashCodes;

import icebreaker.ToStrings;

import parcels.ParcelCreator;

public final class EditableEventData implements Parcelable {
    public static final Parcelable.Creator<EditableEventData> CREATOR;

    public final String idProgram;

    public final boolean isEditAvailable;

    public final ProgramItemDetailsDto programDetails;

    public final boolean isActiveEvent;

    static {
        int stable = ProgramItemDetailsDto.$stable;
        CREATOR = new ParcelCreator(5);
    }

    /**
     * idProgram and programDetails must be non-null, or the checks throw. The two flags have no
     * constraint.
     */
    public EditableEventData(String idProgram, boolean isEditAvailable, ProgramItemDetailsDto programDetails, boolean isActiveEvent) {
        KotlinIntrinsics.checkNotNullParameter(idProgram, "idProgram");
        KotlinIntrinsics.checkNotNullParameter(programDetails, "programDetails");
        this.idProgram = idProgram;
        this.isEditAvailable = isEditAvailable;
        this.programDetails = programDetails;
        this.isActiveEvent = isActiveEvent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditableEventData)) {
            return false;
        }
        EditableEventData other = (EditableEventData) obj;
        // Equality needs the DTO's own equals to match, not just the same reference.
        return KotlinIntrinsics.areEqual(this.idProgram, other.idProgram) && this.isEditAvailable == other.isEditAvailable && KotlinIntrinsics.areEqual(this.programDetails, other.programDetails) && this.isActiveEvent == other.isActiveEvent;
    }

    @Override
    public final int hashCode() {
        int result = this.idProgram.hashCode() * 31;
        result = HashCodes.combineBoolean(this.isEditAvailable, result, 31);
        // Uses the DTO's hashCode, which must agree with its equals for this class's equals and
        // hashCode to stay consistent.
        result = (this.programDetails.hashCode() + result) * 31;
        return Boolean.hashCode(this.isActiveEvent) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditableEventData(idProgram=");
        sb.append(this.idProgram);
        sb.append(", isEditAvailable=");
        sb.append(this.isEditAvailable);
        sb.append(", programDetails=");
        sb.append(this.programDetails);
        sb.append(", isActiveEvent=");
        return ToStrings.finish(sb, this.isActiveEvent, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.idProgram);
        parcel.writeInt(this.isEditAvailable ? 1 : 0);
        // writeParcelable records the DTO's class along with its data so the reader can rebuild
        // it. The write flags are passed through unchanged.
        parcel.writeParcelable(this.programDetails, flags);
        // The last field in the parcel, written as 1 or 0.
        parcel.writeInt(this.isActiveEvent ? 1 : 0);
    }
}
