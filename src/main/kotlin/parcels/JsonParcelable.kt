package parcels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A value that travels in a Parcel as its JSON text, the form in which the server sends it. */
abstract class JsonParcelable : Parcelable {
    override fun describeContents() = 0

    /**
     * Gson writes this by its runtime class, so every field of the subclass goes into the text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    class Creator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
        // A null string read back gives null.
        override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T>
    }
}
