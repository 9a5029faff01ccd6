/*
 * Text watcher for the notes box in an exercise header that passes the full text to the host after
 * each edit. Equality follows the holder's identity and the kind, so two watchers for the same
 * holder and kind count as equal.
 */
package textwatchers;

import android.text.Editable;
import android.text.TextWatcher;

import trainingsession.ui.ExerciseHeaderHolder;

import workout.WorkoutHost;

import java.util.Objects;

/** Hands the notes typed in an exercise's header to the host. Watchers of the same holder are equal. */
public final class NotesTextWatcher implements TextWatcher {
    public final ExerciseHeaderHolder holder;
    public final int kind;
    public final WorkoutHost host;

    public NotesTextWatcher(ExerciseHeaderHolder holder, int kind, WorkoutHost host) {
        this.holder = holder;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Sends the whole text rather than the changed range, so the host gets the latest notes
        // each time, and an empty string once the box is cleared.
        host.onNotesChanged(text.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares holder by reference and ignores host, so two watchers that differ only in host
        // are equal.
        return other instanceof NotesTextWatcher && ((NotesTextWatcher) other).holder == holder
                && ((NotesTextWatcher) other).kind == kind;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal watchers get equal hashes.
        return Objects.hash(holder, kind);
    }
}
