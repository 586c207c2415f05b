package models;

/** Creates view models. */
public interface ViewModelFactory {
    StoredModel create(Class modelClass);
}
