/*
 * Runs a product search when the keyboard's search action fires on the shop search field. It reads
 * the query stored in the owner's selectedProperties rather than the TextView's text, needs at
 * least 3 characters, cancels any pending search timer and then calls the fragment's
 * searchProducts.
 */
package app.ui.click;

import app.workout.ui.KotlinIntrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zalnerix.shop.ui.fragments.CategoriesShopFragment;

import java.util.Timer;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CategoriesShopController owner;

    public SearchEditorActionListener(CategoriesShopController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only action id 3 is handled; every other action returns false so the platform's default
        // handling still runs.
        if (actionId == 3) {
            CategoriesShopController owner = this.owner;
            CharSequence searchText = (CharSequence) owner.selectedProperties.getTypeAdapter().getSecond();
            if (!(searchText == null || searchText.length() == 0)) {
                Object obj = owner.selectedProperties.getTypeAdapter().getSecond();
                KotlinIntrinsics.checkNotNull(obj);
                // Queries of 1 or 2 characters are ignored, and false is returned, so "ab" never
                // searches but "abc" does.
                if (((String) obj).length() >= 3) {
                    if (owner.searchTimer != null) {
                        Timer timerFilter = owner.searchTimer;
                        if (timerFilter != null) {
                            timerFilter.cancel();
                        }
                    }
                    if (((CharSequence) owner.selectedProperties.getTypeAdapter().getSecond()) != null) {
                        ShopHeaderDelegate shopHeaderDelegate = owner.headerDelegate;
                        Object obj2 = owner.selectedProperties.getTypeAdapter().getSecond();
                        KotlinIntrinsics.checkNotNull(obj2);
                        ((CategoriesShopFragment) shopHeaderDelegate).searchProducts((String) obj2);
                    }
                    // Returning true marks the action as consumed once a search has been
                    // requested.
                    return true;
                }
            }
        }
        return false;
    }
}
