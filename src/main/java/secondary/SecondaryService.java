package secondary;

/**
 * The service type of ServiceBundle's secondary queue.
 */
public interface SecondaryService {
}
