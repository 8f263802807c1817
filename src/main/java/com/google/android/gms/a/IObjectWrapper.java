/*
 * Converts an IBinder into an IObjectWrapper under the descriptor
 * "com.google.android.gms.dynamic.IObjectWrapper". asInterface returns null for a null binder. It
 * returns the local object itself when that object implements the interface, and otherwise wraps
 * the binder in b.
 */
package com.google.android.gms.a;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.abl;

public interface IObjectWrapper extends IInterface {
    public static class Stub extends abl implements IObjectWrapper {
        public Stub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder obj) {
            IObjectWrapper wrapper;
            if (obj == null) {
                wrapper = null;
            } else {
                IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                if (queryLocalInterface instanceof IObjectWrapper) {
                    wrapper = (IObjectWrapper) queryLocalInterface;
                } else {
                    wrapper = new b(obj);
                }
            }
            return wrapper;
        }
    }
}
