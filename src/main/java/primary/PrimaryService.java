package primary;

/**
 * The service type of ServiceBundle's primary queue.
 */
public interface PrimaryService {
}
