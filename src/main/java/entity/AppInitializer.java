package entity;

/** Made by the start screen when it sets up; it holds nothing that the app reads. */
public final class AppInitializer {
}
