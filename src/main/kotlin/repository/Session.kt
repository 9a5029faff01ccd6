package repository

/** The signed-in member's session as it is stored on this device. */
data class Session(val user: User, val avatarUrl: String?, val centerSetting: CenterSetting, val settings: Settings) {
    /**
     * With every parameter defaulted, a no-argument constructor exists, so names missing from the
     * JSON stay empty.
     */
    data class User(val name: String = "", val lastName: String = "")

    /** The center's public pages. */
    data class CenterSetting(val publicFAQUrl: String?, val publicLOPDUrl: String?)

    /** The member's onboarding: whether it is on for the center and whether the member answered it. */
    class Settings(private val answeredOnBoarding: Boolean, private val activeOnBoarding: Boolean) {
        fun isAnsweredOnBoarding() = answeredOnBoarding

        fun isActiveOnBoarding() = activeOnBoarding
    }
}
