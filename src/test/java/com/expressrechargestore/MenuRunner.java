/*
 * Runs as a test but is driven by system properties. It builds a MenuDriver from the session
 * property and prints which menu fragment fills the content, then each row's position, the first
 * code point of its icon in hex, and its title. Then it taps each row named in the tap property,
 * in order. For each tap it reports one of three results: an activity was started (shown with its
 * title and transition), the host is finishing (shown with the stored session value), or nothing
 * was opened.
 */
package com.expressrechargestore;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric: -Dsession="key=value,..." is stored as a login would, the
 * launcher shows its menu, and each row named in -Dtap="title,..." is tapped in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRunner {

    @Test
    public void run() throws Exception {
        // With no session property nothing is stored, so the role reads "" and the user menu is
        // shown.
        MenuDriver app = new MenuDriver(System.getProperty("session", ""));
        System.out.println("Menu of " + app.activity.getFragmentManager()
                .findFragmentById(android.R.id.content).getClass().getSimpleName() + ":");
        List<String> titles = Arrays.asList(app.titles());
        for (int position = 0; position < titles.size(); position++) {
            System.out.printf("%2d  U+%04X  %s%n", position,
                    app.text(position, R.id.menu_icon).codePointAt(0), titles.get(position));
        }
        // With no tap property the split yields one empty name, which the isEmpty check skips.
        for (String tap : System.getProperty("tap", "").split(",")) {
            String name = tap.trim();
            if (name.isEmpty()) {
                continue;
            }
            // Names are matched exactly against the titles read before any tap, and the first row
            // with that title wins.
            int position = titles.indexOf(name);
            if (position < 0) {
                System.out.println("tap " + name + ": no such row");
                continue;
            }
            // Each tap uses the driver's one-second pause, so consecutive taps are never merged
            // into a double tap.
            app.tap(position);
            Intent started = app.started();
            System.out.print("tap " + name + " (row " + position + "): ");
            if (started != null) {
                Activity screen = MenuDriver.open(started);
                System.out.println("opened " + screen.getClass().getSimpleName()
                        + " titled \"" + screen.getTitle() + "\", transition " + app.transition());
            } else if (app.activity.isFinishing()) {
                System.out.println("host finishing, session value now \"" + app.session() + "\"");
            } else {
                System.out.println("nothing opened");
            }
        }
    }
}
