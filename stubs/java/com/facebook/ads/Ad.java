package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (the ad service is not rebuilt here): an ad the
 * listeners are told about.
 */
public interface Ad {
}
