package app.prefs

/** The chat that is on screen: which screen shows it. */
class DataModelChat(@JvmField val screen: Int)
