// Stand-in for Google's ad SDK (not served here): only the members this app calls, no ads shown.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
