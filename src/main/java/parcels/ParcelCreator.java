/*
 * Rebuilds the workout event values from a Parcel: index 4 yields CalendarEditableEventData and
 * any other index yields EditableEventData, for single values and for arrays alike. Each branch
 * must read in the order its class writes.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnerix.common.entities.api.workout.programs.ProgramItemDetailsDto;

import workout.model.CalendarEditableEventData;
import workout.model.EditableEventData;

/**
 * The creators of the app's parcelable values, picked by index; each reads the fields in the
 * order that its class writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction; only the value 4 is told apart from the rest.
     */
    private final int index;

    public ParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads run string, string, int, int; the
        // two ids go into locals first because the constructor takes the int before them.
        if (index == 4) {
            String idProgram = parcel.readString();
            String idTrainingProgramDetail = parcel.readString();
            return new CalendarEditableEventData(parcel.readInt(), idProgram, idTrainingProgramDetail, parcel.readInt() != 0);
        }
        // The reads run string, int as a boolean (non-zero is true), parcelable through the DTO's
        // class loader, then int as a boolean.
        return new EditableEventData(parcel.readString(), parcel.readInt() != 0,
                parcel.readParcelable(ProgramItemDetailsDto.class.getClassLoader()), parcel.readInt() != 0);
    }

    @Override
    public Object[] newArray(int size) {
        // Uses the same index test as createFromParcel, so the array type matches the element
        // type.
        return index == 4 ? new CalendarEditableEventData[size] : new EditableEventData[size];
    }
}
