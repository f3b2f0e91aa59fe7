/*
 * Builds one static ModelRegistry at class load from a list that depends on the device.
 * DeviceWorkaroundFactory goes ahead of DefaultViewModel on the two matched models. create asks
 * that registry for the given class and casts the result to the requested type.
 */
package app.viewmodel;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import model.Model;
import registry.ModelRegistry;

public final class ViewModelHolder {

    public static <T extends Model> T create(Class<T> modelClass) {
        return (T) factory.get(modelClass);
    }

    public static final ModelRegistry factory;
    static {
        List<Model> list = new ArrayList<>();
        String brand = Build.BRAND;
        // The extra entry is only registered on these two device models.
        if (("HUAWEI".equalsIgnoreCase(brand) && "SNE-LX1".equalsIgnoreCase(Build.MODEL))
                || ("HONOR".equalsIgnoreCase(brand) && "STK-LX1".equalsIgnoreCase(Build.MODEL))) {
            list.add(new DeviceWorkaroundFactory());
        }
        list.add(new DefaultViewModel());
        factory = new ModelRegistry(list);
    }
}
