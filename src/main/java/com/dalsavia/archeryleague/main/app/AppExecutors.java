/*
 * Provides one single-thread executor, so disk tasks given to diskIO run one at a time in
 * submission order.
 */
package com.dalsavia.archeryleague.main.app;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskIO;

    public AppExecutors() {
        this.diskIO = Executors.newSingleThreadExecutor();
    }

    public Executor diskIO() {
        return diskIO;
    }
}
