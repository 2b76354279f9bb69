/*
 * Registers two callbacks in the fragment's store and calls its result and save-state hooks
 * directly, without attaching the fragment to an activity. It then checks that each callback was
 * reached in order and that each wrote into its own nested bundle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lifecycle fragment hands every registered callback the activity result and saves each one's state under its name. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleCallbackFragmentTest {
    @Test
    public void resultsAndSavedStateReachEveryCallback() {
        LifecycleCallbackFragment fragment = new LifecycleCallbackFragment();
        List<String> seen = new ArrayList<>();
        for (String name : new String[]{"first", "second"}) {
            // The anonymous callback acts only in a, which records its name with the request and
            // result codes, and in e, which writes its name into the bundle it is given.
            fragment.store.a.put(name, new dy2() {
                @Override public void b(Bundle savedState) {}
                @Override public void d() {}
                @Override public void c() {}
                @Override public void a(int requestCode, int resultCode, Intent data) {
                    seen.add(name + " " + requestCode + " " + resultCode);
                }
                @Override public void e(Bundle outState) {
                    outState.putString("name", name);
                }
            });
        }

        fragment.onActivityResult(7, -1, null);
        // The list comparison is ordered, so callbacks must be called in the order they were put
        // into the store.
        assertEquals(List.of("first 7 -1", "second 7 -1"), seen);

        Bundle saved = new Bundle();
        fragment.onSaveInstanceState(saved);
        assertEquals("first", saved.getBundle("first").getString("name"));
        assertEquals("second", saved.getBundle("second").getString("name"));
    }
}
