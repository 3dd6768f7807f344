package com.lanrilia.pdf_two;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.AppServer;

/** Shared by the tests: one server stand-in per JVM, the address setting, and waiting helpers. */
public final class AppTestSupport {
    private static AppServer server;

    private AppTestSupport() {
    }

    /** Starts the server stand-in once per sandbox on a free port and points the app's address setting at it. */
    public static synchronized AppServer server() {
        if (server == null) {
            try {
                server = AppServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Each Robolectric sandbox has its own server: point the setting at this one.
        System.setProperty("pdf_two.server", server.baseUrl());
        return server;
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the activity to start another one and returns that one, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                started[0] = shadowOf(from).getNextStartedActivity();
                return true;
            }
            if (i != null) {
                shadowOf(from).getNextStartedActivity();
            }
            return false;
        });
        assertNotNull(started[0]);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
