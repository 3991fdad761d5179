// Stand-in for Firebase Instance ID 20.x (the served firebase-iid 20.1.5 needs an initialised
// FirebaseApp, which needs google-services values the app does not have): the id/token pair.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
