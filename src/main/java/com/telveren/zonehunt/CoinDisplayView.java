/*
 * Shows the player's coin balance as a tappable overlay, and one shared instance of it moves from
 * screen to screen. Construction and each auth-state broadcast decide whether the view is visible.
 * For a signed-in, verified and named user on an automatically set clock, they also run the daily
 * reward flow through CoinManager. As a CoinManager observer the view rewrites its label on every
 * balance or unlimited change, and a confirmed single tap opens CoinPurchaseActivity. Screens call
 * getInstance and then attachToParent to move the view into their ConstraintLayout near the
 * top-left corner.
 */
package com.telveren.zonehunt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CoinDisplayView extends FrameLayout implements CoinObserver {
    /**
     * Created lazily by getInstance with the context of its first caller; later callers get this
     * same view whatever context they pass.
     */
    private static CoinDisplayView instance;

    private TextView coinLabel;
    private GestureDetector gestureDetector;

    public CoinDisplayView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CoinDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoinDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Registered in init for ACTION_AUTH_STATE_CHANGED only; the action check repeats that filter
     * before visibility and the reward are re-evaluated.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Auth", "coin broadcast called " + AuthService.shared.isLoggedIn + " + " + AuthService.shared.isVerified);
            if (AuthService.ACTION_AUTH_STATE_CHANGED.equals(intent.getAction())) {
                handleAuthChange();
            }
        }
    };

    /**
     * The view is visible only when logged in, verified and named all hold; any false flag hides
     * it with GONE, so it takes no layout space. Because init and every broadcast call this
     * method, the reward check can run several times in one session, and only the stored oldDate
     * keeps a day from paying twice.
     */
    private void handleAuthChange() {
        Log.d("Auth", "auth state has changed wohooo and " + AuthService.shared.isLoggedIn + " + " +AuthService.shared.isVerified);
        if (AuthService.shared.isLoggedIn & (AuthService.shared.isVerified & AuthService.shared.hasName)) {
            Log.d("Auth", "coins should be  now");
            setVisibility(VISIBLE);
            Context thisContext = getContext();
            // only hand out the daily reward when the device time is set automatically
            if (isTimeAutomatic(thisContext)) {
                // The previous oldDate is read before anything is written, so the overwrite on the
                // next line cannot change the decision; the overwrite happens whether or not a
                // reward is due, and its result is ignored.
                CoinManager.dailyRewardCheck(rewardDue -> {
                    CoinManager.setOldTimestamp(success -> {});
                    if (rewardDue){
                        Log.d("coins", "give reward");
                        // The Firestore total is raised first. Only on success is the local
                        // counter bumped by the same 10 and GetCoinsActivity shown, so a failed
                        // write changes neither the display nor the database.
                        CoinManager.changeCoinsInDatabase(10, new CoinManager.FirestoreTransactionCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer coins) {
                                CoinManager.changeCoins(10); // has to be done after transaction
                                new GetCoinsActivity(thisContext).show();
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // the transaction failed
                                Log.d("coins", "failed to give award");
                            }
                        });
                    } else {
                        Log.d("coins", "no reward");
                    }
                });
            } else {
                Log.d("coins", "tampered time: no coins");
            }
        } else {
            Log.d("Auth", "coins should not be showing");
            setVisibility(GONE);

        }
    }

    /**
     * A missing AUTO_TIME setting defaults to 0, so an unknown setting counts as manual time and
     * blocks the reward.
     */
    public boolean isTimeAutomatic(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * Unlimited wins: with CoinManager.unlimited set, the label shows the infinity string whatever
     * newCoinCount is.
     */
    @Override
    public void onCoinCountUpdated(int newCoinCount) {
        if (CoinManager.unlimited) {
            coinLabel.setText(MainApplication.getAppContext().getString(R.string.infinity));
        } else {
            coinLabel.setText(String.valueOf(newCoinCount));
        }
    }

    /**
     * The receiver and observer registered in init are not removed here, so the shared instance
     * keeps tracking auth and balance while it is moved between screens.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public static synchronized CoinDisplayView getInstance(Context context) {
        if (instance == null) {
            instance = new CoinDisplayView(context);
        }
        return instance;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.coin_display_view, this);
        coinLabel = findViewById(R.id.coin_label);

        IntentFilter filter = new IntentFilter(AuthService.ACTION_AUTH_STATE_CHANGED);
        LocalBroadcastManager.getInstance(context).registerReceiver(authStateReceiver, filter);

        handleAuthChange();


        // onDown returns true so the detector receives the rest of the gesture.
        // onSingleTapConfirmed fires only after the double-tap window has passed.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d("defo", "Single tap confirmed.");

                Intent intent = new Intent(context, CoinPurchaseActivity.class);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });

        CoinManager.addObserver(this);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * A view id must be set first, because every ConstraintSet call below is keyed by getId();
     * CoinPurchaseActivity.onResume assigns one before calling this. The view is removed from its
     * old parent because a view that still has a parent cannot be added to another.
     */
    public void attachToParent(ConstraintLayout parentLayout) {
        if (getParent() != null) {
            // If this view is already attached to some other parent, remove it from there
            ((ViewGroup) getParent()).removeView(this);
        }

        // Add this view into the parent layout
        parentLayout.addView(this);

        // Set a new ConstraintSet for the parent layout
        ConstraintSet set = new ConstraintSet();
        set.clone(parentLayout);

        // Apply constraints
        set.connect(this.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        // Pinning all four edges to the parent centers the view, and the biases then shift it. A
        // horizontal bias of 0.1 puts 10% of the spare width on the left, and 0.015 puts almost
        // all spare height below, so the view sits near the top-left.
        set.connect(this.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.connect(this.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(this.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        // Apply margins
        set.setMargin(this.getId(), ConstraintSet.TOP, 16);
        // ConstraintSet margins are in pixels, so 16 is not scaled for screen density.
        set.setMargin(this.getId(), ConstraintSet.BOTTOM, 16);
        set.setMargin(this.getId(), ConstraintSet.START, 16);
        set.setMargin(this.getId(), ConstraintSet.END, 16);

        set.setHorizontalBias(this.getId(), 0.1f);
        set.setVerticalBias(this.getId(), 0.015f);

        // Apply the set to the parent
        set.applyTo(parentLayout);
    }
}
