// Stand-in for Meta Audience Network's (com.facebook.ads) Ad: any ad a listener is told about.
package com.facebook.ads;

public interface Ad {
}
