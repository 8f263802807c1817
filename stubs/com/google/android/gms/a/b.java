/*
 * Stand-in for Play services' object-wrapper proxy, kept under its obfuscated name: wraps a binder
 * from another process.
 */
package com.google.android.gms.a;

import android.os.IBinder;

final class b implements IObjectWrapper {
    private final IBinder binder;

    b(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
