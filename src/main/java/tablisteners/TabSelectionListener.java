package tablisteners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import trainingsession.ui.ExerciseHeaderHolder;

import java.util.Objects;

/**
 * Shows the header's description under the first tab and its observations and notes under the
 * second. One listener per holder: listeners for the same holder are equal.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final ExerciseHeaderHolder holder;

    public TabSelectionListener(int kind, ExerciseHeaderHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows the description and tab 1 the notes. Any other tab hides both.
        holder.binding.lyDescription.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
        holder.binding.lyNotes.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only selection changes visibility; unselecting or reselecting a tab does nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * holder is compared by identity and kind by value, so two listeners for one holder and kind
     * are equal.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TabSelectionListener && ((TabSelectionListener) other).holder == holder
                && ((TabSelectionListener) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(holder, kind);
    }
}
