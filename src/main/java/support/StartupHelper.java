package support;

/** Made when the login screen is constructed; holds nothing. */
public final class StartupHelper {
}
