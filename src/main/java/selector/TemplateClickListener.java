/*
 * Click handler for a routine row: it maps the adapter position onto the filtered row list and
 * hands that row's template to the adapter's delegate.
 */
package selector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.obsalin.ui.ObsaLinAdapter;

import com.zalnerix.common.entities.api.obsalin.Template;

import tuples.PairData;

/** Opens the routine of a row that the routines filter found; the header is position 0. */
public final class TemplateClickListener implements View.OnClickListener {
    public final ObsaLinAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public TemplateClickListener(ObsaLinAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Subtracting 1 skips the header, so position 3 reads filteredRows[2]; that row must be a
        // PairData whose first is a Template, or the casts throw ClassCastException.
        adapter.delegate.onTemplateSelected((Template) ((PairData) adapter.filteredRows.get(position - 1)).first);
    }
}
