// Stand-in for the Play Core library's Task (not the Play services one), written for Zone Hunt:
// only what the app calls on it.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    /** The listener is called on the main thread once the task is complete. */
    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
