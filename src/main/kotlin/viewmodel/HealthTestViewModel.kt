package viewmodel

import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType.*
import data.PreferencesRepository

/** The health test screen's state: whether its info panel is still to be shown. */
class HealthTestViewModel(@JvmField val repository: PreferencesRepository) : ViewModel() {
    /** False once the user asked not to see the info of this test again. */
    fun isInfoShown(type: ProfileTabCustomizationType): Boolean {
        val prefs = repository.infoMessagePreferences
        // Types without a key of their own always show the info.
        val key = when (type) {
            MEASUREMENTS -> prefs.showInfoMeasurementsKey
            FLEXIBILITY -> prefs.showInfoFlexibilityKey
            COOPER -> prefs.showInfoCooperKey
            ROCKPORT -> prefs.showInfoRockportKey
            VO2 -> prefs.showInfoVo2Key
            STRENGTH -> prefs.showInfoStrengthKey
            BLOOD_PRESSURE -> prefs.showInfoBloodPressureKey
            else -> return true
        }
        // A key never written reads as true, so the info shows until the user turns it off.
        return prefs.preferences.getBoolean(key, true)
    }
}
