/*
 * Wraps a gallery view that is already inflated and finds its pager, tab strip and actions panel
 * by id.
 */
package databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.R;

/** Binding of res/layout/product_gallery.xml: its root and each view with an id. */
public final class ProductGalleryBinding {
    public final View root;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final View actionsLayout;

    private ProductGalleryBinding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        actionsLayout = root.findViewById(R.id.actionsLayout);
    }

    /**
     * There is no inflate here, so the caller inflates the layout and passes its root in.
     */
    public static ProductGalleryBinding bind(View root) {
        return new ProductGalleryBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
