/*
 * ShopProductBinding finds the four views of shop_product once, when it is built, and inflate
 * builds one from a fresh inflation. ShopProductCell hands that inflate to AndroidViewBinding,
 * which embeds the layout in Compose and, on each update, runs an ActionDispatcher over the
 * binding with the product and onClick.
 */
package shopui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.viewbinding.ViewBinding
import app.ui.actions.ActionDispatcher
import com.google.android.material.imageview.ShapeableImageView
import com.zalnerix.R

/** The views of shop_product, by id. */
class ShopProductBinding(private val rootView: View) : ViewBinding {
    /**
     * Each lookup runs at construction; a layout without the id makes findViewById return null,
     * which fails on these non-null properties.
     */
    val ivShopProductImage: ShapeableImageView = rootView.findViewById(R.id.ivShopProductImage)
    val tvName: TextView = rootView.findViewById(R.id.tvName)
    val tvPrice: TextView = rootView.findViewById(R.id.tvPrice)
    val tvPriceBeforeDiscount: TextView = rootView.findViewById(R.id.tvPriceBeforeDiscount)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ShopProductBinding(inflater.inflate(R.layout.shop_product, parent, attachToParent))
    }
}

/** A product of the shop's grid; a tap hands it to onClick. */
@Composable
fun ShopProductCell(product: Any?, onClick: (Any?) -> Any?) =
    AndroidViewBinding(ShopProductBinding::inflate) { ActionDispatcher(product, 27, onClick)(this) }
