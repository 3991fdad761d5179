// Stand-in for Play Core 1.7 (not served at a usable version): success listener of a Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
