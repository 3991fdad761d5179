// Stand-in for Truecaller SDK 0.8 (not served at a usable version): the profile Truecaller shares.
// The server verifies payload with signature and signatureAlgorithm; a test fills these fields and
// hands the profile to TrueSDK.setProfileForTesting.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
