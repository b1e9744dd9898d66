/*
 * Launch tests. Without a token the splash starts the SMS login, and after signing in a launch
 * reaches main. Splash intents carrying itemType and itemId lead through main to the job or
 * company details screen.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;

import com.elnodex.pingovc.view.ui.SplashScreenActivity;
import com.elnodex.pingovc.view.ui.companydetails.CompanyDetailsActivity;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.elnodex.pingovc.view.ui.login.firebase.SMSFirebaseLoginActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void opensTheLoginWithoutATokenAndMainOnTheNextLaunch() throws Exception {
        Activity splash = launch();
        assertEquals(SMSFirebaseLoginActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());

        signIn("901234567");
        assertTrue(next(launch()) instanceof MainActivity);
    }

    @Test
    public void notificationExtrasOpenTheJobAndTheCompanyDetails() throws Exception {
        signIn("901234567");
        // The texts of both screens are pooled and printed on failure. The seeded job title and
        // company name must appear among them.
        List<String> texts = texts(fromNotification("Jobs", "j1", JobDetailsActivity.class).getWindow().getDecorView());
        texts.addAll(texts(fromNotification("Companies", "c1", CompanyDetailsActivity.class).getWindow().getDecorView()));
        assertTrue(texts.toString(), texts.contains("Barista (part time)"));
        assertTrue(texts.toString(), texts.contains("Saigon Bean Coffee"));
    }

    /** Opens the splash as a notification opens it and follows the app to the screen of that type. */
    private static Activity fromNotification(String itemType, String itemId, Class<? extends Activity> screen) throws Exception {
        // The splash is started directly with the item extras, with no notification posted. next()
        // then yields main, which must start the given screen.
        Intent notification = new Intent(context(), SplashScreenActivity.class).putExtra("itemType", itemType).putExtra("itemId", itemId);
        Activity main = next(open(notification));
        return open(started(main, screen));
    }
}
