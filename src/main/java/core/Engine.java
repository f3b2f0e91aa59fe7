package core;

/**
 * The engine ServiceBundle groups with its registry and service providers.
 */
public interface Engine {
}
