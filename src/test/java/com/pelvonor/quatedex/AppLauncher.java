package com.pelvonor.quatedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import backend.StubServer;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of starting the app (README: "Start"): the stub server on 127.0.0.1, the base-URL
 * setting pointing at it, Firebase's init provider as Android starts it, then the launcher activity
 * that the manifest names, under the manifest's Application. Each screen the app starts is started
 * in turn, as Android's task would; the last one is printed with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StubServer server = startHost();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            for (Intent next = nextScreen(); next != null; next = nextScreen()) {
                screen = start(next);
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** The stub server on 127.0.0.1, the base-URL setting pointing at it, and Firebase's init provider started as Android starts it. */
    static StubServer startHost() {
        StubServer server = StubServer.start(0);
        System.setProperty("quatedex.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.pelvonor.quatedex.firebaseinitprovider");
        return server;
    }

    /** The task's screens, the bottom one first, each with the screen that started it (Android's back stack). */
    private static final List<ActivityController<? extends Activity>> TASK = new ArrayList<>();
    private static final Map<Activity, Activity> OPENERS = new HashMap<>();
    private static final Map<Activity, List<View>> HIDDEN = new HashMap<>();
    private static Application taskApp;

    /** Starts the screen as Android does: the one on top pauses, the new one shows with the window focus, the covered one stops. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        if (taskApp != RuntimeEnvironment.getApplication()) {
            TASK.clear();
            OPENERS.clear();
            HIDDEN.clear();
            taskApp = RuntimeEnvironment.getApplication();
        }
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & clearTask) == clearTask) {
            for (ActivityController<? extends Activity> screen : TASK) {
                ReflectionHelpers.setField(Activity.class, screen.get(), "mFinished", true); // the task is cleared
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = TASK.isEmpty() ? null : TASK.get(TASK.size() - 1);
        if (below != null && state(below.get()) == Lifecycle.State.RESUMED) {
            below.windowFocusChanged(false).pause();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        if (below != null) {
            stop(below);
            OPENERS.put(next.get(), below.get());
        }
        TASK.add(next);
        closeFinished();
        return next.get();
    }

    /** The phone is turned: Android recreates the screen on top from its saved state. */
    static Activity turn() {
        ActivityController<? extends Activity> top = TASK.get(TASK.size() - 1);
        Activity opener = OPENERS.remove(top.get());
        top.recreate().windowFocusChanged(true);
        if (opener != null) {
            OPENERS.put(top.get(), opener);
        }
        return top.get();
    }

    private static Lifecycle.State state(Activity screen) {
        return ((LifecycleOwner) screen).getLifecycle().getCurrentState();
    }

    /** A stopped screen's windows (its own and its dialogs') are hidden until it starts again. */
    private static void stop(ActivityController<? extends Activity> screen) {
        if (state(screen.get()) == Lifecycle.State.STARTED) {
            screen.stop();
            List<View> hidden = new ArrayList<>();
            for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
                Context context = window.getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                boolean ofScreen = window == screen.get().getWindow().getDecorView() || context == screen.get();
                if (ofScreen && window.getVisibility() == View.VISIBLE) {
                    window.setVisibility(View.INVISIBLE);
                    hidden.add(window);
                }
            }
            HIDDEN.put(screen.get(), hidden);
        }
    }

    /**
     * Android's part once screens finish: each finished one pauses, hands its result back to the
     * screen that started it for one, stops and is destroyed; when it was on top, the screen below
     * starts again, takes the result and resumes. Whether anything closed.
     */
    static boolean closeFinished() {
        boolean closed = false;
        for (int i = TASK.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = TASK.get(i);
            Activity finished = screen.get();
            if (!finished.isFinishing()) {
                continue;
            }
            closed = true;
            ActivityController<? extends Activity> below = i == TASK.size() - 1 && i > 0 ? TASK.get(i - 1) : null;
            if (state(finished) == Lifecycle.State.RESUMED) {
                screen.pause();
            }
            if (below != null && !below.get().isFinishing() && state(below.get()) == Lifecycle.State.CREATED) {
                below.restart();
                for (View window : HIDDEN.getOrDefault(below.get(), List.of())) {
                    window.setVisibility(View.VISIBLE);
                }
            }
            Activity opener = OPENERS.remove(finished);
            ShadowInstrumentation instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
            if (opener != null && state(opener) != Lifecycle.State.DESTROYED && ReflectionHelpers.<Map<Intent.FilterComparison, ?>>getField(
                    instrumentation, "intentRequestCodeMap").containsKey(new Intent.FilterComparison(finished.getIntent()))) {
                shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            if (below != null && state(below.get()) == Lifecycle.State.STARTED) {
                below.resume().windowFocusChanged(true);
            }
            if (state(finished) == Lifecycle.State.STARTED) {
                screen.stop();
            }
            screen.destroy();
            TASK.remove(i);
            HIDDEN.remove(finished);
        }
        return closed;
    }

    /** Runs the main thread while the app's background work answers; the next screen it starts, or null after 10 s. */
    static Intent nextScreen() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
