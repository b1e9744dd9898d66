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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.helper.PreferenceStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the chat, notification and push tests read from the screens and the backend, and do on them. */
final class ScreenReader {
    private ScreenReader() {
    }

    /** The fragment of this type that the manager holds. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The visible texts of each row of the list, top to bottom. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppStart.texts(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /** The visible texts of the whole list, top to bottom. */
    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (List<String> row : rows(list)) {
            texts.addAll(row);
        }
        return texts;
    }

    /** Taps the row that shows this text. */
    static void tapRow(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rows(list).get(i).contains(text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    static void tap(View view) throws InterruptedException {
        view.performClick();
        AppTest.settle();
    }

    /** Moves a finger over the view from one height to another, in 20 steps. */
    static void drag(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Runs a second of frames, drawing the screen each frame as Android does: views that move as they draw (a drawer) move. */
    static void frames(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
        AppTest.settle();
    }

    /**
     * Pulls the list down as far as a pull-to-refresh needs. The layout calls its listener when its
     * indicator's animation ends, which Robolectric doesn't run, so that call is made here.
     */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        drag(layout, 10, 1000);
        AppTest.settle();
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull started no refresh");
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppTest.settle();
    }

    /** Opens the drawer with the screen's menu button and taps the item, scrolling down to it if it isn't shown. */
    static void tapMenu(Activity main, View menuButton, String item) throws Exception {
        tap(menuButton);
        frames(main);
        RecyclerView menu = main.findViewById(ViewIds.rvLeftMenu);
        if (!texts(menu).contains(item)) {
            drag(menu, menu.getHeight() - 5, 5);
            frames(main);
        }
        tapRow(menu, item);
    }

    /** The activity of this type among those that the given one started, opened as the app opens it. */
    static Activity opened(Activity from, Class<? extends Activity> type) throws Exception {
        return AppTest.open(started(from, type));
    }

    /** The intent of this type among those that the given one started. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }

    /** The backend, asked as the signed-in user. */
    static ApiService backend(Context context) {
        return ApiBuilder.Companion.getApiService(context, PreferenceStore.Companion.getToken(context));
    }
}
