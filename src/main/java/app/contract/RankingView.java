package app.contract;

/** A screen that ListPresenter delivers rankings to. */
public interface RankingView {
}
