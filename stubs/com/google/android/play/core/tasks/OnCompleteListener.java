// Stand-in for the Play Core library's OnCompleteListener, written for Zone Hunt.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
