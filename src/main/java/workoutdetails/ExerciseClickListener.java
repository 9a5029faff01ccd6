/*
 * Turns a tap on an exercise row of WorkoutExercisesAdapter into a selection callback on the
 * adapter's actions, passing the exercise shown in that row. The adapter creates one listener per
 * bind and gives it the row's adapter position at that moment, so subtracting one gives the list
 * index.
 */
package workoutdetails;

import android.view.View;

import com.zalnerix.common.entities.api.training.Exercise;

public final class ExerciseClickListener implements View.OnClickListener {
    public final WorkoutExercisesAdapter adapter;
    public final int position;
    public final int type;

    public ExerciseClickListener(WorkoutExercisesAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        WorkoutExercisesAdapter adapter = this.adapter;
        // Both variants select the exercise behind the clicked row; row 0 is the header.
        switch (type) {
            case 0:
                {
                    // Adapter row 3, for example, maps to exercises.get(2).
                    position--;
                    Exercise exercise = adapter.exercises.get(position);
                    adapter.actions.onExerciseSelected(exercise);
                    return;
                }
            default:
                {
                    position--;
                    Exercise exercise = adapter.exercises.get(position);
                    adapter.actions.onExerciseSelected(exercise);
                    return;
                }
        }
    }
}
