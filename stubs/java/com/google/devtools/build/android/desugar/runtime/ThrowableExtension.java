package com.google.devtools.build.android.desugar.runtime;

// Stand-in for the desugar runtime's ThrowableExtension: the platform prints stack traces itself.

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
