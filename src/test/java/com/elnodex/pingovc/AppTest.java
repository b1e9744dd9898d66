package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import com.elnodex.pingovc.view.ui.userlocation.UserLocationActivity;
import com.google.firebase.auth.PhoneAuthProvider;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process and the app's backend setting
 * points at it; screens open as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Work that the app has handed to Schedulers.io() and that hasn't ended yet. */
    private static final AtomicInteger running = new AtomicInteger();
    private static final ExecutorService io = Executors.newCachedThreadPool();

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("pingo.api.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            running.incrementAndGet();
            io.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void stopBackend() throws Exception {
        // Each test is a new app process: the process-wide singletons that hold the last test's
        // screens (broadcast receivers, image loader) go with it.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Glide.tearDown();
        RxJavaPlugins.reset();
        server.stop();
        System.clearProperty("pingo.api.url");
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app as Android launches a launcher. */
    protected static Activity launch() throws Exception {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return open(launch);
    }

    protected static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the activity that the given one started last. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return open(intent);
    }

    /** Runs the main looper, with its clock, for 3 s and then while the backend is answering. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30 || (running.get() > 0 && i < 1000); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished activity's result to the activity that started it with that request. */
    protected static void answer(Activity parent, Intent request, Activity child) throws InterruptedException {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** On the phone login: sends the number (without +84) and asks the sign-in stand-in for the code. */
    protected static String sendCode(Activity login, String number) throws InterruptedException {
        ((EditText) login.findViewById(ViewIds.edtPhoneNumber)).setText(number);
        click(login, ViewIds.btnSend);
        return PhoneAuthProvider.lastCodeSentTo("+84" + number);
    }

    /** On the code screen: types the six digits and verifies. */
    protected static void enterCode(Activity login, String code) throws InterruptedException {
        int[] boxes = {ViewIds.edtCode1, ViewIds.edtCode2, ViewIds.edtCode3, ViewIds.edtCode4, ViewIds.edtCode5, ViewIds.edtCode6};
        for (int i = 0; i < 6; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        click(login, ViewIds.btnVerify);
    }

    /**
     * Launches the app, signs in with the number through its phone login and opens what the splash
     * opens then. Where that is Main showing the user-location screen, confirms the province the
     * screen offers and hands its result back, as a user would; what else Main started stays next.
     */
    protected static Activity signIn(String number) throws Exception {
        Activity splash = launch();
        Intent request = shadowOf(splash).peekNextStartedActivity();
        Activity login = next(splash);
        enterCode(login, sendCode(login, number));
        answer(splash, request, login);
        Activity opened = next(splash);
        Deque<Intent> others = new ArrayDeque<>();
        for (Intent started; (started = shadowOf(opened).getNextStartedActivity()) != null; others.push(started)) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(UserLocationActivity.class.getName())) {
                Activity location = open(started);
                click(location, jobz.mainactivity.R.id.btnConfirm);
                answer(opened, started, location);
                break;
            }
        }
        while (!others.isEmpty()) {
            opened.startActivity(others.pop());
        }
        return opened;
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }
}
