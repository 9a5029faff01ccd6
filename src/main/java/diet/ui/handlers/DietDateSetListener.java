/*
 * Turns a date picked in a DatePickerDialog into text in one of three fragments' date fields. Each
 * branch formats the date with the date pattern from that fragment's view model preferences. The
 * selector chosen at construction decides which fragment type the target is cast to and what
 * follows the text: 0 compares the date with today and revalidates the form, 1 only revalidates,
 * and any other value just sets the text. Every branch needs the fragment's binding to exist when
 * the callback fires.
 */
package diet.ui.handlers;

import app.workout.ui.KotlinIntrinsics;

import fragmentbase.BaseFragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zalnerix.diet.ui.fragments.GenerateDietFragment;
import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment;
import com.zalnerix.settings.ui.BasculeConfigFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dietbindings.GenerateDietBinding;
import healthbindings.ManualRegisterWeightBinding;
import settingsbindings.BasculeConfigBinding;

public final class DietDateSetListener implements DatePickerDialog.OnDateSetListener {
    // Chooses which fragment's date field this instance fills.
    public final int selector;
    /**
     * Must be the type the selector picks: GenerateDietFragment for 0,
     * ManualRegisterWeightFragment for 1, BasculeConfigFragment otherwise. A mismatch makes the
     * cast in onDateSet throw ClassCastException, which the catch rethrows.
     */
    public final BaseFragment target;

    public DietDateSetListener(int selector, BaseFragment target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            String pattern;
            DateFormat dateFormat;
            String format;
            int selector = this.selector;
            BaseFragment baseFragment = this.target;
            switch (selector) {
                case 0:
                    {
                        GenerateDietFragment generateDietFragment = (GenerateDietFragment) baseFragment;
                        KotlinIntrinsics.checkNotNullParameter(generateDietFragment, "this$0");
                        // Calendar.getInstance() keeps the current time of day, and only year,
                        // month and day are overwritten. The month arrives zero-based from
                        // DatePicker, which matches Calendar.MONTH, so it is stored unchanged.
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.YEAR, year);
                        instance.set(Calendar.MONTH, month);
                        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        Date time = instance.getTime();
                        KotlinIntrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                        // The pattern comes from user preferences and is applied with the default
                        // locale, so any month or day names in it follow the device language.
                        pattern = generateDietFragment.getViewModel().preferences.getFormatSettings().getDate();
                        String selectedDate = new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
                        KotlinIntrinsics.checkNotNull(selectedDate);
                        String date = generateDietFragment.getViewModel().preferences.getFormatSettings().getDate();
                        KotlinIntrinsics.checkNotNullParameter(date, "formatDate");
                        // Formatting and then parsing back with one pattern drops every field the
                        // pattern does not show. This reduces the chosen date and today to the
                        // same precision before they are compared. With a day-month-year pattern,
                        // for example, 14:30 on the chosen day and 09:00 today both parse to
                        // midnight, so their times are equal.
                        dateFormat = new SimpleDateFormat(date, Locale.getDefault());
                        format = dateFormat.format(Calendar.getInstance().getTime());
                        // parse can throw the checked ParseException, which reaches the caller
                        // through the catch at the end of the method.
                        Date selectedDay = dateFormat.parse(selectedDate);
                        KotlinIntrinsics.checkNotNull(selectedDay);
                        long selectedTime = selectedDay.getTime();
                        Date today = dateFormat.parse(format);
                        KotlinIntrinsics.checkNotNull(today);
                        // A date from today onwards is rejected.
                        if (selectedTime >= today.getTime()) {
                            GenerateDietBinding generateDietBinding = generateDietFragment.binding;
                            // The binding is null until the fragment's view is set up. The helper
                            // is called to report that, and if it ever returns, throw null raises
                            // a NullPointerException.
                            if (generateDietBinding == null) {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The error text is a string resource. The chosen date is still
                            // written into the field, so the rejected value stays visible next to
                            // the error.
                            String error = generateDietFragment.getString(2131952706);
                            generateDietBinding.dateInputLayout.setError(error);
                            GenerateDietBinding generateDietBinding2 = generateDietFragment.binding;
                            if (generateDietBinding2 != null) {
                                generateDietBinding2.dateEditText.setText(selectedDate);
                                // Returning here skips the clearing steps below, so the error
                                // stays shown until a later pick clears it.
                                generateDietFragment.validateForm();
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        GenerateDietBinding generateDietBinding3 = generateDietFragment.binding;
                        if (generateDietBinding3 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Clearing the error text and then turning error display off both undo the
                        // state a previous rejected pick may have left.
                        generateDietBinding3.dateInputLayout.setError((CharSequence) null);
                        GenerateDietBinding generateDietBinding4 = generateDietFragment.binding;
                        if (generateDietBinding4 == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        generateDietBinding4.dateInputLayout.setErrorEnabled(false);
                        GenerateDietBinding generateDietBinding5 = generateDietFragment.binding;
                        if (generateDietBinding5 != null) {
                            generateDietBinding5.dateEditText.setText(selectedDate);
                            // Form validation runs again for this date too.
                            generateDietFragment.validateForm();
                            return;
                        } else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                // No range check in this branch: any date is formatted with the preference
                // pattern, shown, and the form is revalidated.
                case 1:
                    {
                        ManualRegisterWeightFragment manualRegisterWeightFragment = (ManualRegisterWeightFragment) baseFragment;
                        KotlinIntrinsics.checkNotNullParameter(manualRegisterWeightFragment, "this$0");
                        ManualRegisterWeightBinding binding = manualRegisterWeightFragment.binding;
                        if (binding != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            Date time = calendar.getTime();
                            KotlinIntrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                            pattern = manualRegisterWeightFragment.getViewModel().preferences.getFormatSettings().getDate();
                            String selectedDate = new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
                            binding.dateEditText.setText(selectedDate);
                            manualRegisterWeightFragment.validateForm();
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                // Any selector other than 0 or 1 lands here. The date is formatted and shown with
                // no range check and no form validation.
                default:
                    {
                        BasculeConfigFragment basculeConfigFragment = (BasculeConfigFragment) baseFragment;
                        KotlinIntrinsics.checkNotNullParameter(basculeConfigFragment, "this$0");
                        BasculeConfigBinding basculeConfigBinding = basculeConfigFragment.binding;
                        if (basculeConfigBinding != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            Date time = calendar.getTime();
                            KotlinIntrinsics.checkNotNullExpressionValue(time, "getTime(...)");
                            pattern = basculeConfigFragment.getViewModel().preferences.getFormatSettings().getDate();
                            String selectedDate = new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
                            basculeConfigBinding.dateEditText.setText(selectedDate);
                            return;
                        }
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, such as ParseException, ClassCastException or the
            // NullPointerException from throw null, leaves unchanged. sneakyThrow always throws,
            // and the throw in front of it only lets the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as parse errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is what
        // propagates.
        throw (T) thrown;
    }
}
