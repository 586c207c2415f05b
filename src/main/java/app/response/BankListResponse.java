package app.response;

import java.util.List;

import app.result.PageResult;
import model.BankCard;

/** The banks a card can be bound to (ResultCallback reads it as a PageResult). */
public class BankListResponse extends PageResult {
    public List<BankCard> data;
}
