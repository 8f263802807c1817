/*
 * Stand-in for Play services' task completion listener, kept under its obfuscated name.
 */
package com.google.android.gms.b;

public interface a<TResult> {
    void a(b<TResult> task);
}
