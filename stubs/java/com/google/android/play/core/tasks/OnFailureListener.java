// Stand-in for Play Core 1.7 (not served at a usable version): failure listener of a Task.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
