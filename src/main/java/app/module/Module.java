package app.module;

/** A converter module found by name at run time. */
public interface Module {
}
