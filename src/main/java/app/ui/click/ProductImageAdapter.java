/*
 * Makes one ImageView per UrlImage, sized to fill its parent, and loads the image's URL into it
 * with Glide when the page is bound.
 */
package app.ui.click;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnerix.common.entities.api.shop.UrlImage;

import java.util.List;

/** The pages of a product's picture gallery, one picture each. */
public final class ProductImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<UrlImage> images;

    public ProductImageAdapter(List<UrlImage> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Glide.with(itemView) ties the request to that view, and loading into a recycled view
        // replaces the request it had, so an earlier picture's load does not land on the reused
        // page.
        Glide.with(holder.itemView).load(images.get(position).getUrl()).into((ImageView) holder.itemView);
    }
}
