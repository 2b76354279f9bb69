package unnamed;

/**
 * Combines InputEnd and OutputEnd and declares no members of its own.
 */
public interface Chain extends InputEnd, OutputEnd {
}
