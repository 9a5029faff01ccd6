package shopviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One product of the shop; null when it could not be loaded. */
class ShopProductViewModel(private val api: ShopApi) : ViewModel() {
    /**
     * Set this before load. An unset id is sent as 0, asking for shop/products/0.
     */
    var productId = 0
    val product = MutableLiveData<Product?>()

    /**
     * Any failure leaves product null, the same as not loaded.
     */
    suspend fun load() {
        product.value = runCatching { api.getProduct("shop/products/$productId") }.getOrNull()
    }
}

/** Loads the product of the view model. */
class ShopProductLoadJob(private val viewModel: ShopProductViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load()
}
