package app.response;

import app.model.DetailResult;

/** The hint shown on the bind card form (ResultCallback reads it as a DetailResult). */
public class BindCardHintResponse extends DetailResult {
    public String data;
}
