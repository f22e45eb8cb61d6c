package obvitec;

import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.shadow.api.Shadow;

/**
 * PAUSED looper mode workaround for code that leaves a nested Looper.loop() on the main thread by
 * throwing from a Handler. Robolectric's ShadowPausedLooper.loop() catches that exception and, on
 * the main looper, parks the thread in LooperControlService.crashed() until the looper is reset
 * (normally at the start of the next test). This helper starts a daemon thread that waits for that
 * CRASHED state and resets the main looper at once, so Looper.loop() returns normally.
 * Uses Robolectric internals (4.18.1): ShadowPausedLooper.looperControlService,
 * LooperControlService.state/lock and ShadowPausedLooper.resetLooperToInitialState().
 */
final class NestedLoopExit {
    private NestedLoopExit() {}

    /**
     * Call this before the code that throws out of the nested loop. Interrupting the returned
     * thread disarms it without a reset.
     */
    static Thread arm() throws ReflectiveOperationException {
        final Object shadowLooper = Shadow.extract(Looper.getMainLooper());
        Field serviceField = shadowLooper.getClass().getDeclaredField("looperControlService");
        serviceField.setAccessible(true);
        final Object service = serviceField.get(shadowLooper);
        final Field stateField = service.getClass().getDeclaredField("state");
        stateField.setAccessible(true);
        Field lockField = service.getClass().getDeclaredField("lock");
        lockField.setAccessible(true);
        final Object lock = lockField.get(service);
        final Method reset = shadowLooper.getClass().getDeclaredMethod("resetLooperToInitialState");
        reset.setAccessible(true);

        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Object state;
                    // The state is read under the service's own lock so the poll sees the value
                    // set on the main thread.
                    synchronized (lock) {
                        state = stateField.get(service);
                    }
                    // The state is compared by its string form, so its enum type is never
                    // referenced.
                    if ("CRASHED".equals(String.valueOf(state))) {
                        reset.invoke(shadowLooper);   // unblocks crashed(); loop() then returns
                        return;
                    }
                    // Polls every 5 ms until CRASHED appears or the thread is interrupted.
                    Thread.sleep(5);
                }
            } catch (InterruptedException e) {
                // disarmed
            } catch (ReflectiveOperationException e) {
                // A reflection failure ends the thread without a reset.
                throw new RuntimeException(e);
            }
        }, "nested-loop-exit");
        // Daemon, so a watcher that never sees CRASHED does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return t;
    }
}
