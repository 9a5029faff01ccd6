/*
 * Builds the editable field rows of one serie inside a card. bindLabel sets the card title from
 * the workout type, and bindFields clears the container and picks one of four fixed lists of field
 * types by workout type. addFieldViews then creates one SerieFieldView per type and attaches it to
 * the container. The readOnly flag, accent colour and fragment manager given at construction are
 * passed to every field view.
 */
package trainingsession.ui;

import app.workout.ui.KotlinIntrinsics;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import databinding.SerieFieldsBinding;

import views.ViewTextSetter;

import seriefields.SerieFieldType;
import seriefields.SerieFieldView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings;
import com.zalnerix.common.entities.api.TimeZoneData;
import com.zalnerix.common.entities.api.training.series.EditSerie;

import java.util.Iterator;
import java.util.List;

import workout.WorkoutActions;

import util.Lists;

public final class SerieFieldsHolder extends RecyclerView.ViewHolder {
    public static final int defaultMode = 0;
    public final SerieFieldsBinding binding;
    /**
     * The four field-type lists are built once per holder and are only read afterwards; their
     * order is the order in which fields appear.
     */
    public final List distanceFields;
    public final boolean readOnly;
    public final FragmentManager listener;
    public final int accentColor;
    public final List strengthFields;
    public final List durationDistanceFields = Lists.listOf((Object[]) new SerieFieldType[]{SerieFieldType.DURATION, SerieFieldType.DISTANCE});
    public final List durationFields = Lists.singletonList(SerieFieldType.DURATION);

    public SerieFieldsHolder(SerieFieldsBinding serieFieldsBinding, FragmentManager listener, boolean readOnly, int accentColor) {
        super(serieFieldsBinding.root);
        this.binding = serieFieldsBinding;
        this.listener = listener;
        this.readOnly = readOnly;
        this.accentColor = accentColor;
        SerieFieldType serieFieldType = SerieFieldType.REPETITIONS;
        // Strength workouts get five fields and distance workouts four; both start with
        // repetitions and end with execution time and rest time.
        this.strengthFields = Lists.listOf(new SerieFieldType[]{serieFieldType, SerieFieldType.WEIGHT, SerieFieldType.LOAD, SerieFieldType.EXECUTION_TIME, SerieFieldType.REST_TIME});
        this.distanceFields = Lists.listOf(new SerieFieldType[]{serieFieldType, SerieFieldType.DISTANCE, SerieFieldType.EXECUTION_TIME, SerieFieldType.REST_TIME});
    }

    /**
     * Types 5 to 7 get a numbered title: for example, type 6 with seriesNumber 2 formats the
     * string resource with 2. Type 13 and every other type each get their own fixed title.
     */
    public final void bindLabel(int typeWorkout, int seriesNumber) {
        SerieFieldsBinding serieFieldsBinding = this.binding;
        View view = this.itemView;
        if (5 <= typeWorkout && typeWorkout < 8) {
            serieFieldsBinding.tvTitle.setText(view.getContext().getString(2131953475, Integer.valueOf(seriesNumber)));
        } else {
            if (typeWorkout == 13) {
                ViewTextSetter.setText(view, 2131953571, serieFieldsBinding.tvTitle);
                return;
            }
            ViewTextSetter.setText(view, 2131952411, serieFieldsBinding.tvTitle);
        }
    }

    /**
     * The container is emptied first, so binding a recycled holder again does not add a second set
     * of fields below the old ones.
     */
    public final void bindFields(int typeWorkout, EditSerie editSerie, boolean editing, RegionalConfigurationDataSettings regionalConfigurationDataSettings, TimeZoneData timeZoneData, WorkoutActions workoutActions) {
        this.binding.lyContents.removeAllViews();
        // Types 5 and 7 use the strength list, 6 the distance list, 13 duration plus distance, and
        // any other value duration alone.
        if (typeWorkout == 5 || typeWorkout == 7) {
            addFieldViews(this.strengthFields, editSerie, editing, regionalConfigurationDataSettings, timeZoneData, workoutActions);
        } else if (typeWorkout == 6) {
            addFieldViews(this.distanceFields, editSerie, editing, regionalConfigurationDataSettings, timeZoneData, workoutActions);
        } else {
            if (typeWorkout == 13) {
                addFieldViews(this.durationDistanceFields, editSerie, editing, regionalConfigurationDataSettings, timeZoneData, workoutActions);
                return;
            }
            addFieldViews(this.durationFields, editSerie, editing, regionalConfigurationDataSettings, timeZoneData, workoutActions);
        }
    }

    /**
     * Field views are created and attached one per list entry, in list order; an empty list adds
     * nothing.
     */
    public final void addFieldViews(List list, EditSerie editSerie, boolean editing, RegionalConfigurationDataSettings regionalConfigurationDataSettings, TimeZoneData timeZoneData, WorkoutActions workoutActions) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            SerieFieldType serieFieldType = (SerieFieldType) iterator.next();
            int accentColor = this.accentColor;
            FragmentManager listener = this.listener;
            // Fields are editable only when the holder is not read-only.
            boolean editable = !this.readOnly;
            SerieFieldView serieFieldView = new SerieFieldView(editSerie, editing, regionalConfigurationDataSettings, timeZoneData, serieFieldType, workoutActions, listener, editable, accentColor);
            Context context = this.binding.root.getContext();
            KotlinIntrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            LinearLayout linearLayout = this.binding.lyContents;
            KotlinIntrinsics.checkNotNullExpressionValue(linearLayout, "lyContents");
            serieFieldView.attach(context, linearLayout);
        }
    }
}
