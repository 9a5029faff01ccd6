/*
 * A RecyclerView holder that shows a product's images in a horizontal ViewPager2, with a tab strip
 * used as page dots. The constructor does all the work. It builds the image list, installs the
 * adapter, shows and tints the tabs only for more than one image, and wires one action button.
 */
package app.ui.click;

import com.google.android.material.tabs.TabLayoutMediator;

import androidx.recyclerview.widget.RecyclerView;

import app.workout.ui.KotlinIntrinsics;


import android.content.res.ColorStateList;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnerix.common.entities.api.Currency;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.UrlImage;

import databinding.ProductGalleryBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProductGalleryHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ProductGalleryBinding binding;
    public final Currency currency;
    public final ProductActionDelegate delegate;
    public final Product product;

    public ProductGalleryHolder(ProductGalleryBinding binding, Product product, ProductActionDelegate delegate, Currency currency, int selectedTabColor, int unselectedTabColor) {
        super(binding.root);
        KotlinIntrinsics.checkNotNullParameter(product, "product");
        KotlinIntrinsics.checkNotNullParameter(delegate, "delegate");
        KotlinIntrinsics.checkNotNullParameter(currency, "currency");
        this.binding = binding;
        this.product = product;
        this.delegate = delegate;
        this.currency = currency;
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The default image comes first, followed by the other images in their given order.
        // Nothing removes duplicates, so a default image that is also in getUrlImages appears
        // twice.
        List<UrlImage> images = new ArrayList<>();
        UrlImage urlImage = product.getUrlDefaultImage();
        if (urlImage != null) {
            images.add(urlImage);
        }
        Collection<UrlImage> urlImages = product.getUrlImages();
        if (!(urlImages == null || urlImages.isEmpty())) {
            ArrayList<UrlImage> productImages = product.getUrlImages();
            if (productImages != null) {
                images.addAll(productImages);
            }
        }
        viewPager.setAdapter(new ProductImageAdapter(images));
        TabLayout tabLayout = binding.tabLayout;
        // A single image, or none, hides the tab strip. For example, one default image plus two
        // extra images gives 3 pages and visible tabs.
        if (images.size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
            // The configuration lambda is empty, so the tabs carry no text and serve only as
            // position markers.
            new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> { }).attach();
            // The negated attribute matches views that are not selected, so selected tabs get
            // selectedTabColor and all the others get unselectedTabColor.
            tabLayout.setTabIconTint(new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{-android.R.attr.state_selected}}, new int[]{selectedTabColor, unselectedTabColor}));
            // Jumps to the first page without animation.
            viewPager.setCurrentItem(DEFAULT_INDEX, false);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        binding.actionsLayout.findViewById(2131362727).setOnClickListener(new SwitchClickListener(2, this));
    }
}
