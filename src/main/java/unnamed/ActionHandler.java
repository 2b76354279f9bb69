/*
 * Turns an integer kind, fixed at construction, into one action on a NavigationViewModel. The
 * action is one of: record a destination event, remove an overlay from its overlays collection,
 * open a link through its tracker, run the tracker's pending callback, or launch a NavigationTask.
 * Nothing runs until the Thunk method a() is called. Because both fields are final, every call on
 * one instance repeats the same action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Each kind maps to one small action, and every branch returns Unit.INSTANCE. Kinds 2 and 11 open the same
 * terms link, and kinds 3 and 10 open the same language URL. Any kind outside 0 to 18 falls to the
 * default branch, which records SettingsDestination.
 */
public final class ActionHandler implements Thunk {
   /**
    * Selects the single action a() performs; final, so an instance never switches to another
    * action.
    */
   public final int kind;
   public final NavigationViewModel viewModel;

   public ActionHandler(NavigationViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   /**
    * Record and removal kinds come in pairs on the same destination. Copy is recorded by 5 and
    * removed by 1, SignIn by 15 and 4, and Licences by 13 and 8. Settings is recorded by the
    * default branch and removed by 16.
    */
   @Override
   public final Object a() {
      int kind = this.kind;
      NavigationViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0:
            viewModel.recordEvent(new PaywallDestination("copy"));
            return Unit.INSTANCE;
         case 1:
            viewModel.overlays.remove(CopyDestination.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            viewModel.tracker.openStoreOrUrl("https://site.example/terms");
            return Unit.INSTANCE;
         case 3:
            viewModel.tracker.openStoreOrUrl(FlowUtils.languageUrl(viewModel.store.language));
            return Unit.INSTANCE;
         case 4:
            viewModel.overlays.remove(SignInDestination.INSTANCE);
            return Unit.INSTANCE;
         case 5:
            viewModel.recordEvent(CopyDestination.INSTANCE);
            return Unit.INSTANCE;
         case 6:
            // Kinds 6, 7 and 18 differ only in the third NavigationTask argument (0, 1 and 2), and
            // all of them pass null as the second argument.
            viewModel.launchTask(new NavigationTask(viewModel, null, 0));
            return Unit.INSTANCE;
         case 7:
            viewModel.launchTask(new NavigationTask(viewModel, null, 1));
            return Unit.INSTANCE;
         case 8:
            viewModel.overlays.remove(LicencesDestination.INSTANCE);
            return Unit.INSTANCE;
         // Sends the "word.opened" event with an empty map through the analytics dispatch function
         // first, then opens a page whose path depends on the store's language.
         case 9: {
            ((DispatchFunction)((AnalyticsHolder)viewModel.store.analytics.h).h).invoke("word.opened", MapsKt.emptyMap());
            AppLauncherHelper tracker = viewModel.tracker;
            String language = viewModel.store.language;
            // languages without an entry use their own code as the path segment
            String path = (String)l81.U(
               new pk1("en", ""),
               new pk1("pt-BR", "pt/"),
               new pk1("pt-PT", "pt-pt/"),
               new pk1("zh-Hans", "zh-hans/"),
               new pk1("zh-Hant", "zh-hant/")
            ).get(language);
            // Example: "pt-BR" puts the segment "pt/" before "word/", and "en" maps to an empty
            // segment, so "word/" follows the host directly. An unlisted code such as "fr" puts
            // "fr/" before "word/".
            tracker.openStoreOrUrl("https://site.example/" + (path == null ? language.concat("/") : path) + "word/");
            return Unit.INSTANCE;
         }
         case 10:
            viewModel.tracker.openStoreOrUrl(FlowUtils.languageUrl(viewModel.store.language));
            return Unit.INSTANCE;
         case 11:
            viewModel.tracker.openStoreOrUrl("https://site.example/terms");
            return Unit.INSTANCE;
         case 12:
            viewModel.tracker.openStoreOrUrl("mailto:support@site.example");
            return Unit.INSTANCE;
         case 13:
            viewModel.recordEvent(LicencesDestination.INSTANCE);
            return Unit.INSTANCE;
         case 14:
            viewModel.recordEvent(new PaywallDestination("settings"));
            return Unit.INSTANCE;
         case 15:
            viewModel.recordEvent(SignInDestination.INSTANCE);
            return Unit.INSTANCE;
         case 16:
            viewModel.overlays.remove(SettingsDestination.INSTANCE);
            return Unit.INSTANCE;
         case 17: {
            PendingCallback callback = viewModel.tracker.pendingCallback;
            // With no pending callback this kind does nothing but still returns Unit.INSTANCE.
            if (callback != null) {
               callback.run();
            }

            return Unit.INSTANCE;
         }
         case 18:
            viewModel.launchTask(new NavigationTask(viewModel, null, 2));
            return Unit.INSTANCE;
         default:
            viewModel.recordEvent(SettingsDestination.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
