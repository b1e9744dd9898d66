package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import com.elnodex.pingovc.adapter.MenuAdapter;
import com.elnodex.pingovc.customview.MessageDialog;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.MenuModel;
import com.elnodex.pingovc.view.ui.userlocation.UserLocationActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process and the app's backend setting
 * points at it; screens open as the app opens them. Its helpers are what the tests do on the
 * screens and read from them and from the backend.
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
        List<Intent> others = started(opened);
        for (int i = 0; i < others.size(); i++) {
            if (opens(others.get(i), UserLocationActivity.class)) {
                Intent asked = others.remove(i);
                Activity location = open(asked);
                click(location, jobz.mainactivity.R.id.btnConfirm);
                answer(opened, asked, location);
                break;
            }
        }
        for (int i = others.size() - 1; i >= 0; i--) {
            opened.startActivity(others.get(i));
        }
        return opened;
    }

    /** Taps the view with this id on the screen. */
    protected static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /** Taps the view. */
    protected static void tap(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /** Takes every intent that the app has started and no test has taken yet, the last started first. */
    protected static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }

    /** Takes the intents that the app has started, the last started first, up to the one for a screen of this type. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (opens(intent, type)) {
                return intent;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }

    /** Whether the intent opens a screen of this type. */
    protected static boolean opens(Intent intent, Class<?> type) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    /** The screen's fragment of this type, the last added where there are several. */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /** The manager's fragment of this type, the last added where there are several. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The message of the last message dialog that the screen shows. */
    protected static String message(Activity activity) {
        return ((TextView) fragment(activity, MessageDialog.class).requireView().findViewById(ViewIds.tvMessage)).getText().toString();
    }

    /** The texts that the view and its children show, top to bottom; an empty field shows its hint in brackets. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts that the view and its children show, joined by spaces. */
    protected static String text(View view) {
        return String.join(" ", texts(view));
    }

    /** The texts that each row of the list shows, top to bottom. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Taps the row that shows this text. */
    protected static void tapRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rows(list).get(i).contains(text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    /** Taps Main's tab at the position in its tab bar; returns the tab's fragment of this type. */
    protected static <T extends Fragment> T tab(Activity main, int position, Class<T> type) throws InterruptedException {
        tap(((TabLayout) main.findViewById(ViewIds.tabLayout)).getTabAt(position).view);
        frames(main);
        return fragment(main, type);
    }

    /** Taps the menu button and runs the frames in which Main's drawer slides open. */
    protected static void openDrawer(Activity main, View menuButton) throws InterruptedException {
        tap(menuButton);
        frames(main);
    }

    /** Main's drawer item at the position, scrolled into view. */
    protected static View drawerItem(Activity main, int position) throws InterruptedException {
        RecyclerView menu = main.findViewById(ViewIds.rvLeftMenu);
        menu.scrollToPosition(position);
        settle();
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the drawer item with this name on Main. */
    protected static void tapDrawerItem(Activity main, int name) throws InterruptedException {
        List<MenuModel> items = ((MenuAdapter) ((RecyclerView) main.findViewById(ViewIds.rvLeftMenu)).getAdapter()).menus;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getName() == name) {
                tap(drawerItem(main, i));
                return;
            }
        }
        throw new AssertionError("no drawer item " + main.getString(name));
    }

    /** Taps the drawer item with this name on Main; returns the screen it starts. */
    protected static Activity fromDrawer(Activity main, int name) throws Exception {
        tapDrawerItem(main, name);
        return next(main);
    }

    /** Moves a finger over the view from one height to another, in 20 steps. */
    protected static void drag(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Runs a second of frames, drawing the screen each frame as Android does: views that move as they draw (a drawer) move. */
    protected static void frames(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        settle();
    }

    /**
     * Pulls the list down as far as a pull-to-refresh needs. The layout calls its listener when its
     * indicator's animation ends, which Robolectric doesn't run, so that call is made here.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        drag(layout, 10, 1000);
        settle();
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull started no refresh");
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }

    /** What the backend answers a GET with the token ("HTTP n" for an error status). */
    protected static String get(String path, String token) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("pingo.api.url") + path).openConnection();
        call.setRequestProperty("Authorization", token);
        if (call.getResponseCode() != 200) {
            return "HTTP " + call.getResponseCode();
        }
        try (Scanner in = new Scanner(call.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The data that the backend answers a GET by the signed-in user with. */
    protected static JsonElement held(String path) throws IOException {
        return JsonParser.parseString(get(path, PreferenceStore.Companion.getToken(context()))).getAsJsonObject().get("data");
    }

    /** The signed-in user's record in the backend's store, with what no endpoint answers. */
    protected JsonObject user() {
        return server.userForToken(PreferenceStore.Companion.getToken(context()));
    }
}
