package callbacks;

/** Told when the member picks or unpicks an element of a selection list. */
public interface SelectionDelegate {
    /**
     * Carries no argument, so it says only that the selection changed.
     */
    void onSelectionChanged();
}
