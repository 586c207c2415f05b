package app.response;

/** Reply of activity/quest-info: the tasks of a kind. */
public class QuestInfoResponse extends ActivityInfoResponse {
}
