package app.ui.click;

/** The screen that a product page's header acts on. */
public interface ProductActionDelegate {
}
