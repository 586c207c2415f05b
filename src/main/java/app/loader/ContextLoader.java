/*
 * Base for loaders that hold only the application context and print a short class tag with a fixed
 * id.
 */
package app.loader;

import android.content.Context;

import androidx.core.util.DebugUtils;

public abstract class ContextLoader {
  public final Context context;

  public ContextLoader(Context context) {
    // Storing the application context means the loader keeps no reference to the activity or
    // service context it was given.
    this.context = context.getApplicationContext();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(64);
    DebugUtils.buildShortClassTag(this, sb);
    // The id is always 0, so the string reads like "CursorLoader{1a2b3c id=0}".
    sb.append(" id=").append(0);
    sb.append("}");
    return sb.toString();
  }
}
