package registry;

/**
 * The registry ServiceBundle groups with its engine and service providers.
 */
public interface Registry {
}
