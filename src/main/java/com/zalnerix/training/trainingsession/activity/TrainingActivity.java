package com.zalnerix.training.trainingsession.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalnerix.R;

import navigation.NavigationController;

/**
 * The member's training: the workout summary first, then a session's exercises, an exercise's
 * detail and the add or replace pick, by the training graph.
 */
public class TrainingActivity extends FragmentActivity {
    public NavigationController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        // The navigation controller is built after setContentView, so trainingContainer exists
        // when it starts.
        navController = new NavigationController(this, R.id.trainingContainer, R.xml.training);
        // The intent's extras, which may be null, go to the graph's first screen, the workout
        // summary.
        navController.start(getIntent().getExtras());
    }
}
