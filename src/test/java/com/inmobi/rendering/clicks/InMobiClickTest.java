/*
 * Drives three click threads against one c instance and checks what ends up in its clicks list.
 * One test has pinging on and one has it turned off through the shared flag on b.a().
 */
package com.inmobi.rendering.clicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.inmobi.commons.core.configs.b;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

public class InMobiClickTest {
    @After
    public void enablePinging() {
        // The flag lives on a shared object, so it is reset after every test to keep the disabled
        // state from reaching other tests.
        b.a().clickPingingDisabled = false;
    }

    private static void runAll(c manager) throws InterruptedException {
        // Each thread is started and then joined before the next one, so they run one after
        // another and clicks are recorded in url order, which the indexed checks rely on.
        for (Thread thread : new Thread[] {new c$1(manager, "http://one", true),
                new c$2(manager, "http://two", Collections.singletonMap("k", "v")),
                new c$3(manager, "http://three", false)}) {
            thread.start();
            thread.join();
        }
    }

    @Test
    public void threadsHandTheirClicksToTheManager() throws Exception {
        c manager = new c();
        runAll(manager);

        // The test expects one click per thread, each with retries one more than c.j.a. Only the
        // first thread's click is expected to have inWebView false.
        assertEquals(3, manager.clicks.size());
        boolean[] inWebView = {false, true, true};
        String[] urls = {"http://one", "http://two", "http://three"};
        for (int i = 0; i < 3; i++) {
            a click = manager.clicks.get(i);
            assertEquals(urls[i], click.b);
            assertEquals(c.j.a + 1, click.retries);
            assertEquals(inWebView[i], click.inWebView);
        }
        assertEquals(Arrays.asList(true, false), Arrays.asList(manager.clicks.get(0).followRedirects,
                manager.clicks.get(2).followRedirects));
        assertEquals(Collections.singletonMap("k", "v"), manager.clicks.get(1).headers);
    }

    @Test
    public void disabledPingingSendsNothing() throws Exception {
        // Set before the manager is created, and expected to leave clicks empty.
        b.a().clickPingingDisabled = true;
        c manager = new c();
        runAll(manager);
        assertTrue(manager.clicks.isEmpty());
    }
}
