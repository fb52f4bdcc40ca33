/*
 * Inflates every view binding the app uses, inside one set-up activity, and checks that each one
 * has a root view. A binding that cannot bind its layout throws while the array is built, so a
 * layout that drifts from its generated binding fails here instead of on the screen that uses it.
 */
package com.telveren.zonehunt;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.telveren.zonehunt.databinding.ActivityChangeUsernameBinding;
import com.telveren.zonehunt.databinding.ActivityCoinPurchaseBinding;
import com.telveren.zonehunt.databinding.ActivityFullGameBinding;
import com.telveren.zonehunt.databinding.ActivityGetCoinsBinding;
import com.telveren.zonehunt.databinding.ActivityHiderModeBinding;
import com.telveren.zonehunt.databinding.ActivitySeekerMode2Binding;
import com.telveren.zonehunt.databinding.ActivityUsernameBinding;
import com.telveren.zonehunt.databinding.ActivityVerificationBinding;
import com.telveren.zonehunt.databinding.CoinDisplayViewBinding;
import com.telveren.zonehunt.databinding.ContentCoinPurchaseBinding;
import com.telveren.zonehunt.databinding.CreditsBinding;
import com.telveren.zonehunt.databinding.PausebuttonBinding;
import com.telveren.zonehunt.databinding.RadiusinfoBinding;
import com.telveren.zonehunt.databinding.ZonebattlepopupBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    /** bind() throws when its layout lacks one of its views or has another root type. */
    @Test
    public void eachBindingInflatesAndBindsItsLayout() {
        // The game screens' map fragment needs a FragmentActivity to inflate in.
        Activity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // Taken from the set-up activity, so inflated views get that activity as their context.
        LayoutInflater inflater = activity.getLayoutInflater();
        // All but CoinDisplayViewBinding inflate with no parent. CoinDisplayViewBinding's inflate
        // takes one, given here as a new FrameLayout.
        ViewBinding[] bindings = {
                ActivityChangeUsernameBinding.inflate(inflater),
                ActivityCoinPurchaseBinding.inflate(inflater),
                ActivityFullGameBinding.inflate(inflater),
                ActivityGetCoinsBinding.inflate(inflater),
                ActivityHiderModeBinding.inflate(inflater),
                ActivitySeekerMode2Binding.inflate(inflater),
                ActivityUsernameBinding.inflate(inflater),
                ActivityVerificationBinding.inflate(inflater),
                CoinDisplayViewBinding.inflate(inflater, new FrameLayout(activity)),
                ContentCoinPurchaseBinding.inflate(inflater),
                CreditsBinding.inflate(inflater),
                PausebuttonBinding.inflate(inflater),
                RadiusinfoBinding.inflate(inflater),
                ZonebattlepopupBinding.inflate(inflater),
        };
        // A binding that fails to bind has already thrown while this array was built, before the
        // loop is reached.
        for (ViewBinding binding : bindings) {
            assertNotNull(binding.getRoot());
        }
    }
}
