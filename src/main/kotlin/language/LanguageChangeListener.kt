package language

/** Told of a change of the app's language. */
interface LanguageChangeListener
