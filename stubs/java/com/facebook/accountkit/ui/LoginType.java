// Stand-in for Facebook Account Kit 5.x (not served at a usable version): how the user signs in.
package com.facebook.accountkit.ui;

public enum LoginType {
    EMAIL,
    PHONE
}
