/*
 * Serializable holder for three parts of a lottery reply: base info, issue info and a list of
 * method data, each marked with its own JsonKey. LotteryResponse carries it as its payload, and
 * its accessors only store and return the references they are given.
 */
package app.lottery.model;

import java.io.Serializable;
import java.util.List;

import app.json.JsonKey;
import app.lottery.entity.BaseInfo;
import app.lottery.entity.IssueInfo;
import app.lottery.entity.MethodDataModel;

public final class LotteryDetail implements Serializable {

    @JsonKey("base")
    private BaseInfo base;
    @JsonKey("issuevo")
    private IssueInfo issuevo;
    /**
     * The key "methodData" differs from the field name methodDataModels, so renaming the field
     * leaves the annotated key unchanged.
     */
    @JsonKey("methodData")
    private List<MethodDataModel> methodDataModels;

    public BaseInfo getBase() {
        return base;
    }

    public void setBase(BaseInfo base) {
        this.base = base;
    }

    public IssueInfo getIssuevo() {
        return issuevo;
    }

    public void setIssuevo(IssueInfo issueInfo) {
        this.issuevo = issueInfo;
    }

    public List<MethodDataModel> getMethodDataModels() {
        return methodDataModels;
    }

    public void setMethodDataModels(List<MethodDataModel> methodDataModels) {
        this.methodDataModels = methodDataModels;
    }
}
