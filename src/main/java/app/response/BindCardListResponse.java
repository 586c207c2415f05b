package app.response;

import app.bean.BankCardResponse;

/** The bound cards and the banks a card can still be added for. */
public class BindCardListResponse extends BankCardResponse {
}
