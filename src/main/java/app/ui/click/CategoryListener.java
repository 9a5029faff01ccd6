package app.ui.click;

/** The dialog that the category filter's rows report their picks to. */
public interface CategoryListener {
}
