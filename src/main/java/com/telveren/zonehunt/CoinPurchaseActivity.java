/*
 * Runs the coin shop, showing three coin packs and an unlimited subscription as four rows. Index 0
 * to 3 is shared by the buttons, the two TextView arrays, coinPacks and the package order.
 * onCreate wires the rows, then fetchOfferings loads pack sizes from Firestore and offerings from
 * Purchases to fill in amounts and prices. Until offerings arrive, every button returns without
 * doing anything. A completed coin purchase adds the pack's coins to Firestore first and to the
 * local balance after; the subscription only sets the unlimited flag. onResume moves the shared
 * CoinDisplayView onto this screen.
 */
package com.telveren.zonehunt;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.List;

public class CoinPurchaseActivity extends AppCompatActivity {

    /**
     * Tappable rows for the four offers; each click only forwards to its didPress method.
     */
    LinearLayout smallPackButton;
    LinearLayout mediumPackButton;
    LinearLayout bigPackButton;
    LinearLayout premiumPackButton;

    private Offerings currentOfferings;
    /**
     * Parallel arrays indexed 0 small, 1 medium, 2 big, 3 unlimited, in the same order as the
     * buttons; setPackDetails writes both at one index.
     */
    private TextView[] coinAmountTextViews;
    private TextView[] packPriceTextViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_purchase);

        smallPackButton = findViewById(R.id.smallPack);
        mediumPackButton = findViewById(R.id.mediumPack);
        bigPackButton = findViewById(R.id.bigPack);
        premiumPackButton = findViewById(R.id.kingPack);

        smallPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didPressSmallPack();
            }
        });
        mediumPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didPressMediumPack();
            }
        });
        bigPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didPressBigPack();
            }
        });
        premiumPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didPressKingPack();
            }
        });

// TextViews initialization after the listeners setup
        coinAmountTextViews = new TextView[]{
                findViewById(R.id.smallPackCoinAmount),
                findViewById(R.id.mediumPackCoinAmount),
                findViewById(R.id.bigPackCoinAmount),
                findViewById(R.id.kingPackCoinAmount)
        };
        packPriceTextViews = new TextView[]{
                findViewById(R.id.smallPackPrice),
                findViewById(R.id.mediumPackPrice),
                findViewById(R.id.bigPackPrice),
                findViewById(R.id.kingPackPrice)
        };

        // The load starts after the arrays exist, because its callbacks write into them.
        fetchOfferings();
    }

    /**
     * Runs on every resume, so returning here takes the shared counter back from whichever layout
     * held it. A freshly generated id gives ConstraintSet a valid key, and attachToParent detaches
     * the view from its previous parent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ConstraintLayout rootLayout = findViewById(R.id.root_layout);

        // Obtain the singleton GLOBAL instance of CoinDisplayView
        CoinDisplayView coins = CoinDisplayView.getInstance(this);
        coins.setId(View.generateViewId());
        coins.attachToParent(rootLayout);
    }


    /**
     * Offerings are requested whatever fetchPackValues reports, so if Firestore fails the rows
     * show the default coinPacks amounts next to live prices.
     */
    private void fetchOfferings() {
        CoinManager.shared.fetchPackValues(new CoinManager.FirestoreCompletionHandler<Boolean>() { // an anonymous object
            @Override
            public void onComplete(Boolean result) {
                Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                    public void onReceived(@NonNull Offerings offerings) {

                        if (offerings != null) {
                            currentOfferings = offerings;
                            // The i-th available package of the coins offering is paired with
                            // coinPacks[i] and row i. The offering must list small, medium and big
                            // in that order for the amounts shown to match what is bought.
                            List<Package> availablePackages = currentOfferings.get("coins").getAvailablePackages();
                            // Update the UI to display the coins and prices
                            for (int i = 0; i < availablePackages.size(); i++) {
                                Package coinPackage = availablePackages.get(i);
                                Log.d("PurchaseActivity", "coins recieved" + CoinManager.coinPacks[i]);
                                setPackDetails(CoinManager.coinPacks[i], coinPackage.getProduct().getPrice().getFormatted(), i);
                            }
                            // Row 3 takes the first package of the unlimited offering;
                            // setPackDetails replaces the 10 passed as its count with the infinity
                            // string.
                            Package kingPack = currentOfferings.get("unlimited").getAvailablePackages().get(0);
                            setPackDetails(10,  kingPack.getProduct().getPrice().getFormatted() + "/ month", 3);
                            Log.d("PurchaseActivity", "Offerings fetched");
                        } else {
                            Log.e("PurchaseActivity", "No offerings found");
                        }
                    }

                    public void onError(@NonNull PurchasesError error) {

                    }
                });
            }
        });

    }

    /**
     * Indexes outside 0 to 3 are ignored. For index 3 the amount is overwritten with infinity
     * right after the count is set, so coinCount has no visible effect there.
     */
    private void setPackDetails(int coinCount, String price, int index) {
        if (index >= 0 && index < packPriceTextViews.length) {
            coinAmountTextViews[index].setText(String.valueOf(coinCount));
            packPriceTextViews[index].setText(price);
        }
        if (index == 3) {
            coinAmountTextViews[index].setText(getApplicationContext().getString(R.string.infinity));
        }
    }
    /**
     * Buys package 0 of the coins offering, the one fetchOfferings showed with coinPacks[0];
     * nothing happens before offerings have loaded.
     */
    public void didPressSmallPack() {
        if (currentOfferings == null) {
            return;
        }

        Offering offering = currentOfferings.get("coins");
        if (offering != null && !offering.getAvailablePackages().isEmpty()) {
            Package smallCoinPackage = offering.getAvailablePackages().get(0);
            Purchases.getSharedInstance().purchase(
                    new PurchaseParams.Builder(this, smallCoinPackage).build(),
                    new PurchaseCallback() {
                        @Override
                        public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                            Log.d("PurchaseActivity", "Purchase successful" + customerInfo);
                            // Runs only after the store reports a completed purchase. The
                            // Firestore total is raised by the pack size first, and the new stored
                            // total passed to onSuccess is not used; the local balance is raised
                            // by the same amount instead. On failure the error is only logged and
                            // the local balance stays unchanged.
                            CoinManager.changeCoinsInDatabase(CoinManager.coinPacks[0], new CoinManager.FirestoreTransactionCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer coins) {
                                    // changeCoins makes observers set TextView text, so the call
                                    // is posted to the main thread.
                                    runOnUiThread(() -> {
                                        // this is solely for the coin count display to update immediately
                                        Log.d("PurchaseActivity", "coins changed" + customerInfo);
                                        CoinManager.changeCoins(CoinManager.coinPacks[0]); // has to be done after transaction
                                    });
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // the transaction failed
                                    Log.d("PurchaseActivity", "coins failed to change in db " + e);
                                }
                            });

                        }

                        // Both cancelled and failed purchases end here, touching neither Firestore
                        // nor the local balance.
                        public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                            Log.d("PurchaseActivity", "Purchase failed: " + error);
                        }
                    }
            );
        } else {
            Log.e("PurchaseActivity", "No packages available in the offering or offering is null.");        }
    }

    public void didPressMediumPack() {
        if (currentOfferings == null) {
            return;
        }

        Offering offering = currentOfferings.get("coins");
        if (offering != null && !offering.getAvailablePackages().isEmpty()) {
            // Same flow as didPressSmallPack, using package 1 of the coins offering and
            // coinPacks[1] for both the Firestore and the local increase.
            Package smallCoinPackage = offering.getAvailablePackages().get(1);
            Purchases.getSharedInstance().purchase(
                    new PurchaseParams.Builder(this, smallCoinPackage).build(),
                    new PurchaseCallback() {
                        @Override
                        public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                            Log.d("PurchaseActivity", "Purchase successful" + customerInfo);
                            CoinManager.changeCoinsInDatabase(CoinManager.coinPacks[1], new CoinManager.FirestoreTransactionCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer coins) {
                                    runOnUiThread(() -> {
                                        // this is solely for the coin count display to update immediately
                                        Log.d("PurchaseActivity", "coins changed" + customerInfo);
                                        CoinManager.changeCoins(CoinManager.coinPacks[1]); // has to be done after transaction
                                    });
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // the transaction failed
                                    Log.d("PurchaseActivity", "coins failed to change in db " + e);
                                }
                            });

                        }

                        public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                            Log.d("PurchaseActivity", "Purchase failed: " + error);
                        }
                    }
            );
        } else {
            Log.e("PurchaseActivity", "No packages available in the offering or offering is null.");        }
    }

    public void didPressBigPack() {
        if (currentOfferings == null) {
            return;
        }

        Offering offering = currentOfferings.get("coins");
        if (offering != null && !offering.getAvailablePackages().isEmpty()) {
            // Same flow again with package 2 and coinPacks[2].
            Package smallCoinPackage = offering.getAvailablePackages().get(2);
            Purchases.getSharedInstance().purchase(
                    new PurchaseParams.Builder(this, smallCoinPackage).build(),
                    new PurchaseCallback() {
                        @Override
                        public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                            Log.d("PurchaseActivity", "Purchase successful" + customerInfo);
                            CoinManager.changeCoinsInDatabase(CoinManager.coinPacks[2], new CoinManager.FirestoreTransactionCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer coins) {
                                    runOnUiThread(() -> {
                                        // this is solely for the coin count display to update immediately
                                        Log.d("PurchaseActivity", "coins changed" + customerInfo);
                                        CoinManager.changeCoins(CoinManager.coinPacks[2]); // has to be done after transaction
                                    });
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // the transaction failed
                                    Log.d("PurchaseActivity", "coins failed to change in db " + e);
                                }
                            });

                        }

                        public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                            Log.d("PurchaseActivity", "Purchase failed: " + error);
                        }
                    }
            );
        } else {
            Log.e("PurchaseActivity", "No packages available in the offering or offering is null.");        }
    }

    /**
     * Buys the first package of the unlimited offering; no coins change.
     */
    public void didPressKingPack() {
        if (currentOfferings == null) {
            return;
        }

        Offering offering = currentOfferings.get("unlimited");
        if (offering != null && !offering.getAvailablePackages().isEmpty()) {
            Package premiumPackage = offering.getAvailablePackages().get(0);
            Purchases.getSharedInstance().purchase(
                    new PurchaseParams.Builder(this, premiumPackage).build(),
                    new PurchaseCallback() {
                        @Override
                        public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                            Log.d("PurchaseActivity", "premium Purchase successful" + customerInfo);
                           // setPremium notifies observers, so CoinDisplayView switches its label
                           // to infinity. The flag lives only in memory, and checkEntitlements
                           // sets it again from the entitlement when it next runs.
                           CoinManager.setPremium(true);
                        }

                        public void onError(@NonNull PurchasesError error, boolean userCancelled) {
                            Log.d("PurchaseActivity", "Purchase failed: " + error);
                        }
                    }
            );
        } else {
            Log.e("PurchaseActivity", "No packages available in the offering or offering is null.");        }
    }
}
