// Stand-in for CleverTap Android SDK 3.x (not served at a usable version): the app inbox listener.
package com.clevertap.android.sdk;

public interface CTInboxListener {
    /** Called once the inbox has been initialised by CleverTapAPI.initializeInbox(). */
    void inboxDidInitialize();

    /** Called each time a message is added to the inbox. */
    void inboxMessagesDidUpdate();
}
