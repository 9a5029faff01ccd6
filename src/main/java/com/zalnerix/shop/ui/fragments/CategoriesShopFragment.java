/*
 * Loads the shop's categories through CategoriesShopViewModel and, on the first non-null result,
 * builds a CategoriesShopController and wires the search box, the filter and order controls and
 * the category list. Every change of category, query, filters or order ends in reload, which asks
 * the view model for products with the shared selectedProperties and the current query; the
 * products observer then redraws the list. A tapped product navigates to its page with its id and
 * the currency symbol.
 */
package com.zalnerix.shop.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapters.TextRowsAdapter;

import app.bootstrap.ViewModels;
import app.ui.click.CategoriesShopController;
import app.ui.click.FilterClickListener;
import app.ui.click.OrderByController;
import app.ui.click.ShopHeaderDelegate;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.shop.Product;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto;
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto;
import com.zalnerix.common.entities.uimodel.shop.CategorySelectedProperties;

import databinding.CategoriesShopBinding;

import dialogs.FilterByListener;
import dialogs.OrderByListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import navigation.NavigationController;

import shopviewmodel.CategoriesShopViewModel;

import textwatch.IndexedTextWatcher;

import ui.util.SortOrder;

/**
 * The shop: its categories, and the products of the one picked, or those that a search finds,
 * filtered by subcategory and sorted as the header sets. A product opens its page.
 */
public final class CategoriesShopFragment extends Fragment implements ShopHeaderDelegate, FilterByListener, OrderByListener, OrderByController {
    public final CategorySelectedProperties selectedProperties = new CategorySelectedProperties();
    public CategoriesShopBinding binding;
    public CategoriesShopController controller;
    /**
     * Null outside search mode; set by searchProducts and cleared by onFiltersCleared.
     */
    private String query;
    private ShopCategoriesDto categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoriesShopBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getViewModel().getCategories().observe(getViewLifecycleOwner(), categories -> {
            // The controller check means only the first non-null categories build the screen;
            // later emissions are ignored while a controller exists.
            if (categories != null && controller == null) {
                show(categories);
            }
        });
        // Both observers use the view's lifecycle owner, so they stop when the view is destroyed.
        getViewModel().getProducts().observe(getViewLifecycleOwner(), this::showProducts);
        loadData();
    }

    public CategoriesShopViewModel getViewModel() {
        return ViewModels.koinViewModel(this, CategoriesShopViewModel.class);
    }

    public void loadData() {
        getViewModel().loadCategories();
    }

    private void show(ShopCategoriesDto categories) {
        // Kept for showProducts, which reads the currency when a product is tapped.
        this.categories = categories;
        controller = new CategoriesShopController(binding, this, selectedProperties, categories, this, this, getChildFragmentManager(), categories.getCurrency());
        binding.searchComponent.addTextChangedListener(new IndexedTextWatcher(0, controller));
        binding.searchComponent.setOnEditorActionListener(controller.editorActionListener);
        binding.filterOptions.filterButton.setOnClickListener(new FilterClickListener(controller, 0));
        binding.clearFiltersButton.setOnClickListener(new FilterClickListener(controller, 1));
        binding.tvOrderBy.setOnClickListener(new FilterClickListener(controller, 2));
        // Picking a category stores it in selectedProperties and reloads with the current query.
        binding.categoriesList.setAdapter(new TextRowsAdapter<>(categories.getCategories(), ShopCategoryItemDto::getName, category -> {
            selectedProperties.setCategory(category);
            reload();
        }));
        // The first product load happens here, once the controller exists.
        reload();
    }

    private void reload() {
        getViewModel().loadProducts(selectedProperties, query);
    }

    private void showProducts(List<Product> products) {
        // A null list is treated as empty: the empty view shows and the list gets an adapter over
        // List.of().
        binding.emptyView.setVisibility(products == null || products.isEmpty() ? View.VISIBLE : View.GONE);
        binding.productsList.setAdapter(new TextRowsAdapter<>(products == null ? List.of() : products, Product::getName, product -> {
            Bundle arguments = new Bundle();
            arguments.putInt("productId", product.getId());
            arguments.putString("currency", categories.getCurrency().getSymbol());
            NavigationController.find(this).navigate(R.id.action_shop_to_product, arguments);
        }));
    }

    /** Lists the products that query finds, in search mode. */
    public void searchProducts(String query) {
        this.query = query;
        controller.showSearchMode();
        reload();
    }

    /** Back from the search or the filters to the products of the category picked. */
    public void onFiltersCleared() {
        // Only the query and the search text are reset; the category, filters and order kept in
        // selectedProperties go into the reload unchanged.
        query = null;
        binding.searchComponent.setText("");
        binding.filterButtons.setVisibility(View.GONE);
        reload();
    }

    @Override
    public void applyFilters(Map<ShopCategoryItemDto, String> selectedLabels) {
        // Example: labels {A to "Shoes", B to "Bags"} give the ids of A and B as filters and the
        // text "Shoes, Bags"; an empty map gives no ids and an empty label.
        List<Integer> ids = new ArrayList<>();
        for (ShopCategoryItemDto category : selectedLabels.keySet()) {
            ids.add(category.getId());
        }
        selectedProperties.setFilters(ids);
        selectedProperties.setFiltersLabelsTvList(new ArrayList<>(selectedLabels.values()));
        binding.filterOptions.container.setVisibility(View.GONE);
        binding.resultsHeader.setVisibility(View.VISIBLE);
        binding.filterButtons.setVisibility(View.VISIBLE);
        binding.tvFiltersLabels.setText(String.join(", ", selectedLabels.values()));
        reload();
    }

    @Override
    public void applyOrderBy(SortOrder orderBy) {
        selectedProperties.setOrderBy(orderBy);
        // A null order is stored too, for the default order, but leaves the label showing its last
        // text.
        if (orderBy != null) {
            binding.tvOrderBy.setText(orderBy.getLabel());
        }
        reload();
    }
}
