/*
 * Inflates the shop product screen and, once in the constructor, finds its loading, error and
 * retry views, the gallery, and the name, price and description texts.
 */
package shopbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnerix.R;

import databinding.ProductGalleryBinding;

/** Binding of res/layout/fragment_shop_product.xml: its root and each view with an id. */
public final class FragmentShopProductBinding {
    public final View root;
    public final View loadingView;
    public final View errorLayout;
    public final View retryButton;
    public final ProductGalleryBinding gallery;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvDescription;

    private FragmentShopProductBinding(View root) {
        this.root = root;
        loadingView = root.findViewById(R.id.loadingView);
        errorLayout = root.findViewById(R.id.errorLayout);
        retryButton = root.findViewById(R.id.retryButton);
        // The gallery view is handed to its own binding, so its inner views are reached through
        // gallery.
        gallery = ProductGalleryBinding.bind(root.findViewById(R.id.gallery));
        tvName = root.findViewById(R.id.tvName);
        tvPrice = root.findViewById(R.id.tvPrice);
        tvDescription = root.findViewById(R.id.tvDescription);
    }

    public static FragmentShopProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attach set to false, the root is not added to parent, which only supplies layout
        // parameters; the caller adds the view.
        return new FragmentShopProductBinding(inflater.inflate(R.layout.fragment_shop_product, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
