/*
 * Shows a list as plain padded TextView rows whose text comes from the text function, and passes
 * the tapped row's item to onClick. The list is kept as given, not copied, so the count and rows
 * follow it when the adapter is told to refresh.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** Items shown by their text, one row each; tapping a row hands its item to onClick. */
public final class TextRowsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final Function<T, String> text;
    private final Consumer<T> onClick;

    public TextRowsAdapter(List<T> items, Function<T, String> text, Consumer<T> onClick) {
        this.items = items;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text.apply(items.get(position)));
        // The listener reads the item at the position bound here, so a row rebound to another
        // position gets a new listener.
        holder.itemView.setOnClickListener(v -> onClick.accept(items.get(position)));
    }
}
