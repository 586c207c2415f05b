/*
 * Declares the client's HTTP contract with the backend as Retrofit method signatures, from which
 * Retrofit generates an implementation at runtime. Each method ties one path to an optional
 * request body class and the class its reply is parsed into. Callers get data by subscribing to
 * the returned RxJava Observable, which sends the request only on subscription and emits the
 * parsed body. Paths are grouped under service prefixes for platform, charge, live, browse, gold
 * market and lottery, and many request and reply classes are reused across those groups. The
 * interface keeps no state: the base URL and body conversion come from the Retrofit instance that
 * creates it.
 */
package app.api;

import com.quanelin.myframe.bean.DataWrapper;
import com.quanelin.myframe.bean.HostCarteResponse;
import com.quanelin.myframe.bean.parme.HostCarteRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.request.AddAccountRequest;
import app.request.AnchorPageRequest;
import app.request.BankCardInfo;
import app.request.BindCardRequest;
import app.request.BoxPasswordRequest;
import app.request.BrowseInitRequest;
import app.request.CardDrawRequest;
import app.request.CodeRequest;
import app.request.ContentRequest;
import app.request.DeviceInfo;
import app.request.EnumMoneyRequest;
import app.request.EscRequest;
import app.request.FilterRequest;
import app.request.GameDataRequest;
import app.request.GameTimeRequest;
import app.request.GuardBuyRequest;
import app.request.GuardPropRequest;
import app.request.GuardRankRequest;
import app.request.HostUserRequest;
import app.request.IdRequest;
import app.request.LoginRequest;
import app.request.LotteryBetRequest;
import app.request.LotteryOutRequest;
import app.request.LotteryRequest;
import app.request.MountRequest;
import app.request.MoneyFilterRequest;
import app.request.OrderRequest;
import app.request.PageQueryRequest;
import app.request.PageRequest;
import app.request.PaymentChannelRequest;
import app.request.PhoneValidateRequest;
import app.request.PlaceBetRequest;
import app.request.RechargeBankRequest;
import app.request.RechargeRequest;
import app.request.RechargeSecureRequest;
import app.request.RoomOfficerMessage;
import app.request.RoomRequest;
import app.request.TimeAnchorRequest;
import app.request.ToUserRequest;
import app.request.TokenRequest;
import app.request.RechargeLogRequest;
import app.request.TypeOnlyRequest;
import app.request.TypeRequest;
import app.request.UserProfile;
import app.request.VersionInfo;
import app.request.VipPayDepositRequest;
import app.request.WheelRequest;
import app.request.WithdrawRequest;

import app.result.BettingRecordResult;
import app.result.BlacklistPageResponse;
import app.result.ClassifyListResponse;
import app.result.FollowListResponse;
import app.result.GuardConfigListResponse;
import app.result.GuardRankResponse;
import app.result.IssueResponse;
import app.result.LivePayDeductResponse;
import app.result.LotteryInitResult;
import app.result.LotteryListResponse;
import app.result.MountListResponse;
import app.result.PageResult;
import app.result.AnchorPageResponse;
import app.result.PoolRotateResponse;
import app.result.RankResponse;
import app.result.RulesResponse;
import app.result.SkinRotateResponse;
import app.result.VideoResponse;
import app.result.WheelHistoryResponse;
import app.result.WheelPoolInfoResponse;

import app.response.AccountDetailResponse;
import app.response.AccountInfoResponse;
import app.response.ActivityInfoResponse;
import app.response.ActivityTypesResponse;
import model.AppInfo;
import app.response.BalanceResponse;
import app.response.BankListResponse;
import app.response.BannerResponse;
import app.response.BanksResponse;
import app.response.BindCardHintResponse;
import app.response.BindCardListResponse;
import app.response.BoxIsOpenResponse;
import app.response.BrowseInitResponse;
import app.response.CheckUpdateResponse;
import app.response.CodeCleanDetailResponse;
import app.response.CodeCleanLogsResponse;
import app.response.CodeFlowListResponse;
import app.response.CommonProblemsResponse;
import app.response.EmptyResponse;
import model.PromoResponse;
import app.response.GameDataListResponse;
import app.response.GameReportResponse;
import app.response.GamePlatformResponse;
import app.response.GameTypeListResponse;
import app.response.GameTypesResponse;
import app.response.GoldBindCardListResponse;
import app.response.GoldCustomerResponse;
import app.response.GoldPayDetailResponse;
import app.response.GuardPurchaseResponse;
import app.response.FollowListPageResponse;
import app.response.HomeNoticeResponse;
import app.response.HotDataResponse;
import app.response.JoinGameResponse;
import app.response.LoginResponse;
import app.response.LotteryIssueRecordResponse;
import app.response.LotteryIssueResponse;
import app.response.LotteryListRecordResponse;
import app.response.LotteryOutInitResponse;
import app.response.LotteryRuleResponse;
import app.response.MemberDetailResponse;
import app.response.OnSiteMessagesResponse;
import app.response.OperationResponse;
import app.bean.OrderDetailResponse;
import app.response.OrderListResponse;
import model.OrderResponse;
import app.response.OutBetRecordResponse;
import app.response.OutBetResponse;
import app.response.PaymentChannelListResponse;
import app.response.PaymentTypeListResponse;
import app.response.QuestInfoResponse;
import app.response.QuestTypesResponse;
import app.response.RecommendDescResponse;
import app.response.RecommendInfoResponse;
import app.response.RecommendRewardsLogsResponse;
import app.response.RecommendRewardsResponse;
import app.response.RecommendUserLogResponse;
import app.response.RechargeAccountResponse;
import app.response.RechargeLogResponse;
import app.response.RechargeResponse;
import app.response.RechargeSecureResponse;
import app.response.RecordResult;
import app.response.SystemNoticeResponse;
import app.response.TradeTypesResponse;
import app.response.TypeGamesResponse;
import app.response.UsdtPayResponse;
import app.bean.UsdtListResponse;
import app.response.VideoListResponse;
import app.response.VipGiftResponse;
import app.response.VipPayResponse;
import app.response.VipPayResult;
import app.response.WaitersResponse;
import app.response.WithdrawLogResponse;
import app.response.WithdrawOpenResponse;
import app.response.WithdrawalPassRequest;

import app.sign.SignResponse;

import app.wheel.WheelClickResponse;
import app.wheel.WheelMembersResponse;
import app.wheel.WheelPoolInfo;
import app.wheel.WheelPoolList;
import app.wheel.WheelRuleResponse;

import app.message.MsgTestRequest;

/**
 * Retrofit endpoints of the backend; every call is a POST.
 */
public interface ApiService {

    /**
     * Has no body parameter, so the endpoint is chosen by the path alone, and Retrofit still sends
     * an empty request body because the method is a POST.
     */
    @POST("/platform-ns/v1.0/sign")
    Observable<SignResponse> sign();

    /**
     * The IdRequest body is serialized by the converter the Retrofit instance is built with. The
     * same class is also the body for game-platform, type-games, quest-info, activity info,
     * quest-reward and bind-card-cancel, so a field change reaches all of these calls.
     */
    @POST("/platform-ns/v1.0/join_game")
    Observable<JoinGameResponse> joinGame(@Body IdRequest request);

    @POST("/platform-ns/v1.0/game-types")
    Observable<GameTypesResponse> getGameTypeList();

    @POST("/platform-ns/v1.0/game-platform")
    Observable<GamePlatformResponse> getGamePlatform(@Body IdRequest request);

    @POST("/platform-ns/v1.0/member/detail")
    Observable<MemberDetailResponse> getMemberDetail();

    /**
     * The return type is the body class rather than a Response wrapper, so a non-2xx status
     * reaches subscribers through onError and a balance is emitted only for a successful reply.
     */
    @POST("/platform-ns/v1.0/balance")
    Observable<BalanceResponse> getBalance();

    /**
     * Retrofit sends the path exactly as written, capital letter included, so changing its case
     * for style changes the URL. The same holds for Withdrawal-isopen below.
     */
    @POST("/platform-ns/v1.0/member/Withdrawalpass")
    Observable<EmptyResponse> setWithdrawalPassword(@Body WithdrawalPassRequest request);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * slash-prefixed paths replace that path. Example: with a base path of /api/, this call
     * becomes /api/charge-ns/pay/vipPayLogin, while /platform-ns/v1.0/balance stays
     * /platform-ns/v1.0/balance.
     */
    @POST("charge-ns/pay/vipPayLogin")
    Observable<VipPayResult> loginVipPay();

    /**
     * Like vipPayLogin, this path is resolved relative to the base path. Each subscription to the
     * returned Observable issues a new POST, so resubscribing, for example through retry, sends
     * the deposit again.
     */
    @POST("charge-ns/pay/vipPayDeposit")
    Observable<VipPayResponse> payVipDeposit(@Body VipPayDepositRequest request);

    @POST("/platform-ns/v1.0/pay/usdt-list")
    Observable<UsdtPayResponse> getUsdtList();

    @POST("/platform-ns/v1.0/type-games")
    Observable<TypeGamesResponse> getTypeGames(@Body IdRequest request);

    @POST("/platform-ns/v1.0/message/onSite")
    Observable<OnSiteMessagesResponse> getOnSiteMessages();

    @POST("/platform-ns/v1.0/member/account-detail")
    Observable<AccountDetailResponse> getAccountDetail(@Body EnumMoneyRequest request);

    @POST("/platform-ns/v1.0/member/accountInfo")
    Observable<AccountInfoResponse> getAccountInfo();

    /**
     * Unlike the other charge-ns calls, this path starts with a slash and so ignores any path
     * segments in the base URL.
     */
    @POST("/charge-ns/pay-agent-recharge/security/rechargeAccountPage")
    Observable<RechargeAccountResponse> getRechargeAccountPage();

    /**
     * Relative path with no leading slash; it resolves against the base path the same way
     * vipPayLogin does.
     */
    @POST("charge-ns/pay/security/recharge")
    Observable<RechargeSecureResponse> rechargeSecure(@Body RechargeSecureRequest request);

    /**
     * The usdt-recharge reply is parsed into UsdtListResponse, while usdt-list above is parsed
     * into UsdtPayResponse. Each method's declared type, not its class name, decides how the reply
     * is parsed.
     */
    @POST("/platform-ns/v1.0/pay/usdt-recharge")
    Observable<UsdtListResponse> rechargeUsdt(@Body RechargeRequest request);

    @POST("/platform-ns/v1.0/member/Withdrawal-isopen")
    Observable<WithdrawOpenResponse> isWithdrawalOpen();

    @POST("charge-ns/pay/security/typeList")
    Observable<PaymentTypeListResponse> getPaymentTypeList();

    /**
     * Relative path like typeList. Its PaymentChannelRequest body is the only input that narrows
     * the channel list.
     */
    @POST("charge-ns/pay/security/channelList")
    Observable<PaymentChannelListResponse> getPaymentChannelList(@Body PaymentChannelRequest request);

    @POST("/live-ns/liveComplaint/insertComplaintInfo")
    Observable<EmptyResponse> insertComplaint(@Body ContentRequest contentRequest);

    @POST("/live-ns/mount/receive")
    Observable<EmptyResponse> receiveMount(@Body MountRequest mountRequest);

    /**
     * listProp and mount/list both parse into MountListResponse, so a field change there affects
     * props and mounts alike. Only listProp sends a MountRequest body.
     */
    @POST("/live-ns/prop/listProp")
    Observable<MountListResponse> getPropList(@Body MountRequest request);

    @POST("/live-ns/mount/list")
    Observable<MountListResponse> getMountList();

    /**
     * The reply is parsed into the framework's generic DataWrapper rather than a response class of
     * its own.
     */
    @POST("/live-ns/mount/firstRcMountInfo")
    Observable<DataWrapper> getFirstRcMountInfo();

    @POST("/gold-market/order/member/bind-card-list")
    Observable<GoldBindCardListResponse> getGoldBindCardList();

    /**
     * code-clean and code-clean-detail both parse into CodeCleanDetailResponse, and neither sends
     * a body.
     */
    @POST("/platform-ns/v1.0/member/code-clean")
    Observable<CodeCleanDetailResponse> cleanCode();

    @POST("/platform-ns/v1.0/member/game-data-list")
    Observable<GameDataListResponse> getGameDataList(@Body GameDataRequest gameDataRequest);

    @POST("/gold-market/order/gold-list")
    Observable<OrderListResponse> getGoldList(@Body MoneyFilterRequest request);

    @POST("/browse-ns/app/init")
    Observable<BrowseInitResponse> initBrowse(@Body BrowseInitRequest request);

    /**
     * Posts a DeviceInfo to the browse service and parses the reply into PromoResponse from the
     * model package, not from app.response.
     */
    @POST("/browse-ns/app/device")
    Observable<PromoResponse> reportDevice(@Body DeviceInfo request);

    @POST("/live-ns/deal/getHostCarte")
    Observable<HostCarteResponse> getHostCarte(@Body HostCarteRequest request);

    @POST("/platform-ns/v1.0/activity/quest-info")
    Observable<QuestInfoResponse> getQuestInfo(@Body IdRequest idRequest);

    @POST("/platform-ns/v1.0/activity/quest-types")
    Observable<QuestTypesResponse> getQuestTypes();

    @POST("/platform-ns/v1.0/esc")
    Observable<EmptyResponse> esc(@Body EscRequest request);

    @POST("/gold-market/order/gold-customer")
    Observable<GoldCustomerResponse> getGoldCustomer();

    @POST("/gold-market/order/gold-pay-detail")
    Observable<GoldPayDetailResponse> getGoldPayDetail(@Body OrderRequest orderRequest);

    /**
     * PageQueryRequest is the body for withdraw-log, code-flow-list, recommend-rewards-logs,
     * common-problems and code-clean-logs. recharge-log below uses its own RechargeLogRequest.
     */
    @POST("/platform-ns/v1.0/member/withdraw-log")
    Observable<WithdrawLogResponse> getWithdrawLog(@Body PageQueryRequest queryRequest);

    @POST("/platform-ns/v1.0/member/code-flow-list")
    Observable<CodeFlowListResponse> getCodeFlowList(@Body PageQueryRequest queryRequest);

    @POST("/platform-ns/v1.0/member/recharge-log")
    Observable<RechargeLogResponse> getRechargeLog(@Body RechargeLogRequest queryRequest);

    @POST("/platform-ns/v1.0/banks")
    Observable<BanksResponse> getBanks();

    @POST("/platform-ns/v1.0/message/banners")
    Observable<BannerResponse> getBanners();

    @POST("/platform-ns/v1.0/message/homeNotice")
    Observable<HomeNoticeResponse> getHomeNotice();

    @POST("/platform-ns/v1.0/waiters")
    Observable<WaitersResponse> getWaiters(@Body TypeOnlyRequest typeRequest);

    @POST("/platform-ns/v1.0/member/bank-card-recharge")
    Observable<RechargeResponse> rechargeToBankCard(@Body RechargeBankRequest bankRequest);

    /**
     * WithdrawRequest is the body for bank-card withdrawal, gold-pay and gold-withdraw. This call
     * parses into EmptyResponse, while the two gold-market calls parse into OrderResponse, so a
     * field added for one flow is sent by all three.
     */
    @POST("/platform-ns/v1.0/member/bank-card-withdraw")
    Observable<EmptyResponse> withdrawToBankCard(@Body WithdrawRequest request);

    @POST("/gold-market/order/gold-pay")
    Observable<OrderResponse> payGold(@Body WithdrawRequest request);

    @POST("/platform-ns/v1.0/member/game-report")
    Observable<GameReportResponse> getGameReport(@Body GameTimeRequest request);

    /**
     * The wheel-pool calls (memberList, snatch, click, exit, list, info) and the wheel-app calls
     * (poolInfo, skin and pool rotation, skinInfo, history, wheelRule) are separate path groups
     * with their own reply classes, such as WheelPoolInfo against WheelPoolInfoResponse.
     */
    @POST("/live-ns/wheel-pool/memberList")
    Observable<WheelMembersResponse> getWheelPoolMembers();

    @POST("/live-ns/wheel-app/poolInfo")
    Observable<WheelPoolInfoResponse> getWheelAppPoolInfo();

    @POST("/live-ns/wheel-app/skinRotate")
    Observable<SkinRotateResponse> rotateSkin();

    @POST("/live-ns/wheel-app/poolRotate")
    Observable<PoolRotateResponse> rotateWheelPool();

    /**
     * skinInfo parses into the same WheelPoolInfoResponse as poolInfo, although the two endpoints
     * differ.
     */
    @POST("/live-ns/wheel-app/skinInfo")
    Observable<WheelPoolInfoResponse> getSkinInfo();

    /**
     * history and wheelRule below send the same WheelRequest body class but parse into different
     * reply classes.
     */
    @POST("/live-ns/wheel-app/history")
    Observable<WheelHistoryResponse> getWheelHistory(@Body WheelRequest request);

    @POST("/live-ns/wheel-app/wheelRule")
    Observable<WheelRuleResponse> getWheelRule(@Body WheelRequest request);

    @POST("/live-ns/guardconfig/buyGuardConfig")
    Observable<GuardPurchaseResponse> purchaseGuardConfig(@Body GuardBuyRequest buyRequest);

    @POST("/live-ns/guardconfig/rankContribution")
    Observable<GuardRankResponse> getGuardRankContribution(@Body GuardRankRequest request);

    /**
     * pop_prop and popMsg both parse into PageResult. buyMount, member/money and lottery-live/bet
     * do the same, so a change to PageResult reaches all five calls.
     */
    @POST("/live-ns/deal/pop_prop")
    Observable<PageResult> getPopProp(@Body GuardPropRequest propRequest);

    @POST("/live-ns/deal/popMsg")
    Observable<PageResult> getPopMessage(@Body RoomOfficerMessage messageRequest);

    @POST("/platform-ns/v1.0/hot-data")
    Observable<HotDataResponse> getHotData();

    /**
     * The three rank calls send the same TimeAnchorRequest and parse into the same RankResponse;
     * they differ only by path: contribution, consumption and rprofit.
     */
    @POST("/live-ns/rank/contribution")
    Observable<RankResponse> getContributionRank(@Body TimeAnchorRequest request);

    @POST("/live-ns/rank/consumption")
    Observable<RankResponse> getConsumptionRank(@Body TimeAnchorRequest request);

    @POST("/live-ns/rank/rprofit")
    Observable<RankResponse> getRankProfit(@Body TimeAnchorRequest request);

    @POST("/platform-ns/v1.0/member/check-vip-gift")
    Observable<EmptyResponse> checkVipGift(@Body TypeRequest request);

    @POST("/platform-ns/v1.0/member/vip-gift-info")
    Observable<VipGiftResponse> getVipGiftInfo();

    @POST("/platform-ns/v1.0/recommend-rewards")
    Observable<RecommendRewardsResponse> getRecommendRewards();

    @POST("/platform-ns/v1.0/recommend-rewards-logs")
    Observable<RecommendRewardsLogsResponse> getRecommendRewardsLogs(@Body PageQueryRequest queryRequest);

    @POST("/platform-ns/v1.0/recommend-info")
    Observable<RecommendInfoResponse> getRecommendInfo();

    @POST("/live-ns/guardconfig/getGuardConfigList")
    Observable<GuardConfigListResponse> getGuardConfigList();

    @POST("/platform-ns/v1.0/recommend-user-log")
    Observable<RecommendUserLogResponse> getRecommendUserLog(@Body CodeRequest request);

    /**
     * user_video_async and get-simple-video both send a RoomRequest and parse into VideoResponse.
     * RoomRequest is also the body of the paid-video deduction further down.
     */
    @POST("/live-ns/index/user_video_async")
    Observable<VideoResponse> getUserVideoAsync(@Body RoomRequest request);

    @POST("/live-ns/index/get-simple-video")
    Observable<VideoResponse> getSimpleVideo(@Body RoomRequest request);

    @POST("/live-ns/wheel-pool/snatch")
    Observable<EmptyResponse> snatchWheelPool();

    /**
     * Sends the VersionInfo body and parses the reply straight into model.AppInfo rather than a
     * class under app.response.
     */
    @POST("/platform-ns/v1.0/init")
    Observable<AppInfo> initPlatform(@Body VersionInfo versionInfo);

    /**
     * LoginRequest is the body for login-device, idle, bindMobile and login-phone. Only the two
     * login paths parse into LoginResponse; idle and bindMobile parse into EmptyResponse.
     */
    @POST("/platform-ns/v1.0/login-device")
    Observable<LoginResponse> loginByDevice(@Body LoginRequest request);

    @POST("/platform-ns/v1.0/message/systemNotice")
    Observable<SystemNoticeResponse> getSystemNotice();

    @POST("/platform-ns/v1.0/idle")
    Observable<EmptyResponse> setIdle(@Body LoginRequest request);

    @POST("/platform-ns/v1.0/bindMobile")
    Observable<EmptyResponse> bindMobile(@Body LoginRequest request);

    /**
     * click is the only wheel-pool call that sends a CardDrawRequest; snatch and exit send no
     * body.
     */
    @POST("/live-ns/wheel-pool/click")
    Observable<WheelClickResponse> clickWheelPool(@Body CardDrawRequest request);

    @POST("/live-ns/wheel-pool/exit")
    Observable<EmptyResponse> exitWheelPool();

    /**
     * list is paged through a PageRequest, while info below identifies its pool through a
     * TokenRequest.
     */
    @POST("/live-ns/wheel-pool/list")
    Observable<WheelPoolList> getWheelPoolList(@Body PageRequest request);

    @POST("/live-ns/wheel-pool/info")
    Observable<WheelPoolInfo> getWheelPoolInfo(@Body TokenRequest request);

    @POST("/platform-ns/v1.0/bank-list")
    Observable<BankListResponse> getBankList();

    /**
     * bind-card and bind-card-set both post a full BankCardInfo, while bind-card-cancel sends only
     * an IdRequest.
     */
    @POST("/platform-ns/v1.0/member/bind-card")
    Observable<EmptyResponse> bindCard(@Body BankCardInfo request);

    @POST("/platform-ns/v1.0/member/bind-card-set")
    Observable<EmptyResponse> setBindCard(@Body BankCardInfo request);

    @POST("/platform-ns/v1.0/member/bind-card-cancel")
    Observable<EmptyResponse> cancelBindCard(@Body IdRequest request);

    @POST("/platform-ns/v1.0/bind-card-hint")
    Observable<BindCardHintResponse> getBindCardHint();

    @POST("/platform-ns/v1.0/member/bind-card-list")
    Observable<BindCardListResponse> getBindCardList();

    @POST("/platform-ns/v1.0/message/member/common-problems")
    Observable<CommonProblemsResponse> getCommonProblems(@Body PageQueryRequest queryRequest);

    @POST("/platform-ns/v1.0/recommend-desc")
    Observable<RecommendDescResponse> getRecommendDesc();

    @POST("/platform-ns/v1.0/member/code-clean-logs")
    Observable<CodeCleanLogsResponse> getCodeCleanLogs(@Body PageQueryRequest queryRequest);

    @POST("/live-ns/index/getVideoList")
    Observable<VideoListResponse> getVideoList(@Body FilterRequest request);

    // Path named after the call: the anchor's page of videos.
    @POST("/live-ns/index/anchor-page")
    Observable<AnchorPageResponse> getAnchorPage(@Body AnchorPageRequest request);

    /**
     * box-setpass and box-account share BoxPasswordRequest, and box-add uses AddAccountRequest.
     * box-add and box-account both parse into OperationResponse.
     */
    @POST("/platform-ns/v1.0/member/box-isopen")
    Observable<BoxIsOpenResponse> isBoxOpen();

    @POST("/platform-ns/v1.0/member/box-setpass")
    Observable<EmptyResponse> setBoxPassword(@Body BoxPasswordRequest passwordRequest);

    @POST("/platform-ns/v1.0/member/box-add")
    Observable<OperationResponse> addBox(@Body AddAccountRequest request);

    @POST("/platform-ns/v1.0/member/box-account")
    Observable<OperationResponse> getBoxAccount(@Body BoxPasswordRequest passwordRequest);

    /**
     * HostUserRequest is the body for pageBlack, addblack and cancelblack, so all three blacklist
     * calls change together.
     */
    @POST("/live-ns/liveofficer/pageBlack")
    Observable<BlacklistPageResponse> getBlacklistPage(@Body HostUserRequest request);

    @POST("/lottery-ns/lottery-live/list")
    Observable<LotteryListResponse> getLotteryList();

    /**
     * getLotteryRuleInfo below uses the same path. The two methods send different body classes
     * (LotteryOutRequest against LotteryBetRequest) and parse the reply into different classes, so
     * each class must fit what the endpoint returns for that body.
     */
    @POST("/lottery-ns/lottery-live/rule")
    Observable<LotteryRuleResponse> getLotteryRule(@Body LotteryOutRequest lotteryOutRequest);

    /**
     * Shares its path with getLotteryRule; Retrofit builds each method on its own, so two methods
     * on one path are accepted.
     */
    @POST("/lottery-ns/lottery-live/rule")
    Observable<RulesResponse> getLotteryRuleInfo(@Body LotteryBetRequest request);

    @POST("/lottery-ns/lottery-live/list-record")
    Observable<LotteryListRecordResponse> getLotteryListRecord();

    @POST("/platform-ns/v1.0/check-update")
    Observable<CheckUpdateResponse> checkUpdate();

    @POST("/platform-ns/v1.0/member/update")
    Observable<EmptyResponse> updateMember(@Body UserProfile userProfile);

    /**
     * game-typeList and game-types are distinct paths that differ only in hyphen and case, and
     * they parse into GameTypeListResponse and GameTypesResponse respectively.
     */
    @POST("/platform-ns/v1.0/game-typeList")
    Observable<GameTypeListResponse> getGameTypeCatalog();

    @POST("/live-ns/mount/updateUse")
    Observable<EmptyResponse> updateMountUse(@Body MountRequest request);

    @POST("/platform-ns/v1.0/member/code-clean-detail")
    Observable<CodeCleanDetailResponse> getCodeCleanDetail();

    @POST("/lottery-ns/lottery-out/bet-record")
    Observable<OutBetRecordResponse> getOutBetRecord(@Body LotteryOutRequest lotteryOutRequest);

    /**
     * newfollow and hostInfo both send a ToUserRequest and parse into FollowListResponse, while
     * followList sends no body and parses into FollowListPageResponse.
     */
    @POST("/live-ns/user_center/newfollow")
    Observable<FollowListResponse> getNewFollowList(@Body ToUserRequest toUserRequest);

    /**
     * Reuses RoomRequest, the body of the video calls, for the paid-video deduction. Resubscribing
     * posts the deduction again.
     */
    @POST("/live-ns/payVideo/livePayDeduct")
    Observable<LivePayDeductResponse> payLiveVideoDeduct(@Body RoomRequest deductRequest);

    @POST("/live-ns/liveofficer/addblack")
    Observable<EmptyResponse> addBlacklistUser(@Body HostUserRequest request);

    @POST("/live-ns/liveofficer/cancelblack")
    Observable<EmptyResponse> removeBlacklistUser(@Body HostUserRequest removeRequest);

    @POST("/lottery-ns/lottery-live/bet-record")
    Observable<BettingRecordResult> getLotteryBetRecord(@Body LotteryBetRequest request);

    /**
     * gold-receipt and gold-lock send an OrderRequest and parse into OrderResponse.
     * gold-receipt-detail parses into OrderDetailResponse from app.bean, and gold-pay-detail
     * parses into GoldPayDetailResponse.
     */
    @POST("/gold-market/order/gold-receipt")
    Observable<OrderResponse> getGoldReceipt(@Body OrderRequest request);

    @POST("/gold-market/order/gold-receipt-detail")
    Observable<OrderDetailResponse> getGoldReceiptDetail(@Body OrderRequest orderRequest);

    @POST("/gold-market/order/gold-lock")
    Observable<OrderResponse> lockGold(@Body OrderRequest orderRequest);

    @POST("/platform-ns/v1.0/member/tradeTypes")
    Observable<TradeTypesResponse> getTradeTypes();

    @POST("/gold-market/order/gold-withdraw")
    Observable<OrderResponse> withdrawGold(@Body WithdrawRequest request);

    /**
     * The reply is parsed into EmptyResponse, so a caller tells success from failure only by
     * whether onError is called.
     */
    @POST("/live-ns/deal/msg_test")
    Observable<EmptyResponse> msgTest(@Body MsgTestRequest request);

    @POST("/live-ns/phone/plat-verify")
    Observable<EmptyResponse> verifyPlatPhone(@Body PhoneValidateRequest request);

    @POST("/live-ns/user_center/hostInfo")
    Observable<FollowListResponse> getHostInfo(@Body ToUserRequest request);

    /**
     * group_msg and popMsg both send a RoomOfficerMessage, but this call parses into EmptyResponse
     * while popMsg parses into PageResult.
     */
    @POST("/live-ns/deal/group_msg")
    Observable<EmptyResponse> sendGroupMessage(@Body RoomOfficerMessage messageRequest);

    @POST("/platform-ns/v1.0/login-phone")
    Observable<LoginResponse> loginByPhone(@Body LoginRequest loginRequest);

    @POST("/live-ns/mount/buyMount")
    Observable<PageResult> buyMount(@Body MountRequest buyRequest);

    @POST("/platform-ns/v1.0/activity/types")
    Observable<ActivityTypesResponse> getActivityTypes();

    /**
     * activity info and quest-reward both send only an IdRequest.
     */
    @POST("/platform-ns/v1.0/activity/info")
    Observable<ActivityInfoResponse> getActivityInfo(@Body IdRequest idRequest);

    @POST("/platform-ns/v1.0/activity/quest-reward")
    Observable<EmptyResponse> claimQuestReward(@Body IdRequest idRequest);

    @POST("/live-ns/user_center/followList")
    Observable<FollowListPageResponse> getFollowList();

    /**
     * getLotteryIssueHistory below uses the same issue-record path with a LotteryRequest body.
     * Both parse into RecordResult, so that class must fit the reply for either body.
     */
    @POST("/lottery-ns/lottery-live/issue-record")
    Observable<RecordResult> getLotteryIssueRecord(@Body LotteryBetRequest lotteryRequest);

    @POST("/lottery-ns/lottery-live/issue-record")
    Observable<RecordResult> getLotteryIssueHistory(@Body LotteryRequest historyRequest);

    /**
     * Every lottery-out call sends a LotteryOutRequest except this bet, which sends a
     * PlaceBetRequest.
     */
    @POST("/lottery-ns/lottery-out/bet")
    Observable<OutBetResponse> outBet(@Body PlaceBetRequest placeBetRequest);

    /**
     * Parses into IssueResponse, while the lottery-out issue path parses into
     * LotteryIssueResponse.
     */
    @POST("/lottery-ns/lottery-live/issue")
    Observable<IssueResponse> getLotteryIssue(@Body LotteryBetRequest issueRequest);

    /**
     * Sends the LotteryBetRequest class that issue, bet-record and live bet also use, and parses
     * into LotteryInitResult.
     */
    @POST("/lottery-ns/lottery-live/init")
    Observable<LotteryInitResult> initLottery(@Body LotteryBetRequest request);

    /**
     * Sends no body and parses into the shared PageResult.
     */
    @POST("/platform-ns/v1.0/member/money")
    Observable<PageResult> getMoney();

    @POST("/lottery-ns/lottery-out/init")
    Observable<LotteryOutInitResponse> initOutLottery(@Body LotteryOutRequest lotteryOutRequest);

    /**
     * Sends a LotteryBetRequest and parses into PageResult. As with other cold Observables, each
     * subscription places the bet again.
     */
    @POST("/lottery-ns/lottery-live/bet")
    Observable<PageResult> placeLotteryBet(@Body LotteryBetRequest request);

    @POST("/lottery-ns/lottery-out/issue-record")
    Observable<LotteryIssueRecordResponse> getOutIssueRecord(@Body LotteryOutRequest request);

    @POST("/lottery-ns/lottery-out/issue")
    Observable<LotteryIssueResponse> getOutIssue(@Body LotteryOutRequest request);

    /**
     * Retrofit sends the path spelled exactly as written, so changing classfy-list to match the
     * method name would change the URL.
     */
    @POST("/live-ns/index/classfy-list")
    Observable<ClassifyListResponse> getClassifyList();
}
