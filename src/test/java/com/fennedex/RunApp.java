package com.fennedex;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Entry point of the README's start command: runs {@link LaunchApp} and exits. */
public class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exit status 0 only when LaunchApp passed, so the start command reports failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
