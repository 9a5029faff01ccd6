package com.zalnerix.shop.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalnerix.R;

import navigation.NavigationController;

/** The shop: its categories and products first, then a product's page, by the shop graph. */
public class ShopActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // The layout must contain hostContainer. getExtras is null when the intent carries no
        // extras.
        new NavigationController(this, R.id.hostContainer, R.xml.shop).start(getIntent().getExtras());
    }
}
