package app.ui.click;

/** A listener of the category shop's tabs, kept by the shop's header; index picks its screen. */
public final class ShopTabListener {
    public final int index;
    public final Object target;

    public ShopTabListener(int index, Object target) {
        // Both fields are fixed at construction; the class only holds them.
        this.index = index;
        this.target = target;
    }
}
