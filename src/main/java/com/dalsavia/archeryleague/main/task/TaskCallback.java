/*
 * Callback for background tasks: onSuccess with a text or onError with a message.
 */
package com.dalsavia.archeryleague.main.task;

public interface TaskCallback {

    void onError(String error);

    void onSuccess(String text);

}
