package app.viewmodel;

import model.Model;

/**
 * Registered by ViewModelHolder only on the two device models that need a workaround.
 */
public final class DeviceWorkaroundFactory implements Model {
}
