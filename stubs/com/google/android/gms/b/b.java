/*
 * Stand-in for Play services' task, kept under its obfuscated name; com.google.android.gms.b.h is
 * the first commit's implementation.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executor;

public abstract class b<TResult> {
    /** Adds a completion listener, run on the executor. */
    public abstract b<TResult> a(Executor executor, a<TResult> listener);

    /** Whether the task completed with a result. */
    public abstract boolean a();

    /** The exception the task failed with, or null. */
    public abstract Exception b();
}
