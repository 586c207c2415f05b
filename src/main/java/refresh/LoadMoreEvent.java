package refresh;

/** The refresh layout as handed to a load-more listener (SmartRefreshLayout implements it). */
public interface LoadMoreEvent {
}
