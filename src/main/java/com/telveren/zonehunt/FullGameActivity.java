/*
 * Sells and checks a one-time in-app product with id "full_game" through the Play Billing library.
 * onCreate wires the buttons, builds a billing client whose update listener passes each delivered
 * purchase to handlePurchase, then connects; once setup succeeds, getProductDetails fills itemInfo
 * and sets hasLoaded so the buy button can launch the billing flow. hasFullGame is a separate
 * entry point that builds its own short-lived client, checks owned purchases, reports to a
 * callback and records the answer. Both the check and a successful acknowledgement write the
 * "full_game" key in the "shared" preferences and the hasFullGame field of the static shared
 * instance.
 */
package com.telveren.zonehunt;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.json.JSONException;

public class FullGameActivity extends AppCompatActivity {
    /**
     * Created with new rather than started by the system; the purchase check and acknowledgement
     * callbacks write its hasFullGame field, so it acts as a process-wide flag whatever instance
     * did the work.
     */
    static FullGameActivity shared = new FullGameActivity();
    /**
     * Becomes true only after product details arrive and itemInfo is set, and the buy click checks
     * it first, so the flow is never built from a null itemInfo.
     */
    boolean hasLoaded = false;
    boolean hasFullGame = false;
    /**
     * Both onCreate and hasFullGame assign this field, so calling hasFullGame on an instance
     * replaces the client that instance built in onCreate.
     */
    BillingClient billingClient;
    ProductDetails itemInfo;
    TextView priceText;
    Button purchaseButton;
    Button restoreButton;
    View.OnClickListener listener;
    /**
     * Kept so the anonymous click listener, where this is the listener, can hand the activity to
     * launchBillingFlow.
     */
    Activity thisActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("defo", "onCreate!!!!!");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_game);
        thisActivity = this;
        purchaseButton = findViewById(R.id.buyButton);
        restoreButton = findViewById(R.id.restoreButton);
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restorePurchases();
            }
        });
        priceText = findViewById(R.id.priceText);
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("defo", "before return!!!!!" + hasLoaded);
                if (!hasLoaded) {
                    // handle the case where the product details are still being loaded
                    Toast.makeText(getApplicationContext(), "error loading product", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d("defo", "newonclick!!!!!");
                // The flow always covers exactly one product: the details fetched by
                // getProductDetails.
                ImmutableList<BillingFlowParams.ProductDetailsParams> productList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(itemInfo)
                                        .build()
                        );
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productList)
                                .build();
                // The outcome does not come back here; it reaches the PurchasesUpdatedListener set
                // on the client in onCreate.
                billingClient.launchBillingFlow(thisActivity, flowParams);

            }
        };
        purchaseButton.setOnClickListener(listener);
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
                        Log.d("defo", "onPurchasesUpdated!!!!!");
                        // Purchases are handled only on OK with a non-null list; a cancel or any
                        // other code is just logged and leaves the stored flag unchanged.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && purchases != null) {
                            for (Purchase purchase : purchases) {
                                handlePurchase(purchase);
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            // Handle an error caused by a user cancelling the purchase flow.
                            Log.d("defo", "user cancelled");
                        } else {
                            // Handle any other error codes.
                            Log.d("defo", "something else happened");
                        }
                    }
                })
                .build();

        // Started last, once priceText and the client exist, because the setup callback goes on to
        // write priceText and itemInfo.
        connectToGooglePlayBilling();
    }

    /**
     * Builds a separate client for the given activity whose update listener only logs, then
     * connects and, when setup is OK, queries owned INAPP purchases once. If setup is not OK,
     * neither the callback nor the stored flag is touched. The callback runs before the preference
     * and shared.hasFullGame are written, so it should use its boolean argument rather than read
     * them back.
     */
    public void hasFullGame(Activity act, FullGameCheckCallback callback) {
        Log.d("defo", "calling hasfullgame");
        billingClient = BillingClient.newBuilder(act)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
                        Log.d("defo", "onPurchasesUpdated!!!!!");
                    }
                })
                .build();

        // Establish connection to billing client
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.d("defo", "responsecode ok");

                    // Query purchases
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                    Log.d("defo", "got response");
                                    // Check if user has purchased the full game
                                    boolean hasPurchased = false;
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                        for (Purchase purchase : purchases) {
                                            Log.d("defo", "purchase is " + purchase);
                                            // All three conditions must hold: a purchase that is
                                            // PURCHASED but not yet acknowledged, or one for
                                            // another product, leaves hasPurchased false.
                                            if (purchase.isAcknowledged() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains("full_game")) {
                                                hasPurchased = true;
                                                Log.d("defo", "found the producT!!!");
                                                break;
                                            }
                                        }
                                    }

                                    // A null callback is allowed; the result is then only stored.
                                    if(callback != null) callback.onFullGameCheckCompleted(hasPurchased);

                                    try {
                                        Log.d("defo", "Before initializing SharedPreferences");
                                        // Goes through act rather than this, so the method also
                                        // works on an instance the system never started, such as
                                        // shared.
                                        SharedPreferences sharedPref = act.getSharedPreferences("shared", Context.MODE_PRIVATE);
                                        Log.d("defo", "SharedPreferences initialized");
                                        SharedPreferences.Editor editor = sharedPref.edit();

                                        shared.hasFullGame = hasPurchased;
                                        editor.putBoolean("full_game", hasPurchased);
                                        // commit writes synchronously, so the value is stored
                                        // before the connection is ended below.
                                        editor.commit();
                                        Log.d("defo", "Full game committed: " + hasPurchased);
                                    } catch (Exception e) {
                                        Log.e("defo", "Exception in SharedPreferences", e);
                                    }
                                    // The client is used for this one query and then closed.
                                    billingClient.endConnection();
                                }
                            });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.d("defo", "on disconnected");
            }
        });
    }
    /**
     * Each disconnect starts a fresh connection attempt right away, with no delay or retry count.
     */
    private void connectToGooglePlayBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.d("defo", "onBillingServiceDisconnected!!!!!");
                connectToGooglePlayBilling();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any other setup result nothing is queried, hasLoaded stays false and the buy
                // button only shows the loading toast.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("defo", "onBillingSetupFinished!!!!!");
                    getProductDetails();
                }
            }
        });
    }
    /**
     * Asks for the single INAPP product "full_game"; that is why the response handler can read the
     * first list entry.
     */
    private void getProductDetails() {
        Log.d("defo", "getProductDetails!!!!!");
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId("full_game")
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build()
                                )
                        )
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                        // check billingResult for result
                        Log.d("defo", "onProductDetailsResponse!!!!!");
                        Log.d("defo", String.valueOf(billingResult.getResponseCode()));
                        Log.d("defo", productDetailsList.toString());
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK && productDetailsList != null) {
                            // process the product details list
                            ProductDetails productDetails = productDetailsList.get(0);
                            itemInfo = productDetails;
                            // One-time products carry their price in the one-time purchase offer,
                            // shown as a formatted string ready for display.
                            String formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            // Set after itemInfo, so by the time the click handler can see true
                            // the details are already in place.
                            hasLoaded = true;
                            priceText.setText(formattedPrice);
                        }
                    }
                }
        );
    }
    /**
     * Only unacknowledged purchases are acted on; an already acknowledged one is skipped and
     * writes nothing. On an OK acknowledgement the same preference key and shared flag that
     * hasFullGame uses are set to true; on failure both stay as they were.
     */
    private void handlePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            Log.d("defo", "try to acknowledge");
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d("defo", "acknoiwlwdged!!!!!");

                        // Uses this activity's own preferences, so this path needs an instance the
                        // system actually started.
                        SharedPreferences sharedPref = getSharedPreferences("shared", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean("full_game", true);
                        editor.commit();
                        shared.hasFullGame = true;
                    }
                }
            });
        }
    }

    /**
     * Reads purchase history of type SUBS, rebuilds a Purchase from each record's original JSON
     * and signature, and passes each one to handlePurchase, which acknowledges those not yet
     * acknowledged and stores the flag.
     */
    private void restorePurchases() {
        QueryPurchaseHistoryParams queryPurchaseHistoryParams =
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();

        billingClient.queryPurchaseHistoryAsync(
                queryPurchaseHistoryParams,
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchasesHistoryList) {
                        // process the result
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesHistoryList != null) {
                            for (PurchaseHistoryRecord record : purchasesHistoryList) {
                                Purchase purchase = null;
                                try {
                                    purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                handlePurchase(purchase);
                            }
                        }
                    }
                }
        );
    }

}
