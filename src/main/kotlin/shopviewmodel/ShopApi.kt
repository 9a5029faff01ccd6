package shopviewmodel

import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The shop on the app's server. */
interface ShopApi {
    @GET
    suspend fun getCategories(@Url url: String): ShopCategoriesDto

    /** The products of a category, or found by a query; filtered by categories and sorted by order. */
    @GET
    suspend fun getProducts(
        @Url url: String,
        @Query("category") category: Int?,
        @Query("query") query: String?,
        @Query("categories") categories: String?,
        @Query("order") order: String?,
    ): List<Product>

    /**
     * url carries the product id in its path.
     */
    @GET
    suspend fun getProduct(@Url url: String): Product
}
