package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK: the error a load reports. Here it always means no fill.
 */
public class AdError {
}
