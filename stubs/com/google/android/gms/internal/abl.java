/*
 * Stand-in for Play services' local binder base, kept under its obfuscated name: a Binder that is
 * its own IInterface.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class abl extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
