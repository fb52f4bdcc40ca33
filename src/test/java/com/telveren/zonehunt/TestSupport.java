package com.telveren.zonehunt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Date;
import java.util.function.Supplier;

/**
 * What the tests share. The stand-ins keep their accounts and documents for the whole test run,
 * so each player gets an email and a name of its own.
 */
final class TestSupport {
    private static int players;

    private TestSupport() {}

    /**
     * Runs the main looper while the stand-ins' background work (Firestore transactions) finishes
     * and posts its callbacks.
     */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new email address, for an account that no other test has used. */
    static String newEmail() {
        players++;
        return "player" + players + "@example.com";
    }

    /**
     * Signs up and signs in a player whose email is verified and who has a name and 10 coins, the
     * way the app makes one: sign-up through AuthService, the mailbox's link, then the name
     * through AuthService. AuthService follows the auth state as MainActivity has it do.
     * Returns the stored (upper-cased) name.
     */
    static String signedInPlayer(String name) {
        String email = newEmail();
        FirebaseAuth.getInstance().signOut();
        AuthService.shared.signUp(email, "secret123", new Ignored());
        settle();
        FirebaseAuth.followVerificationLink(email);
        FirebaseAuth.getInstance().getCurrentUser().reload();
        settle();
        AuthService.shared.name = null;
        String stored = (name + players).toUpperCase();
        AuthService.shared.setUsername(stored, new Ignored());
        settle();
        AuthService.shared.checkAuthState(org.robolectric.RuntimeEnvironment.getApplication());
        settle();
        return stored;
    }

    /** The seconds that a game screen's timer text (h:mm:ss) shows. */
    static int shownSeconds(String timer) {
        String[] shown = timer.split(":");
        return Integer.parseInt(shown[0]) * 3600 + Integer.parseInt(shown[1]) * 60 + Integer.parseInt(shown[2]);
    }

    /**
     * Lets a game screen's timer tick once, played seconds into the game. The app times periods
     * from the game's start by the wall clock (new Date()), which Robolectric's clock does not
     * move, so the start is set back to match.
     */
    static void tick(Date start, int played, Supplier<String> timer) {
        start.setTime(System.currentTimeMillis() - played * 1000L - 500);
        String before = timer.get();
        for (int i = 0; i < 100 && before.equals(timer.get()); i++) {
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
    }

    static final class Ignored implements AuthService.AuthResultCallback {
        @Override
        public void onSuccess(com.google.firebase.auth.FirebaseUser user) {}

        @Override
        public void onError(Exception e) {}

        @Override
        public void onCompletion(boolean success) {}
    }
}
