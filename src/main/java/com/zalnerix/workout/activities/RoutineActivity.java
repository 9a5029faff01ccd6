package com.zalnerix.workout.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalnerix.R;

import navigation.NavigationController;

/**
 * The self-training routines, then a routine's sessions, a session's exercises and an exercise's
 * detail, by the routines graph; opened with ROUTINE_KEY, it shows that routine's sessions.
 */
public class RoutineActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        NavigationController navController = new NavigationController(this, R.id.hostContainer, R.xml.routines);
        // The routines list is started first, so back from a routine's sessions returns to it.
        navController.start(null);
        if (getIntent().hasExtra("ROUTINE_KEY")) {
            Bundle arguments = new Bundle();
            // A ROUTINE_KEY that is not an int reads as 0.
            arguments.putInt("itemId", getIntent().getIntExtra("ROUTINE_KEY", 0));
            navController.navigate(R.id.action_routines_to_sessions, arguments);
        }
    }
}
