/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalsavia.archeryleague.main.dev.ad.network;

public class AdConsent {
}
