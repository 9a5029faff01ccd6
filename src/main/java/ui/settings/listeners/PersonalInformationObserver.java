/*
 * Fills the personal information screen from a PersonalData result, or shows a toast for a String
 * message, depending on action. Branch 0 hides the progress view and copies name, last name and
 * email. It then reformats the birthdate with a pattern from the view model's config, converts
 * height and weight to the display units, and picks a gender label from string resources. Every
 * step runs inside one try block whose catch rethrows anything through sneakyThrow, including the
 * checked ParseException from date parsing.
 */
package ui.settings.listeners;

import app.workout.ui.KotlinIntrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zalnerix.common.entities.api.PersonalData;
import com.zalnerix.settings.ui.PersonalInformationSettingsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import bindings.PersonalInformationSettingsBinding;

import ui.util.Decimals;

public final class PersonalInformationObserver implements Observer {
    // Selects which result of the personal information screen this observer handles.
    public final int action;
    /**
     * Fragment whose binding, view model and context each branch reads when a value arrives.
     */
    public final PersonalInformationSettingsFragment fragment;

    public PersonalInformationObserver(PersonalInformationSettingsFragment personalInformationSettingsFragment, int action) {
        this.action = action;
        this.fragment = personalInformationSettingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            int action = this.action;
            PersonalInformationSettingsFragment personalInformationSettingsFragment = this.fragment;
            String str = null;
            switch (action) {
                case 0:
                    // The cast happens inside the branch, so action 0 expects PersonalData and
                    // other actions expect a String.
                    PersonalData result = (PersonalData) obj;
                    KotlinIntrinsics.checkNotNullParameter(personalInformationSettingsFragment, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(result, "result");
                    PersonalInformationSettingsBinding binding = personalInformationSettingsFragment.binding;
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.progressView.setVisibility(8);
                    binding.nameText.setText(result.getName());
                    binding.lastNameText.setText(result.getLastName());
                    binding.emailText.setText(result.getEmail());
                    String birthdate = result.getBirthdate();
                    String date = personalInformationSettingsFragment.getViewModel().configRepository.getBasculeConfig().getDate();
                    KotlinIntrinsics.checkNotNullParameter(birthdate, "date");
                    KotlinIntrinsics.checkNotNullParameter(date, "format");
                    // The birthdate must begin in the yyyy-MM-dd'T'HH:mm:ss shape, or parse throws
                    // ParseException. For example, 1990-05-12T00:00:00 parsed here and then
                    // formatted with a configured pattern of dd/MM/yyyy gives 12/05/1990.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(birthdate);
                    KotlinIntrinsics.checkNotNull(parse);
                    String format = new SimpleDateFormat(date, Locale.getDefault()).format(parse);
                    KotlinIntrinsics.checkNotNullExpressionValue(format, "format(...)");
                    binding.birthdateText.setText(format);
                    // Any centimetres label other than exactly cm selects the converted branch.
                    // Height is multiplied by 0.0328084 (1/30.48) and weight by 2.20462, and each
                    // result goes through Decimals.format with 2 and then trimZeros. A height of
                    // 180 gives about 5.906 and a weight of 70 about 154.32 before formatting.
                    if (!KotlinIntrinsics.areEqual(personalInformationSettingsFragment.getViewModel().getUnits().getCentimetersText(), "cm")) {
                        binding.heightText.setText(Decimals.trimZeros(Decimals.format(2,
                                result.getMeasurements().getHeight() * 0.03280839895013123d))
                                + personalInformationSettingsFragment.getViewModel().getUnits().getMetersText());
                        binding.weightText.setText(Decimals.trimZeros(Decimals.format(2,
                                result.getMeasurements().getWeight() * 2.20462d))
                                + personalInformationSettingsFragment.getViewModel().getUnits().getKilogramsText());
                    } else {
                        // When the label is cm, the values are shown unconverted: height with 0
                        // decimals and weight with 1.
                        binding.heightText.setText(Decimals.format(0, result.getMeasurements().getHeight()) + personalInformationSettingsFragment.getViewModel().getUnits().getCentimetersText());
                        binding.weightText.setText(Decimals.format(1, result.getMeasurements().getWeight()) + personalInformationSettingsFragment.getViewModel().getUnits().getKilogramsText());
                    }
                    int gender = result.getGender();
                    TextView textView3 = binding.genderText;
                    // Gender 0 picks one string resource, and every other value picks the second.
                    if (gender == 0) {
                        Context context = personalInformationSettingsFragment.getContext();
                        // With no context, or with null resources, str stays null and the gender
                        // text is set to null, which a TextView shows as empty.
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                str = resources.getString(2131953060);
                            }
                        } else {
                            str = null;
                        }
                        // The gender branch returns here, so nothing after it runs for gender 0.
                        textView3.setText(str);
                        return;
                    }
                    Context context2 = personalInformationSettingsFragment.getContext();
                    if (context2 != null) {
                        Resources resources2 = context2.getResources();
                        if (resources2 != null) {
                            str = resources2.getString(2131952832);
                        }
                    } else {
                        str = null;
                    }
                    textView3.setText(str);
                    return;
                default:
                    String it = (String) obj;
                    KotlinIntrinsics.checkNotNullParameter(personalInformationSettingsFragment, "this$0");
                    KotlinIntrinsics.checkNotNullParameter(it, "it");
                    // getContext() is null once the fragment is detached; the message is shown
                    // unchanged.
                    Toast.makeText(personalInformationSettingsFragment.getContext(), it, Toast.LENGTH_SHORT).show();
                    return;
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, not wrapped, so callers see the real
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as a date parse failure without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
