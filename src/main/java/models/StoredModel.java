package models;

/** A stored view model. */
public interface StoredModel {
    void clear();
}
