package app.ui.click;

/** A callback of the category shop's pages, kept by the shop's header; index picks its screen. */
public final class ShopPageCallback {
    public final int index;
    public final Object target;

    public ShopPageCallback(int index, Object target) {
        // Both fields are fixed at construction; the class only holds them.
        this.index = index;
        this.target = target;
    }
}
