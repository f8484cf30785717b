// Stand-in for Play services SafetyNetApi (play-services-safetynet is not served): the Verify Apps
// answer type.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    interface VerifyAppsUserResponse {
        boolean isVerifyAppsEnabled();
    }
}
