package com.dalsavia.archeryleague.main.task;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

// Shared by the task and repository tests: the text of an app asset.
public final class TaskTests {

    private TaskTests() {
    }

    public static String asset(String fileName) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(fileName)) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
