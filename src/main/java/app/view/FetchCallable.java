/*
 * Callable that fetches value with a new ApiClient on each call. All three kind branches make the
 * same fetch, so kind does not change the result.
 */
package app.view;

import java.util.concurrent.Callable;

import client.ApiClient;

public final class FetchCallable implements Callable {
  public final String value;
  public final int kind;

  public final Object call() {
    switch (kind) {
      case 0:
        return new ApiClient().fetch(value);
      case 1:
        return new ApiClient().fetch(value);
      default:
        return new ApiClient().fetch(value);
    }
  }

  public FetchCallable(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }
}
