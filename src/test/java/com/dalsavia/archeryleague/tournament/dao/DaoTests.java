package com.dalsavia.archeryleague.tournament.dao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.dalsavia.archeryleague.main.database.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

// Shared set-up of the DAO tests: a real in-memory AppDatabase and a bounded wait for LiveData.
public final class DaoTests {

    private DaoTests() {
    }

    public static AppDatabase memoryDatabase() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    // Observes until a value passes the check (at most 5 s), so a write's re-emission can be awaited.
    public static <T> T await(LiveData<T> liveData, Predicate<T> until) throws InterruptedException {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            for (int i = 0; i < 250; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = liveData.getValue();
                if (value != null && until.test(value)) {
                    return value;
                }
                Thread.sleep(20);
            }
            throw new AssertionError("LiveData gave no matching value, last: " + liveData.getValue());
        } finally {
            liveData.removeObserver(observer);
        }
    }
}
