/*
 * Receives a task's result through onSuccess, or an error message through onError.
 */
package com.dalsavia.archeryleague.main.task;

public interface DataTaskCallback<T> {
    void onSuccess(T data);
    void onError(String error);
}
