package L6;

/** A callback of the category shop's pages, kept by the shop's header; index picks its screen. */
public final class w_2 {
    public final int index;
    public final Object target;

    public w_2(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
