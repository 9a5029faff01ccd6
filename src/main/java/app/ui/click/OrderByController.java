package app.ui.click;

import ui.util.SortOrder;

/** Sorts the shop's products in an order, or in the default one when it is null. */
public interface OrderByController {
    /**
     * A null order selects the default sort.
     */
    void applyOrderBy(SortOrder orderBy);
}
