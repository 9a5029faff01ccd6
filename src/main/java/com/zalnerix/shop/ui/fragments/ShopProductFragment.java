/*
 * Shows one shop product. onViewCreated gives the productId argument to the fragment's
 * ShopProductViewModel, observes its product LiveData, and then launches a ShopProductLoadJob in
 * that view model's scope. Each value the LiveData emits hides the loading view. A null value
 * shows the error layout. A product fills the gallery, name, price and description. The currency
 * argument is read once and used by both the gallery and the price text.
 */
package com.zalnerix.shop.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.bootstrap.ViewModels;
import app.ui.click.ProductActionDelegate;
import app.ui.click.ProductGalleryHolder;
import app.ui.click.SwitchClickListener;
import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.R;
import com.zalnerix.common.entities.api.Currency;

import shopbinding.FragmentShopProductBinding;

import shopviewmodel.ShopProductLoadJob;
import shopviewmodel.ShopProductViewModel;

/** A product's page: its pictures, name, price and description; it closes the shop. */
public final class ShopProductFragment extends Fragment implements ProductActionDelegate {
    /**
     * Assigned in onCreateView, so it may only be touched from onViewCreated onwards.
     */
    public FragmentShopProductBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopProductBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ShopProductViewModel viewModel = getViewModel();
        // Bundle.getInt returns 0 when the key is absent, so a missing productId becomes product
        // 0. It is set before the load job is launched at the end of this method.
        viewModel.setProductId(requireArguments().getInt("productId"));
        Currency currency = new Currency(requireArguments().getString("currency", ""));
        binding.retryButton.setOnClickListener(new SwitchClickListener(3, this));
        viewModel.getProduct().observe(getViewLifecycleOwner(), product -> {
            binding.loadingView.setVisibility(View.GONE);
            // A null product shows the error layout, and a real product hides it; the loading view
            // is hidden in both cases.
            binding.errorLayout.setVisibility(product == null ? View.VISIBLE : View.GONE);
            if (product != null) {
                // The holder is built only for its work on binding.gallery and is not kept. It
                // receives the shop_tab_selected and shop_tab_unselected colours resolved from
                // this context.
                new ProductGalleryHolder(binding.gallery, product, this, currency,
                        ContextCompat.getColor(requireContext(), R.color.shop_tab_selected), ContextCompat.getColor(requireContext(), R.color.shop_tab_unselected));
                binding.tvName.setText(product.getName());
                // With a price of 12.5 and a symbol "€", the text reads "12.5 €". A product with
                // no price object gets empty text.
                binding.tvPrice.setText(product.getPriceProduct() == null ? "" : product.getPriceProduct().getPrice() + " " + currency.getSymbol());
                binding.tvDescription.setText(product.getDescription());
            }
        });
        // The job runs in the view model's scope rather than the view's lifecycle. The trailing
        // null, null and 3 are passed through unchanged.
        KotlinIntrinsics.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ShopProductLoadJob(viewModel, null), 3);
    }

    public ShopProductViewModel getViewModel() {
        return ViewModels.koinViewModel(this, ShopProductViewModel.class);
    }
}
