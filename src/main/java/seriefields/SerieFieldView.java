/*
 * Builds one row for a serie field and keeps its EditText and the EditSerie in step. attach adds a
 * horizontal row with a label and a value box to the container. The value is read once from the
 * serie through the field's type, and each later text change is written back the same way. attach
 * also points listener at the new value box's requestFocus.
 */
package seriefields;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ui.click.SwitchClickListener;

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.series.EditSerie;

import traininglisteners.SerieFieldListener;

import workout.WorkoutActions;

/**
 * One field of a serie: its name, with the unit of weights and distances, and its value in the
 * accent colour. The value is typed in, and kept in the serie, only when the screen is editing
 * and the serie is editable.
 */
public final class SerieFieldView {
    public final EditSerie editSerie;
    public final boolean editing;
    public final RegionalConfigurationDataSettings regionalConfig;
    public final TimeZoneData timeZoneData;
    public final SerieFieldType type;
    public final WorkoutActions actions;
    public final FragmentManager fragmentManager;
    public final boolean editable;
    public final int accentColor;
    /** Told when the field is tapped: its value takes the focus, to be typed in. */
    public SerieFieldListener listener;

    /**
     * Only stores its arguments; nothing is built until attach is called.
     */
    public SerieFieldView(EditSerie editSerie, boolean editing, RegionalConfigurationDataSettings regionalConfig, TimeZoneData timeZoneData, SerieFieldType type, WorkoutActions actions, FragmentManager fragmentManager, boolean editable, int accentColor) {
        this.editSerie = editSerie;
        this.editing = editing;
        this.regionalConfig = regionalConfig;
        this.timeZoneData = timeZoneData;
        this.type = type;
        this.actions = actions;
        this.fragmentManager = fragmentManager;
        this.editable = editable;
        this.accentColor = accentColor;
    }

    public void attach(Context context, LinearLayout container) {
        LinearLayout row = new LinearLayout(context);
        TextView label = new TextView(context);
        // Weight and load take the kilograms text, distance takes the meters text, and every other
        // type has no unit; with unit text U, DISTANCE reads "DISTANCE (U)" while REPETITIONS
        // stays "REPETITIONS".
        String unit = type == SerieFieldType.WEIGHT || type == SerieFieldType.LOAD ? regionalConfig.getKilogramsText()
                : type == SerieFieldType.DISTANCE ? regionalConfig.getMetersText() : null;
        label.setText(unit == null ? type.name() : type.name() + " (" + unit + ")");
        EditText value = new EditText(context);
        // The text is set before the watcher is added, so loading the current value does not write
        // it back into the serie.
        value.setText(type.get(editSerie));
        value.setTextColor(accentColor);
        // Typing needs both flags to be true; a disabled box still shows the value.
        value.setEnabled(editing && editable);
        value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Writes the whole text on every change, so the serie holds what the box shows,
                // including an empty string after the box is cleared.
                type.set(editSerie, text.toString());
            }
        });
        // Replaced on each attach, so after attaching twice, listener focuses only the newest
        // value box.
        listener = value::requestFocus;
        row.setOnClickListener(new SwitchClickListener(5, this));
        row.addView(label);
        // Zero width with weight 1 lets the value box take whatever width the label leaves in the
        // row.
        row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        container.addView(row);
    }
}
