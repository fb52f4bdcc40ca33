/*
 * Receives CoinManager's current balance after every balance or unlimited-flag change.
 */
package com.telveren.zonehunt;

public interface CoinObserver {
    void onCoinCountUpdated(int newCoinCount);
}
