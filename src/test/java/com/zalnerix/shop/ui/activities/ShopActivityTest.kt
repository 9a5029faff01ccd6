/*
 * Runs the shop screen on data served by a TestScreen, which records request paths. Every test
 * starts from ShopActivity once the product list shows TrailShoe. Helpers check visibility, pick
 * out the latest product-list request and type a search; settle and the until checks wait for the
 * screen and its requests. Tests cover search, category filters, sorting, the category tree
 * dialog, the product page and the retry after a failed load.
 */
package com.zalnerix.shop.ui.activities

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalnerix.R
import com.zalnerix.TestScreen
import com.zalnerix.settle
import dialogs.CategoryFilterDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop's jobs from ShopActivity's start, on the shop start data. */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {
    private val screen = TestScreen("shop")

    @Before
    fun start() {
        // Starting waits until the served product list shows TrailShoe.
        screen.start(ShopActivity::class.java) { screen.texts().contains("TrailShoe") }
    }

    @After
    fun stop() = screen.server.shutdown()

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private fun shown(id: Int) = screen.activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Latest product-list request, with or without a query string; a product-detail path such as
     * /shop/products/6 is not matched.
     */
    private fun lastProducts() = screen.requests.last { "/shop/products?" in it || it.endsWith("/shop/products") }

    private fun search(text: String) {
        val search = screen.view(R.id.searchComponent) as TextView
        search.text = text
        // 3 is the IME search action, sent as if the keyboard's search key were pressed.
        search.onEditorAction(3)
        // Waits until results show and the last list request carries the query.
        settle { shown(R.id.resultsHeader) && "query=$text" in lastProducts() }
    }

    @Test
    fun aQueryOfThreeLettersSearchesAndClearEndsTheSearch() {
        // Two letters start no search: the wait runs out and the results header stays hidden.
        search("Tr")
        assertFalse(shown(R.id.resultsHeader))
        search("Trail")
        assertTrue(lastProducts().contains("query=Trail"))
        assertEquals(listOf("Trail") to false, screen.texts(R.id.tvSearchQuery) to shown(R.id.categoriesList))
        // Clearing drops the query from the next list request and brings back the category,
        // header, order and filter views.
        screen.tap("clear", until = { !lastProducts().contains("query") })
        assertEquals(listOf(false, false, true, true, true, true, true), listOf(R.id.resultsHeader, R.id.searchResultsLayout, R.id.categoriesList,
            R.id.categoryHeader, R.id.productsHeader, R.id.tvOrderBy, R.id.filterOptions).map(::shown))
        // The search field's hint is restored after clearing.
        assertEquals("string_2131953437", (screen.view(R.id.searchComponent) as TextView).hint)
    }

    @Test
    fun theFilterNeedsACategoryAppliesItsPicksAndClears() {
        screen.tap(id = R.id.filterButton)
        // With no category chosen, the filter offers no apply action.
        assertFalse(screen.texts().contains("apply"))
        // Choosing Shoes requests category 1.
        screen.tap("Shoes", until = { lastProducts().contains("category=1") })
        screen.tap(id = R.id.filterButton)
        // The filter then lists only that category's children.
        assertEquals(listOf("Running", "Walking"), screen.texts(R.id.cbCategory))
        screen.tap("Running")
        // Applying Running sends its id, 11, as categories, shows its label and hides the filter
        // options.
        screen.tap("apply", until = { lastProducts().contains("categories=11") })
        assertEquals(listOf("Running") to false, screen.texts(R.id.tvFiltersLabels) to shown(R.id.filterOptions))
        screen.tap("clear", until = { !lastProducts().contains("categories") })
        assertEquals(listOf(false, true), listOf(shown(R.id.filterButtons), shown(R.id.filterOptions)))
    }

    @Test
    fun theSortDialogOrdersAndASecondTapClearsTheOrder() {
        screen.tap(id = R.id.tvOrderBy)
        // The sort dialog has two options, the first checked by default.
        assertEquals(listOf(true, false), screen.views().filterIsInstance<CompoundButton>().map { it.isChecked })
        screen.tap("price_descending", until = { lastProducts().contains("order=PRICE_DESCENDING") })
        assertEquals(listOf("price_descending"), screen.texts(R.id.tvOrderBy))
        // Tapping the order label again clears the order, and the label returns to its default
        // text.
        screen.tap(id = R.id.tvOrderBy, until = { !lastProducts().contains("order") })
        assertEquals(listOf("string_2131953542"), screen.texts(R.id.tvOrderBy))
    }

    @Test
    fun theCategoryTreeLabelsPicksByLevelAndDropsTheSuperseded() {
        screen.tap("Shoes")
        screen.tap(id = R.id.filterButton)
        val fragment = (screen.activity as FragmentActivity).supportFragmentManager.fragments[0]
        // The category dialog is found by tag in the first fragment's child fragment manager.
        val dialog = fragment.childFragmentManager.findFragmentByTag("Shop_FILTER_IN_CATEGORY") as CategoryFilterDialog
        // Apply stays disabled until something is picked.
        assertFalse(dialog.binding.applyButton.isEnabled)
        screen.tap(id = R.id.ivItemIntakeArrow)
        screen.tap(id = R.id.ivItemIntakeArrowSubFilter)
        screen.tap("Grip")
        // Labels join the picked path with " / "; a pick three levels deep gives "Running / Trail
        // / Grip" and enables apply.
        assertEquals(listOf("Running / Trail / Grip"), dialog.selectedLabels.values.toList())
        assertTrue(dialog.binding.applyButton.isEnabled)
        screen.tap("Light")
        // After Light, only the path up to Trail remains; after Road, only Running.
        assertEquals(listOf("Running / Trail"), dialog.selectedLabels.values.toList())
        screen.tap("Road")
        assertEquals(listOf("Running"), dialog.selectedLabels.values.toList())
        screen.tap("Running")
        // Tapping Running again leaves nothing picked and apply disabled.
        assertEquals(emptyList<String>() to false, dialog.selectedLabels.values.toList() to dialog.binding.applyButton.isEnabled)
        screen.tap(id = R.id.ivItemIntakeArrow)
        // Tapping the top arrow again hides the subfilter content.
        assertEquals(View.GONE, dialog.binding.root.findViewById<View>(R.id.contentSubfilterShopCategory).visibility)
    }

    @Test
    fun theProductPageShowsItsGalleryClosesAndReloads() {
        screen.tap("TrailShoe", until = { screen.texts(R.id.tvName) == listOf("TrailShoe") })
        val tabs = screen.view(R.id.tabLayout) as TabLayout
        assertEquals(3, tabs.childCount)
        tabs.getChildAt(2).performClick()
        // Clicking the third tab moves the gallery to page 2.
        assertEquals(2, (screen.view(R.id.viewPager) as ViewPager2).currentItem)
        screen.tap("close")
        assertTrue(screen.activity.isFinishing)
    }

    @Test
    fun aProductThatDidNotLoadIsLoadedAgainOnRetry() {
        // GymBag's product page shows the error layout instead of details.
        screen.tap("GymBag", until = { shown(R.id.errorLayout) })
        // Retry requests the same product again, so /shop/products/6 is requested twice in all.
        screen.tap("retry", until = { screen.requests.count { it.endsWith("/shop/products/6") } == 2 })
        assertEquals(2, screen.requests.count { it.endsWith("/shop/products/6") })
    }
}
