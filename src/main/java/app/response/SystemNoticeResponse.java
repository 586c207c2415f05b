package app.response;

import app.bean.MessageNoticeResponse;

/** Reply of the system notices: the notices the messages page shows. */
public class SystemNoticeResponse extends MessageNoticeResponse {
}
