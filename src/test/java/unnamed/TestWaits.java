package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import unnamed.standin.StandInServer;

/** Waits for the app's background work as the tests see it: the main looper is run between tries. */
final class TestWaits {
    private TestWaits() {
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        await(what, 400, condition);
    }

    static void await(String what, int tries, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static boolean logHas(StandInServer server, String text) {
        return server.log().stream().anyMatch(line -> line.contains(text));
    }
}
