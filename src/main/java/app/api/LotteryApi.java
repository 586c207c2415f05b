/*
 * Retrofit interface for the lottery backend. Each method POSTs its request object as the body to
 * a fixed path and returns an RxJava Observable of the typed response.
 */
package app.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.quanelin.myframe.bean.liuhecai.parameter.BetRequest;

import app.lottery.model.DataResponse;
import app.lottery.model.ListDataResponse;
import app.lottery.model.LotteryResponse;
import app.lottery.model.PageResponse;
import app.lottery.model.SingleDataResponse;

import app.request.IdRequest;
import app.request.PagedLotteryRequest;
import app.request.RuleRequest;

public interface LotteryApi {

    @POST("/lottery-ns/lottery-hk6he/new6hecaiInit")
    Observable<LotteryResponse> fetchInit(@Body IdRequest idRequest);

    /**
     * 查询开奖信息
     */
    @POST("/lottery-ns/lottery-live/issue-record")
    Observable<SingleDataResponse> fetchIssueRecord(@Body PagedLotteryRequest pagedLotteryRequest);

    /**
     * 查询注单
     */
    @POST("/lottery-ns/lottery-out/bet-record")
    Observable<PageResponse> fetchBetRecord(@Body PagedLotteryRequest pagedLotteryRequest);

    /**
     * 玩法规则
     */
    @POST("/lottery-ns/lottery-live/rule")
    Observable<ListDataResponse> fetchRule(@Body RuleRequest ruleRequest);

    /**
     * The same BetRequest body goes to the lottery-out path here and to the lottery-live path in
     * placeBet. Both return a DataResponse.
     */
    @POST("/lottery-ns/lottery-out/bet")
    Observable<DataResponse> placeOutBet(@Body BetRequest betRequest);

    @POST("/lottery-ns/lottery-live/bet")
    Observable<DataResponse> placeBet(@Body BetRequest betRequest);
}
