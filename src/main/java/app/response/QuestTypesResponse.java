package app.response;

/** Reply of activity/quest-types: the task kinds (id, name), one tab each. */
public class QuestTypesResponse extends ActivityTypesResponse {
}
