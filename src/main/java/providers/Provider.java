package providers;

/**
 * Supplies services of type T; ServiceBundle holds one for each service queue.
 */
public interface Provider<T> {
}
