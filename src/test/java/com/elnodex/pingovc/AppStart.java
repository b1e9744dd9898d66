package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric, its host here. It starts the
 * backend stand-in, launches the launcher activity as Android does, lets the app route itself and
 * prints each screen reached with its visible texts.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        List<Activity> seen = new ArrayList<>();
        while (screen != null && !seen.contains(screen)) {
            seen.add(screen);
            print(screen);
            screen = next(seen);
        }
    }

    /** The activity that the screens reached so far started last, opened as the app opens it. */
    static Activity next(List<Activity> seen) throws Exception {
        for (int i = seen.size() - 1; i >= 0; i--) {
            Intent intent = shadowOf(seen.get(i)).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return open(intent);
            }
        }
        return null;
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
