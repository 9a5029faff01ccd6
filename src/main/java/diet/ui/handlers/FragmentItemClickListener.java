/*
 * Stores the position picked in one of GenerateDietFragment's four dropdowns and then revalidates
 * the form. The selector fixes which position field this instance writes.
 */
package diet.ui.handlers;

import app.workout.ui.KotlinIntrinsics;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;

public final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    // Chooses which of the fragment's dropdowns this instance handles.
    public final int selector;
    public final GenerateDietFragment fragment;

    public FragmentItemClickListener(GenerateDietFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int selector = this.selector;
        GenerateDietFragment generateDietFragment = fragment;
        // The mapping is not in numeric order: 0 writes secondOptionPosition, 1 writes
        // firstOptionPosition, 2 writes thirdOptionPosition, and any other value writes
        // fourthOptionPosition. Each case stores the position before calling validateForm, so
        // validation always sees the new pick.
        switch (selector) {
            case 0:
                {
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    generateDietFragment.secondOptionPosition = position;
                    generateDietFragment.validateForm();
                    return;
                }
            case 1:
                {
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    generateDietFragment.firstOptionPosition = position;
                    generateDietFragment.validateForm();
                    return;
                }
            case 2:
                {
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    generateDietFragment.thirdOptionPosition = position;
                    generateDietFragment.validateForm();
                    return;
                }
            default:
                {
                    KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                    generateDietFragment.fourthOptionPosition = position;
                    generateDietFragment.validateForm();
                    return;
                }
        }
    }
}
