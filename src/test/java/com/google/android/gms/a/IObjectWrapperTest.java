/*
 * Checks the three results of IObjectWrapper.Stub.asInterface: null for a null binder, the stub
 * itself for its own binder, and for any other binder an instance of b whose asBinder gives that
 * binder back.
 */
package com.google.android.gms.a;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IObjectWrapperTest {
    @Test
    public void asInterfaceGivesNullTheStubOrAProxy() {
        assertNull(IObjectWrapper.Stub.asInterface(null));

        IObjectWrapper.Stub stub = new IObjectWrapper.Stub();
        assertSame(stub, IObjectWrapper.Stub.asInterface(stub.asBinder()));

        Binder remote = new Binder();
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof b);
        assertSame(remote, proxy.asBinder());
    }
}
