package calendar.view

/** How a calendar day shows an event: an empty tag, a filled tag, or the tag to add one. */
enum class EventState { EMPTY, NOT_EMPTY, ADD }
