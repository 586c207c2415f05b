package model;

/** Reply of the device/promote-code upload (reportDevice); the same envelope as the device check's. */
public class PromoResponse extends InvitationResponse {
}
