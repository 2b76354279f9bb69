/*
 * Mutable holder for one value with its owner, pending entry, completion handler and three status
 * flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateSlot {
    public Object value;
    public Function2 owner;
    public PendingEntry pending;
    public boolean ready;
    public boolean active;
    public CompletionHandler handler;
    public boolean paused;
}
