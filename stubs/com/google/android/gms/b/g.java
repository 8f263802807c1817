/*
 * Stand-in for Play services' listener queue, kept under its obfuscated name: lock a guards the
 * queue b; a(task) hands each queued listener the task once.
 */
package com.google.android.gms.b;

import java.util.Queue;

final class g<TResult> {
    final Object a = new Object();
    Queue<d<TResult>> b;

    void a(b<TResult> task) {
        while (true) {
            d<TResult> listener;
            synchronized (a) {
                listener = b == null ? null : b.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
