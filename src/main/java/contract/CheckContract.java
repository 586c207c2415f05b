package contract;

import app.view.Attachable;

/** The start screen as its presenter sees it. */
public interface CheckContract extends Attachable {
}
