/* Stand-in for Facebook Audience Network's ad, which no registry serves. */
package com.facebook.ads;

public interface Ad {
}
