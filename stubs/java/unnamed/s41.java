package unnamed;

import java.util.ArrayList;

/** Stands in for buildList's builder (kotlin.collections.builders.ListBuilder): a mutable list until gi.l builds it. */
public final class s41 extends ArrayList {
}
