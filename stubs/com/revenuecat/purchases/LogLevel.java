// Stand-in for RevenueCat's LogLevel, written for Zone Hunt. Only the level the app sets.
package com.revenuecat.purchases;

public enum LogLevel {
    DEBUG
}
