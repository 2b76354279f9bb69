package unnamed;

/**
 * Signals that a rememberCoroutineScope scope left the composition.
 */
final class ScopeLeftException extends CompositionCancellation {
   /**
    * Carries only this fixed message and no other state.
    */
   public ScopeLeftException() {
      super("rememberCoroutineScope left the composition");
   }
}
