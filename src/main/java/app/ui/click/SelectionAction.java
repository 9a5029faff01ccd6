package app.ui.click;

/**
 * What a check box of the category filter changed: the descendants of a category are cleared, a
 * top-level category or a second-level one is labelled again.
 */
public enum SelectionAction {
    /**
     * One constant for each kind of change a check box makes.
     */
    CLEAR_DESCENDANTS,
    TOP_LEVEL,
    SECOND_LEVEL
}
