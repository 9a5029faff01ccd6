package traininglisteners;

/** Told that a field of a serie was tapped. */
public interface SerieFieldListener {
    /**
     * Carries no field or serie, so each listener must already know which field it was set on.
     */
    void onFieldClicked();
}
