// Stand-in for Truecaller SDK 0.8 (not served at a usable version): the profile Truecaller shares.
// The server verifies payload with signature and signatureAlgorithm; a test fills the other fields and
// hands the profile to TrueSDK.setProfileForTesting, which fills payload from them when it answers.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String payload;
    public String signature;
    public String signatureAlgorithm;
}
