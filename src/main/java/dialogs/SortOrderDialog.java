/*
 * Builds one label per SortOrder constant in declaration order, so list index i stands for
 * SortOrder.values()[i], and returns the pick as that constant.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.click.OrderByController;

import factories.SelectorFactory;

import java.util.ArrayList;

import ui.util.SortOrder;

/** Lets the member pick the order of the shop's products; orderBy is checked first. */
public final class SortOrderDialog extends SingleSelectorDialog {
    public OrderByListener listener;
    public SortOrder orderBy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> labels = new ArrayList<>();
        for (SortOrder order : SortOrder.values()) {
            labels.add(getString(order.getLabel()));
        }
        // Only the factory's bundle is kept: orderBy's ordinal marks the checked option, and the
        // null title means no title row. orderBy must be set beforehand.
        setArguments(SelectorFactory.createSingleSelector(orderBy.ordinal(), null, labels).getArguments());
        onOptionSelected = index -> {
            dismiss();
            ((OrderByController) listener).applyOrderBy(SortOrder.values()[index]);
        };
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
