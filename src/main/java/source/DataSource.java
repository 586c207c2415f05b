package source;

/** Source of media bytes. */
public interface DataSource {
}
