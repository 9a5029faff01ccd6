package app.register

import parcels.JsonParcelable

/** What the registration screen registers: its name. */
data class RegisterData(val name: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = Creator(RegisterData::class.java)
        val `$stable` get() = 0
    }
}
