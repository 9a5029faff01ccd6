package app.training;

/** Where an exercise sits in its circuit: first (shows the laps), in the middle, or last (no connector). */
public enum CircuitPosition {
    /**
     * Declared in circuit order. Reordering the constants changes ordinal() and values().
     */
    INIT, NORMAL, END
}
