/*
 * Builds the settings activity through its lifecycle with Robolectric and writes what a user would
 * see to standard output, asserting nothing. It prints the top-level preferences, then searches
 * the window's view tree for buttons, then reports whether a dialog is up.
 */
package com.vm.android.host;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.vm.android.clockwork.ice.IceClockworkSettingsActivityLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the wallpaper's settings screen, as the wallpaper picker does, and prints its preferences,
 * its buttons and the dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStart {
    @Test
    @SuppressWarnings("deprecation")
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so preferences and any
        // dialog shown in those callbacks exist before they are inspected.
        IceClockworkSettingsActivityLite activity =
                Robolectric.buildActivity(IceClockworkSettingsActivityLite.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        // Lists only the screen's direct preferences; a nested category or screen prints as one
        // entry and is not opened.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference p = screen.getPreference(i);
            System.out.println("preference " + p.getClass().getSimpleName() + " key=" + p.getKey()
                    + " title=\"" + p.getTitle() + "\" summary=\"" + p.getSummary() + "\"");
        }
        printButtons(activity.getWindow().getDecorView());
        // getLatestDialog is null when no dialog was shown, hence the null check before isShowing.
        System.out.println("dialog showing: " + (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Walks the tree depth-first. A Button is printed and not searched further, a ViewGroup is
     * searched child by child, and any other view is skipped.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("button \"" + ((Button) view).getText() + "\"");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
