/*
 * Parses a JSON array of countries from a stream into Compose state and keeps the chosen one. A
 * later load never replaces a choice that was already made.
 */
package phonecode

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import java.io.InputStream

/** The countries with their telephone prefixes, and the one chosen (at first, the device's country). */
class PhonePrefixViewModel : ViewModel() {
    val prefixes = mutableStateOf(emptyList<CountryPhoneCode>())
    val selected = mutableStateOf<CountryPhoneCode?>(null)

    suspend fun loadPrefixes(stream: InputStream, countryCode: String) {
        prefixes.value = Gson().fromJson(stream.reader(), Array<CountryPhoneCode>::class.java).toList()
        // Only the first load, or one after an earlier miss, sets a default. selected stays null
        // when no entry's countryCode equals countryCode.
        if (selected.value == null) {
            selected.value = prefixes.value.firstOrNull { it.countryCode == countryCode }
        }
    }

    suspend fun selectCountryCode(code: CountryPhoneCode) {
        selected.value = code
    }
}
