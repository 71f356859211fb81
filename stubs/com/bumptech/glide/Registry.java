// Stand-in for Glide 4.x (com.bumptech.glide), not served: the model loaders of a Glide (replace: the
// factory becomes the only loader for its model and data class). Network images go through the
// GlideUrl -> InputStream loader when one is registered.
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    private final Map<String, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    public synchronized <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
                                                     ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        ModelLoaderFactory<?, ?> old = factories.put(modelClass.getName() + "->" + dataClass.getName(), factory);
        if (old != null) {
            old.teardown();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoaderFactory<Model, Data> getFactory(Class<Model> modelClass,
                                                                                 Class<Data> dataClass) {
        return (ModelLoaderFactory<Model, Data>) factories.get(modelClass.getName() + "->" + dataClass.getName());
    }
}
