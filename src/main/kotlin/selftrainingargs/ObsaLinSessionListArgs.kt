package selftrainingargs

import android.os.Bundle

/** The routine whose sessions are listed. */
class ObsaLinSessionListArgs(@JvmField val itemId: Int) {
    /**
     * A bundle without itemId gives 0, Bundle.getInt's default.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ObsaLinSessionListArgs(bundle.getInt("itemId"))
    }
}
