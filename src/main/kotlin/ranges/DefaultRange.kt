package ranges

/** The default bounds of a size picker; it holds no values of its own. */
class DefaultRange
