/*
 * Reports whether the full-game check found an owned, acknowledged purchase.
 */
package com.telveren.zonehunt;

public interface FullGameCheckCallback {
    void onFullGameCheckCompleted(boolean hasFullGame);
}
