package app.prefs

import android.content.SharedPreferences

/** One value of a preferences file: the file and its key. */
class StoredPreference(val prefs: SharedPreferences, val key: String)
