package com.telteno.ui.main;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import app.core.BaseScreenFragment;

/**
 * The launcher activity: hosts the navigation (drawer, bottom navigation and the NavHostFragment).
 * Filled in by the start (issue 6); the fields below are what the screens read.
 */
public class MainNavigationActivity extends AppCompatActivity {
    public View bottomNavigationView;
    public NavController navController;
    public BaseScreenFragment currentFragment;
    public Integer pendingSelection;
}
