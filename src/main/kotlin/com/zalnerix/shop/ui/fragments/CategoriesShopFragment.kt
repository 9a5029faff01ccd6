package com.zalnerix.shop.ui.fragments

import androidx.fragment.app.Fragment

/** The shop's categories (the shop's issue writes this screen; here only what the screen callbacks call). */
open class CategoriesShopFragment : Fragment() {
    /** Reads the shop's products again. */
    open fun loadData() {}
}
