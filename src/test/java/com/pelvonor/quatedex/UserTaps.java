package com.pelvonor.quatedex;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * What a user does on the screen, and nothing more (shared/GUIDE.md §7): a view is tapped only
 * when it is shown, has a size and shows a label, an icon or its content; a list row is a
 * laid-out child of its RecyclerView; text is typed into a shown field. Every wait runs the main
 * thread (and its clock) while the app's background work answers, within a generous bound.
 */
public final class UserTaps {
    private static final long BOUND_MS = 60_000;

    private UserTaps() {
    }

    /** Runs the main thread for a moment, its clock moving on as a device's would; screens that finished close as Android closes them. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (AppLauncher.closeFinished()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the supplier gives a value other than null, and returns it. */
    public static <T> T waitFor(String what, Supplier<T> value) {
        long end = System.currentTimeMillis() + BOUND_MS;
        while (true) {
            idle();
            T found = value.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what + "; the screen shows: " + shownTexts());
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The windows on screen, the topmost (last opened) first. */
    public static List<View> windows() {
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        List<View> shown = new ArrayList<>();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).isShown()) {
                shown.add(views.get(i));
            }
        }
        return shown;
    }

    private static View first(Predicate<View> test) {
        for (View window : windows()) {
            View found = first(window, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View first(View view, Predicate<View> test) {
        if (!view.isShown()) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The child drawn last lies on top, where a finger lands first.
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = first(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    /** The view with this id, once it shows with a size in the topmost window that has it. */
    public static View await(int id) {
        return waitFor("view " + name(id), () -> first(view -> view.getId() == id && hasSize(view)));
    }

    /** The view with this id inside the given one, once it shows with a size. */
    public static View await(View parent, int id) {
        return waitFor("view " + name(id), () -> first(parent, view -> view.getId() == id && hasSize(view)));
    }

    /** A view that shows this text (or has it as its description), once it shows. */
    public static View awaitText(String text) {
        return waitFor("text \"" + text + "\"", () -> first(view -> text.equals(label(view)) && hasSize(view)));
    }

    /** A view whose text contains this part, once it shows. */
    public static TextView awaitTextContaining(String part) {
        return (TextView) waitFor("text containing \"" + part + "\"",
                () -> first(view -> view instanceof TextView && label(view) != null && label(view).contains(part)));
    }

    /** Whether a view of the screen shows this text now. */
    public static boolean shows(String text) {
        return first(view -> text.equals(label(view))) != null;
    }

    /** The texts that the windows show, topmost first. */
    public static List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        first(view -> {
            String label = label(view);
            if (label != null && !label.isEmpty() && view instanceof TextView) {
                texts.add(label);
            }
            return false;
        });
        return texts;
    }

    private static String label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() == null ? null : view.getContentDescription().toString();
    }

    private static boolean hasSize(View view) {
        return view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Whether the view shows a label, an icon or content that a user can recognise. */
    private static boolean showsSomething(View view) {
        if (!view.isShown() || !hasSize(view)) {
            return false;
        }
        if (label(view) != null && !label(view).trim().isEmpty() || view instanceof Checkable) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof TextView) {
            for (Drawable drawable : ((TextView) view).getCompoundDrawablesRelative()) {
                if (drawable != null) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view as a finger would: it must show, have a size, show something and be enabled. */
    public static void tap(View view) {
        View target = waitFor("a tappable, enabled " + view, () -> {
            if (!showsSomething(view)) {
                return null;
            }
            View control = view;
            if (!view.hasOnClickListeners() && !view.isClickable() && view instanceof ViewGroup) {
                // The touch lands on the control inside the frame (a LoadingButton's button).
                View inner = first(view, child -> child != view && child.hasOnClickListeners() && hasSize(child));
                if (inner != null) {
                    control = inner;
                }
            }
            return control.isEnabled() ? control : null;
        });
        assertTrue("nothing takes a tap on " + target, target.isClickable() || target.hasOnClickListeners());
        target.performClick();
        idle();
    }

    /** A finger touches the view and lifts, at its centre: the view's touch handling runs, as a press on a field does. */
    public static void touch(View view) {
        waitFor("a touchable, enabled " + view, () -> view.isShown() && hasSize(view) && view.isEnabled());
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The Back key, pressed and let go, as the system hands it to the topmost window. */
    public static void back() {
        View top = windows().get(0);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    public static void tap(int id) {
        tap(await(id));
    }

    /** Taps the shown control labelled with this text (a button, a menu item, a tab, a choice). */
    public static void tapText(String text) {
        tap(waitFor("a control showing \"" + text + "\"", () -> {
            View view = first(child -> text.equals(label(child)) && hasSize(child) && control(child) != null);
            return view == null ? null : control(view);
        }));
    }

    /** The view, or the nearest view around it, that takes a tap. */
    private static View control(View view) {
        while (view != null && !view.isClickable() && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Types into the shown field with this id (or the field inside a text-input layout with it). */
    public static void type(int id, String text) {
        View view = await(id);
        EditText field = (EditText) (view instanceof EditText ? view : first(view, child -> child instanceof EditText));
        type(field, text);
    }

    /** The text field that this label names (a text-input layout shows its label above the box), once it shows. */
    public static EditText field(String label) {
        for (View around = awaitText(label); around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            View field = first(around, child -> child instanceof EditText);
            if (field != null) {
                return (EditText) field;
            }
        }
        throw new AssertionError("no field labelled " + label);
    }

    public static void type(EditText field, String text) {
        waitFor("a field to type in", () -> field.isShown() && hasSize(field) && field.isEnabled());
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** The laid-out row of this list that shows the text, once the list shows it. */
    public static View row(int listId, String text) {
        return waitFor("a row \"" + text + "\" in " + name(listId), () -> {
            View list = first(view -> view.getId() == listId && view instanceof RecyclerView);
            if (list == null) {
                return null;
            }
            RecyclerView recycler = (RecyclerView) list;
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View child = recycler.getChildAt(i);
                if (hasSize(child) && first(child, view -> label(view) != null && label(view).contains(text)) != null) {
                    return child;
                }
            }
            return null;
        });
    }

    /** The laid-out rows of this list, once it has at least that many. */
    public static List<View> rows(int listId, int atLeast) {
        return waitFor(atLeast + " rows in " + name(listId), () -> {
            RecyclerView list = (RecyclerView) first(view -> view.getId() == listId && view instanceof RecyclerView);
            if (list == null) {
                return null;
            }
            List<View> rows = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasSize(list.getChildAt(i))) {
                    rows.add(list.getChildAt(i));
                }
            }
            return rows.size() >= atLeast ? rows : null;
        });
    }

    /** The text of the latest toast, once one shows. */
    public static String awaitToast() {
        return waitFor("a toast", ShadowToast::getTextOfLatestToast);
    }

    /** Starts the next screen that the app started, as Android would, once it starts one. */
    public static Activity nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = waitFor("the next screen", () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            return intent == null || intent.getComponent() == null ? null : intent;
        });
        try {
            return AppLauncher.start(next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen closes: Android destroys it, hands its result back and resumes the screen below. */
    public static void closed(Activity screen) {
        waitFor("the screen to close", () -> ((LifecycleOwner) screen).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED);
    }

    /** The app from its launcher: an owner (the stub session's phone) logs in with the OTP the server sent; home shows. */
    public static Activity logIn(StubServer server, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            AppLauncher.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        nextScreen(); // onboarding
        type(R.id.et_number, phone);
        tap(R.id.btn_login);
        ViewGroup otpView = (ViewGroup) await(R.id.otp_view);
        type((EditText) otpView.getChildAt(1), server.lastOtp(phone));
        return nextScreen();
    }

    /** Taps the shown row of a popup list (an overflow menu's item) that shows this text, as a finger on that row would. */
    public static void tapListItem(String text) {
        View row = awaitText(text);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The row of this list that shows the text: the list swiped back to its top, then up half a screen at a time until one shows. */
    public static View scrollToRow(int listId, String text) {
        RecyclerView top = (RecyclerView) await(listId);
        top.scrollBy(0, -top.computeVerticalScrollOffset());
        idle();
        return waitFor("a row \"" + text + "\" in " + name(listId) + ", swiping the list", () -> {
            RecyclerView list = (RecyclerView) first(view -> view.getId() == listId && view instanceof RecyclerView && hasSize(view));
            if (list == null) {
                return null;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (hasSize(child) && child.getBottom() > 0 && child.getTop() < list.getHeight()
                        && first(child, view -> label(view) != null && label(view).contains(text)) != null) {
                    return child;
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            return null;
        });
    }

    /** Answers the screen's latest permission request as a user who allows it. */
    public static void allowPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest asked = waitFor("a permission request", () -> shadowOf(screen).getLastRequestedPermission());
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent dialog = shadowOf(screen.getApplication()).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(screen.getApplication()).getNextStartedActivity(); // the system's permission dialog, answered
        }
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
    }
}
