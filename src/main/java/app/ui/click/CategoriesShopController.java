/*
 * A RecyclerView holder for the shop category header. It keeps the binding, the category data, the
 * two dialog listeners and the shared selection state, and it switches the header between a
 * product-listing layout and a search-results layout. Both modes read and write the type-adapter
 * pair in selectedProperties. The first value is the list mode and the second is the current
 * query. SearchEditorActionListener reads that same query and cancels searchTimer before it asks
 * the fragment to search, so the query in this pair is the one value that all three classes share.
 */
package app.ui.click;

import app.workout.ui.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import android.view.View;
import android.widget.TextView;

import kotlin.Pair;

import com.zalnerix.common.component.SearchComponent;
import com.zalnerix.common.entities.api.Currency;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto;
import com.zalnerix.common.entities.uimodel.shop.CategorySelectedProperties;
import com.zalnerix.common.entities.uimodel.shop.ModeShopAdapterTypeEnum;

import databinding.CategoriesShopBinding;

import dialogs.FilterByListener;
import dialogs.OrderByListener;

import java.util.Timer;

import views.ViewTextSetter;

public final class CategoriesShopController extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final CategoriesShopBinding binding;
    public final ShopCategoriesDto categories;
    public final FragmentManager childFragmentManager;
    public final Currency currency;
    public final SearchEditorActionListener editorActionListener;
    public boolean firstLoad;
    public final FilterByListener filterByListener;
    public final ShopHeaderDelegate headerDelegate;
    public final OrderByListener orderByListener;
    /**
     * Starts null here. SearchEditorActionListener cancels it, when it is set, before it starts a
     * new search.
     */
    public Timer searchTimer;
    /**
     * Shared selection state owned by the caller. Its typeAdapter pair is (mode, query), and it
     * also holds the order-by value, filters and the selected category used by
     * FilterClickListener.
     */
    public final CategorySelectedProperties selectedProperties;
    public final ShopPageCallback tabCallback;
    public final ShopTabListener tabSelectedListener;

    public CategoriesShopController(CategoriesShopBinding binding, ShopHeaderDelegate headerShopDelegate, CategorySelectedProperties categorySelected, ShopCategoriesDto categories, OrderByListener listenerOrderBy, FilterByListener listenerFilterBy, FragmentManager childFragmentManager, Currency currency) {
        super(binding.root);
        KotlinIntrinsics.checkNotNullParameter(headerShopDelegate, "headerShopDelegate");
        KotlinIntrinsics.checkNotNullParameter(categorySelected, "categorySelected");
        KotlinIntrinsics.checkNotNullParameter(categories, "categories");
        KotlinIntrinsics.checkNotNullParameter(listenerOrderBy, "listenerOrderBy");
        KotlinIntrinsics.checkNotNullParameter(listenerFilterBy, "listenerFilterBy");
        KotlinIntrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        KotlinIntrinsics.checkNotNullParameter(currency, "currency");
        this.binding = binding;
        this.headerDelegate = headerShopDelegate;
        this.selectedProperties = categorySelected;
        this.categories = categories;
        this.orderByListener = listenerOrderBy;
        this.filterByListener = listenerFilterBy;
        this.childFragmentManager = childFragmentManager;
        this.currency = currency;
        this.firstLoad = true;
        // The listeners are built once per holder and receive this holder, so they act on this
        // binding and selectedProperties rather than on any other row's state.
        this.editorActionListener = new SearchEditorActionListener(this);
        this.tabCallback = new ShopPageCallback(12, this);
        this.tabSelectedListener = new ShopTabListener(7, this);
    }

    /**
     * Returns to product listing with an empty query, which restores the default hint and shows
     * the category list, its headers and the sort and filter controls again.
     */
    public final void resetToProducts() {
        CategoriesShopBinding binding = this.binding;
        SearchComponent SearchComponent = binding.searchComponent;
        // The hint is looked up from the root view's context each time, so it follows the current
        // configuration; the non-null check fails loudly if getString returns null.
        String hint = binding.root.getContext().getString(2131953437);
        KotlinIntrinsics.checkNotNullExpressionValue(hint, "getString(...)");
        SearchComponent.setHint(hint);
        binding.categoriesList.setVisibility(View.VISIBLE);
        binding.productsHeader.setVisibility(View.VISIBLE);
        binding.categoryHeader.setVisibility(View.VISIBLE);
        binding.tvOrderBy.setVisibility(View.VISIBLE);
        binding.filterOptions.container.setVisibility(View.VISIBLE);
        binding.searchResultsLayout.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.GONE);
        // Resets the query to the empty string. SearchEditorActionListener ignores an empty query,
        // so no search runs until new text is stored here.
        this.selectedProperties.setTypeAdapter(new Pair<>(ModeShopAdapterTypeEnum.GETPRODUCTS, ""));
    }

    /**
     * Shows the search-results layout. It hides the category list, both headers, the sort label,
     * the filter options, the filter buttons and the empty view, then fills the result labels from
     * string resources.
     */
    public final void showSearchMode() {
        CategoriesShopBinding binding = this.binding;
        binding.categoriesList.setVisibility(View.GONE);
        binding.productsHeader.setVisibility(View.GONE);
        binding.categoryHeader.setVisibility(View.GONE);
        binding.tvOrderBy.setVisibility(View.GONE);
        binding.filterOptions.container.setVisibility(View.GONE);
        binding.filterButtons.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.VISIBLE);
        TextView tvLoyaltyHome = binding.tvLoyaltyHome;
        ViewTextSetter.setText(binding.root, 2131951762, tvLoyaltyHome);
        TextView tvHintSearch = binding.tvHintSearch;
        ViewTextSetter.setText(binding.root, 2131953496, tvHintSearch);
        SearchComponent SearchComponent = binding.searchComponent;
        // The cursor goes after the stored query. For example, a query of "shoes" gives selection
        // 5, and a null query falls back to DEFAULT_INDEX, 0. This assumes the component already
        // holds at least that many characters.
        String str = (String) this.selectedProperties.getTypeAdapter().getSecond();
        SearchComponent.setSelection(str != null ? str.length() : DEFAULT_INDEX);
        // Copies the component's current text, not the stored query, into the results header.
        binding.tvSearchQuery.setText(binding.searchComponent.getText());
        TextView tvTitleSearch = binding.tvTitleSearch;
        ViewTextSetter.setText(binding.root, 2131953305, tvTitleSearch);
        binding.searchResultsLayout.setVisibility(View.VISIBLE);
        binding.resultsHeader.setVisibility(View.VISIBLE);
    }
}
