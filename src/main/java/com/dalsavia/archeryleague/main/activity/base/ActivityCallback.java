/*
 * Single-method callback that hands an Intent to its implementer's update method.
 */
package com.dalsavia.archeryleague.main.activity.base;

import android.content.Intent;

public interface ActivityCallback {
    void update(Intent intent);
}
