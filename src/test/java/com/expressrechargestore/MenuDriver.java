/*
 * Plays the login and the user for tests. The constructor writes the session into the app's
 * default preferences, starts whatever activity the manifest names as launcher, and takes the
 * RecyclerView with id more_list from it. Rows are read by scrolling them into view and draining
 * the main looper, because only laid-out rows have views. Taps go through real MotionEvents, so
 * they pass through RecyclerTouchListener like a finger's. Results are read back from the shadowed
 * activity: the next started intent, the pending transition and the stored session value.
 */
package com.expressrechargestore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppStrings;

/**
 * Plays the host and the user under Robolectric: stores a session as a login would, starts the
 * launcher activity, and reads and taps the side menu's rows with a finger's touch events.
 */
class MenuDriver {

    final Activity activity;
    final RecyclerView list;

    /** Stores only the comma-separated key=value pairs of session, then starts the launcher. */
    MenuDriver(String session) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(context).edit().clear();
        for (String pair : session.split(",")) {
            // The split is limited to 2 parts so that a value may contain '=': "a=b=c" stores key
            // "a" with value "b=c". A pair without '=' is skipped, so an empty session string
            // stores nothing.
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                editor.putString(keyValue[0].trim(), keyValue[1].trim());
            }
        }
        // commit writes the values synchronously, so the launcher's onCreate reads them.
        editor.commit();
        // The launch intent comes from the manifest, so this always starts the declared launcher
        // activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        activity = open(launch);
        // This is null if the menu's layout has no view with this id, and every later row read
        // would then throw.
        list = activity.findViewById(R.id.more_list);
    }

    /** Starts the activity that intent names and returns it once it is shown. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // menu list is laid out before any row is read.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    int size() {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls the row at position into view and returns it. */
    View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewByPosition returns null for a row that is not laid out, which is why the looper
        // is idled after scrolling.
        return list.getLayoutManager().findViewByPosition(position);
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    String title(int position) {
        return text(position, R.id.menu_title);
    }

    /** The titles of all rows, top to bottom. */
    String[] titles() {
        String[] titles = new String[size()];
        for (int position = 0; position < titles.length; position++) {
            titles[position] = title(position);
        }
        return titles;
    }

    /** Taps the row at position at its centre: a finger down, then up, through the list. */
    void tap(int position) {
        View row = row(position);
        // getX and getY are relative to the list, matching the coordinates that
        // list.dispatchTouchEvent expects.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The up event comes 50 ms after the down, well under the long-press timeout, so the
        // gesture counts as a tap and not as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A pause before the next tap, so that two taps are not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    Intent started() {
        // Robolectric removes the intent it returns, so a second call gives null unless another
        // activity was started in between.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The names of the enter and exit animations that the last tap set, or "none" (id -1). */
    String transition() {
        int enter = shadowOf(activity).getPendingTransitionEnterAnimationResourceId();
        int exit = shadowOf(activity).getPendingTransitionExitAnimationResourceId();
        // Only the enter id is checked; an exit id is assumed to be set whenever an enter id is.
        if (enter == -1) {
            return "none";
        }
        return activity.getResources().getResourceEntryName(enter) + " / "
                + activity.getResources().getResourceEntryName(exit);
    }

    String session() {
        // This returns null if no session value was ever stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(AppStrings.sessionKey, null);
    }
}
