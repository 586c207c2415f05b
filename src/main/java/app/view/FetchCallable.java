package app.view;

import java.util.concurrent.Callable;

import client.ApiClient;

public final class FetchCallable implements Callable {
  public final String value;
  public final int kind;

  /**
   * Every kind does the same fetch with a new ApiClient for each call.
   */
  public final Object call() {
    int type = this.kind;
    String request = this.value;
    switch (type) {
      case 0:
        return new ApiClient().fetch(request);
      case 1:
        return new ApiClient().fetch(request);
      default:
        return new ApiClient().fetch(request);
    }
  }

  public FetchCallable(String str, int ty) {
    this.kind = ty;
    this.value = str;
  }
}
