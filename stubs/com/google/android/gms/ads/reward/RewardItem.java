// Stand-in for Google's ad SDK (not served here): only the members this app calls, no ads shown.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
