package workout.model;

/**
 * The options of the sheet menu on an exercise or a super-serie of the workout list.
 */
public enum WorkoutAction {
    EDIT,
    DELETE,
    GROUP_SUPER_SERIE,
    /**
     * SHOW_ and CLOSE_ constants come in pairs, one pair for each of the two sheets.
     */
    SHOW_CUSTOM_BOTTOMSHEET,
    CONFIRM_OPTIONS,
    CLOSE_CUSTOM_BOTTOMSHEET,
    CHANGE_EXERCISE_ORDER,
    EDIT_ITEM,
    SHOW_SUPER_SERIE_BOTTOMSHEET,
    CLOSE_SUPER_SERIE_BOTTOMSHEET
}
