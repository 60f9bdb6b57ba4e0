// Stand-in for the old AdMob SDK's AdRequest: an empty request, as Galleria builds it.
package com.google.ads;

/**
 * No members here, unlike the SDK's AdRequest, which has targeting and testing setters.
 */
public class AdRequest {
}
