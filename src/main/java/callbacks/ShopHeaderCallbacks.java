package callbacks;

/** What the shop's header tells its screen. */
public interface ShopHeaderCallbacks {
}
