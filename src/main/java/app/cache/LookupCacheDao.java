package app.cache;

/**
 * DAO for the DNS lookup cache table, implemented by {@link LookupCacheDaoImpl}.
 */
public interface LookupCacheDao {
}
