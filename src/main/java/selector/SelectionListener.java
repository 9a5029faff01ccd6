package selector;

/** Told the index of the option picked in a selector. */
public interface SelectionListener {
    /**
     * index is the picked option's position as the selector numbers them.
     */
    void onItemSelected(int index);
}
