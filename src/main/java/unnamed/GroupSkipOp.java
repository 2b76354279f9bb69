/*
 * Group operation that reads one integer argument at index 0, matching the int count of 1 given to
 * INSTANCE. It moves the slot editor past that many groups and ignores its other arguments.
 */
package unnamed;

/**
 * Skip group operation.
 */
public final class GroupSkipOp extends GroupOp {
   public static final GroupSkipOp INSTANCE = new GroupSkipOp(1, 0, 2);

   @Override
   public final void apply(
      GroupReader reader,
      NodeApplier applier,
      SlotEditor slotWriter,
      ForgetTracker rememberManager,
      Bookkeeping changeList
   ) {
      int groupsToSkip = reader.intAt(0);
      slotWriter.skip(groupsToSkip);
   }

   public GroupSkipOp(int intCount, int objectCount, int extra) {
      super(intCount, objectCount, extra);
   }
}
