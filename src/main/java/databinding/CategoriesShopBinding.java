/*
 * Looks up the views of the shop categories screen once from an inflated root and keeps them in
 * final fields. The included filter options get their own nested binding, which searches only
 * inside the view with id filterOptions. The binding only holds references; it sets no text,
 * listener or visibility.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnerix.R;
import com.zalnerix.common.component.SearchComponent;

/** Binding of res/layout/categories_shop.xml: its root and each view with an id. */
public final class CategoriesShopBinding {
    public final View root;
    public final SearchComponent searchComponent;
    public final View resultsHeader;
    public final TextView tvTitleSearch;
    public final TextView tvHintSearch;
    public final TextView tvLoyaltyHome;
    public final View categoryHeader;
    public final RecyclerView categoriesList;
    public final FilterOptionsBinding filterOptions;
    public final TextView tvOrderBy;
    public final View filterButtons;
    public final TextView tvFiltersLabels;
    public final View clearFiltersButton;
    public final View productsHeader;
    public final View searchResultsLayout;
    public final TextView tvSearchQuery;
    public final RecyclerView productsList;
    public final View emptyView;

    /**
     * Each field is found by id under root. findViewById returns null for an id the layout lacks,
     * so a missing view surfaces only when a caller uses that field.
     */
    private CategoriesShopBinding(View root) {
        this.root = root;
        searchComponent = root.findViewById(R.id.searchComponent);
        resultsHeader = root.findViewById(R.id.resultsHeader);
        tvTitleSearch = root.findViewById(R.id.tvTitleSearch);
        tvHintSearch = root.findViewById(R.id.tvHintSearch);
        tvLoyaltyHome = root.findViewById(R.id.tvLoyaltyHome);
        categoryHeader = root.findViewById(R.id.categoryHeader);
        categoriesList = root.findViewById(R.id.categoriesList);
        // The layout must contain filterOptions, because the nested binding searches inside that
        // view for its button.
        filterOptions = new FilterOptionsBinding(root.findViewById(R.id.filterOptions));
        tvOrderBy = root.findViewById(R.id.tvOrderBy);
        filterButtons = root.findViewById(R.id.filterButtons);
        tvFiltersLabels = root.findViewById(R.id.tvFiltersLabels);
        clearFiltersButton = root.findViewById(R.id.clearFiltersButton);
        productsHeader = root.findViewById(R.id.productsHeader);
        searchResultsLayout = root.findViewById(R.id.searchResultsLayout);
        tvSearchQuery = root.findViewById(R.id.tvSearchQuery);
        productsList = root.findViewById(R.id.productsList);
        emptyView = root.findViewById(R.id.emptyView);
    }

    /**
     * The root is inflated without being attached; parent only provides layout params, and the
     * caller adds getRoot() itself.
     */
    public static CategoriesShopBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new CategoriesShopBinding(inflater.inflate(R.layout.categories_shop, parent, false));
    }

    /**
     * Returns the same view as the root field.
     */
    public View getRoot() {
        return root;
    }

    /** Binding of the included filter options: their container and the filter button. */
    public static final class FilterOptionsBinding {
        public final View container;
        public final View filterButton;

        /**
         * This constructor is package-private, so bindings outside this package cannot build the
         * nested binding themselves.
         */
        FilterOptionsBinding(View container) {
            this.container = container;
            filterButton = container.findViewById(R.id.filterButton);
        }
    }
}
