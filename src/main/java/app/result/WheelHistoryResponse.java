package app.result;

import app.turntable.TurntableResponse;

/** Reply of the wheel history request. */
public class WheelHistoryResponse extends TurntableResponse {
}
