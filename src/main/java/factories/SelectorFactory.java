package factories;

import android.os.Bundle;

import dialogs.SingleSelectorDialog;

import java.util.ArrayList;

public final class SelectorFactory {
    private SelectorFactory() {
    }

    /** A selector of options with the one at selectedIndex checked, under title when given. */
    public static SingleSelectorDialog createSingleSelector(int selectedIndex, String title, ArrayList<String> options) {
        Bundle arguments = new Bundle();
        // These are the keys SingleSelectorDialog reads. A null title shows no title row.
        arguments.putInt("selected", selectedIndex);
        arguments.putString("title", title);
        arguments.putStringArrayList("options", options);
        SingleSelectorDialog dialog = new SingleSelectorDialog();
        dialog.setArguments(arguments);
        return dialog;
    }
}
