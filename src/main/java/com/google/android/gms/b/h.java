package com.google.android.gms.b;

import com.google.android.gms.common.internal.ae;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * lock guards complete, result and exception. complete is set once, when either a result or an
 * exception is stored.
 */
public final class h<TResult> extends b<TResult> {
    private TResult result;
    private final Object lock = new Object();
    private boolean complete;
    private Exception exception;
    private final g<TResult> listeners = new g<>();

    @Override
    public final b<TResult> a(Executor executor, a<TResult> listener) {
        // The listener is queued under listeners.a before complete is checked. If the task is
        // already complete, listeners.a(this) is called here, just as the completing call does.
        d<TResult> completionListener = new d<>(executor, listener);
        synchronized (listeners.a) {
            if (listeners.b == null) {
                listeners.b = new ArrayDeque<>();
            }
            listeners.b.add(completionListener);
        }
        synchronized (this.lock) {
            if (!this.complete) {
                return this;
            }
        }
        this.listeners.a(this);
        return this;
    }

    private final void checkNotComplete() {
        ae.a(!this.complete, "Task is already complete");
    }

    /**
     * The a(...) setters run checkNotComplete() under the lock before setting complete. By
     * contrast, b(Exception) returns false when already complete and true when it stored the
     * exception.
     */
    public final void a(Exception exception) {
        ae.a(exception, "Exception must not be null");
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        // listeners.a(this) is always called after the lock is released.
        this.listeners.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = result;
        }
        this.listeners.a(this);
    }

    @Override
    public final boolean a() {
        boolean successful;
        synchronized (this.lock) {
            // A task is successful only when it is complete and has no exception. A null result
            // still counts as success.
            successful = this.complete && this.exception == null;
        }
        return successful;
    }

    @Override
    public final Exception b() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    public final boolean b(Exception exception) {
        ae.a(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.a(this);
        return true;
    }
}
