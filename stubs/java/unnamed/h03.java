package unnamed;

/** Stands in for Guava's ImmutableList (see a03) of a map's keys, as MapBackedSet reads it. */
public abstract class h03 extends a03 {
}
