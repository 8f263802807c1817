/*
 * Stand-in for Play services' queued completion listener, kept under its obfuscated name: runs
 * the listener with the task on the listener's executor.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executor;

final class d<TResult> {
    private final Executor executor;
    private final a<TResult> listener;

    d(Executor executor, a<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(final b<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
