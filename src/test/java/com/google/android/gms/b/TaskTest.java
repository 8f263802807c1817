/*
 * Tests h without Robolectric, through an executor that only queues. Each test therefore decides
 * when listener callbacks run and can count what a call queued.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Nothing runs on this executor until runQueued is called.
     */
    private final Executor executor = queued::add;
    /**
     * Every task a listener receives, in order.
     */
    private final List<b<String>> heard = new ArrayList<>();

    /**
     * Runs each queued runnable once and then empties the queue, so a later runQueued does not
     * repeat them.
     */
    private void runQueued() {
        for (Runnable runnable : queued) {
            runnable.run();
        }
        queued.clear();
    }

    @Test
    public void aResultReachesListenersAddedBeforeAndAfterOnTheirExecutor() {
        h<String> task = new h<>();
        task.a(executor, heard::add);
        assertTrue(queued.isEmpty());

        task.a("done");
        assertTrue(task.a());
        assertNull(task.b());
        // The completing call queued exactly one runnable for the listener added earlier, and that
        // listener has heard nothing until runQueued runs it.
        assertEquals(1, queued.size());
        assertTrue(heard.isEmpty());
        runQueued();
        assertEquals(List.of(task), heard);

        task.a(executor, heard::add);
        runQueued();
        assertEquals(List.of(task, task), heard);

        // A second completion throws and queues nothing more.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> task.a("again"));
        assertEquals("Task is already complete", twice.getMessage());
        assertTrue(queued.isEmpty());
    }

    @Test
    public void exceptionPaths() {
        h<String> task = new h<>();
        task.a(executor, heard::add);
        assertThrows(NullPointerException.class, () -> task.a((Exception) null));
        assertThrows(NullPointerException.class, () -> task.b((Exception) null));

        Exception failure = new Exception("failed");
        assertTrue(task.b(failure));
        assertFalse(task.a());
        assertSame(failure, task.b());
        runQueued();
        assertEquals(List.of(task), heard);

        // A second b call with an exception returns false and leaves the first exception in place.
        assertFalse(task.b(new Exception()));
        assertThrows(IllegalStateException.class, () -> task.a(new Exception()));
        assertSame(failure, task.b());
        assertTrue(queued.isEmpty());
    }
}
