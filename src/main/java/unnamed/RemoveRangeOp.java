/*
 * Group operation that removes a given number of slots from the end of the current group's slot
 * range in the slot editor. It first hands each leaving value to the forget tracker or releases
 * it. It then checks the count, deletes the slots, and moves the gap start back when the gap lies
 * at or after the group's first slot.
 */
package unnamed;

/**
 * Remove range operation.
 */
public final class RemoveRangeOp extends GroupOp {
   public static final RemoveRangeOp INSTANCE = new RemoveRangeOp(1, 0, 2);

   @Override
   public final void apply(
      GroupReader reader,
      NodeApplier applier,
      SlotEditor slotWriter,
      ForgetTracker rememberManager,
      Bookkeeping changeList
   ) {
      int slotsToRemove = reader.intAt(0);
      int nodes = slotWriter.currentGroup;
      // Slot range of the current group: the start comes from its own index and the end from the
      // index of the group after it.
      int groupStart = slotWriter.slotStart(slotWriter.groupIndex(nodes), slotWriter.groups);
      int groupEnd = slotWriter.slotEnd(slotWriter.groupIndex(nodes + 1), slotWriter.groups);
      // Forget leaving values
      for (int i = Math.max(groupStart, groupEnd - slotsToRemove); i < groupEnd; i++) {
         Object value = slotWriter.slots[slotWriter.storageIndex(i)];
         if (value instanceof ForgetObject) {
            rememberManager.forget((ForgetObject) value);
         } else if (value instanceof RememberedObject) {
            ((RememberedObject) value).release();
         }
      }

      if (slotsToRemove <= 0) {
         throw new IllegalStateException("Check failed");
      }
      int slotsToReplace = slotsToRemove;
      int rootAnchor = slotWriter.currentGroup;
      int destination = slotWriter.slotStart(slotWriter.groupIndex(rootAnchor), slotWriter.groups);
      int fromEnd = slotWriter.slotEnd(slotWriter.groupIndex(rootAnchor + 1), slotWriter.groups);
      int newFromEnd = fromEnd - slotsToReplace;
      // Example: slots 10 to 14 and a count of 2 give newFromEnd 13, so slots 13 and 14 go; a
      // count above 5 fails this check.
      if (newFromEnd < destination) {
         throw new IllegalStateException("Check failed");
      }
      slotWriter.removeSlots(newFromEnd, slotsToReplace, rootAnchor);
      int previousGapStart = slotWriter.gapStart;
      if (previousGapStart >= destination) {
         slotWriter.gapStart = previousGapStart - slotsToReplace;
      }
   }

   public RemoveRangeOp(int intCount, int objectCount, int extra) {
      super(intCount, objectCount, extra);
   }
}
