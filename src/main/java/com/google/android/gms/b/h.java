package com.google.android.gms.b;

import com.google.android.gms.common.internal.ae;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Lock a guards c, d and e. c is set once, when either a result (d) or an exception (e) is stored.
 */
public final class h<TResult> extends b<TResult> {
    private TResult d;
    private final Object a = new Object();
    private boolean c;
    private Exception e;
    private final g<TResult> b = new g<>();

    @Override
    public final b<TResult> a(Executor executor, a<TResult> listener) {
        // The listener is queued under listeners.a before c is checked. If the task is already
        // complete, this.b.a(this) is called here, just as the completing call does.
        d completionListener = new d<>(executor, listener);
        g<TResult> listeners = this.b;
        synchronized (listeners.a) {
            if (listeners.b == null) {
                listeners.b = new ArrayDeque<>();
            }
            listeners.b.add(completionListener);
        }
        synchronized (this.a) {
            if (!this.c) {
                return this;
            }
        }
        this.b.a(this);
        return this;
    }

    private final void c() {
        ae.a(!this.c, "Task is already complete");
    }

    /**
     * The a(...) setters run c() under the lock before setting c. By contrast, b(Exception)
     * returns false when already complete and true when it stored the exception.
     */
    public final void a(Exception exception) {
        ae.a(exception, "Exception must not be null");
        synchronized (this.a) {
            c();
            this.c = true;
            this.e = exception;
        }
        // this.b.a(this) is always called after lock a is released.
        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.a) {
            c();
            this.c = true;
            this.d = result;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        boolean successful;
        synchronized (this.a) {
            // A task is successful only when it is complete and has no exception. A null result
            // still counts as success.
            successful = this.c && this.e == null;
        }
        return successful;
    }

    @Override
    public final Exception b() {
        Exception exception;
        synchronized (this.a) {
            exception = this.e;
        }
        return exception;
    }

    public final boolean b(Exception exception) {
        ae.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }
}
