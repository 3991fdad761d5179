// Stand-in for Play Core 1.7 (not served at a usable version): completion listener of a Task.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
