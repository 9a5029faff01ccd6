/*
 * Immutable parcelable value that ties a calendar event to a training-program detail: two id
 * strings, a detail type and an edit flag. equals, hashCode and toString all cover the same four
 * fields. writeToParcel writes them in a fixed order, and CREATOR, a shared ParcelCreator, is
 * where they are read back.
 */
package workout.model;

import app.workout.ui.KotlinIntrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;

import icebreaker.ToStrings;

import state.StateHelper;

import parcels.ParcelCreator;

public final class CalendarEditableEventData implements Parcelable {
    /**
     * Unmarshalling happens in ParcelCreator and must read the fields in the order writeToParcel
     * writes them: two strings, then two ints.
     */
    public static final Parcelable.Creator<CalendarEditableEventData> CREATOR = new ParcelCreator(4);

    public final String idProgram;

    public final String idTrainingProgramDetail;

    public final int detailType;

    public final boolean isEditAvailable;

    /**
     * Parameter order differs from field order, with detailType first. Both ids must be non-null,
     * or the checks throw before any field is set.
     */
    public CalendarEditableEventData(int detailType, String idProgram, String idTrainingProgramDetail, boolean isEditAvailable) {
        KotlinIntrinsics.checkNotNullParameter(idProgram, "idProgram");
        KotlinIntrinsics.checkNotNullParameter(idTrainingProgramDetail, "idTrainingProgramDetail");
        this.idProgram = idProgram;
        this.idTrainingProgramDetail = idTrainingProgramDetail;
        this.detailType = detailType;
        this.isEditAvailable = isEditAvailable;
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
        if (!(obj instanceof CalendarEditableEventData)) {
            return false;
        }
        CalendarEditableEventData other = (CalendarEditableEventData) obj;
        // Strings compare by value and the int and boolean compare directly, so two instances with
        // the same four values are equal.
        return KotlinIntrinsics.areEqual(this.idProgram, other.idProgram) && KotlinIntrinsics.areEqual(this.idTrainingProgramDetail, other.idTrainingProgramDetail) && this.detailType == other.detailType && this.isEditAvailable == other.isEditAvailable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. These are the same fields
        // equals compares, so equal objects hash alike. idProgram is non-null by construction, so
        // calling hashCode on it cannot fail.
        int result = this.idProgram.hashCode() * 31;
        result = HashCodes.combineString(this.idTrainingProgramDetail, result, 31);
        result = StateHelper.hashInt(this.detailType, result, 31);
        return Boolean.hashCode(this.isEditAvailable) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CalendarEditableEventData(idProgram=");
        sb.append(this.idProgram);
        sb.append(", idTrainingProgramDetail=");
        sb.append(this.idTrainingProgramDetail);
        sb.append(", detailType=");
        sb.append(this.detailType);
        sb.append(", isEditAvailable=");
        return ToStrings.finish(sb, this.isEditAvailable, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        KotlinIntrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.idProgram);
        parcel.writeString(this.idTrainingProgramDetail);
        parcel.writeInt(this.detailType);
        // The boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(this.isEditAvailable ? 1 : 0);
    }
}
