/*
 * Runs a real-time bidding round for one ad slot on each load call. Each of the six load methods
 * builds one asynchronous step for every network entry configured for the slot, plus an extra YT
 * entry, and each step loads an ad through a format-specific wrapper. Successful loads offer their
 * bid price to a shared BestBid, which keeps the top bidder and reports every loser; failed loads
 * are added to the failures list. runBidding hands the steps to a TaskBarrier with the RTB timeout
 * and, on the main thread, delivers either the winner or a no-fill failure to the callback. All
 * reports share this loader's requestId, bidStartTime and winnerId.
 */
package com.seldenix.ssp.multi.adapter3;

import android.content.Context;
import android.text.TextUtils;

import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.bean.ADNDetailInfo;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.adtype.AdType;
import com.seldenix.ssp.multi.bidreport.BidLog;
import com.seldenix.ssp.multi.bidreport.ErrorInfo;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.LogStage;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.TaskBarrier;
import com.seldenix.ssp.multi.util2.ThreadPools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RTB竞价加载器
 */
public class BiddingLoader implements SceneLoader {

    /**
     * Random id created once per loader instance, so every load call on the same instance shares
     * it. It tags the load logs, every bid report and each wrapper built inside the steps.
     */
    public final String requestId = UUID.randomUUID().toString();
    /**
     * Partner id of the winning network, set by reportBidSuccess. It stays at the NONE platform's
     * id unless a success report is sent, and runBidding logs it with the load success.
     */
    public String winnerId = AdPlatform.NONE.getSdkId();

    /**
     * Wall-clock millis of the first successful load, set by reportBidStart. Every offer to
     * BestBid follows a reportBidStart call in the same callback, so this is set before any bid
     * report subtracts it to get dtime.
     */
    public long bidStartTime;
    /**
     * Flipped once by compareAndSet, so only one successful load sends the start report and stamps
     * bidStartTime.
     */
    public final AtomicBoolean bidStarted = new AtomicBoolean(false);
    /**
     * Checked by reportBidSuccess, which returns without reporting once this has been set.
     */
    public final AtomicBoolean bidSucceeded = new AtomicBoolean(false);

    /**
     * Created on first failure and cleared by each load call; null and empty both mean nothing
     * failed.
     */
    public List<ErrorInfo> failures;

    /**
     * Counts the steps that finished, whether they succeeded or failed, in the current load call.
     * Each load method replaces it with a fresh zero counter, so counts from an earlier call are
     * not carried over.
     */
    public AtomicInteger loadCount;

    /**
     * Starts a reward-ad auction in which every configured network plus the YT entry loads as a
     * TaskBarrier step, and runBidding delivers the highest bid. Starting another load on this
     * loader before the callback fires replaces loadCount and clears failures, because both are
     * kept on the loader and not on the call.
     */
    @Override
    public void loadRewardAd(final Context context, final SASceneMV2 scene, final LoadCallback<RewardAdBase> callback) {
        BidLog.logLoadStart(requestId, scene, AdType.REWARD.getAdTypeName());
        final List<TaskBarrier.AsyncStep> steps = new ArrayList<>();
        loadCount = new AtomicInteger(0);
        // A new BestBid for each call, so the closed flag and the leader from an earlier auction
        // do not carry over.
        final BestBid<RewardAdBase> bestBid = new BestBid<>();
        // Copied into a new list so that adding the YT entry below changes only this copy. A null
        // list from getAdnDetails would throw NullPointerException here.
        List<ADNDetailInfo> adnDetails = new ArrayList<>((MultiSdkManager.getInstance().getAdnDetails(scene.getPosId())));

        int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        // Extra bidder for the YT platform, built from the app id with the slot's posId in both id
        // positions and the RTB timeout. Because it is appended every time, every auction has at
        // least one step even when the slot has no configured networks.
        final ADNDetailInfo adnDetailInfo = new ADNDetailInfo(MultiSdkManager.getInstance().getAppId(),
                scene.getPosId(), AdPlatform.YT.getSdkId(),
                scene.getPosId(), AdType.REWARD.getAdTypeId(), rtbTimeout);
        adnDetails.add(adnDetailInfo);
        AdLog.logMessage("激励加载数量:" + adnDetails.size());
        // Each step captures its own entry. It signals completion by calling done from whichever
        // listener method fires.
        for (final ADNDetailInfo adnDetail : adnDetails) {
            steps.add(new TaskBarrier.AsyncStep() {
                @Override
                public void run(final Runnable done) {
                    // A fresh wrapper for every step, given requestId, the id that every report in
                    // this auction carries.
                    final RewardAdProxy rewardAd = new RewardAdProxy(adnDetail, requestId);
                    rewardAd.setLoadListener(new RewardAdBase.RewardLoadListener() {

                        @Override
                        public void onLoadSuccess() {
                            // price is only logged here. bidprice is the value BestBid compares,
                            // and the success and failure reports re-read both values from the ad
                            // through the same getters.
                            float price = rewardAd.computeEcpm();
                            float bidprice = rewardAd.computeRateEcpm();
                            AdLog.logMessage("multi reward ad load end:" + rewardAd.getPartner().name() + " price:" + price + " bidPrice" + bidprice);
                            // Called before offer so that bidStartTime is set before BestBid can
                            // send a failure report that subtracts it.
                            reportBidStart(adnDetailInfo);
                            // This may report this ad, or the leader it displaces, as lost right
                            // away. Once runBidding has read the winner, every offer here is
                            // reported as lost.
                            bestBid.offer(bidprice, rewardAd);
                            loadCount.incrementAndGet();
                            // done runs on the success path and on the failure path, so the step
                            // signals completion whatever the outcome.
                            done.run();
                        }

                        @Override
                        public void onLoadFail(int code, String msg) {
                            AdLog.logMessage("multi reward ad load fail:" + rewardAd.getPartner().name() + " code:" + code + " msg:" + msg);
                            // Stored for failureSummary, which runBidding puts into its failure
                            // log when no bid wins.
                            recordFailure(rewardAd.getPartner(), code, msg);
                            loadCount.incrementAndGet();
                            done.run();
                        }
                    });
                    // The listener is attached before loading starts, so an outcome that is
                    // delivered during this call is still handled.
                    rewardAd.loadAd(context, scene);
                }
            });
        }
        // The outcome of the auction reaches the caller only through callback, from the main
        // thread.
        runBidding(scene.getPosId(), bestBid, steps, callback);
    }

    @Override
    public void loadExpressFeedAd(final Context context, final SASceneMV2 scene, final LoadCallback<BaseExpressFeedAdapter> callback) {

        BidLog.logLoadStart(requestId, scene, AdType.NATIVE.getAdTypeName());
        final List<TaskBarrier.AsyncStep> steps = new ArrayList<>();
        loadCount = new AtomicInteger(0);
        final BestBid<BaseExpressFeedAdapter> bestBid = new BestBid<>();
        // Same flow as loadRewardAd, using ExpressFeedAdProxy and the NATIVE type.
        List<ADNDetailInfo> adnDetails = new ArrayList<>((MultiSdkManager.getInstance().getAdnDetails(scene.getPosId())));

        int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        final ADNDetailInfo adnDetailInfo = new ADNDetailInfo(MultiSdkManager.getInstance().getAppId(),
                scene.getPosId(), AdPlatform.YT.getSdkId(),
                scene.getPosId(), AdType.NATIVE.getAdTypeId(), rtbTimeout);
        adnDetails.add(adnDetailInfo);
        AdLog.logMessage("模板信息流加载数量:" + adnDetails.size());
        for (final ADNDetailInfo adnDetail : adnDetails) {
            steps.add(new TaskBarrier.AsyncStep() {
                @Override
                public void run(final Runnable done) {
                    final ExpressFeedAdProxy feedAd = new ExpressFeedAdProxy(adnDetail, requestId);
                    feedAd.setLoadListener(new BaseExpressFeedAdapter.LoadListener() {

                        @Override
                        public void onLoadSuccess() {
                            // getCachedEcpm and getRatedEcpm serve as price and bidprice. BestBid
                            // and runBidding read the same two getters for ExpressFeedAdProxy.
                            float price = feedAd.getCachedEcpm();
                            float bidprice = feedAd.getRatedEcpm();
                            AdLog.logMessage("multi feed ad load end:" + feedAd.getPartner().name() + " price:" + price + " bidPrice" + bidprice);
                            reportBidStart(adnDetailInfo);
                            bestBid.offer(bidprice, feedAd);
                            loadCount.incrementAndGet();
                            done.run();
                        }

                        @Override
                        public void onLoadFailure(int code, String msg) {
                            AdLog.logMessage("multi feed ad load fail:" + feedAd.getPartner().name() + " code:" + code + " msg:" + msg);
                            recordFailure(feedAd.getPartner(), code, msg);
                            loadCount.incrementAndGet();
                            done.run();
                        }
                    });
                    feedAd.loadAd(context, scene);
                }
            });
        }
        runBidding(scene.getPosId(), bestBid, steps, callback);
    }

    /**
     * Interstitial auction using InterstitialAdImpl. It follows the same step and bidding flow as
     * loadRewardAd, with getAdEcpm and getRateEcpm as price and bidprice.
     */
    @Override
    public void loadInterstitialAd(final Context context, final SASceneMV2 scene, final LoadCallback<InterstitialAdBase> callback) {
        BidLog.logLoadStart(requestId, scene, AdType.INTERSTITIAL.getAdTypeName());
        final List<TaskBarrier.AsyncStep> steps = new ArrayList<>();
        loadCount = new AtomicInteger(0);
        final BestBid<InterstitialAdBase> bestBid = new BestBid<>();
        List<ADNDetailInfo> adnDetails = new ArrayList<>((MultiSdkManager.getInstance().getAdnDetails(scene.getPosId())));

        int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        final ADNDetailInfo adnDetailInfo = new ADNDetailInfo(MultiSdkManager.getInstance().getAppId(),
                scene.getPosId(), AdPlatform.YT.getSdkId(),
                scene.getPosId(), AdType.INTERSTITIAL.getAdTypeId(), rtbTimeout);
        adnDetails.add(adnDetailInfo);
        AdLog.logMessage("插屏加载数量:" + adnDetails.size());
        for (final ADNDetailInfo adnDetail : adnDetails) {
            steps.add(new TaskBarrier.AsyncStep() {
                @Override
                public void run(final Runnable done) {
                    final InterstitialAdImpl interstitialAd = new InterstitialAdImpl(adnDetail, requestId);
                    interstitialAd.setLoadListener(new InterstitialAdBase.InterstitialLoadListener() {

                        @Override
                        public void onLoadSuccess() {
                            float price = interstitialAd.getAdEcpm();
                            float bidprice = interstitialAd.getRateEcpm();
                            AdLog.logMessage("multi interstitial ad load end:" + interstitialAd.getPartner().name() + " price:" + price + " bidPrice" + bidprice);
                            reportBidStart(adnDetailInfo);
                            bestBid.offer(bidprice, interstitialAd);
                            loadCount.incrementAndGet();
                            done.run();
                        }

                        @Override
                        public void onLoadFail(int code, String msg) {
                            AdLog.logMessage("multi interstitial ad load fail:" + interstitialAd.getPartner().name() + " code:" + code + " msg:" + msg);
                            recordFailure(interstitialAd.getPartner(), code, msg);
                            loadCount.incrementAndGet();
                            done.run();
                        }
                    });
                    interstitialAd.loadAd(context, scene);
                }
            });
        }
        runBidding(scene.getPosId(), bestBid, steps, callback);
    }

    /**
     * Self-render native auction using FeedSelfRenderAdImpl, logged and typed as
     * NATIVE_SELF_RENDER. It otherwise follows loadRewardAd, with getAdEcpm and getRateEcpm as
     * price and bidprice.
     */
    @Override
    public void loadNativeFeedAd(final Context context, final SASceneMV2 scene, final LoadCallback<BaseNativeFeedAdapter> callback) {
        BidLog.logLoadStart(requestId, scene, AdType.NATIVE_SELF_RENDER.getAdTypeName());
        final List<TaskBarrier.AsyncStep> steps = new ArrayList<>();
        loadCount = new AtomicInteger(0);
        final BestBid<BaseNativeFeedAdapter> bestBid = new BestBid<>();
        List<ADNDetailInfo> adnDetails = new ArrayList<>((MultiSdkManager.getInstance().getAdnDetails(scene.getPosId())));

        int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        final ADNDetailInfo adnDetailInfo = new ADNDetailInfo(MultiSdkManager.getInstance().getAppId(),
                scene.getPosId(), AdPlatform.YT.getSdkId(),
                scene.getPosId(), AdType.NATIVE_SELF_RENDER.getAdTypeId(), rtbTimeout);
        adnDetails.add(adnDetailInfo);
        AdLog.logMessage("自渲染加载数量:" + adnDetails.size());
        for (final ADNDetailInfo adnDetail : adnDetails) {
            steps.add(new TaskBarrier.AsyncStep() {
                @Override
                public void run(final Runnable done) {
                    final FeedSelfRenderAdImpl selfRenderAd = new FeedSelfRenderAdImpl(adnDetail, requestId);
                    selfRenderAd.setLoadListener(new BaseNativeFeedAdapter.LoadListener() {

                        @Override
                        public void onLoadSuccess() {
                            float price = selfRenderAd.getAdEcpm();
                            float bidprice = selfRenderAd.getRateEcpm();
                            AdLog.logMessage("multi selfRender ad load end:" + selfRenderAd.getPartner().name() + " price:" + price + " bidPrice" + bidprice);
                            reportBidStart(adnDetailInfo);
                            bestBid.offer(bidprice, selfRenderAd);
                            loadCount.incrementAndGet();
                            done.run();
                        }

                        @Override
                        public void onLoadFailure(int code, String msg) {
                            AdLog.logMessage("multi selfRender ad load fail:" + selfRenderAd.getPartner().name() + " code:" + code + " msg:" + msg);
                            recordFailure(selfRenderAd.getPartner(), code, msg);
                            loadCount.incrementAndGet();
                            done.run();
                        }
                    });
                    selfRenderAd.loadAd(context, scene);
                }
            });
        }
        runBidding(scene.getPosId(), bestBid, steps, callback);
    }

    @Override
    public void loadDrawAd(final Context context, final SASceneMV2 scene, final LoadCallback<DrawAdBase> callback) {

        BidLog.logLoadStart(requestId, scene, AdType.DRAW.getAdTypeName());
        final List<TaskBarrier.AsyncStep> steps = new ArrayList<>();
        loadCount = new AtomicInteger(0);
        final BestBid<DrawAdBase> bestBid = new BestBid<>();
        // Same flow as loadRewardAd, using DrawAdProxy. Here the counter is bumped before
        // recording the failure, which changes nothing visible.
        List<ADNDetailInfo> adnDetails = new ArrayList<>((MultiSdkManager.getInstance().getAdnDetails(scene.getPosId())));

        int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        final ADNDetailInfo adnDetailInfo = new ADNDetailInfo(MultiSdkManager.getInstance().getAppId(),
                scene.getPosId(), AdPlatform.YT.getSdkId(),
                scene.getPosId(), AdType.DRAW.getAdTypeId(), rtbTimeout);
        adnDetails.add(adnDetailInfo);
        AdLog.logMessage("Draw加载数量:" + adnDetails.size());
        for (final ADNDetailInfo adnDetail : adnDetails) {
            steps.add(new TaskBarrier.AsyncStep() {
                @Override
                public void run(final Runnable done) {
                    final DrawAdProxy drawAd = new DrawAdProxy(adnDetail, requestId);
                    drawAd.setLoadListener(new DrawAdBase.LoadListener() {

                        @Override
                        public void onSuccess() {
                            // getCachedEcpm and getRatedEcpm give price and bidprice, matching
                            // what BestBid and runBidding read for DrawAdProxy.
                            float price = drawAd.getCachedEcpm();
                            float bidprice = drawAd.getRatedEcpm();
                            AdLog.logMessage("multi draw ad load end:" + drawAd.getPartner().name() + " price:" + price + " bidPrice" + bidprice);
                            reportBidStart(adnDetailInfo);
                            bestBid.offer(bidprice, drawAd);
                            loadCount.incrementAndGet();
                            done.run();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AdLog.logMessage("multi draw ad load fail:" + drawAd.getPartner().name() + " code:" + code + " msg:" + msg);
                            loadCount.incrementAndGet();
                            recordFailure(drawAd.getPartner(), code, msg);
                            done.run();
                        }
                    });
                    drawAd.loadAd(context, scene);
                }
            });
        }
        runBidding(scene.getPosId(), bestBid, steps, callback);
    }


    /**
     * Splash auction using SplashAdProxy, following loadRewardAd. computeEcpm and computeRateEcpm
     * give price and bidprice.
     */
    @Override
    public void loadSplashAd(final Context context, final SASceneMV2 scene, final LoadCallback<SplashAdapter> callback) {
        BidLog.logLoadStart(requestId, scene, AdType.SPLASH.getAdTypeName());
        final List<TaskBarrier.AsyncStep> steps = new ArrayList<>();
        loadCount = new AtomicInteger(0);
        final BestBid<SplashAdapter> bestBid = new BestBid<>();
        List<ADNDetailInfo> adnDetails = new ArrayList<>((MultiSdkManager.getInstance().getAdnDetails(scene.getPosId())));

        int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        final ADNDetailInfo adnDetailInfo = new ADNDetailInfo(MultiSdkManager.getInstance().getAppId(),
                scene.getPosId(), AdPlatform.YT.getSdkId(),
                scene.getPosId(), AdType.SPLASH.getAdTypeId(), rtbTimeout);
        adnDetails.add(adnDetailInfo);
        AdLog.logMessage("开屏加载数量:" + adnDetails.size());
        for (final ADNDetailInfo adnDetail : adnDetails) {
            steps.add(new TaskBarrier.AsyncStep() {
                @Override
                public void run(final Runnable done) {
                    final SplashAdProxy splashAd = new SplashAdProxy(adnDetail, requestId);
                    splashAd.setLoadListener(new SplashAdapter.LoadListener() {

                        @Override
                        public void onLoadSuccess() {
                            float price = splashAd.computeEcpm();
                            float bidprice = splashAd.computeRateEcpm();
                            AdLog.logMessage("multi splash ad load end:" + splashAd.getPartner().name() + " price:" + price + " bidPrice" + bidprice);
                            reportBidStart(adnDetailInfo);
                            bestBid.offer(bidprice, splashAd);
                            loadCount.incrementAndGet();
                            done.run();
                        }

                        @Override
                        public void onLoadFailure(int code, String msg) {
                            AdLog.logMessage("multi splash ad load fail:" + splashAd.getPartner().name() + " code:" + code + " msg:" + msg);
                            recordFailure(splashAd.getPartner(), code, msg);
                            loadCount.incrementAndGet();
                            done.run();
                        }
                    });
                    // SplashAdProxy.loadAd takes the scene first and the context second, unlike
                    // the other wrappers.
                    splashAd.loadAd(scene, context);
                }
            });
        }
        runBidding(scene.getPosId(), bestBid, steps, callback);
    }

    /**
     * Shared second half of every load method: it builds the winner-picking runnable, resets
     * failures and starts the TaskBarrier. A success report is sent only when the winner is one of
     * the six wrapper types; an ad of any other type is still delivered, but winnerId stays
     * unchanged.
     */
    public final <T> void runBidding(final String posId, final BestBid<T> bestBid, final List<TaskBarrier.AsyncStep> steps, final LoadCallback<T> callback) {
        // next only posts to the main thread, so the winner choice, the reports and the callback
        // all run there, whatever thread TaskBarrier invokes it on.
        final Runnable next = () -> ThreadPools.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // This first getBestAd call closes BestBid, so the repeated calls below return the
                // same ad and any later offer is reported as lost.
                if (bestBid.getBestAd() != null) {
                    // Dispatches on the concrete wrapper to read its partner info and both prices
                    // through that type's getters. It must run before logLoadSuccess, because
                    // reportBidSuccess is what sets winnerId.
                    if (bestBid.getBestAd() instanceof SplashAdProxy) {
                        reportBidSuccess(((SplashAdProxy) bestBid.getBestAd()).getAdnInfo(), ((SplashAdProxy) bestBid.getBestAd()).computeEcpm(), ((SplashAdProxy) bestBid.getBestAd()).computeRateEcpm());
                    } else if (bestBid.getBestAd() instanceof InterstitialAdImpl) {
                        reportBidSuccess(((InterstitialAdImpl) bestBid.getBestAd()).getAdnInfo(), ((InterstitialAdImpl) bestBid.getBestAd()).getAdEcpm(), ((InterstitialAdImpl) bestBid.getBestAd()).getRateEcpm());
                    } else if (bestBid.getBestAd() instanceof RewardAdProxy) {
                        reportBidSuccess(((RewardAdProxy) bestBid.getBestAd()).getAdnInfo(), ((RewardAdProxy) bestBid.getBestAd()).computeEcpm(), ((RewardAdProxy) bestBid.getBestAd()).computeRateEcpm());
                    } else if (bestBid.getBestAd() instanceof ExpressFeedAdProxy) {
                        reportBidSuccess(((ExpressFeedAdProxy) bestBid.getBestAd()).getAdnInfo(), ((ExpressFeedAdProxy) bestBid.getBestAd()).getCachedEcpm(), ((ExpressFeedAdProxy) bestBid.getBestAd()).getRatedEcpm());
                    } else if (bestBid.getBestAd() instanceof FeedSelfRenderAdImpl) {
                        reportBidSuccess(((FeedSelfRenderAdImpl) bestBid.getBestAd()).getAdnInfo(), ((FeedSelfRenderAdImpl) bestBid.getBestAd()).getAdEcpm(), ((FeedSelfRenderAdImpl) bestBid.getBestAd()).getRateEcpm());
                    } else if (bestBid.getBestAd() instanceof DrawAdProxy) {
                        reportBidSuccess(((DrawAdProxy) bestBid.getBestAd()).getAdnInfo(), ((DrawAdProxy) bestBid.getBestAd()).getCachedEcpm(), ((DrawAdProxy) bestBid.getBestAd()).getRatedEcpm());
                    }
                    // winnerId holds the partner id set just above, unless the ad matched none of
                    // the six types or a success had already been reported.
                    BidLog.logLoadSuccess(requestId, posId, winnerId);
                    callback.onSuccess(bestBid.getBestAd());
                } else {
                    // Reached only when no step had offered a non-null ad priced above -1 before
                    // the auction closed.
                    String failMsg = failureSummary();
                    // An empty summary means no failure was recorded, and the round is logged with
                    // code 4356 and a timeout message. Otherwise it is logged with code 4357 and
                    // the joined failures.
                    if (TextUtils.isEmpty(failMsg)) {
                        BidLog.logLoadFailure(requestId, posId, 4356, "请求超时，请检查网络状态。");
                    } else {
                        BidLog.logLoadFailure(requestId, posId, 4357, failMsg);
                    }
                    // The caller always receives 8449 with the same no-fill message. The
                    // difference between a timeout and network failures exists only in the log.
                    callback.onFailure(8449, "无广告填充，请联系技术进行排查。");
                }
            }
        });

        // Cleared before the barrier starts, so the summary for this round holds only failures
        // from its own steps. recordFailure creates the list again on the first failure.
        failures = null;
        final int rtbTimeout = MultiSdkManager.getInstance().getRtbTimeout();
        // next is passed in both callback slots of TaskBarrier, so whichever one fires, the winner
        // is picked from whatever BestBid holds at that moment; bids that land afterwards are not
        // delivered and are reported lost.
        new TaskBarrier(steps, next, rtbTimeout, next).start();
    }

    /**
     * Keeps the highest rated bid seen so far and sends a failure report for every bid that loses,
     * whether it loses on arrival or is displaced later. Once the winner has been read, every later
     * bid loses on arrival.
     */
    public class BestBid<T> {
        /**
         * Starts at -1, so any bid above -1, including 0, beats the empty state. A bid of -1 or
         * lower, or NaN, never wins because the comparison below is false.
         */
        public float bestPrice = -1f;
        /**
         * The current leader. While the auction is open, only a strictly higher price replaces it.
         */
        public T bestAd;
        /**
         * Set by the first getBestAd call. From then on offer treats every bid as lost.
         */
        public boolean closed;

        /**
         * Example: A offers 3.0, then B offers 5.0, then C offers 5.0. A leads first; B displaces
         * it and A is reported lost; C only ties B, so C is reported lost and B wins. Ties keep
         * the earlier arrival because the test is strictly greater. Everything runs under the
         * BestBid lock, so concurrent offers are applied one at a time.
         */
        public synchronized void offer(float price, T ad) {
            // A null ad is dropped without sending any report.
            if (ad == null) return;
            if (price > bestPrice && !closed) {
                bestPrice = price;

                // 淘汰旧的bestAd
                if (bestAd != null) {
                    // The displaced leader is reported lost with its own prices, read through the
                    // getter pair of its type. A leader of any other type gets no report.
                    if (bestAd instanceof SplashAdProxy) {
                        reportBidFailure(((SplashAdProxy) bestAd).getAdnInfo(), ((SplashAdProxy) bestAd).computeEcpm(), ((SplashAdProxy) bestAd).computeRateEcpm());
                    } else if (bestAd instanceof InterstitialAdImpl) {
                        reportBidFailure(((InterstitialAdImpl) bestAd).getAdnInfo(), ((InterstitialAdImpl) bestAd).getAdEcpm(), ((InterstitialAdImpl) bestAd).getRateEcpm());
                    } else if (bestAd instanceof RewardAdProxy) {
                        reportBidFailure(((RewardAdProxy) bestAd).getAdnInfo(), ((RewardAdProxy) bestAd).computeEcpm(), ((RewardAdProxy) bestAd).computeRateEcpm());
                    } else if (bestAd instanceof ExpressFeedAdProxy) {
                        reportBidFailure(((ExpressFeedAdProxy) bestAd).getAdnInfo(), ((ExpressFeedAdProxy) bestAd).getCachedEcpm(), ((ExpressFeedAdProxy) bestAd).getRatedEcpm());
                    } else if (bestAd instanceof FeedSelfRenderAdImpl) {
                        reportBidFailure(((FeedSelfRenderAdImpl) bestAd).getAdnInfo(), ((FeedSelfRenderAdImpl) bestAd).getAdEcpm(), ((FeedSelfRenderAdImpl) bestAd).getRateEcpm());
                    } else if (bestAd instanceof DrawAdProxy) {
                        reportBidFailure(((DrawAdProxy) bestAd).getAdnInfo(), ((DrawAdProxy) bestAd).getCachedEcpm(), ((DrawAdProxy) bestAd).getRatedEcpm());
                    }
                }
                // The new leader is stored after the old one's loss report, and bestPrice was
                // already raised above.
                bestAd = ad;
            } else {
                // 当前广告竞价失败，上报失败
                if (ad instanceof SplashAdProxy) {
                    // The incoming ad lost, either on price or because the auction is closed. It
                    // is reported with its own prices, and an ad whose type is not one of the six
                    // gets no report.
                    reportBidFailure(((SplashAdProxy) ad).getAdnInfo(), ((SplashAdProxy) ad).computeEcpm(), ((SplashAdProxy) ad).computeRateEcpm());
                } else if (ad instanceof InterstitialAdImpl) {
                    reportBidFailure(((InterstitialAdImpl) ad).getAdnInfo(), ((InterstitialAdImpl) ad).getAdEcpm(), ((InterstitialAdImpl) ad).getRateEcpm());
                } else if (ad instanceof RewardAdProxy) {
                    reportBidFailure(((RewardAdProxy) ad).getAdnInfo(), ((RewardAdProxy) ad).computeEcpm(), ((RewardAdProxy) ad).computeRateEcpm());
                } else if (ad instanceof ExpressFeedAdProxy) {
                    reportBidFailure(((ExpressFeedAdProxy) ad).getAdnInfo(), ((ExpressFeedAdProxy) ad).getCachedEcpm(), ((ExpressFeedAdProxy) ad).getRatedEcpm());
                } else if (ad instanceof FeedSelfRenderAdImpl) {
                    reportBidFailure(((FeedSelfRenderAdImpl) ad).getAdnInfo(), ((FeedSelfRenderAdImpl) ad).getAdEcpm(), ((FeedSelfRenderAdImpl) ad).getRateEcpm());
                } else if (ad instanceof DrawAdProxy) {
                    reportBidFailure(((DrawAdProxy) ad).getAdnInfo(), ((DrawAdProxy) ad).getCachedEcpm(), ((DrawAdProxy) ad).getRatedEcpm());
                }
            }
        }

        /**
         * Read under the same lock as offer, so runBidding sees a fully replaced ad. The first read
         * closes the auction, so the ad runBidding delivers is never displaced afterwards.
         */
        public synchronized T getBestAd() {
            closed = true;
            return bestAd;
        }
    }

    /**
     * Sends the auction start report and stamps bidStartTime. Only the first successful call does
     * this, so later adnInfo arguments are ignored.
     */
    public final void reportBidStart(ADNDetailInfo adnInfo) {
        // compareAndSet lets exactly one caller through, even when several succeed at once. The
        // others return here without touching bidStartTime.
        if (!bidStarted.compareAndSet(false, true)) return;
        bidStartTime = System.currentTimeMillis();
        SdkLog log = new SdkLog(LogStage.MultiAdBidStartStage, requestId, null, null, null, adnInfo);
        LogReporter.getInstance().report(log);
    }

    /**
     * Reports one losing bid together with the time elapsed since the start report. It is called
     * from BestBid.offer while the BestBid lock is held.
     */
    public final void reportBidFailure(ADNDetailInfo adnInfo, float price, float bidprice) {
        // Example: a start report at 1000 ms and a loss at 1350 ms give a dtime of 350.
        long dtime = System.currentTimeMillis() - bidStartTime;
        SdkLog log = new SdkLog(LogStage.MultiAdBidFailureStage, requestId, bidParams(price, bidprice), null, null, adnInfo);
        log.setDtime(dtime);
        LogReporter.getInstance().report(log);
    }

    public final void reportBidSuccess(ADNDetailInfo adnInfo, float price, float bidprice) {
        // Returns early after the first success report, so a later call on the main thread cannot
        // overwrite winnerId or report a second winner.
        if (bidSucceeded.get()) return;
        bidSucceeded.set(true);
        // Written before the report is built, so the BidLog.logLoadSuccess call that runBidding
        // makes afterwards sees this partner.
        winnerId = adnInfo.getPartnerId();
        long dtime = System.currentTimeMillis() - bidStartTime;
        SdkLog log = new SdkLog(LogStage.MultiAdBidSuccessStage, requestId, bidParams(price, bidprice), null, null, adnInfo);
        log.setDtime(dtime);
        LogReporter.getInstance().report(log);
    }

    /**
     * Builds the extra fields for bid reports: the raw price under price and the compared bid
     * price under bidprice, both as boxed floats. Each call creates a new map.
     */
    public final Map<String, Object> bidParams(float price, float bidprice) {
        Map<String, Object> params = new HashMap<>();
        params.put("price", price);
        params.put("bidprice", bidprice);
        return params;
    }

    /**
     * Synchronized on the loader so that concurrent failure callbacks append to one lazily created
     * list without losing entries.
     */
    public final synchronized void recordFailure(AdPlatform platform, int code, String msg) {
        ErrorInfo info = new ErrorInfo(platform, code, msg);
        // Creating the list only on the first failure keeps null meaning no failure, which
        // failureSummary treats the same as an empty list.
        if (failures == null) failures = new ArrayList<>();
        failures.add(info);
    }

    /**
     * Joins the toString of each recorded failure with "; ". For example, two failures A and B
     * give "A; B" and a single failure gives just "A". Null and empty both give the empty string,
     * which runBidding logs as a timeout.
     */
    public final String failureSummary() {
        if (failures == null || failures.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // The separator is skipped after the last entry, so the result never ends with "; ".
        for (int i = 0; i < failures.size(); i++) {
            sb.append(failures.get(i).toString());
            if (i < failures.size() - 1) {
                sb.append("; ");
            }
        }
        return sb.toString();
    }
}
