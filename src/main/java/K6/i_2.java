package K6;

/** A listener of the category shop's tabs, kept by the shop's header; index picks its screen. */
public final class i_2 {
    public final int index;
    public final Object target;

    public i_2(int index, Object target) {
        this.index = index;
        this.target = target;
    }
}
