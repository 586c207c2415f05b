package models;

/** Factory that creates view models by key and is told when a stored one is reused. */
public interface KeyedViewModelFactory extends ViewModelFactory {
    StoredModel create(Class modelClass, String key);

    void reattach(StoredModel model);
}
