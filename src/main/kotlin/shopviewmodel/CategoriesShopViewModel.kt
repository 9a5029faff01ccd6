package shopviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import com.zalnerix.common.entities.uimodel.shop.CategorySelectedProperties
import kotlinx.coroutines.launch

/** The shop's categories, and the products that the category shop lists; null when not loaded. */
class CategoriesShopViewModel(private val api: ShopApi) : ViewModel() {
    val categories = MutableLiveData<ShopCategoriesDto?>()
    val products = MutableLiveData<List<Product>?>()

    fun loadCategories() {
        // Any failure leaves categories null, the same as not loaded, and no error is kept.
        viewModelScope.launch { categories.value = runCatching { api.getCategories("shop/categories") }.getOrNull() }
    }

    /** The products of the category picked, or those that query finds, with the filters and order given. */
    fun loadProducts(properties: CategorySelectedProperties, query: String?) {
        viewModelScope.launch {
            products.value = runCatching {
                // Filters go as one comma-joined value, e.g. a and b as "a,b". Null arguments are
                // left out of the query.
                api.getProducts("shop/products", properties.category?.id, query, properties.filters?.joinToString(","), properties.orderBy?.name)
            }.getOrNull()
        }
    }
}
