/*
 * Hosts a RegisterActivityLogsInCalendarFragment in the activity_host layout and gives it the
 * launching intent's extras as its arguments.
 */
package com.zalnerix.training.calendar.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalnerix.R;
import com.zalnerix.training.calendar.fragment.RegisterActivityLogsInCalendarFragment;

/** Registers a sport or an activity in the calendar, on the day of its extras. */
public class RegisterLogsInCalendarActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        RegisterActivityLogsInCalendarFragment fragment = new RegisterActivityLogsInCalendarFragment();
        // An empty Bundle stands in for missing extras, so the fragment's requireArguments has a
        // bundle and its getInt and getLong read 0 for absent keys.
        fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        getSupportFragmentManager().replace(R.id.hostContainer, fragment, "register");
    }
}
