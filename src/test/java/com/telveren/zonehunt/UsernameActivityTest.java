/*
 * Checks the two naming screens end to end against Firebase. Each test signs in a fresh account,
 * types a name into seekerNameInput, clicks send, runs the main looper with TestSupport.settle()
 * and then reads Firestore. An accepted name shows up in two places: the userProfiles document
 * keyed by uid, with username and coins, and a uniqueUsernames document keyed by the upper-cased
 * name that points back to the uid. A length error shows a dialog at once, with no settle needed.
 * A taken name is found only after the background work has run, and it shows a toast. A screen
 * that finishes has accepted the name.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsernameActivityTest {

    @Test
    public void newPlayerIsNamedUpperCasedWithTenCoins() {
        String uid = newUnnamedPlayer();
        UsernameActivity screen = Robolectric.buildActivity(UsernameActivity.class).setup().get();
        enter(screen, "Wrenfield");
        // Saving runs as background work, so nothing is read until settle() has run the callbacks
        // it posted.
        TestSupport.settle();

        assertTrue(screen.isFinishing());
        DocumentSnapshot profile = doc("userProfiles", uid);
        assertEquals("WRENFIELD", profile.getString("username"));
        // 10 is the starting balance that a first name brings.
        assertEquals(Long.valueOf(10), profile.getLong("coins"));
        assertEquals(uid, doc("uniqueUsernames", "WRENFIELD").getString("uid"));
    }

    @Test
    public void tooShortTooLongAndTakenNamesAreRefused() {
        // signedInPlayer appends the player count and upper-cases the result, so "kit" made as the
        // third player is stored as "KIT3".
        String taken = TestSupport.signedInPlayer("kit");
        // Made after the other player, so this unnamed account is the one that is signed in.
        String uid = newUnnamedPlayer();
        UsernameActivity screen = Robolectric.buildActivity(UsernameActivity.class).setup().get();

        // Two characters and fifteen fall one either side of the 3 to 14 range that the dialog
        // states. The check runs before any saving, so no settle is needed.
        for (String bad : new String[] {"ab", "Fifteen_letters"}) {
            enter(screen, bad);
            assertInvalidDialog();
        }
        // Taken in another case: names are compared upper-cased.
        enter(screen, taken.toLowerCase());
        TestSupport.settle();
        assertEquals("Try another username", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A refused name writes no profile at all for the new account.
        assertFalse(doc("userProfiles", uid).exists());

        enter(screen, "Fourteen_chars"); // the longest allowed
        TestSupport.settle();
        assertTrue(screen.isFinishing());
        assertEquals("FOURTEEN_CHARS", doc("userProfiles", uid).getString("username"));
    }

    @Test
    public void changeFreesTheOldNameAndKeepsTheCoins() {
        String other = TestSupport.signedInPlayer("ola");
        // Signed in last, so "max…" is the current user and "ola…" belongs to someone else.
        String old = TestSupport.signedInPlayer("max");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Set to 25, unlike the 10 that a new name brings, so the check below can tell that a
        // change keeps the balance.
        FirebaseFirestore.getInstance().collection("userProfiles").document(uid).update("coins", 25);
        ChangeUsernameActivity screen = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
        // The change screen opens with the current name already in the field.
        assertEquals(old, ((TextView) screen.findViewById(R.id.seekerNameInput)).getText().toString());

        enter(screen, "ab");
        assertInvalidDialog();
        enter(screen, other);
        TestSupport.settle();
        assertEquals("Try another username", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        enter(screen, "q7z"); // the shortest allowed
        TestSupport.settle();
        assertTrue(screen.isFinishing());
        DocumentSnapshot profile = doc("userProfiles", uid);
        assertEquals("Q7Z", profile.getString("username"));
        assertEquals(Long.valueOf(25), profile.getLong("coins"));
        assertEquals(uid, doc("uniqueUsernames", "Q7Z").getString("uid"));
        // A change deletes the old name's reservation but leaves other players' names in place.
        assertFalse(doc("uniqueUsernames", old).exists());
        assertTrue(doc("uniqueUsernames", other).exists());
    }

    /** Signs in a new account that has no name yet (the verification does not matter here). */
    private static String newUnnamedPlayer() {
        // Settling after signOut lets its callbacks run before the next account signs in.
        FirebaseAuth.getInstance().signOut();
        TestSupport.settle();
        AuthService.shared.name = null;
        // Unlike signedInPlayer, there is no sign-up through AuthService and no link. The account
        // is created and signed in directly.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(TestSupport.newEmail(), "secret123");
        TestSupport.settle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static void enter(Activity screen, String name) {
        ((TextView) screen.findViewById(R.id.seekerNameInput)).setText(name);
        screen.findViewById(R.id.send).performClick();
    }

    private static void assertInvalidDialog() {
        // The dialog is dismissed at the end, so a later check whose click shows no new dialog
        // fails on isShowing instead of seeing this one again.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Invalid Username", shadowOf(dialog).getTitle().toString());
        assertEquals("Username must be between 3 and 14 characters long", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
    }

    private static DocumentSnapshot doc(String collection, String id) {
        // getResult() is called straight away, so this relies on get() having finished the read by
        // the time it returns.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult();
    }
}
