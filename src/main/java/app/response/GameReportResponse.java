package app.response;

import app.bean.PersonalReportResponse;

/** The game report of a period; the report page reads it as its PersonalReportResponse. */
public class GameReportResponse extends PersonalReportResponse {
}
