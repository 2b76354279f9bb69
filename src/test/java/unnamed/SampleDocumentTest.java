package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SampleDocumentTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSampleOpensThroughTheScriptWithItsGroups() throws Exception {
        server = StandInServer.start(0, StandInServer.DEFAULT_FEED);
        SubmitConfig config = new SubmitConfig();
        config.disablePurchases = true;
        config.accountBaseUrl = server.baseUrl();
        config.updateBaseUrl = server.baseUrl();
        SubmitController controller = new SubmitController(RuntimeEnvironment.getApplication(), config);
        DocumentViewModel model = controller.tracker;

        Job job = BuildersKt.launch(controller.scope, controller.scope.getCoroutineContext(), CoroutineStart.DEFAULT,
                (scope, continuation) -> model.openSample(continuation));
        for (int i = 0; i < 400 && !job.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        LoadedDocument loaded = (LoadedDocument) model.getStatus().getValue();
        List<String> kinds = new ArrayList<>();
        for (HighlightEntry section : loaded.document.groups) {
            for (DetailItemGroup group : section.items) {
                kinds.add(group.kind);
            }
        }
        assertTrue(kinds.toString(), kinds.containsAll(List.of("insertions", "deletions", "comments", "highlighted", "broken", "noSuchCaption")));
        assertFalse(loaded.document.lookup.people.isEmpty());
        assertEquals(NoSource.INSTANCE, model.getSource().getValue());
        assertEquals("true", controller.prefs.preferences.getString("submit.startPassed", null));
    }
}
