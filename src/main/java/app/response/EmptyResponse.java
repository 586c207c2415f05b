package app.response;

import app.model.ItemResult;

/** Reply with code and message only (also the bind card reply that ResultCallback reads as an ItemResult). */
public class EmptyResponse extends ItemResult {
}
