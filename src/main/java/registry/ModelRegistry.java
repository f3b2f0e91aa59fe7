package registry;

import java.util.List;

import model.Model;

/**
 * The models ViewModelHolder registers, in registration order.
 */
public final class ModelRegistry {
    public final List<Model> models;

    public ModelRegistry(List<Model> models) {
        this.models = models;
    }

    /**
     * Returns the first registered model of the given class, or null when none is registered.
     */
    public final Model get(Class<?> modelClass) {
        for (Model model : models) {
            if (modelClass.isInstance(model)) {
                return model;
            }
        }
        return null;
    }
}
